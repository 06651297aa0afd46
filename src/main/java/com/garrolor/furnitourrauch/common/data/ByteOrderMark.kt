/*
 * Identifies a text encoding from the byte order mark at the start of a stream or file, and
 * separately checks whether bytes form well-formed UTF-8. Known holds one Result per mark, with
 * the mark written as spaced hex text. detect reads up to the longest mask's length and returns
 * the first entry in Known.all whose mask matches. Utf8Detector is a byte-by-byte state machine,
 * fed through read overloads that pass a file to a stream, the stream to an array, and the array
 * to single bytes.
 */
package com.garrolor.furnitourrauch.common.data

import android.util.Log
import com.garrolor.furnitourrauch.common.Between
import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.data.bytes.BytesSearch
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import kotlin.math.max

class ByteOrderMark {

    enum class Endian {
        None,
        BE,
        LE
    }

    enum class Code {
        UTF8,
        UTF16,
        UTF32,
        UTF7,
        UTF1,
        UTF_EBCDIC,
        SCSU,
        BOCU1,
        GB18030
    }

    /**
     * One known mark: the encoding, its byte order, the mark as hex text and the charset name to
     * decode with.
     */
    class Result(
        val code: Code,
        val endian: Endian,
        val mask: String,
        val charsetName: String
    ) {
        companion object {
            const val CHARSET_NOTSUPPORTED = ""
        }

        /**
         * Parsed from mask on every access and not cached, so getLongestMask and detect parse each
         * mask again on every call.
         */
        val maskBytes: ByteArray
            get() = BytesCv.fromHexString(this.mask, " ")
        /**
         * False when charsetName is empty, as for the UTF-1 entry.
         */
        val charsetSupported: Boolean
            get() = charsetName.length > 0
    }


    /**
     * Validates UTF-8 incrementally; state carries across read calls, so one detector can take
     * input in chunks, and nothing resets it.
     */
    class Utf8Detector() {

        private var mIsValid: Boolean = true
        /**
         * Set once any lead byte of a two- to four-byte sequence is seen, so all-ASCII input
         * leaves it false.
         */
        private var mSequenceOccured: Boolean = false
        /**
         * Expected length of the current sequence; 1 means no sequence is open.
         */
        private var seqSize: Int = 1
        /**
         * Bytes of the open sequence seen so far, counting the lead byte.
         */
        private var seqBytePos: Int = 1


        /**
         * Bytes are signed, so the ranges are written with toByte; continuation bytes 0x80 to 0xBF
         * are -128 to -65.
         */
        private fun is0xxxxxxx(b: Byte) = Between.isIn(b, 0.toByte(), 127.toByte(), false)
        private fun is10xxxxxx(b: Byte) = Between.isIn(b, (-128).toByte(), (0xBF).toByte(), false)
        private fun is110xxxxx(b: Byte) = Between.isIn(b, (0xC0).toByte(), (0xDF).toByte(), false)
        private fun is1110xxxx(b: Byte) = Between.isIn(b, (0xE0).toByte(), (0xEF).toByte(), false)
        private fun is11110xxx(b: Byte) = Between.isIn(b, (0xF0).toByte(), (0xF7).toByte(), false)

        val sequenceOccured : Boolean
            get() { return mSequenceOccured }
        val isValid : Boolean
            get() { return mIsValid }

        private fun setSequence(size: Int) {
            if (size > 1) mSequenceOccured = true
            seqSize = size
            seqBytePos = 1
        }

        private fun invalid() {
            mIsValid = false
        }

        /**
         * Example: C3 A9 opens a two-byte sequence at C3, then A9 raises seqBytePos to 2, which
         * closes it. A stray continuation byte or an unexpected lead byte marks the input invalid,
         * and all later bytes are ignored.
         */
        fun read(b: Byte) {
            if (!mIsValid) return
            if (seqSize == 1) {
                // not in a sequence right now
                if (is0xxxxxxx(b)) return
                else if (is110xxxxx(b)) setSequence(2)
                else if (is1110xxxx(b)) setSequence(3)
                else if (is11110xxx(b)) setSequence(4)
                else invalid()
            } else {
                // in a sequence
                if (is10xxxxxx(b)) {
                    seqBytePos++
                    if (seqBytePos >= seqSize) setSequence(1)
                } else {
                    invalid()
                }
            }
        }

        /**
         * bytesToRead of -1 reads the whole array and 0 reads nothing; other values read that many
         * leading bytes. Values below -1 or above the array size throw.
         */
        fun read(bytes: ByteArray, bytesToRead: Int = -1) {
            if (bytesToRead < -1)
                throw IllegalArgumentException("Parameter \"bytesToRead=$bytesToRead\" is invalid.")
            val last =
                if (bytesToRead == -1)
                    bytes.size
                else if (bytesToRead == 0)
                    return
                else {
                    if (bytesToRead > bytes.size)
                        throw IllegalArgumentException("Parameter \"bytesToRead=$bytesToRead\" exceeds \"bytes.size=${bytes.size}\".")
                    bytesToRead
                }
            for (i in (0 until last)) {
                read(bytes[i])
                if (!mIsValid) return
            }
        }

        /**
         * Feeds the stream in 4 KiB chunks until end of stream, passing the actual count so stale
         * buffer bytes are skipped; it does not close the stream.
         */
        fun read(stream: InputStream) {
            val bufSize = 4 * 1024
            val buffer = ByteArray(bufSize)
            while (true) {
                val count = stream.read(buffer, 0, bufSize)
                if (count == -1) break;
                read(buffer, count)
            }
        }

        fun read(file: File) {
            val stream = FileInputStream(file)
            // use closes the stream even if reading throws.
            stream.use { read(it) }
        }
    }


    companion object {
        /**
         * Longest mask in bytes, or 0 for an empty list; 4 for Known.all.
         */
        fun getLongestMask(list: List<Result>): Int {
            var result = 0
            for (item in list)
                result = max(result, item.maskBytes.size)
            return result
        }

        /**
         * Reads once and does not push bytes back, so afterwards the stream sits up to four bytes
         * further on, whether or not a mark matched. Returns null for an empty stream or when no
         * mask matches.
         */
        fun detect(input: InputStream): Result? {
            val list = ByteOrderMark.Known.all
            val maxLen = getLongestMask(list)
            val buf = ByteArray(maxLen)
            val count = input.read(buf, 0, maxLen)
            if (count <= 0) return null
            // Trims to the bytes actually read, so a short input such as a two-byte file is not
            // compared with the zero bytes left in buf.
            val inBuf = if (count < maxLen) buf.copyOfRange(0, count) else buf
            // The first match in list order wins, which is why UTF-32LE (FF FE 00 00) stands
            // before UTF-16LE (FF FE), the prefix of its mask.
            for (item in list) {
                Log.d("ByteOrderMark", "detect buf = \"${BytesCv.toHexString(inBuf, " ")}\", maskBytes = \"${BytesCv.toHexString(item.maskBytes, " ")}\"")
                if (BytesSearch.isMatch(inBuf, 0, item.maskBytes)) {
                    Log.d("ByteOrderMark", "found = ${item.code}")
                    return item
                }
            }
            return null
        }

        fun detect(file: File): Result? {
            val stream = FileInputStream(file)
            // Returning inside use still closes the stream.
            stream.use { return detect(it) }
        }
    }

    /**
     * Catalogue of known marks; all fixes the order in which detect tries them.
     */
    class Known {
        companion object {
            val utf8 = Result(Code.UTF8, Endian.None, "EF BB BF", "UTF-8")
            val utf16_BE = Result(Code.UTF16, Endian.BE, "FE FF", "UTF-16BE")
            val utf16_LE = Result(Code.UTF16, Endian.LE, "FF FE", "UTF-16LE")
            val utf32_BE = Result(Code.UTF32, Endian.BE, "00 00 FE FF", "UTF-32BE")
            val utf32_LE = Result(Code.UTF32, Endian.LE, "FF FE 00 00", "UTF-32LE")
            val utf7_38 = Result(Code.UTF7, Endian.None, "2B 2F 76 38", "UTF-7")
            val utf7_39 = Result(Code.UTF7, Endian.None, "2B 2F 76 39", "UTF-7")
            val utf7_2B = Result(Code.UTF7, Endian.None, "2B 2F 76 2B", "UTF-7")
            val utf7_2F = Result(Code.UTF7, Endian.None, "2B 2F 76 2F", "UTF-7")
            val utf1 = Result(Code.UTF1, Endian.None, "F7 64 4C", "")
            val utf_ebcdic = Result(Code.UTF_EBCDIC, Endian.None, "DD 73 66 73", "ebcdic-cp-us")
            val scsu = Result(Code.SCSU, Endian.None, "0E FE FF", "SCSU")
            val bocu1 = Result(Code.BOCU1, Endian.None, "FB EE 28", "BOCU-1")
            val gb18030 = Result(Code.GB18030, Endian.None, "84 31 95 33", "GB18030")

            val all = listOf(
                utf8,
                utf16_BE,
                utf32_LE,
                utf16_LE,
                utf32_BE,
                utf7_38,
                utf7_39,
                utf7_2B,
                utf7_2F,
                utf1,
                utf_ebcdic,
                scsu,
                bocu1,
                gb18030
            )
        }
    }
}
