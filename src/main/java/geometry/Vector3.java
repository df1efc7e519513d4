/*
 * Plain mutable holder of three float components, x, y and z.
 */
package geometry;

/**
 * 3个数值创建的向量
 */
public class Vector3 {
    public float x;
    public float y;
    public float z;
}
