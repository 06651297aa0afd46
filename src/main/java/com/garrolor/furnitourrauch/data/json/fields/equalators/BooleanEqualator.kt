/*
 * Equality test for two Boolean values, with a shared instance o for callers that need a
 * TypeEqualsInterface.
 */
package com.garrolor.furnitourrauch.data.json.fields.equalators

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface

class BooleanEqualator : TypeEqualsInterface<Boolean> {
    companion object {
        val o = BooleanEqualator()
    }


    override fun isEqual(x: Boolean, y: Boolean): Boolean = x == y
}
