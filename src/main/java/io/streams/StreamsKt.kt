/*
 * Byte-stream counterparts of the Reader helpers: copyTo pumps an InputStream into an OutputStream
 * and returns the number of bytes copied, and readBytes collects the whole stream into a
 * ByteArrayOutputStream.
 */
package io.streams

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

//InputStream
/**
 * 输出指定的读取流到指定输出流中
 */
fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}

/**
 * 读取所有未知大小的字节
 */
fun InputStream.readBytes(): ByteArray {
    // available() only sizes the starting buffer, which grows as needed, so the returned bytes do
    // not depend on its estimate.
    val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, available()))
    copyTo(buffer)
    return buffer.toByteArray()
}
