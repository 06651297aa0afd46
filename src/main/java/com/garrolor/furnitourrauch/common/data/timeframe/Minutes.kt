/*
 * Minutes builds a Timeframe with unit Minute and the total from totalNanosOf. Int and Long values
 * widen to BigInteger, and 10.minutes is shorthand for Minutes(10).
 */
package com.garrolor.furnitourrauch.common.data.timeframe

import java.math.BigInteger

class Minutes(value: BigInteger): Timeframe(Timeframe.Unit.Minute, totalNanosOf(Timeframe.Unit.Minute, value)) {
    constructor(value: Int): this(BigInteger.valueOf(value.toLong()))
    constructor(value: Long): this(BigInteger.valueOf(value))
}

val Int.minutes: Minutes get() = Minutes(this)
val Long.minutes: Minutes get() = Minutes(this)
