/*
 * Asks DisRetrieve for a device id on behalf of the activity and turns its outcome into a builder
 * state: success with the returned id, failure with a reason, or demo-only. The method name is set
 * on the builder first, and all work, including the null-activity check, runs inside b.tryCatch
 * within b.execute.
 */
package com.garrolor.furnitourrauch.common.lic.deviceid.approaches

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.lic.deviceid.ApproachData
import com.garrolor.furnitourrauch.common.lic.deviceid.ApproachInterface
import com.garrolor.furnitourrauch.common.lic.deviceid.RawDeviceId
import com.garrolor.furnitourrauch.common.lic.dis.DisRetrieve

class AppServerApproach : ApproachInterface {

    override fun getDeviceID(approachData: ApproachData) {
        val b = approachData.builder
        val activity = approachData.activity
        b.current.method = "AppServerApproach"

        b.execute("Determine device id AppServer approach.") {
            b.tryCatch {
                if (activity == null) {
                    b.setFailed("Activity not set.")
                } else {
                    val disResult = DisRetrieve.execute(activity)
                    if (disResult.success) {
                        b.setSuccess(RawDeviceId.From.publishedString(disResult.deviceId, false))
                    } else {
                        // Each failure code maps to a localized reason from the activity's
                        // resources; the raw message is used only for UNHANDLED_EXCEPTION.
                        when (disResult.errorCode) {
                            DisRetrieve.ErrorCode.UNHANDLED_EXCEPTION -> {
                                b.setFailed(disResult.unhandledMessage)
                            }

                            DisRetrieve.ErrorCode.WRONG_ANSWER -> {
                                val reason = activity.getString(R.string.deviceinternal_dis_state_wrongAnswer)
                                b.setFailed(reason)
                            }

                            DisRetrieve.ErrorCode.NO_RECORDS -> {
                                val reason = activity.getString(R.string.deviceinternal_dis_state_noRecords)
                                b.setFailed(reason)
                            }

                            // An unreachable service is the one case that leads to setDemoOnly
                            // instead of setFailed.
                            DisRetrieve.ErrorCode.SERVICE_NOT_AVAILABLE -> {
                                val reason = activity.getString(R.string.deviceinternal_dis_state_serviceNotAvailable)
                                b.setDemoOnly(reason)
                            }

                            else -> {
                                //do nothing
                            }
                        }
                    }
                }
            }
        }
    }

    override fun deleteDeviceID(approachData: ApproachData) {
    }
}
