/*
 * Identity mapping on strings: the argument is returned exactly as given.
 */
package com.garrolor.furnitourrauch.ui.send

internal object MailIdentity3 : (String) -> String {
    override fun invoke(str: String): String = str
}
