/*
 * A one-argument function that writes the given string onto the fragment's save button text view.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class SaveButtonTextSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.saveButtonText.setText(string)
    }
}
