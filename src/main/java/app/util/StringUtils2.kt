/*
 * Null-or-empty checks for text, plus a search for the position of the n-th occurrence of a
 * character.
 */
package app.util

object StringUtils2 {
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean {
        return value == null || value.isEmpty()
    }

    @JvmStatic
    fun indexOfNthChar(string: String, charStr: String, occurrence: Int): Int {
        var count = 0
        for (i in 0 until string.length) {
            if (charStr == string.substring(i, i + 1)) {
                count++
                if (count == occurrence)
                    return i
            }

        }
        return -1
    }

    @JvmStatic
    fun isBlankOrNull(sequence: CharSequence?): Boolean {
        // Also true for the literal text null; whitespace-only text is not treated as blank.
        return sequence.isNullOrEmpty() || sequence == "null"
    }

    @JvmStatic
    fun isEmptyOrBrackets(sequence: CharSequence?): Boolean {
        if (sequence == null || sequence == "[]" || sequence.isEmpty()) {
            return true
        }
        return false
    }
}
