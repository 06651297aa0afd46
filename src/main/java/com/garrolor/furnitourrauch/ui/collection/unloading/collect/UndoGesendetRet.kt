/*
 * Builds the confirmation dialog that executeUndoGesendet waits on. It is a warning that names the
 * order's versandzielName1 and offers Yes and Cancel buttons. SignalDoneWith routes the pressed
 * button back through the callback signal, so the caller can branch on it.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class UndoGesendetRet(private val ak: Auftraege.Record) :
    Function2<UnloadingFragment, Execute.Signal<DialogButton>, Unit> {
    override fun invoke(
        receiver: UnloadingFragment,
        callback: Execute.Signal<DialogButton>
    ) =
        ToastMessages.warningDialog(
            receiver.handlers.toast,
            Strings.get(R.string.collection_unloading_dialogEditText, ak.versandzielName1),
            listOf(DialogButton.Yes, DialogButton.Cancel),
            SignalDoneWith(callback),
        )
}
