/*
 * Returns a new CryptModifier on each call, built from a fixed byte array and integer list.
 */
package com.garrolor.furnitourrauch.common.lic.defaults_

import com.garrolor.furnitourrauch.common.lic.generator_.CryptModifier

class Cm_Extern {
    companion object {
        fun factory(): CryptModifier {
            return CryptModifier(
                byteArrayOf(),
                intArrayOf(2, 3, 5, 8, 13)
            )
        }
    }
}
