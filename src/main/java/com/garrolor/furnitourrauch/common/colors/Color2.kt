/*
 * Holds an ARGB colour as four float channels so it can be scaled and blended, and converts it to
 * and from Android's packed ARGB int through fromCode and code. Channels keep any float; only the
 * int view clamps, so out-of-range values survive until code is read.
 */
package com.garrolor.furnitourrauch.common.colors

import android.graphics.Color

/** ARGB colour with float channels (0 to 1); code gives the ARGB int, channels clamped. */
class Color2(val alpha: Channel, val red: Channel, val green: Channel, val blue: Channel) {
    /** One channel; sums of blends may leave 0..1, code clamps them. */
    class Channel(val float: Float) {
        /**
         * Example: 0.5 gives round(127.5) = 128; -0.2 clamps to 0 and 1.3 clamps to 255.
         */
        val int: Int get() = Math.round(float.coerceIn(0f, 1f) * 255)

        companion object {
            fun of(value: Int) = Channel(value / 255f)
        }
    }

    /**
     * Every channel passes through Channel.int here, so this is the one place where out-of-range
     * values are clamped.
     */
    val code: Int get() = Color.argb(alpha.int, red.int, green.int, blue.int)

    /** The same colour with its alpha scaled by opacity (0 = fully transparent). */
    fun modify(opacity: Float): Color2 = Color2(Channel(alpha.float * opacity), red, green, blue)

    companion object {
        fun fromCode(code: Int) = Color2(
            Channel.of(Color.alpha(code)), Channel.of(Color.red(code)), Channel.of(Color.green(code)), Channel.of(Color.blue(code))
        )

        /** "AARRGGBB" hex, e.g. "A000FF00". */
        fun parse(aarrggbb: String): Color2 = fromCode(aarrggbb.toLong(16).toInt())

        val transparent: Color2 get() = fromCode(Color.TRANSPARENT)

        /** Opaque grey with red, green and blue at level (0..255). */
        fun grey(level: Int): Color2 = fromCode(Color.rgb(level, level, level))
    }
}
