/*
 * Input field for the SMTP port step: once its text validates, the fragment's inputPort value is
 * recorded as the known PORT parameter and focus moves on to inputBenutzername. Together with
 * HostParameterField it forms an ordered chain in which each confirm stores one parameter and then
 * selects the next input.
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

class PortParameterField(private val emailFragment: EmailFragment,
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

        // Stored only after validation has passed, and read from inputPort on the fragment, so the
        // recorded PORT reflects inputPort's text at confirm time.
        emailFragment.setKnownParameter(SmtpParameter.Known.PORT, emailFragment.inputPort.field.value)

        emailFragment.inputBenutzername.select()
    }

}
