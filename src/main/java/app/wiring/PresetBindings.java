/*
 * Shared static providers created at class load: three plain ValueFactory instances and one
 * ConstantSource, each built from a label string.
 */
package app.wiring;

public final class PresetBindings {
    public static final ValueProvider base = new ValueFactory("preset base");
    public static final ValueProvider interceptor = new ValueFactory("preset interceptor");
    public static final ValueProvider watcher = new ValueFactory("preset watcher");
    public static final ConstantSource constant = new ConstantSource("preset constant");
}
