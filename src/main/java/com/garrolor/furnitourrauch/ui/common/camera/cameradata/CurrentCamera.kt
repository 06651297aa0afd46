/*
 * Drives a Camera2 device through opening, session setup, a repeating preview and a still-capture
 * sequence, and logs most failures instead of throwing them. Device, session and capture callbacks
 * pass this instance to task objects (CameraOpenedTask, CameraConfiguredTask, CaptureResultTask),
 * so those tasks and the methods here share the same state. That state is the CameraData fields
 * (device, surface, session, background handler, openLock semaphore, isClosed flag) plus the state
 * field. The background handler should be started before start and before any capture that reads
 * data.backgroundHandler.require. takePicture posts the caller's bitmap work and begins the
 * sequence with lockFocus; runPreCapture and captureStillPicture are the later steps, setting
 * state to WAITING_PRECAPTURE and TAKEN.
 */
package com.garrolor.furnitourrauch.ui.common.camera.cameradata

import android.graphics.Bitmap
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.media.Image
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.Surface

import com.garrolor.furnitourrauch.common.data.Flashlight
import com.garrolor.furnitourrauch.common.data.Require
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.ui.common.camera.cameradata.service.getFlashSupported
import com.garrolor.furnitourrauch.ui.common.camera.cameradata.service.isContinuousAutoFocusSupported

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher

@Suppress("LocalVariableName", "PropertyName")
class CurrentCamera(val data: CameraData, val info: CameraInfo) {

    /**
     * Stages of the still-capture sequence: startPreview sets PREVIEW, lockFocus sets
     * WAITING_LOCK, runPreCapture sets WAITING_PRECAPTURE and captureStillPicture sets TAKEN.
     */
    internal enum class State {
        PREVIEW,
        WAITING_LOCK,
        WAITING_PRECAPTURE,
        WAITING_NON_PRECAPTURE,
        TAKEN
    }

    enum class WBMode {
        AUTO,
        SUNNY,
        INCANDECENT
    }

    companion object {
        /**
         * Tag for every log line written by this class, taken from the class name.
         */
        val LOG_TAG: String = CurrentCamera::class.java.simpleName
    }

    /**
     * The state of the camera device.
     *
     * @see captureCallback
     */
    internal var state = State.PREVIEW

    /**
     * State recorded before a picture is taken.
     */
    internal var preAfState: Int? = null

    /**
     * [CaptureRequest.CONTROL_AE_MODE]
     */
    internal var aeMode = CaptureRequest.CONTROL_AE_MODE_ON

    /**
     * [CaptureRequest.CONTROL_AWB_MODE]
     */
    var wbMode = WBMode.AUTO

    /**
     * A [CameraDevice.StateCallback] for running tasks in the background.
     */
    val cameraStateCallback: CameraDevice.StateCallback = object : CameraDevice.StateCallback() {
        /**
         * Called when the camera device is opened.
         */
        override fun onOpened(cameraDevice: CameraDevice) = tryIt(CameraOpenedTask(this@CurrentCamera, cameraDevice))

        /**
         * This method is called when the camera device is no longer available for use.
         */
        override fun onDisconnected(cameraDevice: CameraDevice) = tryIt {
            // Releases openLock so a startPreview or close waiting on it can proceed, then marks
            // the camera closed; after that, startPreview and setFlashlight return early and
            // takePicture returns false.
            data.openLock.release()
            cameraDevice.close()
            data.device.value = null
            data.isClosed = true
        }

        /**
         * This method is called when the camera device encounters a fatal error.
         */
        override fun onError(cameraDevice: CameraDevice, error: Int) = tryIt {
            // Same teardown as a disconnect; the error code is not inspected.
            data.openLock.release()
            cameraDevice.close()
            data.device.value = null
            data.isClosed = true
        }
    }
    /**
     * A [CameraCaptureSession.StateCallback] is called when `CameraCaptureSession.capture`
     * is ready.
     */
    private val captureStateCallback = object : CameraCaptureSession.StateCallback() {

        // Called when the capture session is ready to start capturing
        override fun onConfigured(session: CameraCaptureSession) =
                tryIt(CameraConfiguredTask(this@CurrentCamera, session))

        override fun onConfigureFailed(session: CameraCaptureSession) {}
    }

    /**
     * Receives the flash state computed in updateFlashlightState; starts as a Require wrapping
     * flashStateDefault.
     */
    var flashStateListener : Require<FlashStateInterface> = Require(flashStateDefault)
    /**
     * A [CameraCaptureSession.CaptureCallback] for running tasks in background.
     */
    private val captureCallback = object : CameraCaptureSession.CaptureCallback() {

        // Partial and total results both go to the same task, so a state change can be acted on
        // before the frame's completed result arrives.
        private fun process(result: CaptureResult) = tryIt(CaptureResultTask(this@CurrentCamera, result))

        override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) = process(partialResult)
        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) = process(result)

    }

    // Runs function; any exception is logged instead of thrown.
    private fun tryIt(function: () -> Unit) {
        try {
            function()
        } catch (e: Exception) {
            Log.e(LOG_TAG, getMessage(e))
        }
    }

    /**
     * Starts a background thread and its [Handler].
     */
    fun startBackgroundHandler() {
        // Returns early while a thread exists, so repeated calls don't start a second thread.
        if (data.backgroundThread.value != null) return
        tryIt {
            // apply calls start() before reading looper, so the Handler is bound to the running
            // thread's looper.
            data.backgroundThread.value = HandlerThread("Camera-${info.cameraId}").apply { start(); data.backgroundHandler.value = Handler(looper) }
        }
    }

    /**
     * Stops the background thread and its [Handler].
     */
    fun stopBackgroundHandler() {
        tryIt {
            // quitSafely lets messages that are already due finish before the looper stops;
            // clearing both references lets a later startBackgroundHandler create a fresh thread.
            data.backgroundThread.value?.quitSafely()
            try {
                data.backgroundThread.value = null
                data.backgroundHandler.value = null
            } catch (e: InterruptedException) {
                Log.e(LOG_TAG, "===== stop background error $e")
            }
        }
    }


    fun start(surface: Surface) = tryIt {
        // The surface is kept so captureStillPicture can target it and close can release it.
        data.surface.value = surface
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // With no device nothing is created, and the surface stays stored.
            data.device.value?.let { device ->
                val outputConfiguration = OutputConfiguration(surface);
                val sessionConfiguration = SessionConfiguration(SessionConfiguration.SESSION_REGULAR,
                        listOf(outputConfiguration),
                        (Dispatchers.Default as ExecutorCoroutineDispatcher).executor,
                        captureStateCallback
                )

                device.createCaptureSession(sessionConfiguration);
            }
        } else {
            // Before API 28 the handler-based overload is used, so the background handler must
            // already exist.
            data.device.value?.createCaptureSession(listOf(surface), captureStateCallback, data.backgroundHandler.require)
        }
    }

    internal fun startPreview() = tryIt {
        var acquired = false
        try {
            // The semaphore is released in finally only when tryAcquire took a permit; the early
            // return also runs through finally.
            acquired = data.openLock.tryAcquire(1, TimeUnit.SECONDS)
            // If no permit comes within one second, or the camera is closed, the preview is
            // skipped without logging.
            if (!acquired || data.isClosed) return@tryIt
            state = State.PREVIEW
            val previewRequest = createPreviewRequestBuilder()
            // Each preview frame reports through captureCallback, so CaptureResultTask sees every
            // repeating result.
            data.preview.session?.setRepeatingRequest(previewRequest.build(), captureCallback, data.backgroundHandler.value)
            updateFlashlightState()
            return@tryIt
        } catch (e: IllegalStateException) {
        } catch (e: CameraAccessException) {
        } catch (e: InterruptedException) {
        } finally {
            if (acquired) data.openLock.release()
        }
    }

    fun updateFlashlightState() = tryIt {
         flashStateListener.value?.update(iIf(flashSupported, flashlightOnState, flashlightOffState))
    }

    /**
     * Creates a new [CaptureRequest.Builder] for a camera preview request.
     */
    private fun createPreviewRequestBuilder(): CaptureRequest.Builder =
            data.device.require.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                // Setup runs inside tryIt, so a failing setup is logged and the builder is still
                // returned with whatever was applied.
                tryIt(PreviewRequestSetup(this, this@CurrentCamera))
            }


    /**
     * Enable the default settings for a camera request.
     */
    internal fun enableDefaultModes(requestBuilder: CaptureRequest.Builder?) = tryIt(DefaultModesSetup(requestBuilder, this))


    /**
     * Run the precapture sequence for capturing a still image.
     */
    internal fun runPreCapture() = tryIt {
        try {
            // The state is switched before the request is sent, so any result reaching
            // captureCallback already sees WAITING_PRECAPTURE.
            state = State.WAITING_PRECAPTURE
            val previewRequest = createPreviewRequestBuilder()
            // A single capture, not a repeating request, so the precapture trigger is sent once.
            previewRequest.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START)
            data.preview.session?.capture(previewRequest.build(), captureCallback, data.backgroundHandler.require)
        } catch (e: CameraAccessException) {
            Log.e(LOG_TAG, "runPreCapture $e")
        } catch (e: IllegalStateException) {
            Log.e(LOG_TAG, "runPreCapture $e")
        }
    }

    /**
     * Capture a still picture and stop the repeating preview request.
     */
    internal fun captureStillPicture() = tryIt {
        // Set first, so the state is TAKEN even when no device exists and nothing is captured.
        state = State.TAKEN
        try {
            val captureRequest = data.device.value?.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            enableDefaultModes(captureRequest)
            captureRequest?.apply {
                addTarget(data.surface.require)
                set(CaptureRequest.JPEG_ORIENTATION, imageOrientation)
                // StillPictureCallback is used instead of captureCallback, so this result does not
                // go through CaptureResultTask.
                data.preview.session?.capture(build(), StillPictureCallback(), data.backgroundHandler.require)
            }
            // Stopping the repeating request ends the preview after the still request is queued;
            // startPreview must run again to resume it.
            data.preview.session?.stopRepeating()
        } catch (e: CameraAccessException) {
            Log.e(LOG_TAG, "captureStillPicture $e")
        }
    }

    fun close() = tryIt {
        try {
            if (data.openLock.tryAcquire(3, TimeUnit.SECONDS)) data.isClosed = true
            // Teardown order: session, then device, surface and background thread, each reference
            // nulled so later calls find no device.
            data.preview.session?.close()
            data.preview.session = null
            data.device.value?.close()
            data.device.value = null
            data.surface.value?.release()
            data.surface.value = null
            stopBackgroundHandler()
        } catch (e: InterruptedException) {
            Log.e(LOG_TAG, "Error closing camera $e")
        } finally {
            data.openLock.release()
        }
    }

    /**
     * Initiate a still image capture.
     */
    fun takePicture(bitmap: Bitmap?, handler: BitmapHandler): Boolean = try {

        // Thrown inside the try, so it ends up logged and the method returns false; a closed
        // camera or a null bitmap returns false without a log.
        if (data.device.value == null) throw IllegalStateException("Camera device not ready")

        if (data.isClosed) false
        else if (bitmap == null) false
        else {
            // handleBitmap runs on the caller's thread to build the Runnable, which then runs on
            // the background thread; without a handler it is dropped, yet focus locking still
            // starts and true is returned.
            data.backgroundHandler.value?.post(handler.handleBitmap(bitmap))
            lockFocus()
            true
        }
    } catch (e: Exception) {
        Log.e(LOG_TAG, getMessage(e))
        false
    }


    /**
     * Lock the focus as the first step for a still image capture.
     */
    private fun lockFocus() = tryIt {
        try {
            state = State.WAITING_LOCK
            val previewRequest = createPreviewRequestBuilder()
            // With continuous autofocus the request is sent without an AF trigger.
            if (!isContinuousAutoFocusSupported(info.characteristics)) {
                // Tell the camera to lock focus.
                previewRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
            }
            // State is already WAITING_LOCK, so results from this capture are handled as the
            // focus-lock step.
            data.preview.session?.capture(previewRequest.build(), captureCallback, data.backgroundHandler.value)
        } catch (e: CameraAccessException) {
            Log.e(LOG_TAG, "lockFocus $e")
        }
    }

    val imageOrientation: Int get() {
    // Uses the rotation and the sensor orientation of data.currentCamera rather than this
    // instance's info; e.g. rotation 90 and sensor 90 give (270+90+90)%360 = 90, and rotation 0
    // with sensor 90 gives 0.
    val orientation = (270 + data.deviceRotation.require + data.currentCamera.require.info.sensorOrientation) % 360
    return orientation
}

    val flashSupported: Boolean
        get() {
        try {
            // Every read logs the result; any exception makes the answer false.
            return getFlashSupported(info.characteristics).also {
                Log.d(LOG_TAG, "cameraId ${info.cameraId}, getFlashSupported() == $it")
            }
        }
        catch (e: Exception){
            Log.e(LOG_TAG, getMessage(e))
        }
        return false
    }

    fun setFlashlight(value: Boolean): Flashlight.State?{
        try {
            // Null means closed, no session or a failure; Disabled means no flash; otherwise On or
            // Off for the requested value.
            if (data.isClosed) return null
            try {
                if (!flashSupported) return Flashlight.State.Disabled
                data.preview.session?.apply {
                    stopRepeating()
                    val captureRequest = createPreviewRequestBuilder().apply {
                        set(CaptureRequest.FLASH_MODE, iIf(value, CaptureRequest.FLASH_MODE_TORCH, CaptureRequest.FLASH_MODE_OFF ))
                    }
                    // The torch request has no callback, so while it repeats no results go through
                    // CaptureResultTask.
                    setRepeatingRequest(captureRequest.build(), null, null)
                    return iIf(value, Flashlight.State.On, Flashlight.State.Off)
                }
            } catch (e: CameraAccessException) {
                Log.e(LOG_TAG, "lockFocus $e")
            }
        }
        catch (e: Exception) {
            Log.e(LOG_TAG, getMessage(e))
        }
        return null
    }


    /**
     * Supplies the work that takePicture posts to the background handler for a captured bitmap.
     */
    interface BitmapHandler {
        fun handleBitmap(bitmap: Bitmap): Runnable
    }


    interface ImageHandler {
        fun handleImage(image: Image): Runnable
    }

    /**
     * Receives the flash state pushed by updateFlashlightState.
     */
    interface FlashStateInterface{
        fun update(state: Flashlight.State)
    }

}
