/*
 * Equality test for Int values, with a shared instance o usable wherever a
 * TypeEqualsInterface<Int> is expected.
 */
package com.garrolor.furnitourrauch.data.json.fields.equalators

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface

class IntEqualator : TypeEqualsInterface<Int> {
    companion object {
        val o = IntEqualator()
    }


    override fun isEqual(x: Int, y: Int): Boolean = x == y
}
