/*
 * Converts between zero-based indices and one-based numbers by adding or subtracting one, for
 * BigDecimal and for unsigned and signed integer types.
 */
package com.garrolor.furnitourrauch.common.extensions

import java.math.BigDecimal

/**
 * plus keeps the scale, so 2.50 becomes 3.50.
 */
val BigDecimal.indexToNumber: BigDecimal get() = this.plus(BigDecimal.ONE)

/**
 * UByte and UShort widen to UInt before adding, so 255 as UByte becomes 256u instead of wrapping
 * to 0.
 */
val UByte.indexToNumber: UInt get() = this.toUInt() + 1u
val UShort.indexToNumber: UInt get() = this.toUInt() + 1u
val UInt.indexToNumber: UInt get() = this + 1u
val ULong.indexToNumber: ULong get() = this + 1u

val BigDecimal.numberToIndex: BigDecimal get() = this.minus(BigDecimal.ONE)
/**
 * Unsigned subtraction wraps: 0 as UByte, UShort or UInt gives UInt.MAX_VALUE, 4294967295, and 0uL
 * gives ULong.MAX_VALUE.
 */
val UByte.numberToIndex: UInt get() = this.toUInt() - 1u
val UShort.numberToIndex: UInt get() = this.toUInt() - 1u
val UInt.numberToIndex: UInt get() = this - 1u
val ULong.numberToIndex: ULong get() = this - 1u

/**
 * Byte and Short arithmetic promotes to Int, so these return Int, and 127 as Byte becomes 128.
 */
val Byte.indexToNumber: Int get() = this + 1
val Int.indexToNumber: Int get() = this + 1
val Short.indexToNumber: Int get() = this + 1
val Long.indexToNumber: Long get() = this + 1

val Byte.numberToIndex: Int get() = this - 1
val Int.numberToIndex: Int get() = this - 1
val Short.numberToIndex: Int get() = this - 1
val Long.numberToIndex: Long get() = this - 1

// function forms, as ProgressRange calls them
@JvmName("indexToNumberOf") fun getIndexToNumber(value: BigDecimal): BigDecimal = value.indexToNumber
@JvmName("numberToIndexOf") fun getNumberToIndex(value: BigDecimal): BigDecimal = value.numberToIndex
