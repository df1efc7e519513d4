/*
 * Reader helpers that pump every character through one reused buffer; readText gathers the output
 * in a StringWriter through copyTo and returns it.
 */
package io.streams

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

//Reader
/**
 * 扩展函数，输出指定的读取流到指定输出流中
 */
fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charactersCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // read returns -1 at end of stream, which ends the loop; each non-negative count is written
    // and added to the running total.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charactersCopied += chars
        chars = read(buffer)
    }
    return charactersCopied
}

/**
 * 扩展函数，读取全部文本内容
 */
fun Reader.readText(): String {
    val buffer = StringWriter()
    copyTo(buffer)
    return buffer.toString()
}
