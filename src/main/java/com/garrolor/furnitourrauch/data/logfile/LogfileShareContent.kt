/*
 * Builds shareable text from a slice of log records, one line per record with CRLF between lines,
 * and finds the earliest start index whose text, up to a fixed end, fits a size limit. fit narrows
 * the start index by bisection, and each probe calls getResult to rebuild the text.
 */
package com.garrolor.furnitourrauch.data.logfile

import com.garrolor.furnitourrauch.common.extensions.join

class LogfileShareContent() {
    class Result(
        val records: List<LogfileRecord>,
        val fromIndex: Int,
        val toIndex: Int,
        val text: String
    ) {
        /**
         * Size is counted in string characters, not encoded bytes.
         */
        val textSize get() = text.length
        fun fits(maxSize: Int) = textSize <= maxSize
    }

    companion object {
        fun getText(records: List<LogfileRecord>, fromIndex: Int, toIndex: Int): String {
            val listOfText = mutableListOf<String>()
            for (i in fromIndex until toIndex) {
                listOfText.add(records[i].toLine())
            }
            return listOfText.join("\r\n")
        }
        fun getResult(records: List<LogfileRecord>, fromIndex: Int, toIndex: Int) =
            Result(records, fromIndex, toIndex, getText(records, fromIndex, toIndex))
        /**
         * Example: fromArg 0, toArg 10, and the whole range is too big: the first probe starts at
         * 4; if that fits, the upper bound becomes 4 and 2 is tried next, otherwise the lower
         * bound becomes 4 and 6 is tried.
         */
        fun fit(records: List<LogfileRecord>, fromArg: Int, toArg: Int, maxSize: Int): Result {
            if (toArg < 1) return getResult(records, 0, 0)

            var from: Int = fromArg
            var to: Int = toArg - 1
            var result = getResult(records, from, toArg)
            if (result.fits(maxSize)) return result

            while (fitDelta(from, to) > 1) {
                var middle = fitMiddle(from, to)
                result = getResult(records, middle, toArg)
                if (result.fits(maxSize)) to = middle
                else from = middle
            }
            if (from == to) return getResult(records, from, toArg)
            result = getResult(records, from, toArg)
            if (result.fits(maxSize)) return result
            else return getResult(records, to, toArg)
        }

        private fun fitMiddle(from: Int, to: Int) = from + fitDelta(from, to) / 2
        private fun fitDelta(from: Int, to: Int) = to - from
    }
}
