/*
 * Derives a UUID string from android.os.Build values and hands it to the builder as a published
 * id; an unreadable or unknown serial makes getUniqueId throw inside b.tryCatch.
 */
package com.garrolor.furnitourrauch.common.lic.deviceid.approaches

import android.os.Build
import com.garrolor.furnitourrauch.common.lic.deviceid.ApproachData
import com.garrolor.furnitourrauch.common.lic.deviceid.ApproachInterface
import com.garrolor.furnitourrauch.common.lic.deviceid.RawDeviceId
import java.util.UUID

class BuildApproach : ApproachInterface {
    override fun getDeviceID(approachData: ApproachData) {
        val b = approachData.builder
        b.current.method = "BuilderApproach"
        b.execute("Determine device id via Build.") {
            b.tryCatch {
                val uuid = getUniqueId(b)
                b.setSuccess(RawDeviceId.From.publishedString(uuid))
            }
        }
    }

    /**
     * Because "35" is a String, each following + concatenates rather than adds: seven field
     * lengths modulo 10 become seven digits, so lengths 7, 6 and 11 start the text as "35761", and
     * the whole is nine characters.
     */
    fun getUniqueId(b: RawDeviceId.Builder): String {
        var result = ""

        // Digits derived from the lengths of several Build fields
        var m_szDevIDShort = "35" +
                Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.SUPPORTED_ABIS[0].length % 10 + Build.DEVICE.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10

        val serial = Build::class.java.getField("SERIAL").get(null)?.toString()

        var mySerial = serial ?: throw IllegalArgumentException("Value of Build field \"serial\" is null.")
        if (Build.UNKNOWN.compareTo(mySerial, true) == 0) {
            throw IllegalArgumentException("Value of Build field \"serial\" is \"" + serial + "\".")
        } else {
            // Each half of the UUID comes from an Int hashCode widened to Long, so only 32 bits of
            // each half vary with the input.
            result = UUID(m_szDevIDShort.hashCode().toLong(), mySerial.hashCode().toLong()).toString()
            return result
        }
    }

    override fun deleteDeviceID(approachData: ApproachData) {
        //nothing
    }
}
