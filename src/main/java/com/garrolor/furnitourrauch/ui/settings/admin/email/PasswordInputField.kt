/*
 * Text input field whose confirm action validates and then selects the fragment's inputPasswort
 * field. It passes an empty initial text and true as the flag to InputField, and relies on the
 * base class for all validation, reset and keyboard button behaviour.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import android.widget.EditText
import android.widget.ImageButton

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class PasswordInputField(private val emailFragment: EmailFragment,
                         register: ActivityRegister,
                         fragment: PlaneDataFragment<EmailFragment>,
                         data: EmailFragment.Data,
                         toast: ToastMessages.Handler,
                         field: EditText,
                         displayText: DisplayText,
                         buttonReset: ImageButton,
                         buttonKeyboard: ImageButton) :
    InputField(register,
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
        // Invalid text stops enter here, leaving focus on this field so the user can correct it.
        if (!tryValidate())
            return

        emailFragment.inputPasswort.select()

    }
}
