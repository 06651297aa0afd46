/*
 * A one-argument function that writes the given string as the test mode switch's label.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

internal class TestModeSwitchSetter(
    private val emailFragment: EmailFragment,
) : (String) -> Unit {
    override fun invoke(string: String) {
        emailFragment.binding.testmodeSwitch.setText(string)
    }
}
