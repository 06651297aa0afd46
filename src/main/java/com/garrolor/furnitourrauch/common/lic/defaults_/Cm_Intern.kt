/*
 * Returns a new CryptModifier on each call, built from a fixed byte array and a different integer
 * list.
 */
package com.garrolor.furnitourrauch.common.lic.defaults_

import com.garrolor.furnitourrauch.common.lic.generator_.CryptModifier

class Cm_Intern {
    companion object {
        fun factory(): CryptModifier {
            return CryptModifier(
                byteArrayOf(),
                intArrayOf(3, 7, 11, 13, 17)
            )
        }
    }
}
