/*
 * Reads the platform's Settings.Secure ANDROID_ID through the activity's content resolver,
 * reshapes it with FixedXorResizer and a chain of formatters, and hands the text to the shared
 * builder as a published device id. The method name is recorded on the builder before execute
 * runs, and any exception raised while reading or formatting stays inside b.tryCatch.
 */
package com.garrolor.furnitourrauch.common.lic.deviceid.approaches

import android.provider.Settings
import com.garrolor.furnitourrauch.common.formatter.FormatterCombination
import com.garrolor.furnitourrauch.common.formatter.FormatterFrequentSpacer
import com.garrolor.furnitourrauch.common.formatter.FormatterInterface
import com.garrolor.furnitourrauch.common.formatter.FormatterText
import com.garrolor.furnitourrauch.common.lic.deviceid.ApproachData
import com.garrolor.furnitourrauch.common.lic.deviceid.ApproachInterface
import com.garrolor.furnitourrauch.common.lic.deviceid.FixedXorResizer
import com.garrolor.furnitourrauch.common.lic.deviceid.RawDeviceId

class AndroidIDApproach : ApproachInterface {
    override fun getDeviceID(approachData: ApproachData) {
        val b = approachData.builder
        val activity = approachData.activity
        b.current.method = "AndroidID"
        b.execute("Determine device id AndroidID approach.") {
            // Without an activity there is no content resolver to query, so the attempt is marked
            // failed.
            if (activity == null) {
                b.setFailed("Activity not set.")
            } else {
                b.tryCatch {
                    val id = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
                    val formatedId = format(id)
                    b.setSuccess(RawDeviceId.From.publishedString(formatedId, false))
                }
            }
        }
    }

    override fun deleteDeviceID(approachData: ApproachData) {
    }

    private fun format(s: String?): String {
        // The !! makes a null ANDROID_ID throw here, inside the caller's tryCatch, rather than
        // reaching the formatters.
        val id = FixedXorResizer.hexFromText(s!!, 6)
        val formatters = ArrayList<FormatterInterface>()
        formatters.add(FormatterText("DA-"))
        formatters.add(FormatterFrequentSpacer(id, 4, "-"))
        return FormatterCombination(formatters).result
    }
}
