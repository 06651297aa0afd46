/*
 * Stores a Float by its raw bits through the little-endian Int32 helpers, so toBytes followed by
 * fromBytes gives back the same bits, NaN payloads included.
 */
package com.garrolor.furnitourrauch.common.data.bytes

/** A Float as the 4 bytes of its IEEE 754 bits, in the byte order of BytesCv.LE. */
class BytesCvFloat {
    companion object {
        fun toBytes(value: Float): ByteArray = BytesCv.LE.fromInt32(value.toRawBits())
        fun fromBytes(bytes: ByteArray): Float = Float.fromBits(BytesCv.LE.toInt32(bytes))
    }
}
