/*
 * Holds the camera screen's result as one Serializable value, so it can be passed between
 * activities; the companion's intender pairs this class with a fixed key.
 */
package com.garrolor.furnitourrauch.ui.common.camera.cameradata

import com.garrolor.furnitourrauch.common.controls.Intender
import java.io.Serializable

/**
 * Result of the camera activity: the uri of the saved image, empty when nothing was taken.
 */
data class ReturnValue(
    val imageUri: String,
) : Serializable {
    /**
     * Kept in the companion so the caller and the camera screen share the same key and class
     * without needing an instance.
     */
    companion object {
        /**
         * intender to transmit the result back to the calling activity
         */
        val intender = Intender(
            key = "CameraCustomReturnValue", clazz = ReturnValue::class.java
        )
    }
}
