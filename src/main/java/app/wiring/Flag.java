/*
 * Has no members, so its instances differ only by identity.
 */
package app.wiring;

public final class Flag {
}
