/*
 * Pairs a view with the label that validation messages name it by.
 */
package com.garrolor.furnitourrauch.data.input.fields.fieldbase

import android.view.View

open class FieldView (
    val view: View,
    val displayName: DisplayText
)
