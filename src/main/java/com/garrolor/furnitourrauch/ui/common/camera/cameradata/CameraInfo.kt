/*
 * Pairs a camera id with its CameraCharacteristics and reads lens facing and sensor orientation
 * from them on each access, handing a message to Globals.require for a missing value. The
 * companion builds the list of every camera that a CameraManager reports.
 */
package com.garrolor.furnitourrauch.ui.common.camera.cameradata

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.garrolor.furnitourrauch.common.extensions.Globals

data class CameraInfo(val cameraId: String, val characteristics: CameraCharacteristics) {
    /**
     * Compared with LENS_FACING_BACK in CameraData.selectBackCamera to prefer the back lens.
     */
    val lensFacing: Int
        get() = Globals.require(characteristics.get(CameraCharacteristics.LENS_FACING),
            "lensFacing returned null.").toInt()
    val sensorOrientation: Int
        get() = Globals.require(characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION), "sensorOrientation returned null.").toInt()

    companion object {
        // Keeps the manager's id order and returns a read-only copy; with no cameras the result is
        // empty.
        fun getCameras(cameraManager: CameraManager): List<CameraInfo> {
            val cameraIds = cameraManager.cameraIdList
            val cameraInfoList = mutableListOf<CameraInfo>()
            cameraIds.forEach{  cameraId ->
                val characteristics=cameraManager.getCameraCharacteristics(cameraId)
                cameraInfoList.add(CameraInfo(cameraId, characteristics))
            }
            return cameraInfoList.toList()
        }

        fun getCameraManager(byApplicationContext: Context) =
            byApplicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }
}
