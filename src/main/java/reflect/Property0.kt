package reflect

/**
 * Represents a property without a receiver.
 */
interface Property0<out V> : ReflectProperty<V>, () -> V {
    /**
     * Returns the current value of the property.
     */
    fun get(): V

    /**
     * Returns the delegate of this property, if any.
     */
    fun getDelegate(): Any?

    /**
     * Represents the getter of this property.
     */
    val getter: Getter0<V>

    /**
     * Represents the getter of a property without a receiver.
     */
    interface Getter0<out V> : ReflectProperty.PropertyAccessor<V>, () -> V
}
