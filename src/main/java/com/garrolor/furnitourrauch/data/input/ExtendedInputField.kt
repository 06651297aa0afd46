/*
 * Gives an input field one typed extension value. Every constructor argument is passed unchanged
 * to InputField, so setup, event wiring and disposal are all inherited.
 */
package com.garrolor.furnitourrauch.data.input

import android.widget.EditText
import android.widget.ImageButton

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragmentBase
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.ui.common.ToastMessages

abstract class ExtendedInputField<Extension>(
	activityRegister: ActivityRegister,
	dataOwner: PlaneDataFragmentBase,
	planeData: PlaneData?,
	toastHandler: ToastMessages.Handler,
	editText: EditText,
	hint: String,
	displayName: DisplayText,
	isConfidential: Boolean,
	buttonKeyboard: ImageButton?,
	buttonScan: ImageButton?,
	buttonPassword: ImageButton?
) : InputField(
	activityRegister,
	dataOwner,
	planeData,
	toastHandler,
	editText,
	hint,
	displayName,
	isConfidential,
	buttonKeyboard,
	buttonScan,
	buttonPassword
) {
	/**
	 * Subclasses supply the value and fix its type through the Extension parameter; the base class
	 * never reads it.
	 */
	abstract val extension: Extension
}
