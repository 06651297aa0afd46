/*
 * Converts between bytes and one Boolean per bit, least significant bit first.
 */
package com.garrolor.furnitourrauch.common.data.bytes

/** Bit j of byte i is at index i * 8 + j (bit 0 the lowest). */
class BitArray {
    companion object {
        fun toBitArray(bytes: ByteArray): BooleanArray =
            BooleanArray(bytes.size * 8) { (bytes[it / 8].toInt() shr (it % 8)) and 1 == 1 }

        /**
         * Only whole bytes are built: 12 bits give 1 byte, and the last 4 bits are dropped.
         */
        fun fromBitArray(bits: BooleanArray): ByteArray =
            ByteArray(bits.size / 8) { i -> (0..7).fold(0) { b, j -> if (bits[i * 8 + j]) b or (1 shl j) else b }.toByte() }
    }
}
