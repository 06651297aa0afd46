/*
 * Wraps AES in CBC mode with PKCS padding. generateKey and generateIV produce random 32-byte keys
 * and 16-byte IVs. encrypt and decrypt both pass through cryptor, which builds a fresh Cipher on
 * each call. Decryption needs the exact key and IV pair that encryption used.
 */
package com.garrolor.furnitourrauch.data.transfer

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AES {
    companion object {
        val TAG = "AES"
        private const val ALGORITHM = "AES"

        // PKCS5Padding is the JCE name of PKCS7 padding for AES's 16-byte blocks, known to every provider
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

        fun generateIV(): ByteArray {
            val random = SecureRandom()
            // CBC needs an IV of exactly one 16-byte block, or Cipher.init throws.
            val iv = ByteArray(16)
            random.nextBytes(iv)
            return iv
        }

        fun generateKey(): ByteArray {
            val random = SecureRandom()
            // Cipher.init accepts 16, 24 or 32 key bytes, so 32 selects AES-256.
            val iv = ByteArray(32)
            random.nextBytes(iv)
            return iv
        }

        private fun cryptor(opmode: Int, key: ByteArray, iv: ByteArray, source: ByteArray): ByteArray {
            val c: Cipher = Cipher.getInstance(TRANSFORMATION)
            val k = SecretKeySpec(key, "AES")
            val iv = IvParameterSpec(iv)
            c.init(opmode, k, iv)
            // On encryption, doFinal pads the output up to a multiple of 16 bytes; for example, 20
            // plain bytes become 32. A wrong key or IV usually fails here with a padding
            // exception.
            val result = c.doFinal(source)
            return result
        }

        fun encrypt(key: ByteArray, iv: ByteArray, plain: ByteArray): ByteArray {
            return cryptor(Cipher.ENCRYPT_MODE, key, iv, plain)
        }

        fun decrypt(key: ByteArray, iv: ByteArray, encrypted: ByteArray): ByteArray {
            return cryptor(Cipher.DECRYPT_MODE, key, iv, encrypted)
        }
    }
}
