/*
 * Reads and writes EditText text as plain strings, reacts to edits, trims scanned barcodes in
 * place, and manages the selection so that a newly set value is selected and an edit can keep the
 * selection it started with.
 */
package com.garrolor.furnitourrauch.common.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Extension function to simplify setting an afterTextChanged action to EditText components.
 */

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            // Not needed for use case
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Not needed for use case
        }
    })
}

var EditText.value: String
    get() = this.text.toString()
    set(value) {
        // Returning on an equal value avoids firing text watchers and resetting the selection when
        // nothing changes.
        if (this.text.toString() == value) return

        this.setText(value)
        this.selectAll()
    }

inline val EditText.trimmedBarcode: String get() = this.value.trimBarcode()

/**
 * The trimmed text is written back through value, so the field changes only if trimming removed
 * something.
 */
fun EditText.trimBarcode(text: String): String = text.trimBarcode().also { this.value = it }

fun EditText.trimBarcode(): String = trimBarcode(this.value)

fun EditText.selectAllOnFocus() {
    setOnFocusChangeListener { view, hasFocus ->
        if (hasFocus) (view as EditText).selectAll()
    }
}

inline fun EditText.keepSelection(action: () -> Unit) {
    val (selStart, selEnd) = this.selectionStart to this.selectionEnd

    action()

    // The action must leave the text at least as long as the saved selection end, because
    // setSelection rejects positions past the end of the text.
    this.setSelection(selStart, selEnd)
}
@JvmName("trimmedBarcodeOf") fun EditText.getTrimmedBarcode(): String = trimmedBarcode
@JvmName("keepSelectionOf") inline fun keepSelection(editText: EditText, action: () -> Unit) = editText.keepSelection(action)
