package app.wiring;

public final class RoutedFactory extends ValueFactory {
    public RoutedFactory(Object... parts) { super(parts); }
}
