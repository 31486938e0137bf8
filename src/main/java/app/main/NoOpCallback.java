/*
 * Shared start-up listener for AdManager; it only calls toString on the status it receives.
 */
package app.main;

public final class NoOpCallback implements l3.b_2 {

    public static final NoOpCallback instance = new NoOpCallback();

    @Override
    public final void a(l3.a_2 status) {
        status.toString();
    }
}
