/*
 * A four-argument function type returning R; it declares no invoke.
 */
package function

public interface Function4<in P1, in P2, in P3, in P4, out R> : kotlin.Function<R>
