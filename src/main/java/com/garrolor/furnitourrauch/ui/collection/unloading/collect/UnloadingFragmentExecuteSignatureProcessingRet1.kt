/*
 * Shows a reset-signature warning with Ok and Cancel on the given fragment's toast handler, and
 * hands the pressed button to the signal.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal object UnloadingFragmentExecuteSignatureProcessingRet1 :
	Function2<UnloadingFragment, Execute.Signal<DialogButton>, Unit> {
	override fun invoke(fragment: UnloadingFragment, sig: Execute.Signal<DialogButton>) {
		// Whichever button closes the dialog is passed to sig.done, so the caller waiting on sig
		// receives the choice.
		ToastMessages.warningDialog(
			fragment.handlers.toast,
			Strings.get(R.string.collection_unloading_dialogResetSignatureText),
			listOf(DialogButton.Ok, DialogButton.Cancel)
		) { r -> sig.done(r) }
	}
}
