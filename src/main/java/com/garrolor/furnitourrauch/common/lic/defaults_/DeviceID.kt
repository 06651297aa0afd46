package com.garrolor.furnitourrauch.common.lic.defaults_

import com.garrolor.furnitourrauch.common.lic.LicenseInfo

class DeviceID {
    companion object {
        /**
         * return raw deviceid as hexadecimal string
         */
        fun getDeviceID(): String = LicenseInfo.deviceID
    }
}
