package reflect

/**
 * Represents a property.
 */
interface ReflectProperty<out V> : ReflectCallable<V> {
    /**
     * Returns `true` if this property is a `const` property.
     */
    val isConst: Boolean

    /**
     * Returns `true` if this property is a lateinit property.
     */
    val isLateinit: Boolean

    /**
     * Represents an accessor of a property.
     */
    interface PropertyAccessor<out V> : ReflectFunction<V>
}
