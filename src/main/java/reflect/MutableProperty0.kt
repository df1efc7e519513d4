package reflect

/**
 * Represents a mutable property without a receiver.
 */
interface MutableProperty0<V> : Property0<V>, ReflectProperty<V> {
    val setter: Setter0<V>

    /**
     * A setter can be invoked directly as a function of the new value.
     */
    interface Setter0<V> : ReflectFunctionNoArg<V>, (V) -> Unit
}
