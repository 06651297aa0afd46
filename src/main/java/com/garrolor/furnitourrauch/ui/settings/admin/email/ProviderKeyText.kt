/*
 * Sets the provider key text view to the given string when invoked.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class ProviderKeyText(private val emailFragment: EmailFragment) : (String) -> Unit
{
	override fun invoke(it: String)
	{
		emailFragment.binding.providerdatenKeyText.text = it
	}
}
