/*
 * Sets the enabled switch's label to the given string when invoked.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class EnabledSwitchText(private val emailFragment: EmailFragment) : (String) -> Unit
{
	override fun invoke(it: String)
	{
		emailFragment.binding.enabledSwitch.text = it
	}
}
