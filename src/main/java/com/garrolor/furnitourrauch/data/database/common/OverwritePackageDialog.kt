/*
 * Shows a deny-style dialog asking whether to overwrite a package, using the fragment's toast
 * handler. The button the user picks reaches the waiting signal through
 * OverwritePackageDialogHandler.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.Execute.Signal
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal object OverwritePackageDialog : (PlaneDataFragment.Interface, Signal<DialogButton>) -> Unit {

    /**
     * The signal is not completed here. It is completed only through the handler passed as the
     * last argument.
     */
    override fun invoke(fragment: PlaneDataFragment.Interface, signal: Signal<DialogButton>) {
        ToastMessages.denyDialog(
            fragment.handlers.toast,
            Strings.get(R.string.db_actions_overwrite_package_dialog),
            OverwritePackageDialogHandler(signal),
        )
    }
}
