/*
 * Connects an edit text to the signature fragment as an input field with an empty default and no
 * scan button. Each text change clears the recipient status, writes the text to the signature
 * item's record unterzeichner and refreshes the signature information. Enter hides the keyboard
 * only when validation passes.
 */
package com.garrolor.furnitourrauch.ui.collection.signature.collect

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.PropLength
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class SignatureInputField(
    private val fragment: SignatureFragment,
    register: ActivityRegister,
    planeFragment: PlaneDataFragment<SignatureFragment>,
    data: SignatureFragment.Data,
    handler: ToastMessages.Handler,
    field: EditText,
    displayText: DisplayText,
    clear: ImageButton,
    dropdown: ImageButton,
) :
    InputField(
        register,
        planeFragment,
        data,
        handler,
        field,
        "",
        displayText,
        false,
        clear,
        dropdown,
        null
    ) {

    /**
     * Length rule used by validate, with bounds 0 and 50 and a flag set to true.
     */
    val propLength: PropLength = PropLength(0, 50, true)

    override fun initialized() {
        buttonScan?.visibility = View.GONE
    }

    override fun textChanged() {
        // A typed change discards any previously chosen recipient status before the record is
        // updated.
        fragment.data.resetEmpfaengerStatus()
        fragment.withSignatureItem {
            it.record.unterzeichner = field.value
        }
        fragment.signature.updateInformation()
    }

    override fun validate() {
        propLength.validate(field)
    }

    override fun enter() {
        // On failed validation the keyboard stays open. If App.currentKeyboard is null, nothing is
        // hidden.
        if (!tryValidate()) return
        App.currentKeyboard?.hide()
    }
}
