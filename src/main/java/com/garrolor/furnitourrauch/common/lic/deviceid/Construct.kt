/*
 * Combines the device-ID approaches into one that tries each in list order. It stops at the first
 * one that marks the shared builder as done.
 */
package com.garrolor.furnitourrauch.common.lic.deviceid

import com.garrolor.furnitourrauch.common.lic.deviceid.approaches.AndroidIDApproach
import com.garrolor.furnitourrauch.common.lic.deviceid.approaches.AppServerApproach

internal class Construct: ApproachInterface {
    /**
     * The list order sets priority, so the Android ID approach runs before the app server
     * approach.
     */
    private val approaches: List<ApproachInterface> =
        listOf(
            AndroidIDApproach(),
            AppServerApproach()
        )

    override fun getDeviceID(approachData: ApproachData) {
        approaches.forEach { approach -> approach.getDeviceID(approachData)
            // Because forEach is inline, this return leaves getDeviceID itself, so the later
            // approaches are skipped.
            if (approachData.builder.done) return // found DeviceID data
        }
    }

    override fun deleteDeviceID(approachData: ApproachData) {
        // Deletion runs every approach and never stops early.
        approaches.forEach { approach -> approach.deleteDeviceID(approachData)
        }
    }
}
