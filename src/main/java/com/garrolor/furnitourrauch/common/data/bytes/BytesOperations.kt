/*
 * Combines byte arrays bytewise with AND, OR and XOR, shifts or rotates their bits, tests for a
 * subsequence at an offset, and concatenates arrays. The binary operations left-pad the shorter
 * operand with zero bytes via inflateOnDemand, so both operands align at their last byte. Shifts
 * convert to a BitArray boolean form and back, and the result keeps the input length.
 */
package com.garrolor.furnitourrauch.common.data.bytes

import kotlin.experimental.and
import kotlin.experimental.or
import kotlin.experimental.xor

class BytesOperations {
    companion object {

        enum class OutOfRange { KeepOld, SetTo0, SetTo1, Rotate }

        /**
         * Returns x itself, not a copy, when it is long enough; otherwise it right-aligns x in a
         * zeroed array, e.g. x=[1,2] with ysize=4 gives [0,0,1,2].
         */
        fun inflateOnDemand(x: ByteArray, ysize: Int): ByteArray {
            val ret: ByteArray
            if (x.size >= ysize)
                ret = x
            else {
                ret = ByteArray(ysize) { 0 }
                x.copyInto(ret, ysize - x.size)
            }
            return ret
        }

        fun _simpleOperation(
            x: ByteArray,
            y: ByteArray,
            funByteOperation: (Byte, Byte) -> Byte
        ): ByteArray {
            // Padding x first, then padding y to x's new length, gives both arrays the larger
            // size: [0x0F] and [0xFF,0xF0] become [0x00,0x0F] and [0xFF,0xF0].
            var x = inflateOnDemand(x, y.size)
            var y = inflateOnDemand(y, x.size)

            // Copying leaves the caller's x unmodified, since inflateOnDemand may have returned it
            // as is.
            val ret = x.copyOf()
            for (i in ret.indices)
                ret[i] = funByteOperation(x[i], y[i])

            return ret
        }

        fun and(x: ByteArray, y: ByteArray): ByteArray = _simpleOperation(x, y) { a, b -> (a and b) }
        fun or(x: ByteArray, y: ByteArray): ByteArray = _simpleOperation(x, y) { a, b -> (a or b) }
        fun xor(x: ByteArray, y: ByteArray): ByteArray = _simpleOperation(x, y) { a, b -> (a xor b) }
        fun shr(x: ByteArray, bitCount: Int) = sh(x, bitCount, OutOfRange.SetTo0)
        fun shl(x: ByteArray, bitCount: Int) = sh(x, -bitCount, OutOfRange.SetTo0)

        /**
         * Result bit i takes source bit i - bitCount, so shl passes the negated count; vacated
         * positions are filled according to outOfRange.
         */
        fun sh(x: ByteArray, bitCount: Int, outOfRange: OutOfRange): ByteArray {
            val bits = BitArray.toBitArray(x)
            val bitsRet: BooleanArray = BooleanArray(bits.size)
            when (outOfRange) {
                OutOfRange.KeepOld -> for (i in 0 until bits.size) {
                    val old = i - bitCount
                    if (old >= 0 && old < bits.size)
                        bitsRet[i] = bits[old]
                    else
                        bitsRet[i] = bits[i]
                }

                OutOfRange.SetTo0 -> for (i in 0 until bits.size) {
                    val old = i - bitCount
                    if (old >= 0 && old < bits.size)
                        bitsRet[i] = bits[old]
                    else
                        bitsRet[i] = false
                }

                OutOfRange.SetTo1 -> for (i in 0 until bits.size) {
                    val old = i - bitCount
                    if (old >= 0 && old < bits.size)
                        bitsRet[i] = bits[old]
                    else
                        bitsRet[i] = true
                }

                // This branch wraps out-of-range positions around to the other end of the array.
                OutOfRange.Rotate -> for (i in 0 until bits.size) {
                    var old = i - bitCount
                    // With 16 bits and old = -3, the double modulo yields 13, which keeps negative
                    // indices in range.
                    if (old >= 0 && old < bits.size)
                        bitsRet[i] = bits[old]
                    else
                        bitsRet[i] = bits[((old % bits.size) + bits.size) % bits.size]
                }
            }
            return BitArray.fromBitArray(bitsRet)
        }

        /**
         * A negative index, or a match that would run past the end, gives false; an empty toFind
         * at a valid index gives true.
         */
        fun isMatch(source: ByteArray, toFind: ByteArray, index: Int = 0): Boolean {
            if (index < 0 || source.size < toFind.size + index)
                return false

            (toFind.indices).forEach {
                if (source[it + index] != toFind[it])
                    return false
            }
            return true
        }

        /**
         * Copies the arrays in list order into one array whose size is the sum of their lengths.
         */
        fun join(source: List<ByteArray>): ByteArray {
            var sum = 0
            source.forEach { sum += it.size }

            val ret = ByteArray(sum) { 0 }
            var idx = 0
            source.indices.forEach {
                if (source[it].isNotEmpty()) {
                    source[it].copyInto(ret, idx)
                    idx += source[it].size
                }
            }

            return ret
        }
    }
}
