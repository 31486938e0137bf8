/*
 * Passes message, cause and integer code straight to CodedException's constructor.
 */
package app.wiring;

public final class ProcessingException extends CodedException {
    public ProcessingException(String message, Throwable cause, int code) {
        super(message, cause, code);
    }
}
