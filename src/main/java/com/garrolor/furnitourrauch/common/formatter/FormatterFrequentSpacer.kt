/*
 * Inserts spacer between groups of payloadPartSize characters, never before the first character or
 * after the last.
 */
package com.garrolor.furnitourrauch.common.formatter

class FormatterFrequentSpacer (val source:String, val payloadPartSize:Int, val spacer:String) : FormatterInterface {
    override val result: String
        get() {
            val result=StringBuilder()
            for(i in source.indices) {
                val keyChar=source[i]
                // Example: "ABCDEFG" with size 3 and "-" gives "ABC-DEF-G". Because "and"
                // evaluates both sides, size 0 throws ArithmeticException for any non-empty
                // source.
                if ((i>0) and (i%payloadPartSize==0)) result.append(spacer)
                result.append(keyChar)
            }
            return result.toString()
        }
}
