/*
 * Edits a layout's constraints by cloning them into a fresh ConstraintSet, running the block on
 * it, then applying it back.
 */
package com.garrolor.furnitourrauch.common.extensions

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

fun ConstraintLayout.editConstraintSet(scope: ConstraintSet.() -> Unit) {
    with(ConstraintSet()) {
        clone(this@editConstraintSet)
        scope()
        applyTo(this@editConstraintSet)
    }
}
