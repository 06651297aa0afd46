/*
 * Nanos builds a Timeframe with unit Nano and the total from totalNanosOf. The Int and Long
 * constructors widen to BigInteger, and the extensions allow 500.nanos.
 */
package com.garrolor.furnitourrauch.common.data.timeframe

import java.math.BigInteger

class Nanos(value: BigInteger): Timeframe(Timeframe.Unit.Nano, totalNanosOf(Timeframe.Unit.Nano, value)) {
    constructor(value: Int): this(BigInteger.valueOf(value.toLong()))
    constructor(value: Long): this(BigInteger.valueOf(value))
}

val Int.nanos: Nanos get() = Nanos(this)
val Long.nanos: Nanos get() = Nanos(this)
/**
 * This function is named nanosOf on the JVM because the Int.nanos getter already compiles to a
 * static getNanos(int).
 */
@JvmName("nanosOf") fun getNanos(value: Int): Nanos = value.nanos
