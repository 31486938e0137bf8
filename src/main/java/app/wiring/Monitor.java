/*
 * Declares no fields or methods, so its instances hold no state.
 */
package app.wiring;

public class Monitor {
}
