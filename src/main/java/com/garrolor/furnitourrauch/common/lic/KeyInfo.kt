/*
 * Normalises the entered key once, in the constructor, and checks it only on demand: decrypted
 * turns the key into bytes with a given modifier, and keyIsValid compares those bytes with this
 * device's licence id each time it is read.
 */
package com.garrolor.furnitourrauch.common.lic

import com.garrolor.furnitourrauch.common.data.bytes.Hex
import com.garrolor.furnitourrauch.common.lic.defaults_.Cm_Extern
import com.garrolor.furnitourrauch.common.lic.generator_.Crypt6Bytes
import com.garrolor.furnitourrauch.common.lic.generator_.CryptModifier

/**
 * A licence key as typed, pasted or scanned: hex digits, spaces and dashes ignored.
 * It is valid when, decrypted with the external modifier, it gives the licence id of this device
 * and project (Generator.licenseID).
 */
class KeyInfo(input: String) {
    /**
     * Example: " ab12-cd34 ef56" becomes "AB12CD34EF56", which is 12 hex digits for the 6 key
     * bytes.
     */
    val key: String = input.replace(" ", "").replace("-", "").uppercase()

    /**
     * The key's bytes decrypted with cm; null when the key is no hex of KEY_LEN_BYTEARRAY bytes or
     * can't be decrypted.
     */
    fun decrypted(cm: CryptModifier): ByteArray? =
        try {
            // A key of any other length is refused before Hex or Crypt6Bytes ever sees it.
            if (key.length != 2 * Generator.KEY_LEN_BYTEARRAY) null
            else Crypt6Bytes.decrypt(Hex.toBytes(key), cm)
        } catch (e: Exception) {
            null
        }

    val keyIsValid: Boolean
        get() = try {
            // A null from decrypted compares as false, so a malformed key is simply invalid.
            decrypted(Cm_Extern.factory())?.contentEquals(Generator.licenseID()) == true
        } catch (e: Exception) {
            false
        }
}
