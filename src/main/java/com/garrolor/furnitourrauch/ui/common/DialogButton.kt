/*
 * Lists the buttons a dialog can offer and maps each one to its string resource, looked up on
 * every read of text.
 */
package com.garrolor.furnitourrauch.ui.common

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings

enum class DialogButton {

    Cancel,
    Ok,
    Yes,
    No,
    PrivacyPolicy;

    val text: String
        get() = when(this){
            Cancel -> Strings.get(R.string.dialog_cancel)
            Ok -> Strings.get(R.string.dialog_ok)
            Yes -> Strings.get(R.string.dialog_yes)
            No -> Strings.get(R.string.dialog_no)
            PrivacyPolicy -> Strings.get(R.string.dialog_privacypolicy)
        }
}
