/*
 * Compares two Double values by IEEE 754 rules, so NaN never equals itself while 0.0 equals -0.0.
 */
package com.garrolor.furnitourrauch.data.json.fields.equalators

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface

class DoubleEqualator : TypeEqualsInterface<Double> {
    companion object {
        val o = DoubleEqualator()
    }


    override fun isEqual(x: Double, y: Double): Boolean = x == y
}
