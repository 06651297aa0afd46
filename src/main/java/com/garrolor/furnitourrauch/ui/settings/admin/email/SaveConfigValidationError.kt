/*
 * Lets the validation exception show its own message through the fragment's toast handler.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import com.garrolor.furnitourrauch.common.data.validation.ValidateException

internal class SaveConfigValidationError(private val e: ValidateException, private val emailFragment: EmailFragment) : () -> Unit
{
	override fun invoke()
	{
		e.showMessage(emailFragment.handlers.toast)
	}
}
