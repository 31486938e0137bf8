/*
 * Keeps the default message that a subclass passes in, in a final field.
 */
package app.wiring;

public class ProtoBuilder {
    public final Object message;

    protected ProtoBuilder(Object defaultMessage) {
        this.message = defaultMessage;
    }
}
