/*
 * Carries the activity and the single builder that the approaches fill in.
 */
package com.garrolor.furnitourrauch.common.lic.deviceid

import android.app.Activity

class ApproachData {
    var activity: Activity? = null
    val builder = RawDeviceId.Builder()
}
