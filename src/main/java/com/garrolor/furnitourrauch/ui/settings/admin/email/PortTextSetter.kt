/*
 * A one-argument function that writes the given string into the port text view.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class PortTextSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.portText.setText(string)
    }
}
