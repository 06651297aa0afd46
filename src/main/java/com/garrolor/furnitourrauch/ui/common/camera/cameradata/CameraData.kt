/*
 * Holds the mutable state shared by one camera session: the camera list and chosen camera, the
 * opened device, output surface, preview data, background thread and handler, flashlight and
 * flags. CameraSetup fills it in stages, listing cameras, choosing one, sizing the preview and
 * then opening the device under openLock.
 */
package com.garrolor.furnitourrauch.ui.common.camera.cameradata

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import com.garrolor.furnitourrauch.common.data.Flashlight
import com.garrolor.furnitourrauch.common.data.Require
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.common.extensions.ifSet
import java.util.concurrent.Semaphore

class CameraData {
    /**
     * Single permit: openCamera acquires it before opening, and gives it back at once if a device
     * is already set.
     */
    val openLock: Semaphore = Semaphore(1)
    var isClosed = true
    var surface = Require<Surface> { "no surface." }
    var device = Require<CameraDevice> { "no device." }
    var deviceRotation = Require<Int> { "no deviceOrientation." }
    var surfaceReady = ThreadedStruct(false)
    val preview = Preview()
    val wantClose = ThreadedStruct(false)
    /**
     * Stays empty until CameraSetup.getCameras fills it, and selectBackCamera throws while it is
     * empty.
     */
    var cameras = emptyList<CameraInfo>()
    var currentCamera = Require<CurrentCamera>{"no camera selected."}
    var backgroundThread=Require<HandlerThread>{ "no backgroundThread."}
    var backgroundHandler=Require<Handler>{ "no backgroundHandler."}
    val flashlight=Flashlight()

    fun selectBackCamera() {
        // With a non-empty list the fallback to the first element always yields a camera, so the
        // null branch of ifSet is not reached from here.
        if (cameras.isEmpty()) {
            throw IllegalArgumentException("Empty list of CameraInfo.")
        }
        // prefer the back camera, otherwise fall back to the first one
        this.currentCamera.value = (cameras.firstOrNull { it.lensFacing == CameraCharacteristics.LENS_FACING_BACK }
            ?: cameras.firstOrNull())
            .ifSet(
                { cameraInfo -> CurrentCamera(this, cameraInfo) },
                { null }
            )
    }
}
