/*
 * Accumulates text fragments in insertion order, each optionally styled over its full length, and
 * concatenates them into one Spannable on merge. The add and addLine overloads all funnel into the
 * lambda-based add, and addLine appends a separate newline fragment afterwards. That standalone
 * fragment is what removeLastEmptyLine looks for when trimming a trailing break.
 */
package com.garrolor.furnitourrauch.data

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

class SpanBuilder {
    val spans: MutableList<Spannable> = mutableListOf()

    companion object {
        val newline = "\n"
        fun addStyle(builder: SpannableStringBuilder, style: Any) {
            // The span runs from 0 to the fragment's current length, so it covers exactly the text
            // present when called.
            builder.setSpan(style, 0, builder.length, 0)
        }

        fun addTypeface(builder: SpannableStringBuilder, typeface: Int) {
            addStyle(builder, StyleSpan(typeface))
        }
    }

    fun addLine() {
        spans.add(SpannableStringBuilder(newline))
    }

    fun add(text: String, styleAction: SpannableStringBuilder.() -> Unit = {}) {
        val spanBuilder = SpannableStringBuilder(text)
        styleAction(spanBuilder)
        spans.add(spanBuilder)
    }

    fun add(text: String, typeface: Int) {
        add(text) {
            addTypeface(this, typeface)
        }
    }

    fun addLine(text: String, styleAction: SpannableStringBuilder.() -> Unit = {}) {
        add(text, styleAction)
        addLine()
    }

    fun addLine(text: String, typeface: Int) {
        addLine(text) {
            addTypeface(this, typeface)
        }
    }

    fun merge(): Spannable {
        val builder = SpannableStringBuilder()
        // Each fragment keeps its own spans, so styles stay confined to their fragment in the
        // merged result.
        spans.forEach { builder.append(it) }
        return builder
    }

    fun removeLastEmptyLine() {
        if (spans.isEmpty()) return
        val last = spans.size - 1
        // Compares the whole fragment text, so only a standalone newline from addLine is removed,
        // and only one per call: fragments "a", "\n", "\n" become "a", "\n".
        if (spans[last].toString() == newline) {
            spans.removeAt(last)
        }
    }
}
