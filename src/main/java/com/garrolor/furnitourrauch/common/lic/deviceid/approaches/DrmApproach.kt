/*
 * Tries each DRM scheme id in DrmIDs.all, in list order, to read MediaDrm's device-unique-id
 * property, and stores the first result as a confidential id on the builder. The loop stops as
 * soon as b.execute reports success, so later schemes are tried only after earlier ones fail or
 * throw.
 */
package com.garrolor.furnitourrauch.common.lic.deviceid.approaches

import android.media.MediaDrm
import android.os.Build
import com.garrolor.furnitourrauch.common.lic.deviceid.ApproachData
import com.garrolor.furnitourrauch.common.lic.deviceid.ApproachInterface
import com.garrolor.furnitourrauch.common.lic.deviceid.RawDeviceId
import java.util.Arrays
import java.util.UUID

class DrmApproach : ApproachInterface {
    override fun getDeviceID(approachData: ApproachData) {
        val b = approachData.builder
        b.current.method = "DrmApproach"

        for (drmId in DrmIDs.all) {
            @Suppress("UseCheckOrError") val success = b.execute("Determine MAC address via MediaDrm.") {
                b.tryCatch {
                    val uuid = getUniqueId(drmId)
                    if (uuid != null) {
                        b.setSuccess(RawDeviceId.From.confidentialString(uuid))
                    }
                }
            }
            if (success) {
                break
            }
        }
    }

    /**
     * The byte array becomes text through Arrays.toString, so the id reads like "[12, -3, 45]";
     * the finally block releases the MediaDrm on every path, and the safe call covers a
     * constructor that threw before assignment.
     */
    fun getUniqueId(drmId: UUID): String? {
        var uuid: String = ""
        var mediaDrm: MediaDrm? = null
        return try {
            mediaDrm = MediaDrm(drmId)
            val propertyByteArray = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            uuid = Arrays.toString(propertyByteArray)
            uuid.ifEmpty { null }
        } finally {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                mediaDrm?.release()
            } else {
                mediaDrm?.release()
            }
        }
    }

    override fun deleteDeviceID(approachData: ApproachData) {
        //nothing
    }

    class DrmIDs {
        companion object {
            val COMMON_PSSH_UUID = UUID(1186680826959645954L, -5988876978535335093L)

            // ClearKey DRM scheme
            val CLEARKEY_UUID = UUID(-2129748144642739255L, 8654423357094679310L)

            // The Widevine DRM scheme
            val WIDEVINE_UUID = UUID(-1301668207276963122L, -6645017420763422227L)

            // PlayReady DRM scheme
            val PLAYREADY_UUID = UUID(-7348484286925749626L, -6083546864340672619L)

            /**
             * A getter, so a new list is built on each read; its order sets the order in which
             * schemes are tried.
             */
            val all: List<UUID>
                get() = listOf(WIDEVINE_UUID, COMMON_PSSH_UUID, CLEARKEY_UUID, PLAYREADY_UUID)
        }
    }
}
