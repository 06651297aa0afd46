/*
 * TextView helpers for label text with or without a trailing colon, inter-word justification, and
 * text colour taken from colour or colour-state resources.
 */
package com.garrolor.furnitourrauch.common.extensions

import android.os.Build
import android.text.Layout
import android.widget.TextView
import androidx.annotation.ColorRes

val TextView.labelName : String
    get() = toLabelName(text.toString())

fun toLabelName(labelText: String) : String
{
    return labelText.toString().replace(":","")
}
/**
 * Unlike String?.toLabelText, this always appends a colon, even when the text already ends with
 * one.
 */
fun toLabelText(labelName: String) : String
{
    return labelName + ":"
}

fun TextView.setJustification() {
    // justificationMode exists only from API 26 (O); on older versions the call does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
}

fun TextView.setTextforeByColorR(@ColorRes colorResourceId: Int) {
    setTextColor(resources.getColor(colorResourceId, null))
}

/**
 * The separate JvmName avoids a clash with the extension, which compiles to the same static
 * signature.
 */
@JvmName("setTextforeByColorROf") fun setTextforeByColorR(textView: TextView, @ColorRes colorResourceId: Int) = textView.setTextforeByColorR(colorResourceId)

fun TextView.setTextforeByColorStateR(@ColorRes colorStateResourceId: Int) {
    setTextColor(resources.getColorStateList(colorStateResourceId, null))
}
