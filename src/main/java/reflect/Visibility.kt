package reflect

/**
 * Represents a Kotlin visibility.
 *
 * @see ReflectCallable.visibility
 */
enum class Visibility {
    /**
     * Declared from widest to narrowest, so compareTo follows that order.
     */
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
