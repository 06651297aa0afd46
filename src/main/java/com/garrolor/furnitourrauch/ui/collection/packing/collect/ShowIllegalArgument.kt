/*
 * Shows the captured IllegalArgumentException in an error dialog through the given
 * PackingFragment's toast handler.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.ui.common.ToastMessages

class ShowIllegalArgument(private val e: IllegalArgumentException):(PackingFragment)->Unit {
    override fun invoke(receiver: PackingFragment){
        ToastMessages.errorDialog(receiver.handlers.toast,e)
    }
}
