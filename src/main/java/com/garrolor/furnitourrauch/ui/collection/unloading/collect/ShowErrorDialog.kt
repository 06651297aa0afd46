/*
 * A no-argument callback that shows an error dialog for the stored exception on the fragment's
 * toast handler, without passing a button callback.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class ShowErrorDialog(private val unloadingFragment: UnloadingFragment, private val e: Exception) : Function0<Unit> {
    override fun invoke() = ToastMessages.errorDialog(unloadingFragment.handlers.toast, e)
}
