/*
 * Encrypts and decrypts byte arrays with a password and adds three checksum bytes that let decrypt
 * reject bad input. Each output byte mixes a key byte mapped by mHashK, the position mapped by
 * mHashI, the plain byte and a running xor of earlier plain bytes, then maps the result through
 * mHashEV. Decrypt reverses these steps in the same order, using mHashDv as the inverse of
 * mHashEV. The lazy tables are shared by every instance.
 */
package com.garrolor.furnitourrauch.common.data.crypt

import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.data.bytes.toPositiveInt
import kotlin.experimental.xor

class CryptFast : EncrypterInterface {

    companion object {

        protected const val XSUM_SIZE = 3
        val instance by lazy { CryptFast() }

        // Built on first use, so a table that fails its check is reported by encrypt or decrypt
        // as an exception rather than by the class initialisation as an error.
        protected val mHashI by lazy { HashTable256("hashI", ByteArray(256) { (it * 73 + 41).toByte() }) }
        protected val mHashK by lazy { HashTable256("hashK", ByteArray(256) { (it * 151 + 17).toByte() }) }
        protected val mHashEV by lazy { HashTable256("hashEV", ByteArray(256) { (it * 29 + 199).toByte() }) }
        /**
         * Inverse of mHashEV: position mHashEV[i] receives i, so mHashDv.get(mHashEV.get(v))
         * returns v. Its own check fails if mHashEV has a repeated byte.
         */
        protected val mHashDv by lazy {
            val tmpHash = HashTable256.createZeroFilledTable()
            for (i in tmpHash.indices) {
                tmpHash[mHashEV.get(i).toPositiveInt()] = i.toByte()
            }
            HashTable256("hashDv", tmpHash)
        }
    }

    private fun getKey(password: String): ByteArray =
        password.length.let {
            // An empty password becomes a one-byte key, so key[j] and the rem by key.size below
            // still have a byte to use.
            if (it == 0) byteArrayOf(0)
            else BytesCv.fromString(password)
        }

    // Appends three checksum bytes: sum of plain bytes, xor of encrypted bytes, xor of both
    override fun encrypt(password: String, plainData: ByteArray): ByteArray {
        // The output is three bytes longer than the input, so 5 plain bytes give 8 bytes. Empty
        // input gives just the three checksum bytes, all zero.
        val encrypted = ByteArray(plainData.size + XSUM_SIZE) { 0x00 }
        val key = getKey(password)
        var i = 0
        var j = 0
        // The seed is the length cut to a byte, so 300 bytes give 44. Decrypt derives the same
        // seed from its input length minus three.
        var preCrypt = plainData.size.toByte()
        var xsumA = 0
        var xsumX: Byte = 0
        var xsumY: Byte = 0
        plainData.forEach { x ->
            val bKey = key[j]
            // The key repeats: with a 3-byte key, j runs 0, 1, 2, 0, 1 and so on.
            j = j.inc().rem(key.size)

            val xor = mHashK.get(bKey) xor mHashI.get(i) xor x xor preCrypt
            val encriptedByte = mHashEV.get(xor)

            xsumY = xsumY xor x xor encriptedByte
            xsumX = xsumX xor encriptedByte
            xsumA = (xsumA + x) and 0xff
            preCrypt = preCrypt xor x
            encrypted[i] = encriptedByte

            i = i.inc()
        }
        encrypted[i++] = xsumA.toByte()
        encrypted[i++] = xsumX
        encrypted[i] = xsumY

        return encrypted
    }

    override fun decrypt(password: String, encryptedData: ByteArray): ByteArray {
        if (encryptedData.size < XSUM_SIZE) throw IllegalArgumentException("Decrypt data length is invalid.")
        val key = getKey(password)
        var i = 0
        var j = 0
        var preTempValue = (encryptedData.size - XSUM_SIZE).toByte()
        val plainData = ByteArray(encryptedData.size - XSUM_SIZE) { 0x00 }

        var xsumA = 0
        var xsumX: Byte = 0
        var xsumY: Byte = 0
        while (i < plainData.size) {
            val bKey = key[j]
            j = j.inc().rem(key.size)

            val encriptedByte = encryptedData[i]
            // This leaves the xor value that encrypt built at the same position. Key, position and
            // running value are then xored out of it in the same way.
            val xorByte = mHashDv.get(encriptedByte)
            val plainByte: Byte = mHashK.get(bKey) xor mHashI.get(i) xor xorByte xor preTempValue
            preTempValue = preTempValue xor plainByte
            xsumY = xsumY xor plainByte xor encriptedByte
            xsumX = xsumX xor encriptedByte
            xsumA = (xsumA + plainByte.toPositiveInt()) and 0xff
            plainData[i] = plainByte

            i = i.inc()
        }
        // A wrong password or changed data alters the recovered bytes, so one of these checks
        // usually throws rather than returning wrong plaintext.
        if (encryptedData[encryptedData.size - XSUM_SIZE] != xsumA.toByte())
            throw IllegalArgumentException("Decrypt detected wrong checksum (1).")
        if (encryptedData[encryptedData.size - 2] != xsumX)
            throw IllegalArgumentException("Decrypt detected wrong checksum (2).")
        if (encryptedData[encryptedData.size - 1] != xsumY)
            throw IllegalArgumentException("Decrypt detected wrong checksum (3).")
        return plainData
    }
}
