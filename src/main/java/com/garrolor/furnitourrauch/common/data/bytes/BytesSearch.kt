/*
 * Compares and searches byte arrays. It covers equality, substring containment, a match at a given
 * offset, and a lexicographic ordering that returns X_SMALLER, X_EQUAL or X_BIGGER.
 */
package com.garrolor.furnitourrauch.common.data.bytes

class BytesSearch {
    companion object {

        fun isSame(x: ByteArray, y: ByteArray): Boolean {
            if (x.size != y.size)
                return false

            repeat(x.size) {
                if (x[it] != y[it])
                    return false
            }
            return true
        }

        /**
         * Tries each start position with a naive scan; an empty search is found even in empty
         * data.
         */
        fun contains(data: ByteArray, search: ByteArray): Boolean {
            if (search.isEmpty())
                return true
            if (search.size > data.size)
                return false

            var matchedCount = 0
            // The inclusive bound lets the last possible start position, data.size - search.size,
            // be tried.
            for (i in 0..(data.size - search.size)) {
                matchedCount = 0
                for (j in search.indices) {
                    if (data[i + j] == search[j])
                        ++matchedCount
                    else
                        break
                }
                if (matchedCount == search.size)
                    return true
            }
            return false
        }

        /**
         * Unlike BytesOperations.isMatch, an empty search returns true before the index is
         * checked, so it matches even at a negative index.
         */
        fun isMatch(data: ByteArray, dataStartIndex: Int, search: ByteArray): Boolean {
            if (search.isEmpty())
                return true
            if (dataStartIndex < 0)
                return false
            if (search.size + dataStartIndex > data.size)
                return false

            for (i in search.indices) {
                if (data[i + dataStartIndex] != search[i])
                    return false
            }
            return true
        }

        fun equals(data: ByteArray, search: ByteArray): Boolean {
            if (data.size != search.size)
                return false
            if (search.isEmpty())
                return true

            for (i in search.indices) {
                if (data[i] != search[i])
                    return false
            }
            return true
        }

        /**
         * These are the return values of compare.
         */
        val X_EQUAL = 0
        val X_SMALLER = -1
        val X_BIGGER = 1

        /**
         * Bytes compare as signed values, so 0xFF (-1) sorts before 0x01. When one array is a
         * prefix of the other, the shorter one is smaller, e.g. [0x01] against [0x01,0x00] gives
         * X_SMALLER.
         */
        fun compare(x: ByteArray, y: ByteArray): Int {
            for (i in 0 until minOf(x.size, y.size)) {
                if (x[i] < y[i])
                    return X_SMALLER
                if (x[i] > y[i])
                    return X_BIGGER
            }

            if (x.size < y.size)
                return X_SMALLER
            if (x.size > y.size)
                return X_BIGGER
            return X_EQUAL
        }
    }
}
