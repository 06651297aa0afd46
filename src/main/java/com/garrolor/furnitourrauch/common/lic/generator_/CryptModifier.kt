/*
 * Requires hash48 to hold every index from zero up to its size minus one.
 */
package com.garrolor.furnitourrauch.common.lic.generator_

class CryptModifier (val hash48: ByteArray, val mod: IntArray) {
    init {
        for (i in hash48.indices) {
            require(hash48.contains(i.toByte())) { "hash48 element $i missed" }
        }
    }
}
