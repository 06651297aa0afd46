/*
 * A stateless function object that, applied to a PackingFragment, shows a deny dialog with the
 * not-editable text through that fragment's toast handler.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.ui.common.ToastMessages

object DenyNotEditable:(PackingFragment)->Unit {
    override fun invoke(receiver: PackingFragment){
        ToastMessages.denyDialog(receiver.handlers.toast,Strings.get(R.string.collection_packing_denyNotEditable))
    }
}
