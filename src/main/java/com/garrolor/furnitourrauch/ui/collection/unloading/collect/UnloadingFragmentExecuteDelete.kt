/*
 * Deletes an unloading point after the user confirms it. The record is loaded by id, and it is
 * skipped if it is already sent or its status is not 0. A warning dialog then asks on the main
 * thread. On Yes, Actions updates the record on the main thread, and the owner fragment shows its
 * delete screen.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import java.util.UUID

internal suspend fun UnloadingFragment.executeDelete(entladeId: UUID) {

	val entlade = App.db.entlade.find.recordOrThrow(entladeId)

	//- eine gesendete Entladestelle wird nicht gelöscht
	if (entlade.completionState.isGesendet) return

	//- nur Entladestellen mit Status 0 werden gelöscht
	if (entlade.status != 0) return

	// The button that the dialog callback passes to signal.done becomes the value of button.
	val button = Execute.onMain { signal: Execute.Signal<DialogButton> ->
		ToastMessages.warningDialog(
			handlers.toast,
			Strings.get(
				R.string.collection_unloading_dialogDeleteUnloadingPointText
			),
			listOf(DialogButton.Yes, DialogButton.Cancel)
		) { signal.done(it) }
	}
	// Cancel, or any result other than Yes, ends here and leaves the record untouched.
	if (button != DialogButton.Yes) return

	Execute.onMain { Actions.updateAbladeAusgewaehltAm(entlade) }
// navigieren
	val fragment = data.owner.waitFor()
	fragment.showDeleteFragment(entlade)
}
