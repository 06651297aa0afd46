/*
 * A one-argument function that writes the given string into the providerdatenText view.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class ProviderDataTextSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.providerdatenText.setText(string)
    }
}
