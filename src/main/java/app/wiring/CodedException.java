/*
 * An exception that carries an int code beside its message and cause.
 */
package app.wiring;

public class CodedException extends Exception {
    public final int code;

    public CodedException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }
}
