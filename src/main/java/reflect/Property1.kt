package reflect

/**
 * Represents a property that takes one receiver.
 */
interface Property1<T, out V> : ReflectProperty<V>, (T) -> V {
    /**
     * Returns the current value of the property for the given receiver.
     */
    fun get(receiver: T): V

    /**
     * Represents the getter of this property.
     */
    val getter: Getter1<T, V>

    /**
     * Represents the getter of a property that takes one receiver.
     */
    interface Getter1<T, out V> : ReflectProperty.PropertyAccessor<V>, (T) -> V
}
