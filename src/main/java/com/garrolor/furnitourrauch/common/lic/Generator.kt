/*
 * Derives the per-device licence id that keys are checked against: the project number and the
 * device id are joined as text, encoded as UTF-8 and resized by FixedXorResizer to
 * KEY_LEN_BYTEARRAY bytes.
 */
package com.garrolor.furnitourrauch.common.lic

import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.lic.deviceid.FixedXorResizer

class Generator {
    companion object {
        /**
         * Byte length of a fixed device id and of a key: Crypt6Bytes works on 6 bytes.
         */
        const val KEY_LEN_BYTEARRAY = 6

        fun createFixedID(source: ByteArray, length: Int): ByteArray =
            FixedXorResizer.bytesFromBytes(source, length)

        /**
         * What a key of this device and project decrypts to: project number and device id, folded
         * to KEY_LEN_BYTEARRAY bytes.
         */
        fun licenseID(): ByteArray =
            createFixedID(BytesCv.fromString(LicenseInfo.projectNr + LicenseInfo.deviceID), KEY_LEN_BYTEARRAY)
    }
}
