/*
 * A one-argument function that puts the given string into the fragment's authenticator text view.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class AuthenticatorTextSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.authenticatorText.setText(string)
    }
}
