/*
 * Runs actions while catching any Exception into a message list, then shows those messages as
 * error dialogs. call must come first, and the result methods read the list without clearing it.
 */
package com.garrolor.furnitourrauch.data

import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class CatchedAction {
    val errors = mutableListOf<String>()
    val hasErrors get() = errors.isNotEmpty()

    /**
     * Returns true only when the action finishes without throwing; a failure adds one message and
     * returns false.
     */
    fun call(action: () -> Unit): Boolean {
        return try {
            action()
            true
        } catch (e: Exception) {
            errors.add(e.getMessage())
            false
        }
    }

    /**
     * Does nothing when there are no errors; otherwise hands the dialogs to Execute.launch under
     * LOG_TAG.
     */
    fun result(toastHandler: ToastMessages.Handler) {
        if (!hasErrors)
            return

        Execute.launch({ suspendedResult(toastHandler) }, LOG_TAG)
    }

    // Shows the collected errors one after another, each dialog waiting until it is dismissed
    suspend fun suspendedResult(toastHandler: ToastMessages.Handler) {
        if (!hasErrors)
            return

        errors.forEach { error ->
            Execute.onMain { signal: Execute.Signal<Unit> ->
                ToastMessages.errorDialog(toastHandler, error) { signal.done(Unit) }
            }
        }
    }

    companion object {
        val LOG_TAG: String = CatchedAction::class.java.simpleName
    }
}
