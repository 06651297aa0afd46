/*
 * Specializes the base spinner adapter with caller-supplied lambdas: displayTextMethod renders an
 * item's non-null value, and displayTextMethodNoSelection, when given, renders blank items in
 * place of the shared no-selection string.
 */
package com.garrolor.furnitourrauch.adapters.spinneradapters

import android.content.Context
import android.widget.Spinner
import android.widget.TextView

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.common.extensions.Strings

/**
 * displayTextMethod takes T & Any, so it is only ever called with a non-null value.
 */
class GenericSpinnerAdapter<T> (context: Context, spinner: Spinner, spinnerStyle: SpinnerStyle,
                                val displayTextMethodNoSelection:(() -> String)?=null,
                                val displayTextMethod:(T & Any) -> String,
                                values:List<AdapterItem<T>>
        ) : BaseSpinnerAdapter<T>(context, spinner, spinnerStyle, values){

            override fun setTextView(textView: TextView, item: AdapterItem<T>) {
                // Without a value the text view keeps its current text
                item.value?.let { textView.text = displayTextMethod.invoke(it) }
            }

            override fun setTextViewNoSelection(textView: TextView) {
                // Without a custom lambda this gives the same text as the base class.
                if(displayTextMethodNoSelection == null) {
                    textView.text= Strings[R.string.common_item_noselection]
                }else{
                    textView.text=displayTextMethodNoSelection.invoke()
                }
            }
}
