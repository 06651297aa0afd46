/*
 * Converts byte arrays to uppercase hexadecimal text, optionally with a spacer between bytes, and
 * parses hex strings in either case. Two lazily built tables drive this: one maps each value
 * 0..255 to its two-character string, and the other maps character codes to nibble values or -1.
 * toBytes splits the string into character pairs and passes each pair to ToByte, which assembles
 * the byte and rejects invalid characters.
 */
package com.garrolor.furnitourrauch.common.data.bytes

class Hex {
    companion object {
        private val _lookupToString: Array<String> by lazy { _initLookupToString() }
        private val _lookupToByteVal: IntArray by lazy { InitLookupToByteVal() }

        private fun _initLookupToString(): Array<String> {
            return Array(256) { i -> String.format("%02X", i) }
        }

        private fun InitLookupToByteVal(): IntArray {
            val mask_all = -1
            // Every code not set below stays -1, which marks it as not a hex digit.
            val _lookupToByteVal = IntArray(127) { mask_all }

            val tobits = intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 10, 11, 12, 13, 14, 15)
            val chars = "0123456789ABCDEFabcdef"
            for (i in chars.indices)
                _lookupToByteVal[chars[i].code] = tobits[i]

            return _lookupToByteVal
        }

        fun fromByte(b: Byte): String {
            return _lookupToString[BytesCv.toIntVal(b)]
        }

        fun fromBytes(bytes: ByteArray?): String {
            if (bytes == null)
                return ""
            if (bytes.isEmpty())
                return ""

            val ret = CharArray(bytes.size * 2)
            for (i in bytes.indices) {
                val str = _lookupToString[BytesCv.toIntVal(bytes[i])]
                ret[i * 2] = str[0]
                ret[i * 2 + 1] = str[1]
            }

            return String(ret)
        }

        fun fromBytes(bytes: ByteArray?, spacer: String): String {
            if (bytes == null)
                return ""
            if (bytes.isEmpty())
                return ""

            // The capacity is exact: three bytes with spacer ":" need 3*3-1 = 8 characters, as in
            // 01:02:03.
            val ret = StringBuilder(bytes.size * (2 + spacer.length) - spacer.length)
            for (i in bytes.indices) {
                if (i > 0)
                    ret.append(spacer)

                val str = _lookupToString[BytesCv.toIntVal(bytes[i])]
                ret.append(str[0])
                ret.append(str[1])
            }

            return ret.toString()
        }

        private val MASK_ALL = -1
        private val MASK_INVALID = MASK_ALL shl 8
        private val MASK_VALID = 0xFF
        private val BITS_PER_HEXCHAR = 4

        // Invalid chars map to -1 in the lookup, which sets bits above the low byte
        fun ToByte(cHi: Char, cLo: Char): Byte {
            // Infix functions associate left, so this is (0xFF and value) shl 4. A valid digit
            // becomes its high nibble, while -1 becomes 0xFF0, whose bits above the low byte flag
            // the error.
            val hi: Int = MASK_VALID and _lookupToByteVal[MASK_VALID and cHi.code] shl BITS_PER_HEXCHAR

            val lo: Int = _lookupToByteVal[MASK_VALID and cLo.code]

            // Or-ing in the high bits of both character codes also catches characters above 0xFF,
            // whose lookup index was masked to the low byte.
            val retX = hi or lo or ((cHi.code or cLo.code) and MASK_INVALID)
            if (retX and MASK_INVALID != 0) {
                // If neither the high nibble nor cHi carries invalid bits, the fault lies in cLo;
                // e.g. "AG" reports the lo position.
                if ((hi or (cHi.code and MASK_INVALID)) and MASK_INVALID == 0)
                    throw IllegalArgumentException("Invalid char in HEX-String-Byte at lo-byte.")
                else
                    throw IllegalArgumentException("Invalid char in HEX-String-Byte at hi-byte.")
            }
            // For "AF", hi is 0xA0 and lo is 0x0F, so the result is 0xAF.
            return retX.toByte()
        }

        fun toBytes(s: String?): ByteArray {
            if (s == null)
                return ByteArray(0)
            if (s == "")
                return ByteArray(0)
            // Each byte takes two characters, so an odd count cannot be parsed.
            if (s.length % 2 == 1)
                throw IllegalArgumentException("Odd length of HEX-String.")

            val ret = ByteArray(s.length / 2)
            // The high nibble comes first, so "0aFF" parses to 0x0A and 0xFF.
            for (i in ret.indices) {
                ret[i] = ToByte(s[i * 2], s[i * 2 + 1])
            }
            return ret
        }
    }
}
