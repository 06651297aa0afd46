/*
 * Contract for approaches that get or delete a device ID through ApproachData.
 */
package com.garrolor.furnitourrauch.common.lic.deviceid

internal interface ApproachInterface {
    fun getDeviceID(approachData: ApproachData)
    fun deleteDeviceID(approachData: ApproachData)
}
