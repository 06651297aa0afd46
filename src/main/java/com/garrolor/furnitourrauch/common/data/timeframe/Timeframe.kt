/*
 * Represents a span of time as an exact nanosecond count paired with a display unit, so converting
 * between units never loses precision. The unit only affects the derived whole-unit value,
 * remainder, decimal form and text. Comparison, equality and hashing use totalNanos alone.
 * Arithmetic converts the right operand to the left operand's unit, so results keep the left unit.
 */
package com.garrolor.furnitourrauch.common.data.timeframe

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

open class Timeframe(val unit: Unit, val totalNanos: BigInteger): Comparable<Timeframe> {
	companion object {
		val DAYS_PER_WEEK = BigInteger.valueOf(7)
		val HOURS_PER_DAY = BigInteger.valueOf(24)
		val MINUTES_PER_HOUR = BigInteger.valueOf(60)
		val SECS_PER_MINUTE = BigInteger.valueOf(60)
		val MILLIS_PER_SEC = BigInteger.valueOf(1000)

		val NANOS_PER_NANO = BigInteger.valueOf(1)
		val NANOS_PER_MILLI = BigInteger.valueOf(1_000_000)
		val NANOS_PER_SECOND = NANOS_PER_MILLI * MILLIS_PER_SEC
		val NANOS_PER_MINUTE = NANOS_PER_SECOND * SECS_PER_MINUTE
		val NANOS_PER_HOUR = NANOS_PER_MINUTE * MINUTES_PER_HOUR
		val NANOS_PER_DAY = NANOS_PER_HOUR * HOURS_PER_DAY
		val NANOS_PER_WEEK = NANOS_PER_DAY * DAYS_PER_WEEK

		/**
		 * Maps each unit to its fixed nanosecond size; weeks are always seven 24-hour days.
		 */
		fun nanosPerUnit(unit: Unit): BigInteger{

			return when(unit){
				Unit.Nano -> NANOS_PER_NANO
				Unit.Milli -> NANOS_PER_MILLI
				Unit.Second -> NANOS_PER_SECOND
				Unit.Minute -> NANOS_PER_MINUTE
				Unit.Hour -> NANOS_PER_HOUR
				Unit.Day -> NANOS_PER_DAY
				Unit.Week -> NANOS_PER_WEEK
			}
		}

		/**
		 * Uses the singular word only when the value is exactly one, so zero and negative values
		 * get plural forms, e.g. 0 hours.
		 */
		fun toString(unit: Unit, value: BigInteger) =
				"$value " + when(unit) {
					Unit.Nano -> if(value == BigInteger.ONE) "nanosecond" else "nanoseconds"
					Unit.Milli -> if(value == BigInteger.ONE) "millisecond" else "milliseconds"
					Unit.Second -> if(value == BigInteger.ONE) "second" else "seconds"
					Unit.Minute -> if(value == BigInteger.ONE) "minute" else "minutes"
					Unit.Hour -> if(value == BigInteger.ONE) "hour" else "hours"
					Unit.Day -> if(value == BigInteger.ONE) "day" else "days"
					Unit.Week -> if(value == BigInteger.ONE) "week" else "weeks"
				}

		val zero = Timeframe(Unit.Nano, BigInteger.ZERO)
		@get:JvmName("getZeroForm") val Zero get() = zero
		fun totalNanosOf(unit: Unit, value: BigInteger): BigInteger = value * nanosPerUnit(unit)

		fun test() {
			TimeframeTester.test()
		}
	}
	enum class Unit {
		Nano,
		Milli,
		Second,
		Minute,
		Hour,
		Day,
		Week
	}

	val isZero by lazy { totalNanos == BigInteger.ZERO }
	val isNotZero by lazy { totalNanos != BigInteger.ZERO }
	val isModeAbsolutZero get() = isZero
	val milliseconds get() = toMillis.long

	// whole units, truncated
	val value by lazy {
		totalNanos / nanosPerUnit(unit)
	}

	val long by lazy { value.toLong() }
	val int by lazy { value.toInt() }

	// whole units expressed in nanoseconds
	val valueInNanos by lazy {
		value * nanosPerUnit(unit)
	}

	// part below one whole unit
	val remainderNanos by lazy {
		totalNanos - valueInNanos
	}

	val remainder by lazy {
		return@lazy Timeframe(Unit.Nano, remainderNanos)
	}

	/**
	 * Gives the exact unit count rounded half-up to the given scale, e.g. 90 minutes as Hour with
	 * one place gives 1.5.
	 */
	fun toBigDecimal(maxDecimalPlaces: Int): BigDecimal =
		BigDecimal(totalNanos).divide(BigDecimal(nanosPerUnit(unit)), maxDecimalPlaces, RoundingMode.HALF_UP)
	

	/**
	 * Keeps totalNanos unchanged and only relabels the unit, so it never rounds.
	 */
	fun to(targetUnit: Unit) = Timeframe(targetUnit, totalNanos)

	val toNanos get() = to(Unit.Nano)
	val toMillis get() = to(Unit.Milli)
	val toSeconds get() = to(Unit.Second)
	val toMinutes get() = to(Unit.Minute)
	val toDays get() = to(Unit.Day)
	val toHours get() = to(Unit.Hour)
	val toWeeks get() = to(Unit.Week)

	override fun compareTo(other: Timeframe): Int {
		return totalNanos.compareTo(other.totalNanos)
	}

	override fun toString(): String {
		return toString(unit, value)
	}

	/**
	 * Converts other to this unit first; totals are still combined in nanoseconds, so the
	 * conversion affects only the result's unit.
	 */
	fun <T> withOther(other: Timeframe, action: (Timeframe, Timeframe) -> T): T{
		return action(this, other.to(unit))
	}
	operator fun plus(other: Timeframe): Timeframe = withOther(other){x,y ->
		Timeframe(x.unit, x.totalNanos + y.totalNanos)
	}
	operator fun minus(other: Timeframe) = withOther(other){x,y ->
		Timeframe(x.unit, x.totalNanos - y.totalNanos)
	}
	operator fun unaryMinus(): Timeframe = Timeframe(unit, -totalNanos)

	/**
	 * Units are ignored here, so one hour equals sixty minutes; hashCode follows the same rule.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Timeframe) return false

		if (totalNanos != other.totalNanos) return false

		return true
	}

	override fun hashCode(): Int {
		return totalNanos.hashCode()
	}
}
