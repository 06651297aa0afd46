/*
 * Picks characters from a string by a chosen character class, and an optional extra set of
 * characters can widen that class. filter walks the text once and works out, for each character,
 * whether it matches the class or appears in extendedFilter. It keeps the character when that
 * result equals useMatch. isFilter reports whether filtering leaves the text unchanged.
 */
package com.garrolor.furnitourrauch.common.data

class StringFilter {
    enum class Filters {
        None,
        Numeric,
        Alpha,
        Alphanumeric,
        CsvSave,
        Hex,
        Display
    }

    companion object {
        fun filterChar_Numeric(c: Char): Boolean = (('0' <= c && c <= '9'))

        fun filterChar_Alpha(c: Char): Boolean = (('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z'))

        fun filterChar_AlphaNumeric(c: Char): Boolean =
            ((filterChar_Alpha(c) || filterChar_Numeric(c)))

        /**
         * Rejects the control codes 0x00–0x1F, the semicolon and every char above 0x7E.
         */
        fun filterChar_CsvSave(c: Char): Boolean = !(0x0.toChar() <= c && c <= 0x1F.toChar()) && c != ';' && c <= 0x7E.toChar()

        fun filterChar_Hex(c: Char): Boolean = (('0' <= c && c <= '9') || ('a' <= c && c <= 'f') || ('A' <= c && c <= 'F'))

        /**
         * Accepts printable ASCII from space to tilde, plus the German umlauts and ß.
         */
        fun filterChar_Display(c: Char): Boolean = ((' ' <= c && c <= '~') || c == 'ä' || c == 'ö' || c == 'ü' || c == 'Ä' || c == 'Ö' || c == 'Ü' || c == 'ß')

        // useMatch = true keeps the matching characters, false keeps the others
        @JvmOverloads
        fun filter(
            text: String?,
            option: Filters,
            extendedFilter: String? = null,
            useMatch: Boolean = true
        ): String {
            // Null text and empty text both yield "", so isFilter returns false for null but true
            // for empty text.
            if (text.isNullOrEmpty()) return ""

            return buildString {
                for (c in text) {
                    var doFilter = when (option) {
                        // None matches nothing, so with useMatch true only the extendedFilter
                        // characters survive.
                        Filters.None -> false
                        Filters.Numeric -> filterChar_Numeric(c)
                        Filters.Alpha -> filterChar_Alpha(c)
                        Filters.Alphanumeric -> filterChar_AlphaNumeric(c)
                        Filters.CsvSave -> filterChar_CsvSave(c)
                        Filters.Hex -> filterChar_Hex(c)
                        Filters.Display -> filterChar_Display(c)
                    }

                    if (extendedFilter != null && extendedFilter.isNotEmpty()) {
                        doFilter = doFilter || extendedFilter.contains(c)
                    }

                    // Example: "a1-b2" with Numeric and "-" gives "1-2", or "ab" when useMatch is
                    // false.
                    if (doFilter == useMatch) append(c)
                }
            }
        }

        @JvmOverloads
        fun isFilter(
            text: String?,
            option: Filters,
            extendedFilter: String? = null,
            useMatch: Boolean = true
        ): Boolean = text == filter(text, option, extendedFilter, useMatch)
    }
}
