/*
 * Sets the provider value text view to the given string when invoked.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class ProviderValueText(private val emailFragment: EmailFragment) : (String) -> Unit
{
	override fun invoke(it: String)
	{
		emailFragment.binding.providerdatenValueText.text = it
	}
}
