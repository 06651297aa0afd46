/*
 * A one-argument function that writes the given string into the BCC text view.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class EmailBccTextSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.emailBCCText.setText(string)
    }
}
