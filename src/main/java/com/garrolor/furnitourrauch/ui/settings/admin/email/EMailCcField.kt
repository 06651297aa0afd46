/*
 * Text input field whose confirm action validates and then focuses the fragment's inputEMailCC
 * field. Its own validate override replaces the inherited check with a conditional length rule.
 * The rule depends on shared fragment state, smtpLogfile, so the same text can pass or fail
 * depending on that configuration.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import android.widget.EditText
import android.widget.ImageButton

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.PropLength
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class EMailCcField(private val emailFragment: EmailFragment,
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

    /**
     * Length rule created once per field instance and reused on every validation.
     */
    val propLength = PropLength(0, 255, false)

    override fun enter() {
        if (!tryValidate())
            return

        emailFragment.inputEMailCC.select()
    }

    override fun validate() {
        // Length is only checked when a recipient is configured
        if (emailFragment.data.smtpLogfile?.to != null) {
            propLength.validate(field)
        }
    }
}
