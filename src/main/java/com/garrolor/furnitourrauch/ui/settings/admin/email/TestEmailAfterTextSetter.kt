/*
 * A one-argument function that writes the given string into the testemailNachText view.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class TestEmailAfterTextSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.testemailNachText.setText(string)
    }
}
