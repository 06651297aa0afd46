/*
 * Carries a validation failure with an optional view to focus and a message to show. An empty
 * message marks a silent failure that only moves focus. Both showMessage paths end by calling the
 * given callback, directly when silent or after the deny toast otherwise.
 */
package com.garrolor.furnitourrauch.common.data.validation

import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes

import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.FieldEditText
import com.garrolor.furnitourrauch.ui.common.ToastMessages

/**
 * Validierungsfehler mit optionaler View, die fokussiert wird; eine leere Meldung ist still
 */
class ValidateException(
	val view : View? = null,
	override val message : String = "")
	: IllegalArgumentException(message)
{
	/**
	 * Fills the resource's placeholder with the field's display name and targets the field's
	 * EditText for focus.
	 */
	constructor(field : FieldEditText, @StringRes stringResourceId_with_filenamePlaceholder : Int)
		: this(field.editText as View,
		       Strings.get(stringResourceId_with_filenamePlaceholder, field.displayName.display()))

	fun isSilent() : Boolean = message.isEmpty()

	fun showMessage(toastHandler : ToastMessages.Handler, funReturn : () -> Unit = {})
	{
		showMessage(toastHandler, view, message, funReturn)
	}

	companion object
	{
		const val SILENT = ""

		fun showMessage(toastHandler : ToastMessages.Handler, view : View?, message : String, funReturn : () -> Unit = {})
		{
			view?.let {
				it.requestFocus()
				// Selecting all text in an EditText lets the user overwrite the rejected input at
				// once.
				if (it is EditText) it.selectAll()
			}

			if (message.isEmpty())
				funReturn()
			else
			{
				ToastMessages.deny(toastHandler, message) { funReturn() }
			}
		}
	}
}
