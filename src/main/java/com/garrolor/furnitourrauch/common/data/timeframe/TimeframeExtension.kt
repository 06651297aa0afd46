/*
 * Moves a threetenbp Instant by a Timeframe, splitting it into whole seconds plus leftover
 * nanoseconds, both negated for minus.
 */
package com.garrolor.furnitourrauch.common.data.timeframe

import org.threeten.bp.Instant

fun Instant.plus(value: Timeframe): Instant {
	val toSeconds = value.toSeconds
	return this
		.plusSeconds(toSeconds.long)
		.plusNanos(toSeconds.remainderNanos.toLong())
}

fun Instant.minus(value: Timeframe): Instant {
	val toSeconds = value.toSeconds
	return this
		.plusSeconds(-toSeconds.long)
		.plusNanos(-toSeconds.remainderNanos.toLong())
}
