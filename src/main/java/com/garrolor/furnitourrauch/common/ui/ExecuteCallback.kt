/*
 * Defines success and failure callbacks for an operation, plus a shared error handler. A
 * ValidateException shows its own message through the toast handler, and any other exception opens
 * an error dialog.
 */
package com.garrolor.furnitourrauch.common.ui

import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.ui.common.ToastMessages

interface ExecuteCallback
{
	fun success()

	fun failed(ex: Exception)
	
	companion object
	{
		fun defaultErrorHandling(toastHandler: ToastMessages.Handler, ex: Exception)
		{
			if (ex is ValidateException)
				ex.showMessage(toastHandler)
			else
				ToastMessages.errorDialog(toastHandler, ex.getMessage())
		}
	}
}
