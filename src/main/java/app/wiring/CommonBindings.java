/*
 * Shared static providers and a dispatcher, each created once when the class loads.
 */
package app.wiring;

public final class CommonBindings {
    public static final ValueProvider renderer = new ValueFactory("common renderer");
    public static final ValueProvider listener = new ValueFactory("common listener");
    public static final Dispatcher dispatcher = new Dispatcher();
}
