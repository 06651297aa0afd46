/*
 * A one-argument function that sets the given string as the providerdatenGMXButton's text.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class ProviderDataGmxButtonSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.providerdatenGMXButton.setText(string)
    }
}
