/*
 * Adapts a DisplayText to LangText by delegating each display call, and turns on inter-word
 * justification for a TextView where the platform supports it.
 */
@file:JvmName("DisplayTextKt")

package com.garrolor.furnitourrauch.data.input.fields.fieldbase

import android.os.Build
import android.text.Layout
import android.widget.TextView
import com.garrolor.furnitourrauch.common.data.LangText

fun DisplayText.toLangText(): LangText {
    return LangText(object : LangText.Display {
        val displayText: DisplayText = this@toLangText
        override fun display(): String {
            return displayText.display()
        }
    })
}

fun TextView.setJustification() {
    // Justification mode exists only from Android O, so older versions keep their default
    // alignment.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
    }
}
