/*
 * Tells the user that resetting the delivery target is refused, using a deny dialog whose text
 * includes the order record's entladestellenInfo.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class UndoDenyDialog(private val abak: Auftraege.Record) : (UnloadingFragment, Execute.Signal<Unit>) -> Unit
{
	override fun invoke(fragment: UnloadingFragment, signal: Execute.Signal<Unit>)
	{
		// The signal carries no choice; UndoDeniedButtonCallback completes it once the dialog is
		// acknowledged.
		ToastMessages.denyDialog(
			fragment.handlers.toast,
			Strings.get(R.string.collection_unloading_deliveryTargetReset_denied, abak.entladestellenInfo()),
			UndoDeniedButtonCallback(signal)
		)
	}
}
