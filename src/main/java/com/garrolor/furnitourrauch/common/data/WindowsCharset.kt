/*
 * Converts between strings and byte arrays using the windows-1252 charset, passed to BytesCv; the
 * charset is resolved once on first use, so the first conversion can throw
 * UnsupportedCharsetException.
 */
package com.garrolor.furnitourrauch.common.data

import android.util.Log

import com.garrolor.furnitourrauch.common.data.bytes.BytesCv

import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

class WindowsCharset {
    companion object {
        val windowsCharsetName = "windows-1252"

        /**
         * If resolution throws, lazy caches nothing, so the next access tries again.
         */
        val charset: Charset by lazy {
            getCharset850()
        }

        fun printAllAvailabelCharsets() {
            val charsets = Charset.availableCharsets()
            for (charset in charsets.values) {
                // Prints aliases only, one log line per available charset.
                Log.d("WindowsCharset", charset.aliases().toString())
            }
        }

        internal fun getCharset850(): Charset {
            // Checking first makes the failure an UnsupportedCharsetException naming this charset.
            if (!Charset.isSupported(windowsCharsetName)) {
                throw UnsupportedCharsetException(windowsCharsetName)
            }

            return Charset.forName(windowsCharsetName)
        }

        fun fromString(text: String): ByteArray {
            return BytesCv.fromString(text, charset)
        }

        fun toString(data: ByteArray): String {
            return BytesCv.toString(data, charset)
        }
    }
}
