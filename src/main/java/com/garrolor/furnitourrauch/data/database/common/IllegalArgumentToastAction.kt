/*
 * Holds an IllegalArgumentException and, when invoked with a fragment, shows it as an error dialog
 * through that fragment's toast handler.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class IllegalArgumentToastAction(
    private val e: IllegalArgumentException
) : (PlaneDataFragment.Interface) -> Unit {
    override fun invoke(fragment: PlaneDataFragment.Interface) {
        ToastMessages.errorDialog(fragment.handlers.toast, e)
    }
}
