/*
 * Text input field built on EmailFragment.InputPassword rather than plain InputField, so it takes
 * on that class's behaviour. It passes the same argument pattern as the other fields: empty
 * initial text, the true flag and both buttons. Confirming validates the text and, if it passes,
 * selects the fragment's inputEMailVon field.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import android.widget.EditText
import android.widget.ImageButton

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class SenderEMailField(private val emailFragment: EmailFragment,
                       register: ActivityRegister,
                       fragment: PlaneDataFragment<EmailFragment>,
                       data: EmailFragment.Data,
                       toast: ToastMessages.Handler,
                       field: EditText,
                       displayText: DisplayText,
                       buttonReset: ImageButton,
                       buttonKeyboard: ImageButton) :
    EmailFragment.InputPassword(register,
                                fragment,
                                data,
                                toast,
                                field,
                                "",
                                displayText,
                                true,
                                buttonReset,
                                buttonKeyboard,
                                null) {

    override fun enter() {
        // tryValidate comes from the InputPassword chain; a false result stops enter before focus
        // moves.
        if (!tryValidate())
            return

        emailFragment.inputEMailVon.select()

    }
}
