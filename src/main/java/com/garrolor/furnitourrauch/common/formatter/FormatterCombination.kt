/*
 * Concatenates the results of its parts in list order, recomputing on every read; an empty list
 * gives an empty string.
 */
package com.garrolor.furnitourrauch.common.formatter

class FormatterCombination(val parts:List<FormatterInterface>) : FormatterInterface{
    override val result: String
        get() {
            val buffer= StringBuilder()
            parts.forEach { buffer.append(it.result) }
            return buffer.toString()
        }
}
