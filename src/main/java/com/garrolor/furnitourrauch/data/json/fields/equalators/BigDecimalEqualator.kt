/*
 * Equality test for BigDecimal using equals, which also compares scale, so 2.0 and 2.00 count as
 * different.
 */
package com.garrolor.furnitourrauch.data.json.fields.equalators

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import java.math.BigDecimal

class BigDecimalEqualator : TypeEqualsInterface<BigDecimal> {
    companion object {
        val o = BigDecimalEqualator()
    }


    override fun isEqual(x: BigDecimal, y: BigDecimal): Boolean = x == y
}
