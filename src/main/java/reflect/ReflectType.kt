package reflect

/**
 * Represents a type.
 */
interface ReflectType : ReflectAnnotated
