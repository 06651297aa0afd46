package com.garrolor.furnitourrauch.ui.common.camera.cameradata.service

import android.hardware.camera2.CameraCharacteristics

/**
 * True when the camera has a flash unit.
 */
fun getFlashSupported(characteristics: CameraCharacteristics): Boolean =
    characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true

/**
 * True when the camera offers continuous autofocus for still pictures.
 */
fun isContinuousAutoFocusSupported(characteristics: CameraCharacteristics): Boolean =
    characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
        ?.contains(CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE) == true
