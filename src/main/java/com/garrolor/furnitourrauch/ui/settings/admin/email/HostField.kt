/*
 * Text input field for the email settings screen whose confirm action validates the text and, on
 * success, selects the fragment's inputHost field. It passes an empty initial text and a false
 * flag to InputField and overrides nothing else, so its validation rules come from the base class.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import android.widget.EditText
import android.widget.ImageButton

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class HostField(private val emailFragment: EmailFragment,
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
               false,
               buttonReset,
               buttonKeyboard,
               null) {

    override fun enter() {
        // A failed validation returns before any focus change.
        if (!tryValidate())
            return

        emailFragment.inputHost.select()
    }

}
