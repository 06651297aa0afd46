/*
 * Describes a half-open character range [start, endExclusive) of a string. Factories build it from
 * a length or from an inclusive end, and helpers extract the range or format it for debugging.
 */
package com.garrolor.furnitourrauch.common.data

import com.garrolor.furnitourrauch.common.extensions.iIf

data class StringRange(val start: Int, val endExclusive: Int) {
    companion object {
        fun byLength(start: Int, length: Int): StringRange = StringRange(start, length + (start))

        fun byString(s: String): StringRange = byLength(0, s.length)

        /**
         * Example: byEndInclusive(2, 4) stores endExclusive 5, so length is 3.
         */
        fun byEndInclusive(start: Int, endInclusive: Int): StringRange = StringRange(start, endInclusive + (1))

        fun byEndExclusive(start: Int, endExclusive: Int): StringRange = StringRange(start, endExclusive)
    }

    constructor(other: StringRange) : this(other.start, other.endExclusive)

    val length: Int
        get() = endExclusive - (start)

    val endInclusive: Int
        get() = endExclusive - (1)

    /**
     * substring throws when the range lies outside source.
     */
    fun sub(source: String): String = source.substring(start, endExclusive)

    fun cut(source: String): String = StringTools.cut(source, start, endExclusive)

    fun debugdata(): String = ("{ start=$start, endExclusive=$endExclusive, length=$length }")

    /**
     * Tries sub first and falls back to cut, which shows which of the two failed. If both throw,
     * it uses a fixed error text.
     */
    fun debugdata(source: String): String {
        var sub = "error"
        try {
            sub = "sub=\"${sub(source)}\""
        } catch (ex: Exception) {
            try {
                sub = "sub=error, cut=\"${cut(source)}\""
            } catch (ex2: Exception) {
                sub = "sub=error, cut=error"
            }
        }

        val text = iIf(source.length <= 30, "\"$source\"", "...")

        return "{ ${debugdata()} -> $sub on $text }"
    }
}
