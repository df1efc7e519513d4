/*
 * A seven-argument function type returning R; it declares no invoke.
 */
package function

public interface Function7<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : kotlin.Function<R>
