/*
 * Abstract checked exception that carries a public integer error code along with a message and,
 * optionally, a causing exception.
 */
package app.security;

public abstract class SecurityFailure extends Exception {
    public final int errorCode;

    public SecurityFailure(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public SecurityFailure(int code, String message, Exception cause) {
        super(message, cause);
        this.errorCode = code;
    }
}
