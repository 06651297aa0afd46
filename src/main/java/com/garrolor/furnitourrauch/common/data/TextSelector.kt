/*
 * Keeps an editor's text as three mutable pieces (before, inside and after the selection) and
 * edits them like keypad buttons. The EditText constructor splits the widget's text, the button
 * methods change the pieces, and setInput writes the joined text back and reselects mid.
 */
package com.garrolor.furnitourrauch.common.data

import android.widget.EditText

import com.garrolor.furnitourrauch.common.Swap

class TextSelector(var left: String="",var mid: String="",var right: String="") {

    constructor(input: EditText):this()
    {
        val text = input.text.toString()
        var selectedStart = input.selectionStart
        var selectedEnd = input.selectionEnd

        if (selectedStart > selectedEnd) {
            val swapped = Swap(selectedStart,selectedEnd)
            selectedStart = swapped.newA
            selectedEnd = swapped.newB
        }

        left = StringTools.cut(text, 0, selectedStart)
        mid = StringTools.cut(text, selectedStart, selectedEnd)
        right = StringTools.cut(text, selectedEnd, text.length)
    }

    val text get() = "$left$mid$right"

    /**
     * With no selection one character before the cursor is dropped; otherwise only the selection
     * goes.
     */
    fun deleteButton()
    {
        if(mid.isEmpty())
            left = StringTools.removeLastChars(left,1)
        else
            mid = ""
    }

    fun insertButton(s:String)
    {
        if(mid.isNotEmpty())
            mid=""
        left = left.plus(s)
    }

    fun setInput(input: EditText)
    {
        input.setText(text)
        input.setSelection(left.length, left.length + mid.length)
    }
}
