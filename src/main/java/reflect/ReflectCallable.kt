package reflect

/**
 * R is covariant, so a callable returning a subtype fits where a supertype is expected. call
 * passes arguments by position; callBy keys them by parameter.
 */
interface ReflectCallable<out R> : ReflectAnnotated {
    /**
     * The name of this callable.
     */
    val name: String

    /**
     * The parameters of this callable.
     */
    val parameters: List<ReflectParameter>

    /**
     * The return type of this callable.
     */
    val returnType: ReflectType

    /**
     * The list of type parameters that this callable defines.
     */
    val typeParameters: List<Any>

    /**
     * The visibility of this callable.
     */
    val visibility: Visibility?

    /**
     * `true` if this callable is abstract.
     */
    val isAbstract: Boolean

    /**
     * `true` if this callable is final.
     */
    val isFinal: Boolean

    /**
     * `true` if this callable is open.
     */
    val isOpen: Boolean

    /**
     * `true` if this callable is a suspend function.
     */
    val isSuspend: Boolean

    /**
     * Calls this callable with the specified arguments.
     */
    fun call(vararg args: Any?): R

    /**
     * Calls this callable with arguments bound to its parameters.
     */
    fun callBy(args: Map<ReflectParameter, Any?>): R
}
