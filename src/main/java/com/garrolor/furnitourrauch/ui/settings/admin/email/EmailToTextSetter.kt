/*
 * A one-argument function that writes the given string into the emailAnText view.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class EmailToTextSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.emailAnText.setText(string)
    }
}
