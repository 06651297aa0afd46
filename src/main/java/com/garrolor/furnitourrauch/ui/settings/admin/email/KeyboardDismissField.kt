/*
 * Text input field whose confirm action closes the on-screen keyboard instead of moving focus to
 * another field. Unlike the other fields here it keeps no reference to EmailFragment, so it can be
 * built from the InputField arguments alone. It passes true as the flag to InputField.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import android.widget.EditText
import android.widget.ImageButton

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class KeyboardDismissField(register: ActivityRegister,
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
        if (!tryValidate())
            return
        // App.currentKeyboard may be null; the safe call then does nothing and enter simply ends.
        App.currentKeyboard?.hide()
    }
}
