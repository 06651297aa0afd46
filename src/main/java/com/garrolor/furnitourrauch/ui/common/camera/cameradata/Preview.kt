/*
 * Keeps the preview size and session as nullable fields that are set later. requireSize is for
 * code that cannot go on without a size, and it throws while none has been chosen.
 */
package com.garrolor.furnitourrauch.ui.common.camera.cameradata

import android.hardware.camera2.CameraCaptureSession
import android.util.Size

/**
 * Preview of the current camera: the chosen output size and the running capture session.
 */
class Preview {
    var size: Size? = null
    val requireSize: Size
        get() = size ?: throw IllegalArgumentException("no preview size.")
    var session: CameraCaptureSession? = null
}
