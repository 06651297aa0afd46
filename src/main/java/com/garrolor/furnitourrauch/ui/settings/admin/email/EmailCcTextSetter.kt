/*
 * A one-argument function that writes the given string into the CC text view.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class EmailCcTextSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.emailCCText.setText(string)
    }
}
