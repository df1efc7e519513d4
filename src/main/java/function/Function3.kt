/*
 * A three-argument function type: inputs are contravariant (in) and the result R is covariant
 * (out).
 */
package function

public interface Function3<in P1, in P2, in P3, out R> : kotlin.Function<R> {

    /** Invokes the function. */
    public abstract operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
