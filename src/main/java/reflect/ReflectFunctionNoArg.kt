package reflect

/**
 * A function returning [Unit], parameterized by the type of the value it handles.
 */
interface ReflectFunctionNoArg<V> : ReflectFunction<Unit>
