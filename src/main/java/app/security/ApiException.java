package app.security;

/**
 * Error of the RASP library's key-store and preference checks, with the library's numeric code
 * (-7772 ... -7780) and a message from its string tables.
 */
public class ApiException extends Exception {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
