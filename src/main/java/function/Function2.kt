/*
 * A two-argument function type: inputs are contravariant (in) and the result R is covariant (out).
 */
package function

public interface Function2<in P1, in P2, out R> : kotlin.Function<R> {

    /** Invokes the function. */
    public abstract operator fun invoke(p1: P1, p2: P2): R
}
