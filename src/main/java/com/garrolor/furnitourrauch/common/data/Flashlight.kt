/*
 * Keeps the torch state for one flashlight button and mirrors it onto an ImageView: updateState
 * stores the state, swaps the icon and disables the view when the state is Disabled. switch only
 * dispatches to the caller's callbacks and never changes state itself, so those callbacks must
 * call updateState for the icon to follow.
 */
package com.garrolor.furnitourrauch.common.data

import android.content.Context
import android.content.pm.PackageManager
import android.widget.ImageView
import com.garrolor.furnitourrauch.R

/** The torch state behind a flashlight button, shown by its icon. */
class Flashlight {
    enum class State { On, Off, Disabled }

    var state = State.Off
        private set

    fun isOn(): Boolean = state == State.On

    fun updateState(imageView: ImageView, on: Boolean) = updateState(imageView, if (on) State.On else State.Off)

    fun updateState(imageView: ImageView, state: State) {
        this.state = state
        imageView.setImageResource(
            when (state) {
                State.On -> R.drawable.svg_lightbulb2_on
                State.Off -> R.drawable.svg_lightbulb2_off
                State.Disabled -> R.drawable.svg_lightbulb2_slash
            }
        )
        // A disabled view takes no clicks, and switch ignores Disabled as well, so the button
        // stays inert until updateState sets On or Off.
        imageView.isEnabled = state != State.Disabled
    }

    /** Runs onTurnOff when the torch is on, else onTurnOn; nothing when disabled. */
    fun switch(onTurnOn: () -> Unit, onTurnOff: () -> Unit) {
        when (state) {
            State.On -> onTurnOff()
            State.Off -> onTurnOn()
            State.Disabled -> {}
        }
    }

    object Api {
        /**
         * Reports only whether the device has a camera flash, not whether the torch is currently
         * lit.
         */
        fun hasFlashlight(context: Context): Boolean =
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }
}
