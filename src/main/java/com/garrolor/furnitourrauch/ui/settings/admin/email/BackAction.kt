/*
 * Callable that sends the email fragment's navigator one step back.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

class BackAction(private val emailFragment: EmailFragment) : () -> Unit {

    override fun invoke() {
        emailFragment.data.navigator.back()
    }

}
