/*
 * Singleton callback that shows a deny dialog with the wrong-unloading-package text on the
 * fragment's toast handler.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal object ScanDenyLambda : (OrderFragment, Execute.Signal<Unit>) -> Unit {
	override fun invoke(fragment: OrderFragment, signal: Execute.Signal<Unit>) {
		ToastMessages.denyDialog(
			fragment.handlers.toast,
			Strings.get(R.string.collection_packing_wrongUnloadingPackage)
		) {
				// The signal completes with Unit only from inside the dialog's block, not when
				// denyDialog returns, so the waiting caller stays pending until that block runs.
				signal.done(Unit)
			}
	}

}
