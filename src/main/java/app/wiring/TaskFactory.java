package app.wiring;

public final class TaskFactory extends ValueFactory {
    public TaskFactory(Object... parts) { super(parts); }
}
