/*
 * Copies an object deeply by writing it to an in-memory byte stream and reading it back.
 */
package com.aldevia.device_manage.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Deep copies through Java serialization: the object and all it holds must be Serializable. */
public class CloneUtil {

    @SuppressWarnings("unchecked")
    public static <T> T deepCopy(T source) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(source);
            }
            // Reads back from the same bytes, so transient fields return at their default values.
            // A field that is not Serializable fails the write with an IOException, which is
            // rethrown as an IllegalStateException naming the source.
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot copy " + source, e);
        }
    }
}
