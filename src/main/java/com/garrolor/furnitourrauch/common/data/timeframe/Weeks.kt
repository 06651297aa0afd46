/*
 * Weeks is a Timeframe in the week unit; its Long and Int constructors widen to BigInteger.
 */
package com.garrolor.furnitourrauch.common.data.timeframe

import java.math.BigInteger

class Weeks(value: BigInteger) : Timeframe(Unit.Week, totalNanosOf(Unit.Week, value)) {
    constructor(value: Long): this(BigInteger.valueOf(value))
    constructor(value: Int): this(BigInteger.valueOf(value.toLong()))
}
