/*
 * A one-argument function that writes the given string into the benutzernameText view.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class UsernameTextSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.benutzernameText.setText(string)
    }
}
