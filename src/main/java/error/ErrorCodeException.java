/*
 * Unchecked exception that carries an integer code beside the usual message and cause; each of the
 * four constructors stores the code and getCode returns it.
 */
package error;

public class ErrorCodeException extends RuntimeException {
    /**
     * Set only by constructors; the code-only form leaves message and cause unset.
     */
    private int code;

    public ErrorCodeException(int code) {
        this.code = code;
    }

    public int getCode(){
        return code;
    }

    public ErrorCodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ErrorCodeException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public ErrorCodeException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
