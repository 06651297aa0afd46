/*
 * Seconds builds a Timeframe with unit Second and the total from totalNanosOf. Int and Long values
 * widen to BigInteger, and 30.seconds is shorthand for Seconds(30).
 */
package com.garrolor.furnitourrauch.common.data.timeframe

import java.math.BigInteger

class Seconds(value: BigInteger): Timeframe(Timeframe.Unit.Second, totalNanosOf(Timeframe.Unit.Second, value)) {
    constructor(value: Int): this(BigInteger.valueOf(value.toLong()))
    constructor(value: Long): this(BigInteger.valueOf(value))
}

val Int.seconds: Seconds get() = Seconds(this)
val Long.seconds: Seconds get() = Seconds(this)
