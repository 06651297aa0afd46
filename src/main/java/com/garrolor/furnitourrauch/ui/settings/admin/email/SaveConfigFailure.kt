/*
 * Shows the caught exception in an error dialog through the fragment's toast handler.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class SaveConfigFailure(private val emailFragment: EmailFragment, private val e: Exception) : () -> Unit
{
	override fun invoke()
	{
		ToastMessages.errorDialog(emailFragment.handlers.toast, e)
	}
}
