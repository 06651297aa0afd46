package com.garrolor.furnitourrauch.ui.common.camera.cameradata

import com.garrolor.furnitourrauch.common.controls.Intender
import java.io.Serializable

/**
 * Serializable so it can be put into an Intent extra for the camera activity.
 */
data class InputValue(
    val imageUri: String,
) : Serializable {
    companion object {
        /**
         * intender to transmit the input data to the relevant activity
         */
        val intender = Intender(
            key = "CameraCustomInputValue", clazz = InputValue::class.java
        )
    }
}
