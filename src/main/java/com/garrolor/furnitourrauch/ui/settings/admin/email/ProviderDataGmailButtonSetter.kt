/*
 * A one-argument function that sets the given string as the providerdatenGMailButton's text.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class ProviderDataGmailButtonSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.providerdatenGMailButton.setText(string)
    }
}
