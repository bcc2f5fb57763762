/*
 * Final SecurityFailure subtype; forwards type code, message and cause unchanged to its parent.
 */
package app.security;

public final class CheckException extends SecurityFailure {

    public CheckException(int type, String message, Exception cause) {
        super(type, message, cause);
    }

}
