/*
 * Declares no fields or methods, so its instances carry no state.
 */
package app.wiring;

public class HostOptions {
}
