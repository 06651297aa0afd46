/*
 * Shows the saved notice through the fragment's toast handler and passes it a BackAction for this
 * fragment.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class SaveConfigSaved(private val emailFragment: EmailFragment) : () -> Unit
{
	override fun invoke()
	{
		ToastMessages.saved(emailFragment.handlers.toast, BackAction(emailFragment))
	}
}
