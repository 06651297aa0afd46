/*
 * A one-argument function that writes the given string into the passwortText view.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class PasswordTextSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.passwortText.setText(string)
    }
}
