/*
 * Each create call returns a new DelegateImpl, typed as a read-write delegate over any owner.
 */
package delegate

object DelegateFactory {
    fun <V: Any> create(): ReadWriteDelegate<Any, V> {
        return DelegateImpl()
    }
}
