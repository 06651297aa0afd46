/*
 * Collects stateless byte conversions in one class: the companion wraps String encoding and Hex,
 * Endian reads and writes Int and Long through a ByteBuffer set to its byte order, and ArrayPacket
 * frames a list of arrays with length prefixes so that toPacket can split them again.
 */
package com.garrolor.furnitourrauch.common.data.bytes

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset

/**
 * Byte conversions: text (UTF-8 unless a charset is given), hex (by Hex), unsigned byte values,
 * big- and little-endian Int/Long, and ArrayPacket, a list of byte arrays packed into one.
 */
class BytesCv {
    companion object {
        fun toString(bytes: ByteArray): String = toString(bytes, Charsets.UTF_8)
        fun toString(bytes: ByteArray, charset: Charset): String = String(bytes, charset)
        fun fromString(text: String): ByteArray = fromString(text, Charsets.UTF_8)
        fun fromString(text: String, charset: Charset): ByteArray = text.toByteArray(charset)

        fun toHexString(bytes: ByteArray): String = Hex.fromBytes(bytes)
        fun toHexString(bytes: ByteArray, spacer: String): String = Hex.fromBytes(bytes, spacer)
        fun fromHexString(hex: String): ByteArray = Hex.toBytes(hex)
        /**
         * The spacer is stripped before parsing, so "0A:FF" with spacer ":" reads as the bytes 0A
         * FF.
         */
        fun fromHexString(hex: String, spacer: String): ByteArray = Hex.toBytes(hex.replace(spacer, ""))

        /** The byte read unsigned, 0..255. */
        fun toIntVal(b: Byte): Int = b.toInt() and 0xFF
    }

    open class Endian(private val order: ByteOrder) {
        fun fromInt32(value: Int): ByteArray = ByteBuffer.allocate(4).order(order).putInt(value).array()
        fun toInt32(bytes: ByteArray): Int = toInt32(bytes, 0)
        /**
         * Reads the 4 bytes starting at offset; an array shorter than offset + 4 makes
         * ByteBuffer.wrap throw IndexOutOfBoundsException.
         */
        fun toInt32(bytes: ByteArray, offset: Int): Int = ByteBuffer.wrap(bytes, offset, 4).order(order).getInt()
        fun fromInt64(value: Long): ByteArray = ByteBuffer.allocate(8).order(order).putLong(value).array()
        fun toInt64(bytes: ByteArray): Long = toInt64(bytes, 0)
        fun toInt64(bytes: ByteArray, offset: Int): Long = ByteBuffer.wrap(bytes, offset, 8).order(order).getLong()
    }

    object BE : Endian(ByteOrder.BIG_ENDIAN)
    object LE : Endian(ByteOrder.LITTLE_ENDIAN)

    /** Packet layout: entry count, then per entry its length and its bytes; counts are LE int32. */
    object ArrayPacket {
        fun fromPacket(entries: Array<ByteArray>): ByteArray = fromPacket(entries.asList())
        fun fromPacket(entries: List<ByteArray>): ByteArray {
            // The size is exact: 4 bytes for the count, plus 4 bytes and the data for each entry.
            // For example, entries [01 02] and [] give 4 + 6 + 4 = 14 bytes, so array() returns
            // the whole packet with no spare room.
            val buffer = ByteBuffer.allocate(4 + entries.sumOf { 4 + it.size }).order(ByteOrder.LITTLE_ENDIAN)
            buffer.putInt(entries.size)
            entries.forEach { buffer.putInt(it.size).put(it) }
            return buffer.array()
        }

        /** Throws IllegalArgumentException when the bytes are not a packet. */
        fun toPacket(bytes: ByteArray): List<ByteArray> {
            val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
            try {
                // Reads the count, then for each entry its length and that many bytes. Reading
                // past the end throws BufferUnderflowException and a negative length throws
                // NegativeArraySizeException; the catch below turns both into
                // IllegalArgumentException.
                return List(buffer.getInt()) { ByteArray(buffer.getInt()).also { buffer.get(it) } }
                    .also { if (buffer.hasRemaining()) throw IllegalArgumentException("Packet has ${buffer.remaining()} trailing bytes.") }
            } catch (e: RuntimeException) {
                // An IllegalArgumentException, including the trailing-bytes one raised above,
                // passes through unwrapped so its message is kept.
                if (e is IllegalArgumentException) throw e
                throw IllegalArgumentException("Bytes are no packet.", e)
            }
        }
    }
}

/**
 * Lets a byte be read unsigned inline; for example, (-1).toByte() gives 255.
 */
fun Byte.toPositiveInt(): Int = BytesCv.toIntVal(this)
