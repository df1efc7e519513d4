package reflect

/**
 * Represents a function, providing introspection capabilities.
 */
interface ReflectFunction<out R> : ReflectCallable<R>, Function<R> {

    /**
     * `true` if this function is a suspend function.
     */
    override val isSuspend: Boolean
}
