/*
 * A one-argument function that writes the given string into the host text view.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class HostTextSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.hostText.setText(string)
    }
}
