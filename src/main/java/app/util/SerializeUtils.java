/*
 * Deep-copies a list by writing it to an in-memory byte stream with Java serialization and reading
 * it back.
 */
package app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class SerializeUtils {
    // 属性类需要实现 implements Serializable

    // 序列化，返回深拷贝对象
    public static  <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        // The list and every element must be Serializable, or writeObject throws
        // NotSerializableException; elements that share one object still share one copy.
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        // Unchecked cast; the result is a new list holding new element objects.
        return (List<T>) in.readObject();
    }
}
