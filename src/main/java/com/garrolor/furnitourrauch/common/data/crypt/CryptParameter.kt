/*
 * Turns text into a prefixed hex string by encrypting twice with CryptFast, and turns it back
 * again. A fresh random key first encrypts the plaintext. That key text, a ';' and the inner
 * ciphertext are then encrypted with privateKey. Because the key is random, encrypting the same
 * text twice gives different results.
 */
package com.garrolor.furnitourrauch.common.data.crypt

import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import kotlin.random.Random

/**
 * This class is used to encrypt data with a private key. The prefix
 * stxOfEncrypted marks an encrypted value and is used to detect it.
 */
class CryptParameter (val privateKey:String,val stxOfEncrypted:String="#encrypted:"){
    private val mRandom: Random.Default = Random
    private val mEncrypter = CryptFast.instance

    companion object {
        private const val SEMICOLON: Byte = ';'.code.toByte()
    }

    private fun generateRandomKey():String =
       mRandom.nextInt(5).plus(3).let { BytesCv.toHexString(mRandom.nextBytes(it)) }

    fun encrypt(plainText:String):String {
        val randomKey = generateRandomKey()
        val keyBytes = BytesCv.fromString(randomKey)
        var bytesToEncrypt:ByteArray = keyBytes + byteArrayOf(SEMICOLON)
        bytesToEncrypt += mEncrypter.encrypt(randomKey,BytesCv.fromString(plainText))
        val encrypted = mEncrypter.encrypt(privateKey, bytesToEncrypt)
        return stxOfEncrypted + BytesCv.toHexString(encrypted)
    }

    fun decrypt(encryptedValue:String):String =
        if (isEncrypted(encryptedValue)) {
            val hex = encryptedValue.substring(stxOfEncrypted.length,encryptedValue.length)
            val encrypted = BytesCv.fromHexString(hex)
            val withKey = mEncrypter.decrypt(privateKey, encrypted)
            // The first ';' splits the key text from the inner ciphertext, so the key text must
            // hold no ';'. Later ';' bytes stay in the ciphertext.
            val semiKolonPos = withKey.indexOf(SEMICOLON)
            val plainBytes = mEncrypter.decrypt(
                BytesCv.toString(withKey.copyOfRange(0,semiKolonPos)),
                withKey.copyOfRange(semiKolonPos+1,withKey.size)
            )
            BytesCv.toString(plainBytes)
        } else encryptedValue

    /**
     * The value counts as encrypted only when the prefix starts at index 0, not anywhere inside
     * it.
     */
    fun isEncrypted(encryptedValue:String):Boolean =
        encryptedValue.isNotEmpty() and
                (encryptedValue.indexOf(stxOfEncrypted) == 0)
}
