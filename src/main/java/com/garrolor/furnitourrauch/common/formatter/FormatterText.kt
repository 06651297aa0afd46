/*
 * Turns the selected part of a text into a formatter result. The selection is either passed in
 * directly or built with selectAll or selectByLength, and it is read afresh on each access to
 * result.
 */
package com.garrolor.furnitourrauch.common.formatter

import com.garrolor.furnitourrauch.common.data.TextSelection
import com.garrolor.furnitourrauch.common.data.selectAll
import com.garrolor.furnitourrauch.common.data.selectByLength

class FormatterText (val selection: TextSelection) : FormatterInterface {
    constructor(text:String) : this(selectAll(text))
    constructor(text:String,start:Int,length:Int):this(selectByLength(text,start,length))

    override val result: String
        get() = selection.selectedText
}
