package app.wiring;

public final class WatchJoinFactory extends ValueFactory {
    public WatchJoinFactory(Object... parts) { super(parts); }
}
