/*
 * Holds a string plus a StringRange selection and splits it into left, middle (selected) and right
 * parts. The textX getters give the substrings and rangeX the ranges over the source. The partX
 * getters wrap a substring as a new, fully selected TextSelection, while selectX keep the whole
 * source and select only that part. The EditText constructor reads the widget's text and selection
 * ends.
 */
package com.garrolor.furnitourrauch.common.data

import android.widget.EditText

import com.garrolor.furnitourrauch.common.Swap

class TextSelection(
    val sourceText: String = "",
    val selected: StringRange = StringRange.byLength(0, 0)
)
{
    constructor(textSelection: TextSelection):this(textSelection.sourceText,textSelection.selected)
    {
    }
    constructor(editText: EditText):this(fromEditText(editText))
    {
    }

    /**
     * Unlike the copy constructor, which reuses the same StringRange instance, this builds a new
     * StringRange from it.
     */
    fun copy(): TextSelection {
        return TextSelection(sourceText,StringRange(selected))
    }

    /**
     * For "hello" with selected start 1 and endExclusive 3, textL is "h", textM "el" and textR
     * "lo".
     */
    val textL get() = StringRange.byEndExclusive(0,rangeM.start).cut(sourceText)
    val textM get() = rangeM.cut(sourceText)
    val textR get() = StringRange.byEndExclusive(rangeM.endExclusive,sourceText.length).cut(sourceText)
    val selectedText get() = textM

    val rangeL get() = StringRange.byEndExclusive(0,rangeM.start)
    val rangeM get() = selected
    val rangeR get() = StringRange.byEndExclusive(rangeM.endExclusive,sourceText.length)

    val partL get() = selectAll(textL)
    val partM get() = selectAll(textM)
    val partR get() = selectAll(textR)

    val selectL get() = TextSelection(sourceText, rangeL)
    val selectM get() = TextSelection(sourceText, rangeM)
    val selectR get() = TextSelection(sourceText, rangeR)



    fun displayCombined(praefix:String = "\"",postfix:String = "\"",midPraefix:String = "[",midPostfix:String = "]")
    = "$praefix${textL}$midPraefix${textM}$midPostfix${textR}$postfix"

    override fun toString(): String {
        return displayCombined()
    }

    /**
     * Trims only the selected text: "hello" gives "hel" for length 2, and "" once length reaches
     * its size.
     */
    fun removeR(length: Int):String
    {
        return if(selectedText.isEmpty()) "" else if(length <= 0) selectedText else if(length >= selectedText.length) "" else selectedText.substring(0, selectedText.length - length)
    }

    fun removeL(length: Int):String
    {
        return if(selectedText.isEmpty()) "" else if(length <= 0) selectedText else if(length >= selectedText.length) "" else selectedText.substring(length, selectedText.length)
    }

    companion object
    {
        fun selectAll(sourceText: String):TextSelection
        {
            return TextSelection(sourceText,StringRange.byString(sourceText))
        }

        fun fromEditText(editText: EditText):TextSelection
        {
            val sourceText = editText.text.toString()
            // Empty text returns the default selection without reading the cursor; a -1 selection
            // end leaves the range empty at 0.
            if(sourceText.isEmpty())
                return TextSelection()
            var textRange = StringRange.byLength(0,0)

            if(editText.selectionStart != -1 && editText.selectionEnd != -1)
            {
                // The a>b condition targets a backward selection, where selectionStart exceeds
                // selectionEnd.
                val swapped = Swap(editText.selectionStart,editText.selectionEnd){a,b -> a>b}
                textRange = StringRange.byEndExclusive(swapped.newA,swapped.newB)
            }
            return TextSelection(sourceText,textRange)
        }
    }
}
