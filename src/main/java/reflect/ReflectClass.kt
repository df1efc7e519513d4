package reflect

/**
 * Represents a class and provides introspection capabilities.
 */
interface ReflectClass<T : Any> : ReflectClassifier, ReflectAnnotated {
    /**
     * Checks whether the given value can be cast to this type.
     */
    fun isInstance(value: Any?): Boolean

    /**
     * Returns the simple name of the class, or `null` if it has none.
     */
    val simpleName: String?

    /**
     * Returns the fully qualified name of the class, or `null` if it has none.
     */
    val qualifiedName: String?
}
