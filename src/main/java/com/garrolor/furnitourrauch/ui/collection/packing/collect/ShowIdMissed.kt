/*
 * A function object that, applied to a PackingFragment, shows the captured IdMissedException in an
 * error dialog through that fragment's toast handler.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.data.database.common.IdMissedException
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class ShowIdMissed(private val e: IdMissedException):(PackingFragment)->Unit {
    override fun invoke(receiver: PackingFragment){
        ToastMessages.errorDialog(receiver.handlers.toast,e)
    }
}
