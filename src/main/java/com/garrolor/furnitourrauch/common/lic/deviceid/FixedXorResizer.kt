/*
 * Fits a byte array to a fixed length. Longer input is folded together by XOR, and shorter input
 * is repeated. The hex and text variants convert their input to bytes, call bytesFromBytes, and
 * give output as uppercase hex.
 */
package com.garrolor.furnitourrauch.common.lic.deviceid

import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.data.bytes.Hex

/**
 * Class for resizing an array of bytes to a fixed byte count
 * by xor = exclusive oder
 *
 * @constructor Create empty Fixed xor resizer
 */
class FixedXorResizer {
    companion object {
        val LOG_TAG = "FixedXorResizer"

        /**
         * make fitted deviceID as byteArray with given bytesSize
         */
        fun bytesFromBytes(bytesSource: ByteArray, bytesSize: Int): ByteArray {
            // Both checks throw IllegalArgumentException, and they also keep the modulo steps
            // below from dividing by zero.
            if (bytesSource.isEmpty()) throw IllegalArgumentException("Method bytesFromBytes(...) with empty bytesSource is invalid.")
            if (bytesSize < 1) throw IllegalArgumentException("Method bytesFromBytes(...) with bytesSize < 1 is invalid.")

            // The array starts all zero, so the first XOR into a slot just stores the source byte.
            val result = ByteArray(bytesSize)
            // Longer input folds: the source byte at index i is XORed into slot i mod bytesSize,
            // so 5 bytes into 2 gives b0^b2^b4 and b1^b3.
            if (bytesSource.size > bytesSize) {
                bytesSource.forEachIndexed { i, byte ->
                    result[i % bytesSize] = (result[i % bytesSize].toInt() xor byte.toInt()).toByte()
                }
            } else if (bytesSource.size == bytesSize) {
                // When the lengths are equal, the bytes are simply copied.
                bytesSource.copyInto(result, startIndex = 0, endIndex = bytesSize)
            } else {
                // Shorter input repeats in a cycle, so 2 bytes into 5 gives b0 b1 b0 b1 b0.
                for (i in 0..bytesSize-1) {
                    val bytesIndex = i % bytesSource.size
                    result[i] = (bytesSource[bytesIndex].toInt() xor result[i].toInt()).toByte()
                }
            }
            return result
        }

        /**
         * Hex input is decoded with Hex.toBytes before fitting.
         */
        fun bytesFromHex(hexSource: String, bytesSize: Int): ByteArray =
            bytesFromBytes(Hex.toBytes(hexSource), bytesSize)

        /**
         * Text is turned into bytes with BytesCv.fromString before fitting.
         */
        fun bytesFromText(textSource: String, bytesSize: Int): ByteArray =
            bytesFromBytes(BytesCv.fromString(textSource), bytesSize)

        fun hexFromBytes(bytesSource: ByteArray, bytesSize: Int): String =
            Hex.fromBytes(bytesFromBytes(bytesSource, bytesSize)).uppercase()

        fun hexFromHex(hexSource: String, bytesSize: Int): String =
            Hex.fromBytes(bytesFromHex(hexSource, bytesSize)).uppercase()

        fun hexFromText(textSource: String, bytesSize: Int): String =
            Hex.fromBytes(bytesFromText(textSource, bytesSize)).uppercase()
    }
}
