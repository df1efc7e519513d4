/*
 * Get and set operators for a non-null value, given an owner and a ReflectProperty.
 */
package delegate

import reflect.ReflectProperty

interface ReadWriteDelegate<T, V: Any> {
    operator fun setValue(thisRef: T, property: ReflectProperty<*>, value: V)
    operator fun getValue(thisRef: T, property: ReflectProperty<*>): V
}
