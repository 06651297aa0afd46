/*
 * Issues and checks the on-device demo key. generateKey takes today's epoch day, writes it into
 * the last two bytes of a copy of the licence id, encrypts the result and records the start day in
 * its own preferences file. startDay reverses these steps, and CurrentKeyInfo uses it to tell a
 * demo key apart from an invalid one.
 */
package com.garrolor.furnitourrauch.common.lic

import android.content.Context
import com.garrolor.furnitourrauch.common.data.bytes.Hex
import com.garrolor.furnitourrauch.common.lic.defaults_.Cm_Intern
import com.garrolor.furnitourrauch.common.lic.generator_.Crypt6Bytes
import com.garrolor.furnitourrauch.data.App
import org.threeten.bp.LocalDate

/**
 * The demo key, made on the device itself (internal modifier): it decrypts to the first
 * DEVICE_BYTES bytes of the licence id followed by the day the demo started (days since
 * 1970-01-01, big-endian), and runs for DAYS days from that day.
 */
class Demo {
    companion object {
        const val DAYS = 30
        /**
         * Of the 6 key bytes, 4 identify the device and the other 2 hold the start day.
         */
        const val DEVICE_BYTES = Generator.KEY_LEN_BYTEARRAY - 2

        private val preferences get() = App.fileContext.getSharedPreferences("config.license.demo", Context.MODE_PRIVATE)

        /**
         * A demo is given only once per installation.
         */
        fun alreadyUsed(): Boolean = preferences.contains("startDay")

        fun generateKey(): String {
            val startDay = LocalDate.now().toEpochDay()
            // copyOf gives a fresh array, so writing the day into it leaves the array returned by
            // licenseID untouched.
            val plain = Generator.licenseID().copyOf()
            // Only the low 16 bits of the day are kept: day 19000 (0x4A38) is stored as 0x4A
            // followed by 0x38.
            plain[DEVICE_BYTES] = (startDay shr 8).toByte()
            plain[DEVICE_BYTES + 1] = startDay.toByte()
            val key = Hex.fromBytes(Crypt6Bytes.encrypt(plain, Cm_Intern.factory()))
            // The start day is saved only after the key is built, and from then on alreadyUsed
            // reports true.
            preferences.edit().putLong("startDay", startDay).apply()
            return key
        }

        /**
         * The start day a demo key carries, or null when key is no demo key of this device.
         */
        fun startDay(key: KeyInfo): Long? {
            val plain = key.decrypted(Cm_Intern.factory()) ?: return null
            if (!plain.copyOf(DEVICE_BYTES).contentEquals(Generator.licenseID().copyOf(DEVICE_BYTES))) return null
            // Masking with 0xff removes each byte's sign, so 0x4A and 0x38 give back 19000.
            return ((plain[DEVICE_BYTES].toLong() and 0xff) shl 8) or (plain[DEVICE_BYTES + 1].toLong() and 0xff)
        }
    }
}
