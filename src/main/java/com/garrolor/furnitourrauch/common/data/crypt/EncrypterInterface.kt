/*
 * Defines byte encryption with a password, where decrypt reverses encrypt for the same password.
 */
package com.garrolor.furnitourrauch.common.data.crypt

interface EncrypterInterface {
    fun encrypt(password:String, plainData:ByteArray):ByteArray
    fun decrypt(password: String,encryptedData:ByteArray):ByteArray
}
