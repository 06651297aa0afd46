/*
 * Function object whose result is always the same string it receives.
 */
package com.garrolor.furnitourrauch.ui.send

internal object MailIdentity4 : (String) -> String {
    override fun invoke(str: String): String = str
}
