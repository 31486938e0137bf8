package app.wiring;

public final class ViewFactory extends ValueFactory {
    public ViewFactory(Object... parts) { super(parts); }
}
