/*
 * Confirm handling for an SMTP parameter input: after validation it writes the value of inputHost
 * into the fragment's known parameters under HOST, then moves focus to inputPort. The write
 * happens only on valid input, so a rejected entry leaves the stored HOST parameter unchanged.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import android.widget.EditText
import android.widget.ImageButton

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpParameter
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class HostParameterField(private val emailFragment: EmailFragment,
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
        if (!tryValidate())
            return

        // Reads inputHost.field.value from the fragment rather than this field's own text, so the
        // stored value is whatever inputHost currently holds.
        emailFragment.setKnownParameter(SmtpParameter.Known.HOST, emailFragment.inputHost.field.value)

        emailFragment.inputPort.select()
    }

}
