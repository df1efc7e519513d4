package reflect

/**
 * Represents a parameter of a callable.
 */
interface ReflectParameter : ReflectAnnotated
