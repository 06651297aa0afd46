/*
 * Drives a password field and its toggle button through three states. DENIED masks the text and
 * blanks the button, HIDDEN masks it and shows the reveal icon, and SHOWN unmasks it and shows the
 * hide icon. setState is the single place that applies a state, and it skips the work when the
 * state is unchanged unless forced. initialize picks the starting state and wires clicks to
 * toggle, while onTextChange lets a DENIED field unlock once it is emptied.
 */
package com.garrolor.furnitourrauch.common.controls

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageButton
import androidx.core.content.res.ResourcesCompat
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.be
import com.garrolor.furnitourrauch.common.extensions.isNull
import com.garrolor.furnitourrauch.common.extensions.keepSelection

class PasswordToggler(val input: EditText, val button: ImageButton) {
    private var mState = State.DENIED
    private fun setState(value: State = mState, force: Boolean = false) {
        if (!force and (mState == value))
            return

        mState = value
        when (value) {
            State.DENIED -> keepSelection(input) {
                blackmark(true)
                button.setImageResource(android.R.color.transparent)
            }
            State.HIDDEN -> keepSelection(input) {
                blackmark(true)
                button.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        input.resources,
                        R.drawable.svg_password_show,
                        null
                    )
                )
            }
            else -> keepSelection(input) { // SHOWN
                blackmark(false)
                button.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        input.resources,
                        R.drawable.svg_password_hide,
                        null
                    )
                )
            }
        }
    }

    /**
     * Sets a PasswordTransformationMethod only when isNull holds for the current method, and
     * clears it only when be holds. Repeated calls therefore keep an existing method object.
     */
    private fun blackmark(setIt: Boolean) {
        if (setIt) {
            if (input.transformationMethod.isNull) input.transformationMethod =
                PasswordTransformationMethod()
        } else {
            if (input.transformationMethod.be) input.transformationMethod =
                null
        }
    }

    fun onTextChange() {
        when (mState) {
            State.DENIED -> {
                // A field opened with text stays DENIED, so the reveal button appears only after
                // the user has cleared it. Nothing here moves back to DENIED.
                if (input.text.isEmpty()) {
                    setState(State.HIDDEN)
                }
            }
            else -> {}
        }
    }

    /**
     * DENIED ignores clicks; only HIDDEN and SHOWN swap.
     */
    fun toggle() = when (mState) {
        State.HIDDEN -> setState(State.SHOWN)
        State.SHOWN -> setState(State.HIDDEN)
        else -> {}
    }

    fun initialize() {
        // Forcing is needed because mState starts as DENIED. Without it, a non-empty field would
        // skip applying the mask and the blank icon.
        setAuto(true)
        button.setOnClickListener { toggle() }
    }

    fun setHidden(force: Boolean = false) {
        setState(State.HIDDEN, force)
    }

    fun setDenied(force: Boolean = false) {
        setState(State.DENIED, force)
    }

    fun setAuto(force: Boolean = false) {
        if (input.text.isEmpty()) {
            setState(State.HIDDEN, force)
        } else {
            setState(State.DENIED, force)
        }
    }

    enum class State {
        DENIED,
        HIDDEN,
        SHOWN
    }
}
