/*
 * Function object that shows the captured exception as an error dialog through the fragment's
 * toast handler.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.ui.common.ToastMessages

class AutoUnloadErrorDialog(private val e: Exception) :
    Function1<PackingFragment, Unit> {
    override fun invoke(p1: PackingFragment) {
        ToastMessages.errorDialog(p1.handlers.toast, e)
    }

}
