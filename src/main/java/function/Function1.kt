package function

/**
 * P1 is contravariant and R covariant, so Function1<Any, String> fits Function1<String, Any>.
 */
public interface Function1<in P1, out R> : kotlin.Function<R> {

    /** Invokes the function with the specified argument. */
    public abstract operator fun invoke(p1: P1): R
}
