/*
 * Checked cast: returns the value as T, or else throws ClassCastException naming simpleName.
 */
package reflect

public inline fun <T : Any> ReflectClass<T>.cast(value: Any?): T =
    if (isInstance(value)) value as T else throw ClassCastException("Value cannot be cast to $simpleName")
