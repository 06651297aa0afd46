/*
 * Millis builds a Timeframe with unit Milli and the total from totalNanosOf. The Int and Long
 * constructors widen to BigInteger, and the extensions allow 250.millis.
 */
package com.garrolor.furnitourrauch.common.data.timeframe

import java.math.BigInteger

class Millis(value: BigInteger): Timeframe(Timeframe.Unit.Milli, totalNanosOf(Timeframe.Unit.Milli, value)) {
    constructor(value: Int): this(BigInteger.valueOf(value.toLong()))
    constructor(value: Long): this(BigInteger.valueOf(value))
}

val Int.millis: Millis get() = Millis(this)
val Long.millis: Millis get() = Millis(this)
/**
 * The Int.millis getter already compiles to a static getMillis(int), so this function uses the JVM
 * name millisOf to avoid a clash.
 */
@JvmName("millisOf") fun getMillis(value: Int): Millis = value.millis
