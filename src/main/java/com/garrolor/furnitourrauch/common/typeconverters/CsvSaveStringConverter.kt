/*
 * Escapes strings so the output holds only printable ASCII without ';' or '&'. Each other
 * character becomes '&' followed by its code as six decimal digits, and toSelf reverses this. For
 * example, ';' (code 59) becomes "&000059". toForeign and toSelf delegate to the private companion
 * helpers, and a shared instance lives there too.
 */
package com.garrolor.furnitourrauch.common.typeconverters

import android.util.Log
import com.garrolor.furnitourrauch.common.data.TypeConverterInterface
import com.garrolor.furnitourrauch.common.extensions.getMessage

class CsvSaveStringConverter :
    TypeConverterInterface<String,String> {

    //STATICS
    companion object {
        val o = CsvSaveStringConverter()

        private val ESC_CHAR = '&'
        private val ESC_DATALEN = 6
        private val ESC_CHARLEN = 1
        private val ESC_FRAMELEN = ESC_CHARLEN + ESC_DATALEN
        private val CHAR_SPACE = ' '
        private val CHAR_LASTASCII = 127.toChar()
        private val CHAR_CSVSEPARATION = ';'

        private fun noEscapeNeeded(char : Char) : Boolean {
            if (char < CHAR_SPACE) return false
            if (char > CHAR_LASTASCII) return false
            if (char == ESC_CHAR) return false
            if (char == CHAR_CSVSEPARATION) return false
            return true
        }

        @Throws(Exception::class)
        fun validateSaveChar(char : Char)  : Boolean {
            // Accepts exactly the characters toSaveString may emit: unescaped characters plus the
            // escape marker, since digits already pass noEscapeNeeded.
            if(noEscapeNeeded(char)) return true
            return (char == ESC_CHAR)
        }

        @Throws(Exception::class)
        private fun toSaveString(foreign: String) : String {
            val ret = StringBuilder()
            for(i in 0 until foreign.length) {
                val char = foreign[i]
                if(noEscapeNeeded(char))
                    ret.append(char)
                else
                {
                    ret.append(ESC_CHAR)
                    // A Char code is at most 65535, so it always fits the fixed six-digit width,
                    // which lets the decoder read a fixed-length slice. For example, 'é' (233)
                    // becomes "&000233".
                    ret.append(char.toInt().toString().padStart(ESC_DATALEN,'0'))
                }
            }
            // Second pass over the finished output; it throws if any character lies outside the
            // allowed set.
            for(i in 0 until ret.length)
            {
                val int = ret[i]
                if (!validateSaveChar(int))
                    throw IllegalArgumentException("toSaveString failed with charvalue ${int.toInt()}!")
            }
            return ret.toString()
        }

        @Throws(Exception::class)
        private fun fromSaveString(self: String): String {
            try {
                //Empty?
                if (self.isEmpty()) return self
                //Escaped chars?
                if (self.indexOf(ESC_CHAR) == -1) return self
                val ret = StringBuilder(self.length)
                var i = 0
                while (i < self.length) {
                    // The six characters after '&' are read as the code. A trailing '&' with fewer
                    // digits makes substring throw, and non-digits make toInt throw; both are
                    // logged and rethrown below.
                    if (self[i] == ESC_CHAR) {
                        val charval = self.substring(i + ESC_CHARLEN, i + ESC_CHARLEN + ESC_DATALEN)
                            .toInt()
                        ret.append(charval.toChar())
                        i += ESC_FRAMELEN
                    } else
                        ret.append(self[i++])
                }
                return ret.toString()
            } catch (e: Exception) {
                Log.d("CsvSaveStringConverter", e.getMessage())
                throw e
            }
        }
    }


    //IMPLEMENTATION

    override fun toSelf(foreign: String): String {
        return fromSaveString(foreign)
    }

    override fun toForeign(self: String): String {
        return toSaveString(self)
    }

}
