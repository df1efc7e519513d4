package reflect

/**
 * Represents a *mutable property* that takes one receiver.
 */
interface MutableProperty1<T, V> : Property1<T, V>, ReflectProperty<V>
