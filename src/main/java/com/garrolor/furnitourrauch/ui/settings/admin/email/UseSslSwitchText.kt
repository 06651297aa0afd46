/*
 * Sets the SSL switch's label to the given string when invoked.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class UseSslSwitchText(private val emailFragment: EmailFragment) : (String) -> Unit
{
	override fun invoke(it: String)
	{
		emailFragment.binding.useSSLSwitch.text = it
	}
}
