/*
 * Plain JVM tests of BytesCv and related helpers. They cover round trips through hex, text and
 * fixed-width integers, the byte order of each endian form, the refusal of packets that are cut
 * short or padded, and the bit shifts of BytesOperations.
 */
package com.garrolor.furnitourrauch.common.data.bytes

import com.garrolor.furnitourrauch.common.controls.customcontrols.CaptureSignatureView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The byte conversions as the app uses them: a captured signature is kept as hex of its bytes
 * (points as floats in nested packets), text goes through UTF-8, counts are big- or little-endian.
 */
class BytesConversionTest {
    @Test
    fun aSignatureSurvivesItsHexForm() {
        // Two figures with a negative value, a large value and Float.MAX_VALUE, to check that
        // floats come back exactly.
        val signature = CaptureSignatureView.Signature().apply {
            addFigure(); addPoint(10.5f, 20.25f); addPoint(-3f, 1e6f)
            addFigure(); addPoint(0f, Float.MAX_VALUE)
        }
        // as SignatureFragment stores and restores it
        val hex = BytesCv.toHexString(signature.toBytes())
        val back = CaptureSignatureView.Signature.fromBytes(BytesCv.fromHexString(hex))

        // Every figure and point must come back equal.
        assertEquals(signature.figures, back.figures)
    }

    @Test
    fun textHexAndIntegersRoundTrip() {
        val text = "Müller & Söhne – 100 €"
        assertEquals(text, BytesCv.toString(BytesCv.fromString(text)))
        assertEquals(text, BytesCv.toString(BytesCv.fromString(text, Charsets.UTF_16LE), Charsets.UTF_16LE))

        val bytes = byteArrayOf(0, 1, 0x7f, -128, -1)
        // Hex is written in upper case, with the given separator between bytes; -128 and -1 show
        // as 80 and FF.
        assertEquals("00 01 7F 80 FF", BytesCv.toHexString(bytes, " "))
        assertArrayEquals(bytes, BytesCv.fromHexString(BytesCv.toHexString(bytes)))
        // Lower-case hex with a separator is read as well.
        assertArrayEquals(bytes, BytesCv.fromHexString("00 01 7f 80 ff", " "))
        // toIntVal reads a byte as unsigned: -1 becomes 255.
        assertEquals(255, BytesCv.toIntVal(-1))

        // The edge values check that the sign and the highest byte survive both byte orders.
        for (value in listOf(0, 1, -1, Int.MAX_VALUE, Int.MIN_VALUE, 0x12345678)) {
            assertEquals(value, BytesCv.BE.toInt32(BytesCv.BE.fromInt32(value)))
            assertEquals(value, BytesCv.LE.toInt32(BytesCv.LE.fromInt32(value)))
        }
        for (value in listOf(0L, -1L, Long.MAX_VALUE, Long.MIN_VALUE, 0x0102030405060708L)) {
            assertEquals(value, BytesCv.BE.toInt64(BytesCv.BE.fromInt64(value)))
            assertEquals(value, BytesCv.LE.toInt64(BytesCv.LE.fromInt64(value)))
        }
    }

    @Test
    fun bigAndLittleEndianKeepTheirByteOrder() {
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), BytesCv.BE.fromInt32(0x01020304))
        assertArrayEquals(byteArrayOf(4, 3, 2, 1), BytesCv.LE.fromInt32(0x01020304))
        // an int read from the middle of a long, as UUIDTools shortens ticks
        assertEquals(0x03040506, BytesCv.BE.toInt32(BytesCv.BE.fromInt64(0x0102030405060708L), 2))
    }

    @Test
    fun aPacketOfWrongFormatIsRefused() {
        // Three arrays, the middle one empty, to show that an empty entry keeps its place.
        val packet = BytesCv.ArrayPacket.fromPacket(listOf(byteArrayOf(1, 2), byteArrayOf(), byteArrayOf(3)))
        assertEquals(listOf(listOf<Byte>(1, 2), listOf(), listOf<Byte>(3)), BytesCv.ArrayPacket.toPacket(packet).map { it.toList() })

        // A packet one byte shorter or one byte longer than fromPacket produced is refused.
        assertThrows(IllegalArgumentException::class.java) { BytesCv.ArrayPacket.toPacket(packet.copyOf(packet.size - 1)) }
        assertThrows(IllegalArgumentException::class.java) { BytesCv.ArrayPacket.toPacket(packet + 0) }
        // G is not a hex digit.
        assertThrows(IllegalArgumentException::class.java) { BytesCv.fromHexString("0G") }
        // a BytesPair holds exactly a key and a value
        assertThrows(IllegalArgumentException::class.java) { BytesPair.fromBytes(packet) }
    }

    @Test
    fun bitShiftsMoveBitsAcrossBytes() {
        // bit j of byte i is bit i*8+j, as BytesOperations shifts them
        assertArrayEquals(byteArrayOf(0, 1), BytesOperations.shr(byteArrayOf(-128, 0), 1))
        assertArrayEquals(byteArrayOf(-128, 0), BytesOperations.shl(byteArrayOf(0, 1), 1))
    }
}
