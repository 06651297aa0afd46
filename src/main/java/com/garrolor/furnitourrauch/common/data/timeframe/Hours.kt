/*
 * Hours builds a Timeframe with unit Hour and the total from totalNanosOf. Int and Long values
 * widen to BigInteger, and 5.hours is shorthand for Hours(5).
 */
package com.garrolor.furnitourrauch.common.data.timeframe

import java.math.BigInteger

class Hours(value: BigInteger): Timeframe(Timeframe.Unit.Hour, totalNanosOf(Timeframe.Unit.Hour, value)) {
    constructor(value: Int): this(BigInteger.valueOf(value.toLong()))
    constructor(value: Long): this(BigInteger.valueOf(value))
}

val Int.hours: Hours get() = Hours(this)
val Long.hours: Hours get() = Hours(this)
