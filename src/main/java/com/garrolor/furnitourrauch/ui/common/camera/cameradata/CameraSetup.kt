/*
 * Stateless helpers that prepare and open a Camera2 camera whose state lives in a CameraData. Each
 * step needs fields set by earlier ones: cameras are listed, one is selected, its preview size is
 * stored, configureTransform reads that size to build the view matrix, and openCamera opens the
 * selected camera on its background handler. Rotation helpers turn display rotation constants into
 * degrees.
 */
package com.garrolor.furnitourrauch.ui.common.camera.cameradata

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Log
import android.view.Surface
import android.view.TextureView
import androidx.core.app.ActivityCompat
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.ui.common.camera.CameraCustomActivity
import java.util.concurrent.TimeUnit
import kotlin.math.max

class CameraSetup {
    companion object{
        /**
         * Throws when CAMERA is not granted and returns normally otherwise.
         */
        fun checkPermission(context: Context) {
            if (ActivityCompat.checkSelfPermission(
                    context, Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                throw IllegalArgumentException(
                    "Camera permission not granted."
                )
            }
        }

        fun getCameras(data: CameraData, manager: CameraManager) {
            // Queries only while the list is empty, so repeated calls reuse it; an empty result is
            // queried again on the next call.
            if (data.cameras.isEmpty()) {
                data.cameras = CameraInfo.getCameras(manager)
            }
        }

        fun selectACamera(data: CameraData) {
            // An already chosen camera is kept; only when none is set does it pick one, preferring
            // the back lens.
            if (data.currentCamera.value==null)
                data.selectBackCamera()
        }

        fun setupPreviewSize(data: CameraData, manager: CameraManager) {
    val characteristics=manager.getCameraCharacteristics(data.currentCamera.require.info.cameraId)

    // Uses the first SurfaceTexture output size in the map's order, not the largest or one that
    // matches the view, after logging every size; an empty size array throws.
    val previewSize = (characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: throw IllegalArgumentException("StreamConfigurationMap is null.")).getOutputSizes(SurfaceTexture::class.java).onEach{ Log.d(CameraCustomActivity.LOG_TAG,"outputSize = ${it.width} * ${it.height}") }.firstOrNull() ?: throw IllegalArgumentException("First of previewSize is null.")
    Log.d(CameraCustomActivity.LOG_TAG,"previewSize = ${previewSize.width} * ${previewSize.height}")
            data.preview.size = previewSize
}

        fun getDeviceOrientation(activity: Activity): Int {

            // API 30 and up read the activity's display and fall back to ROTATION_0 when there is
            // none; older versions use the deprecated default display.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.display?.rotation ?: 0
            } else {
                @Suppress("DEPRECATION") activity.windowManager.defaultDisplay.rotation
            }
        }

        fun configureTransform(activity: Activity, textureView:TextureView,data:CameraData, viewWidth: Int, viewHeight: Int) {

            val size = data.preview.requireSize
            val rotation = getDeviceOrientation(activity)
            data.deviceRotation.value=rotation
            val matrix = Matrix()
            val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())

            // Width and height are swapped so the buffer is compared with the view in its
            // quarter-turned orientation.
            val bufferRect = RectF(0f, 0f, size.height.toFloat(), size.width.toFloat())
            val centerX = viewRect.centerX()
            val centerY = viewRect.centerY()
            when (rotation) {
                Surface.ROTATION_90, Surface.ROTATION_270 -> {
                    bufferRect.offset(viewRect.centerX() - bufferRect.centerX(), viewRect.centerY() - bufferRect.centerY())
                    // Picks the larger ratio so the preview fills the view and crops the overflow:
                    // a 2400x1080 view with a 1280x720 preview gives max(1080/720=1.5,
                    // 2400/1280=1.875)=1.875.
                    val scale = max(
                        viewHeight / size.height.toFloat(), viewWidth / size.width.toFloat()
                    )
                    matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
                    matrix.postScale(scale, scale, centerX, centerY)
                    // rotation is 1 for ROTATION_90 and 3 for ROTATION_270, so this turns by -90
                    // or +90 degrees.
                    matrix.postRotate(90 * (rotation - 2).toFloat(), centerX, centerY)
                }
                // Upside down needs only a half turn; ROTATION_0 leaves the identity matrix.
                Surface.ROTATION_180 -> matrix.postRotate(180f, centerX, centerY)
            }
            textureView.setTransform(matrix)
        }


        @SuppressLint("MissingPermission")
        fun openCamera(data: CameraData,manager: CameraManager) {

            try {
                val cc = data.currentCamera.require
                // Waits up to 3 seconds for the single permit and throws on timeout; once
                // acquired, the permit stays held after openCamera is called.
                if (!data.openLock.tryAcquire(3, TimeUnit.SECONDS)) {
                    throw IllegalStateException("Camera launch failed")
                }
                if (data.device.value != null) {
                    data.openLock.release()
                    return
                }
                // Must run before openCamera so the background handler passed to it exists.
                cc.startBackgroundHandler()
                manager.openCamera(
                    cc.info.cameraId, cc.cameraStateCallback, cc.data.backgroundHandler.require
                )

            } catch (e: SecurityException) {
                // Only SecurityException is caught and logged here; the timeout exception from
                // above still reaches the caller.
                Log.d(CameraCustomActivity.LOG_TAG,e.getMessage())
            }
        }

        /**
         * Clockwise gives 0, 90, 180 and -90 degrees for the four constants, counter-clockwise
         * flips the sign of the quarter turns, and any unknown value gives 0.
         */
        fun surfaceToMatrixRotation(surfaceRotationEnum: Int, clockwise: Boolean): Float {
            return if (clockwise) {
                when (surfaceRotationEnum) {
                    Surface.ROTATION_0 -> 0f
                    Surface.ROTATION_90 -> 90f
                    Surface.ROTATION_180 -> 180f
                    Surface.ROTATION_270 -> -90f
                    else -> 0f
                }
        } else {
        when (surfaceRotationEnum) {
            Surface.ROTATION_0 -> 0f
            Surface.ROTATION_90 -> -90f
            Surface.ROTATION_180 -> 180f
            Surface.ROTATION_270 -> 90f
            else -> 0f
        }
        }
        }
    }
}
