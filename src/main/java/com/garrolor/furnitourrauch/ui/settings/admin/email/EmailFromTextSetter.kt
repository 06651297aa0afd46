/*
 * A one-argument function that writes the given string into the emailVonText view.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class EmailFromTextSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.emailVonText.setText(string)
    }
}
