/*
 * Reversibly scrambles a byte block, six bytes in practice, under a CryptModifier key. encrypt
 * runs five rounds. Each round adds a per-round offset to every byte and then moves every bit to a
 * new position taken from the hash48 table. decrypt runs the rounds in reverse order, and each de
 * restores the bit order first and the byte offset second. Both work on copies, so the caller's
 * array is left unchanged.
 */
package com.garrolor.furnitourrauch.common.lic.generator_

import kotlin.experimental.or
import kotlin.experimental.xor

/**
 * Crypts 6 bytes to 6 bytes.
 * The encryption is designed in 5 rounds.
 * A rotation is applied to each byte followed by a permutation of bits.
 */

class Crypt6Bytes {
    companion object {
        protected fun modulo(a: Int, b: Int): Int {
            return if (a < 0) b - (-a % b) else a % b
        }

        /**
         * Adds rot to the byte's signed value and wraps the sum into one byte, so rotations by r
         * and by -r cancel; for example, -56 wrapped by modulo gives 200.
         */
        protected fun rotation(b: Byte, rot: Int) = modulo(b + rot, 256).toByte()

        /**
         * True when bit pos is already set, because OR-ing that bit in then leaves the byte
         * unchanged.
         */
        protected fun getBit(x: Byte, pos: Int): Boolean = x == x or (1 shl pos).toByte()
        protected fun setBit(x: Byte, pos: Int): Byte = x or (1 shl pos).toByte()

        protected fun xor(a: Byte, b: Byte): Byte = a.xor(b)

        /**
         * Bit j of byte i goes to index i*8+j, lowest bit first; fromBitArray reads the same
         * layout back.
         */
        protected fun toBitArray(a: ByteArray): BooleanArray {
            val ret = BooleanArray(a.size * 8)
            for (i in a.indices) {
                for (j in 0..7) {
                    ret[i * 8 + j] = getBit(a[i], j)
                }
            }
            return ret
        }

        protected fun fromBitArray(a: BooleanArray): ByteArray {
            val ret = ByteArray(a.size / 8)
            for (i in ret.indices) {
                var b: Byte = 0
                for (j in 0..7) {
                    if (a[i * 8 + j]) {
                        b = setBit(b, j)
                    }
                }
                ret[i] = b
            }
            return ret
        }

        fun encrypt(data: ByteArray, cm: CryptModifier): ByteArray {
            var dat = data.copyOf()
            dat = en(dat,       cm.mod[0], cm)
            dat = en(dat, cm.mod[1], cm)
            dat = en(dat,       cm.mod[2], cm)
            dat = en(dat, cm.mod[3], cm)
            dat = en(dat,       cm.mod[4], cm)
            return dat
        }
        fun decrypt(data: ByteArray, cm: CryptModifier): ByteArray {
            var dat = data.copyOf()
            dat = de(dat,       cm.mod[4], cm)
            dat = de(dat, cm.mod[3], cm)
            dat = de(dat,       cm.mod[2], cm)
            dat = de(dat, cm.mod[1], cm)
            dat = de(dat,       cm.mod[0], cm)
            return dat
        }
        /**
         * Example with modifier 10: byte 200 becomes 200+130 = 330, which wraps to 74, before the
         * bits are shuffled.
         */
        protected fun en(data: ByteArray, modifier: Int, cm: CryptModifier): ByteArray {
            val bs: ByteArray = data.copyOf()
            val b2: ByteArray = bs.copyOf()
            for (i in data.indices) {
                bs[i] = rotation(b2[i], modifier + 120)
            }
            //Permute Bits
            val bs2 = bs.copyOf()
            val ba = toBitArray(bs2)
            val ba2 = BooleanArray(ba.size)
            for (i in ba.indices) {
                // Shifts the table lookup by three places per modifier unit, so one table gives a
                // different shuffle in each round; with 48 bits and modifier 1, bit 47 uses entry
                // 50 mod 48 = 2.
                val iHash = modulo(i + (3 *modifier), ba.size)
                val toIndex = cm.hash48[iHash].toInt()
                ba2[toIndex] = ba[i]
            }
            return fromBitArray(ba2)
        }
        protected fun de(data: ByteArray, modifier: Int, cm: CryptModifier): ByteArray {
            var data2: ByteArray = data.copyOf()
            val bs2 = data2.copyOf()

            //Permute bits
            val ba = toBitArray(bs2)
            val ba2 = BooleanArray(ba.size)

            for (i in ba.indices) {
                val iHash = modulo(i + (3 *modifier), ba.size)
                val fromIndex = cm.hash48[iHash]

                // Reads back from the position en wrote bit i to, which undoes the shuffle only
                // because hash48 holds each index exactly once.
                ba2[i] = ba[fromIndex.toInt()]
            }
            data2 = fromBitArray(ba2)

            val bs = data2
            val b22: ByteArray = bs.copyOf()
            for (i in data.indices) {
                data2[i] = rotation (b22[i], -120 - modifier)
            }
            return data2
        }

    }

}
