/*
 * Days holds a day count as a Timeframe with unit Day and the total that totalNanosOf gives. The
 * Int and Long constructors widen to BigInteger, and the extensions allow 3.days.
 */
package com.garrolor.furnitourrauch.common.data.timeframe

import java.math.BigInteger

class Days(value: BigInteger): Timeframe(Timeframe.Unit.Day, totalNanosOf(Timeframe.Unit.Day, value)) {
    constructor(value: Int): this(BigInteger.valueOf(value.toLong()))
    constructor(value: Long): this(BigInteger.valueOf(value))
}

val Int.days: Days get() = Days(this)
val Long.days: Days get() = Days(this)
