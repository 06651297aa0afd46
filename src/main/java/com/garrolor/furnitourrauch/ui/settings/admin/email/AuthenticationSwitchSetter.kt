/*
 * A one-argument function that writes the given string as the authentication switch's label text.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class AuthenticationSwitchSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.authentifizierungSwitch.setText(string)
    }
}
