/*
 * Sets the STARTTLS switch's label to the given string when invoked.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class StarttlsSwitchText(private val emailFragment: EmailFragment) : (String) -> Unit
{
	override fun invoke(it: String)
	{
		emailFragment.binding.starttlsSwitch.text = it
	}
}
