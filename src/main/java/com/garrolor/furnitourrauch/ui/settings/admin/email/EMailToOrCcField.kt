/*
 * Text input field whose confirm action picks the next focus target from the fragment's current
 * layout state. After a successful validation it reads emailToIsVisible at that moment, so
 * toggling that flag changes where focus goes without rebuilding the field.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import android.widget.EditText
import android.widget.ImageButton

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class EMailToOrCcField(private val emailFragment: EmailFragment,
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
        // A validation failure ends enter here, before the visibility check.
        if (!tryValidate())
            return

        // A true flag moves focus to inputEMailAn; false skips it and goes straight to
        // inputEMailCC.
        if (emailFragment.emailToIsVisible)
            emailFragment.inputEMailAn.select()
        else
            emailFragment.inputEMailCC.select()
    }

}
