/*
 * Holds fixed license settings and a device ID that is computed once, on first access. The
 * approaches fill a shared ApproachData, and its builder then reports the outcome through a
 * callback. The outcome becomes a hex string, the text "Demo", or an exception.
 */
package com.garrolor.furnitourrauch.common.lic

import android.app.Activity
import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.lic.deviceid.ApproachData
import com.garrolor.furnitourrauch.common.lic.deviceid.Construct
import com.garrolor.furnitourrauch.common.lic.deviceid.RawDeviceId
import com.garrolor.furnitourrauch.data.App

class LicenseInfo {
    companion object {
        val projectNr: String = "furnitourrauch"
        val companyNrPub: String = ""
        val companyNrKey: String = ""
        val allowDemo: Boolean = false

        /**
         * The lazy block runs on first read; if it throws, nothing is cached and the next read
         * tries again.
         */
        val deviceID: String by lazy {
            val data = ApproachData().apply {
                // The activity is null when there is no current window handler.
                activity = App.getCurrentWindowHandler()?.owner as Activity?
            }
            Construct().getDeviceID(data)
            val builder = data.builder
            // return it as hex string
            var result = "------"
            builder.evaluateResult(object: RawDeviceId.Builder.EvaluateResultInterface {
                override fun success(deviceId: RawDeviceId) {
                    result =
                        if (deviceId.resizeNeeded) {
                            BytesCv.toHexString(
                                Generator.createFixedID(
                                    deviceId.published,
                                    Generator.KEY_LEN_BYTEARRAY
                                )
                            ).uppercase()
                        } else
                            deviceId.publishedString
                }

                override fun demoOnly(builder: RawDeviceId.Builder) {
                    result = "Demo"
                }

                override fun failed(builder: RawDeviceId.Builder) {
                    // The failure escapes the lazy initializer, so reading deviceID throws instead
                    // of returning a value.
                    throw IllegalArgumentException(builder.getShortErrorDescription())
                }
            })
            result
        }
    }
}
