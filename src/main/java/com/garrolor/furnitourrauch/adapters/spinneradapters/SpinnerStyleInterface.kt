/*
 * Contract for objects that style a spinner's label TextView.
 */
package com.garrolor.furnitourrauch.adapters.spinneradapters

import android.widget.TextView

interface SpinnerStyleInterface {
    fun setLabel(label: TextView)
}
