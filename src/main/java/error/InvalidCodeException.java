/*
 * Code-only subtype of ErrorCodeException, with no message or cause.
 */
package error;

public class InvalidCodeException extends ErrorCodeException {
    public InvalidCodeException(int code) {
        super(code);
    }
}
