package com.brirerex.ocr.util

object YamlUtils {
    /**
     * Returns the number of leading spaces in [line].
     */
    fun leadingSpaces(line: String): Int {
        // -1 means no non-space character yet. Only ' ' counts, so a tab ends the run: "  a" gives
        // 2.
        var spaces = -1
        for (i in line.indices) {
            if (line[i] != ' ') {
                spaces = i
                break
            }
        }
        // No non-space character found: the line is empty or all spaces
        return if (spaces < 0) line.length else spaces
    }

}
