/*
 * A one-argument function that sets the given string as the contentFromText view's text.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class ContentFromTextSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.contentFromText.setText(string)
    }
}
