/*
 * Static string helpers grouped in a companion object with no shared state: comparison of a
 * pattern at a position, cutting a range out of a text, joining with per-item removal and
 * position-aware delimiters, splitting on one or several separators with an optional limit,
 * indenting, and padding to a fixed width. `isMatch` builds on `match`, `intent` is `split`
 * followed by `join`, and the three `fixSize` variants pass a fixed `Align1D` to `fixSize`.
 */
package com.garrolor.furnitourrauch.common.data

import com.garrolor.furnitourrauch.common.Between
import com.garrolor.furnitourrauch.common.controls.Align1D
import kotlin.math.min

class StringTools {

    companion object {

        fun match(i: Int, text: String, match: String, ignoreCase: Boolean = false): MatchResult = privateMatch(i, text, match, ignoreCase)

        /**
         * Compares `match` with `text` starting at `i`, character by character by char code, and
         * returns at the first difference. For example, `i=2`, text "abcd", match "cd" gives
         * `IS_SAME`, while match "cde" gives `iMax` 4 > 3, so `EXCEEDS_TEXTINDEX`.
         */
        private fun privateMatch(i: Int, text: String, match: String, ignoreCase: Boolean = false): MatchResult {
            // Both sides are lowercased only when `ignoreCase` is set, so the ordering result also
            // depends on that flag.
            fun Char.baseX(): Char = if (ignoreCase) { this.lowercaseChar() } else { this }
            // An empty match counts as equal before any range check, so it is `IS_SAME` even for a
            // negative or out-of-range `i`.
            if (match.isEmpty()) { return MatchResult.IS_SAME; }
            val iMax = i+match.length-1
            if (i < 0) { return MatchResult.UNDERRUNS_TEXTINDEX }
            if (iMax > text.length-1) { return MatchResult.EXCEEDS_TEXTINDEX }
            for (iMatch in 0 until match.length) {
                val cMatch = match[iMatch].baseX()
                val cText = text[i+iMatch].baseX()
                when {
                    cMatch > cText -> return MatchResult.MATCH_IS_BIGGER_THEN_TEXT
                    cMatch < cText -> return MatchResult.MATCH_IS_SMALLER_THEN_TEXT
                }
            }
            return MatchResult.IS_SAME
        }

        /**
         * The sign of `value` follows the result: it is negative for an underrun or a smaller
         * match, zero for equal, and positive for a bigger match or an exceeded index.
         */
        enum class MatchResult(val value: Int) {
            UNDERRUNS_TEXTINDEX(-2),
            MATCH_IS_SMALLER_THEN_TEXT(-1),
            IS_SAME(0),
            MATCH_IS_BIGGER_THEN_TEXT(1),
            EXCEEDS_TEXTINDEX(2);
        }

        /**
         * Out-of-range positions give `false`, because only `IS_SAME` counts; an empty match is
         * `true` at any position.
         */
        fun isMatch(i: Int, text: String, match: String, ignoreCase: Boolean = false): Boolean = match(i, text, match, ignoreCase) == MatchResult.IS_SAME

        /**
         * Returns "" for empty text, an empty or inverted range, or a range that lies wholly
         * outside the bounds of a `Between` sized to the text. Otherwise both ends are passed
         * through `between.apply` before `substring`, with the inclusive end `endIndexExclusive-1`
         * turned back into an exclusive bound.
         */
        fun cut(text: String, startIndex: Int, endIndexExclusive: Int): String {
            if (text.isEmpty()) { return ""; }
            val endIndex = endIndexExclusive-1
            if (startIndex > endIndex) { return ""; }
            val between = Between.fromSize(text.length)
            if (startIndex > between.normalized.max) { return ""; }
            if (endIndex < between.normalized.min) { return ""; }
            return text.substring(between.apply(startIndex), between.apply(endIndex)+1)
        }

        fun removeLastChars(text: String, removeLength: Int): String {
            // Removing as many characters as the text has, or more, gives "".
            if (text.length-removeLength < 0) { return ""; }
            return text.substring(0, text.length - removeLength)
        }

        /**
         * A null from `itemTextOrRemove` drops the item and its delimiter, so delimiters appear
         * only between kept items. For example, [1,2,3] with "," and 2 removed gives "1,3".
         */
        fun <T> join(iterable: Iterable<T>, delimiter: String , itemTextOrRemove: (v: T) -> String?): String {
            var notFirst = false;
            val result = buildString {
                for (x in iterable) {
                    val text = itemTextOrRemove(x) ?: continue
                    if (notFirst) { append(delimiter) }
                    append(text)
                    notFirst = true;
                }
            }
            return result
        }

        /**
         * Asks `delimiterOf` once for a prefix, once after each kept item that is not at the last
         * index, and once for a postfix. A null answer appends nothing. The position flags come
         * from the index in the full list, not from the kept items. For four items, `lastLast` is
         * 2: index 0 is `isFirst`, index 1 is both `isNextToFirst` and `isNextToLast`, and index 2
         * is `isLast`, which marks the delimiter before the final item.
         */
        fun <T> joinEx(
            items: List<T>,
            delimiterOf: (d: DelimiterInfo<T>) -> String?,
            itemTextOrRemove: (v: T) -> String?
        ): String {
            val result = buildString {
                val last = items.size-1
                val lastLast = last-1
                // The `return` leaves only `addInfo`, so a null delimiter is skipped without
                // ending the build.
                fun addInfo(d: DelimiterInfo<T>) { append(delimiterOf(d) ?: return) }
                addInfo(
                    DelimiterInfo(
                    isPraefix = true,
                    items = items.size,
                    itemNext = items.getOrNull(0)
                    )
                )
                // A removed item gets no delimiter after it; an inner delimiter that no kept item
                // follows is taken back after the loop.
                var innerDelimiterStart = -1
                for (i in items.indices) { val item = items[i]
                    val text = itemTextOrRemove(item) ?:continue //Remove any item when the result is null
                    append(text)
                    // Stores the buffer length before the delimiter is appended. Trace with ","
                    // and items [a,b,c] where c is removed: after b the buffer is "a,b," and the
                    // stored start is 3, so the truncation below leaves "a,b".
                    innerDelimiterStart = if (i <= lastLast) length else -1
                    if (i <= lastLast) {
                        addInfo(
                            DelimiterInfo(
                                isFirst = i==0,
                                isNextToFirst = i==1,
                                isNextToLast = (lastLast-i)==1,
                                isLast = (lastLast-i)==0,
                                items = items.size,
                                itemPrevious = item,
                                itemNext = items[i+1]
                            )
                        )
                    }
                }
                if (innerDelimiterStart >= 0) setLength(innerDelimiterStart)
                // `itemPrevious` is the last list element even when that element was removed; for
                // an empty list it is null.
                addInfo(
                    DelimiterInfo(
                        isPostfix = true,
                        items = items.size,
                        itemPrevious = items.getOrNull(last),
                    )
                )
            }
            return result
        }

        /**
         * Describes the slot a delimiter fills. `items` is the size of the whole list, including
         * removed items.
         */
        data class DelimiterInfo<T>(
            val isPraefix: Boolean = false,
            val isFirst: Boolean = false,
            val isNextToFirst: Boolean = false,
            val isNextToLast: Boolean = false,
            val isLast: Boolean = false,
            val isPostfix: Boolean = false,
            val items: Int = 0,
            val itemPrevious: T? = null,
            val itemNext: T? = null
        ) {
            /**
             * A slot is outer only for the prefix or the postfix; every slot between items is
             * inner.
             */
            val isOuter get(): Boolean = isPraefix or isPostfix
            val isInner get(): Boolean = !isOuter
        }

        fun repeat(quantity: Int, character: Char): String {
            // A negative `quantity` makes `String.repeat` throw `IllegalArgumentException`.
            return character.toString().repeat(quantity)
        }

        fun intent(intentWhitespaces: Int, source: String, delimiter: String): String {
            return intent(repeat(intentWhitespaces, ' '), source, delimiter)
        }

        fun intent(intentText: String, source: String, delimiter: String): String {
            // Splits on `delimiter`, prefixes every piece, and joins again. For example, "a\nb"
            // with "  " gives "  a\n  b"; an empty source gives "", because `split` returns an
            // empty list for it.
            return join(split(source, delimiter), delimiter) { intentText+it }
        }


        /**
         * The separators are tried in list order, and the first one present anywhere in the rest
         * of the text wins, even if another occurs earlier. "a-b,c" with [",","-"] gives
         * ["a-b","c"]. A negative `maxSeparators` means no limit, and 0 means no split. Empty text
         * gives an empty list, and any empty separator gives the whole text.
         */
        fun split(text: String, listOfSeparators: List<String>, maxSeparators: Int = -1): List<String> {
            if (text.isEmpty()) { return listOf() }
            if (listOfSeparators.isEmpty()) { return listOf(text) }
            listOfSeparators.forEach {
                if (it.isEmpty()) { return listOf(text) }
            }

            val result: MutableList<String> = mutableListOf()
            var startIndex = 0
            var maxSeparators = maxSeparators;
            var separatorFound = -1
            var separator = ""
            // `startIndex` may equal the text length, so a trailing separator yields a final empty
            // piece: "a," gives ["a",""].
            while (maxSeparators != 0 && startIndex <= text.length) {
                separatorFound = -1
                separator = ""
                // The first separator of the list that occurs in the rest of the text wins
                for (sep in listOfSeparators) {
                    val f = text.indexOf(sep, startIndex)
                    if(f == -1) continue
                    separatorFound = f
                    separator = sep
                    break
                }
                if(separatorFound==-1) break;
                result.add(text.substring(startIndex, separatorFound))
                startIndex = separatorFound + separator.length
                if (maxSeparators > 0) {
                    maxSeparators--
                }
            }
            // The rest after the last split, which is the whole text if nothing was found, is
            // always added as the final piece.
            result.add(text.substring(startIndex))
            return result
        }

        /**
         * Works like the list version with one separator. For example, split("a,b,c", ",", 1)
         * gives ["a","b,c"].
         */
        fun split(text: String, sep: String, maxSeparators: Int = -1): List<String> {
            if(text.isEmpty()) {
                return listOf();
            }
            if(sep.isEmpty()) {
                return listOf(text);
            }

            val result: MutableList<String> = mutableListOf()
            var startIndex = 0
            var maxSeparators = maxSeparators;
            while (maxSeparators != 0 && startIndex <= text.length) {
                val separatorFound = text.indexOf(sep, startIndex)
                if(separatorFound == -1) break;
                result.add(text.substring(startIndex, separatorFound))
                startIndex = separatorFound + sep.length
                if (maxSeparators > 0) {
                    maxSeparators--
                }
            }
            result.add(text.substring(startIndex))
            return result
        }

        fun splitValue(text: String, sep: String, index: Int, defaultValue: String): String {
            val tupel = split(text, sep);
            return if(index<tupel.size){ tupel[index] }else{ defaultValue }
        }

        fun splitValue(tupel: List<String>, index: Int, defaultValue: String): String {
            return if(index<tupel.size){ tupel[index] }else{ defaultValue }
        }

        /**
         * Returns null for an index at or past the end instead of a default.
         */
        fun splitValueOrNull(tupel: List<String>, index: Int): String? {
            return if(index>=tupel.size){ null }else{ tupel[index] }
        }

        /**
         * Fills a buffer of `length` with `fill`, then copies in at most `length` characters from
         * the start of `text`. They are copied at the offset `align1D.calc` returns. A `length`
         * below 1 gives "", and longer text is cut to its first `length` characters.
         */
        fun fixSize(text: String, fill: Char, length: Int, align1D: Align1D): String{
            if(length < 1){
                return "";
            }else {
                val buffer = CharArray(length) { fill }
                if(text.isNotEmpty()) {
                    val copySize = min(length, text.length)
                    val pos = align1D.calc(length, copySize)
                    text.toCharArray().copyInto(buffer, pos, 0, copySize)
                }
                return String(buffer)
            }
        }

        /**
         * The L, M and R variants pass `NEAR`, `CENTER` and `FAR` to `fixSize`.
         */
        fun fixSizeL(text: String, fill: Char, length: Int): String = fixSize(text, fill, length, Align1D.NEAR)

        fun fixSizeM(text: String, fill: Char, length: Int): String = fixSize(text, fill, length, Align1D.CENTER)

        fun fixSizeR(text: String, fill: Char, length: Int): String = fixSize(text, fill, length, Align1D.FAR)
    }
}
