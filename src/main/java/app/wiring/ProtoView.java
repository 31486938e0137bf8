/*
 * A marker interface that declares no methods.
 */
package app.wiring;

public interface ProtoView {
}
