/*
 * Shows a deny dialog with the not-editable text; unlike the wrong-package dialogs, it passes no
 * button callback and resolves no signal.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.ui.common.ToastMessages

/** Show not-editable denial */
internal object UnloadingNotEditable : (PackingFragment) -> Unit {
    override fun invoke(frag: PackingFragment) {
        frag.run { ToastMessages.denyDialog(handlers.toast, Strings[R.string.collection_packing_denyNotEditable]) }
    }
}
