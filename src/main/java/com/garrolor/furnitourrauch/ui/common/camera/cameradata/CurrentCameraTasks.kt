/*
 * Holds the small callbacks that move a camera2 session forward: opening the device, configuring
 * the capture session, reacting to each capture result and filling capture requests. Each task
 * reads and writes the shared state in camera and camera.data, so the tasks rely on the order in
 * which camera2 reports events: the device opens, then the session is configured, then results
 * arrive. CaptureResultTask holds the still-capture state machine, in which camera.state decides
 * what each result means.
 */
package com.garrolor.furnitourrauch.ui.common.camera.cameradata

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.util.Log
import com.garrolor.furnitourrauch.common.data.Flashlight
import com.garrolor.furnitourrauch.ui.common.camera.cameradata.service.isContinuousAutoFocusSupported

// The tasks CurrentCamera runs through tryIt, and the values it reads for the flashlight icon.

/** Message of the flash state listener while none is set. */
internal val flashStateDefault: () -> String = { "no flashStateListener." }

/** Icon state of a camera with a flash unit: ready and off. */
internal val flashlightOnState = Flashlight.State.Off

/** Icon state of a camera without a flash unit. */
internal val flashlightOffState = Flashlight.State.Disabled

/**
 * The device is open: the open lock taken by CameraSetup.openCamera is given back and, when the
 * surface is already known, the capture session is created.
 */
internal class CameraOpenedTask(private val camera: CurrentCamera, private val cameraDevice: CameraDevice) : () -> Unit {
    override fun invoke() {
        val data = camera.data
        // The device and isClosed are set before the lock is released, so code waiting on openLock
        // sees the opened device.
        data.device.value = cameraDevice
        data.isClosed = false
        data.openLock.release()
        // While the surface is still null, this task starts no session.
        data.surface.value?.let { camera.start(it) }
    }
}

/**
 * The capture session is ready: it becomes the preview session and the preview starts.
 */
internal class CameraConfiguredTask(private val camera: CurrentCamera, private val session: CameraCaptureSession) : () -> Unit {
    override fun invoke() {
        // the camera was closed meanwhile
        if (camera.data.device.value == null) return
        camera.data.preview.session = session
        camera.startPreview()
    }
}

/**
 * Drives the still capture: waits for the focus lock, runs the precapture sequence when the
 * exposure is not converged and then takes the picture.
 */
internal class CaptureResultTask(private val camera: CurrentCamera, private val result: CaptureResult) : () -> Unit {
    override fun invoke() {
        when (camera.state) {
            // In preview no capture step runs; only the latest AF state is kept, in preAfState.
            CurrentCamera.State.PREVIEW -> camera.preAfState = result.get(CaptureResult.CONTROL_AF_STATE)
            CurrentCamera.State.WAITING_LOCK -> {
                val afState = result.get(CaptureResult.CONTROL_AF_STATE)
                val continuous = isContinuousAutoFocusSupported(camera.info.characteristics)
                // With continuous AF every state except PASSIVE_SCAN counts, even INACTIVE or
                // ACTIVE_SCAN; without continuous AF, only the two LOCKED states or a missing
                // state count.
                val locked = afState == null ||
                        afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED ||
                        afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED ||
                        // continuous autofocus gets no trigger, so its passive states count
                        (continuous && afState != CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN)
                // A result that is not locked is ignored, and the next result is checked again.
                if (!locked) return
                val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                // A missing AE state is treated as converged. Otherwise the precapture sequence
                // runs first: for example, AE SEARCHING here leads to runPreCapture, a later
                // PRECAPTURE result moves to WAITING_NON_PRECAPTURE, and the first result after
                // that with CONVERGED triggers the capture.
                if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) camera.captureStillPicture()
                else camera.runPreCapture()
            }
            CurrentCamera.State.WAITING_PRECAPTURE -> {
                val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                // Either of these states shows that precapture has begun or that flash is needed,
                // so the next stage waits for precapture to end.
                if (aeState == null ||
                    aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE ||
                    aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
                ) camera.state = CurrentCamera.State.WAITING_NON_PRECAPTURE
            }
            CurrentCamera.State.WAITING_NON_PRECAPTURE -> {
                val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                // The capture is taken as soon as AE has left PRECAPTURE, whatever state it
                // reached.
                if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) camera.captureStillPicture()
            }
            // Results that arrive after the picture is taken are ignored.
            CurrentCamera.State.TAKEN -> {}
        }
    }
}

/**
 * A preview request draws on the surface with the default modes.
 */
internal class PreviewRequestSetup(private val builder: CaptureRequest.Builder, private val camera: CurrentCamera) : () -> Unit {
    override fun invoke() {
        // The surface is added as target first, and then the default modes are applied to the same
        // builder.
        builder.addTarget(camera.data.surface.require)
        camera.enableDefaultModes(builder)
    }
}

/**
 * Automatic control, autofocus (continuous where the camera has it), the camera's exposure mode
 * and the chosen white balance.
 */
internal class DefaultModesSetup(private val builder: CaptureRequest.Builder?, private val camera: CurrentCamera) : () -> Unit {
    override fun invoke() {
        // A null builder leaves nothing to set, so the task returns without effect.
        val requestBuilder = builder ?: return
        requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO)
        requestBuilder.set(
            CaptureRequest.CONTROL_AF_MODE,
            if (isContinuousAutoFocusSupported(camera.info.characteristics)) CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
            else CaptureRequest.CONTROL_AF_MODE_AUTO
        )
        requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, camera.aeMode)
        requestBuilder.set(
            CaptureRequest.CONTROL_AWB_MODE, when (camera.wbMode) {
                CurrentCamera.WBMode.AUTO -> CaptureRequest.CONTROL_AWB_MODE_AUTO
                CurrentCamera.WBMode.SUNNY -> CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT
                CurrentCamera.WBMode.INCANDECENT -> CaptureRequest.CONTROL_AWB_MODE_INCANDESCENT
            }
        )
    }
}

/**
 * Result of the still capture; the picture itself is taken from the preview bitmap.
 */
internal class StillPictureCallback : CameraCaptureSession.CaptureCallback() {
    /**
     * Only logs the completion; the result's metadata is not kept.
     */
    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        Log.d(CurrentCamera.LOG_TAG, "still picture captured")
    }
}
