/*
 * Wraps a Display callback and calls it on every read of text or toString, so one LangText can be
 * stored and shown again after the language changes. The factories build Display objects that look
 * strings up through Strings.
 */
package com.garrolor.furnitourrauch.common.data

import com.garrolor.furnitourrauch.common.extensions.Strings

/** A text resolved each time it is read, so it follows the language in effect at display time. */
class LangText(private val display: Display) {
    interface Display {
        fun display(): String
    }

    val text: String get() = display.display()

    override fun toString(): String = text

    companion object {
        fun byRes(stringId: Int) = LangText(object : Display {
            override fun display() = Strings[stringId]
        })

        /** LangText arguments are resolved too when the text is read. */
        fun byResArgs(stringId: Int, vararg args: Any) = LangText(object : Display {
            override fun display() = Strings.get(stringId, *args.map { if (it is LangText) it.text else it }.toTypedArray())
        })
    }
}
