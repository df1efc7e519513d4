package function

/**
 * This type is separate from kotlin's Function0, and ordinary lambdas don't implement it.
 */
public interface Function0<out R> : kotlin.Function<R> {
    /** Invokes the function. */
    public abstract operator fun invoke(): R
}
