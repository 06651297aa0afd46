/*
 * Wraps a threeten Instant, defaulting to now, and exposes its date and time fields as fixed-width
 * digit strings. The secondary constructors take either a 14-digit yyyymmddhhnnss string or six
 * year-to-second parts. The companion toInstant overloads join those parts into that string, parse
 * it, and add the sub-second Timeframe as nanoseconds. The text form is built once, and the
 * getters slice it.
 */
package com.garrolor.furnitourrauch.common

import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.selectByLength
import com.garrolor.furnitourrauch.common.data.timeframe.Timeframe
import com.garrolor.furnitourrauch.common.data.timeframe.getMillis
import com.garrolor.furnitourrauch.common.data.timeframe.getNanos
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import org.threeten.bp.Instant

/**
 * creates a UTC timestamp
 */
class Timestamp(
    val instant: Instant = Instant.now()
) {
    companion object {
        fun test() {
            Timestamp("20001231235959", getMillis(200))
        }

        val NANOS_PER_SECOND: Int = 1_000_000_000
        /**
         * Width of a nano-of-second value written as digits: values run from 0 to 999_999_999, so
         * nine characters hold any of them.
         */
        val NANOS_PER_SECOND_PADDING: Int = 9

        /**
         * Parses the 14-digit string with CommonInstantFormats and then adds the Timeframe
         * converted to nanoseconds, so the sub-second part never passes through the text format;
         * the zero default leaves the parsed second unchanged.
         */
        private fun toInstant(yyyymmddhhnnss: String, nano: Timeframe = Timeframe.zero) : Instant {
            return CommonInstantFormats.yyyymmddhhnnss.toSelf(yyyymmddhhnnss)
                .plusNanos(nano.toNanos.long)
        }

        /**
         * Joins the six parts into the single 14-digit form, each passed through fixSizeR with its
         * field's width there (4 for the year, 2 for the rest), then delegates to the string
         * parser.
         */
        private fun toInstant(
            yyyy: String,
            mm: String,
            dd: String,
            hh: String,
            nn: String,
            ss: String,
            nano: Timeframe = getNanos(0)
        ) : Instant {
            return toInstant(
                yyyymmddhhnnss = StringTools.fixSizeR(yyyy, '0', 4) +
                        StringTools.fixSizeR(mm, '0', 2) +
                        StringTools.fixSizeR(dd, '0', 2) +
                        StringTools.fixSizeR(hh, '0', 2) +
                        StringTools.fixSizeR(nn, '0', 2) +
                        StringTools.fixSizeR(ss, '0', 2),
                nano = nano
            )
        }
        /**
         * Turns each Int into decimal text, sizes it as the string-parts overload does, then runs
         * the same parse.
         */
        private fun toInstant(
            yyyy: Int, mm: Int, dd: Int, hh: Int, nn: Int, ss: Int,
            nano: Timeframe = getNanos(0)
        ): Instant {
            return toInstant(
                StringTools.fixSizeR(yyyy.toString(), '0', 4) +
                        StringTools.fixSizeR(mm.toString(), '0', 2) +
                        StringTools.fixSizeR(dd.toString(), '0', 2) +
                        StringTools.fixSizeR(hh.toString(), '0', 2) +
                        StringTools.fixSizeR(nn.toString(), '0', 2) +
                        StringTools.fixSizeR(ss.toString(), '0', 2), nano
            )
        }

    }

    /**creates a UTC timestamp
     * [nano] (Timeframe) will be cut to nanoseconds [this.toNanos]
     */
    constructor(
        yyyymmddhhnnss: String,
        nano: Timeframe = getNanos(0)
    ): this(
        instant = toInstant(yyyymmddhhnnss = yyyymmddhhnnss, nano = nano)
    )


    /**
     * [nano] (Timeframe) will be cut to nanoseconds [this.toNanos]
     */
    constructor(
        yyyy: Int, mm: Int, dd: Int, hh: Int, nn: Int, ss: Int,
        nano: Timeframe = getNanos(0)
    ): this(
        instant = toInstant(
            yyyy = yyyy, mm = mm, dd = dd, hh = hh, nn = nn, ss = ss, nano = nano
        )
    )
    /**
     * [nano] (Timeframe) will be cut to nanoseconds [this.toNanos]
     */
    constructor(
        yyyy: String, mm: String, dd: String, hh: String, nn: String, ss: String,
        nano: Timeframe = getNanos(0)
    ): this(
        instant = toInstant(
            yyyy = yyyy, mm = mm, dd = dd, hh = hh, nn = nn, ss = ss, nano = nano)
    )



    /**
     * Formatted once from instant when the object is built; every getter below slices this string,
     * so they all rely on its yyyymmddhhnnss layout.
     */
    val yyyymmddhhnnss = CommonInstantFormats.yyyymmddhhnnss.toForeign(instant)

    /**
     * Offsets into that layout: for "20001231235959", yyyy is "2000", yy "00", mm "12", dd "31",
     * hh "23", nn "59" and ss "59".
     */
    val yyyy    get() = this.yyyymmddhhnnss.selectByLength(startIndex = 0,  length = 4).selectedText
    val yy      get() = this.yyyymmddhhnnss.selectByLength(startIndex = 2,  length = 2).selectedText
    val mm      get() = this.yyyymmddhhnnss.selectByLength(startIndex = 4,  length = 2).selectedText
    val dd      get() = this.yyyymmddhhnnss.selectByLength(startIndex = 6,  length = 2).selectedText
    val hh      get() = this.yyyymmddhhnnss.selectByLength(startIndex = 8,  length = 2).selectedText
    val nn      get() = this.yyyymmddhhnnss.selectByLength(startIndex = 10, length = 2).selectedText
    val ss      get() = this.yyyymmddhhnnss.selectByLength(startIndex = 12, length = 2).selectedText

    /**
     * In the same example, yyyymmdd is "20001231" and yymmdd drops the century to give "001231".
     */
    val yyyymmdd get() = this.yyyymmddhhnnss.selectByLength(startIndex = 0, length = 8).selectedText
    val yymmdd   get() = this.yyyymmddhhnnss.selectByLength(startIndex = 2, length = 6).selectedText

    /**
     * Time-of-day slices from offset 8, giving "235959" and "2359" in the same example.
     */
    val hhnnss get() = this.yyyymmddhhnnss.selectByLength(startIndex = 8, length = 6).selectedText
    val hhnn   get() = this.yyyymmddhhnnss.selectByLength(startIndex = 8, length = 4).selectedText

    /**
     * returns the first [digits] digits of the zero-padded nanosecond fraction
     */
    fun secondFraction(digits: Int): String {
        // Bounds are 1 and NANOS_PER_SECOND_PADDING; digits that Limit reports as out of range are
        // rejected before substring could run past the nine padded characters.
        val limit = Limit(
            1,
            NANOS_PER_SECOND_PADDING,
            true,
            true,
            false
        )
        if (limit.isOut(digits)) {
            throw IllegalArgumentException(
                "secondFraction(digits:Int): digits must be between ${limit.requiredMin} and  ${limit.requiredMax}."
            )
        }
        // Left-padding keeps the fraction's leading zeros: nano 5_000_000 becomes "005000000", and
        // digits 3 yields "005".
        return this.nano.toString().padStart(NANOS_PER_SECOND_PADDING, '0').substring(0, digits)
    }
    /**
     * Nano-of-second from the Instant, from 0 to 999_999_999, separate from the whole seconds held
     * in yyyymmddhhnnss.
     */
    val nano        get() = instant.nano
    /**
     * Shortcuts for the first one to nine fraction digits: c3 gives milliseconds, c6 microseconds
     * and c9 full nanoseconds.
     */
    val c1 : String get() = secondFraction(1)
    val c2 : String get() = secondFraction(2)
    val c3 : String get() = secondFraction(3)
    val c4 : String get() = secondFraction(4)
    val c5 : String get() = secondFraction(5)
    val c6 : String get() = secondFraction(6)
    val c7 : String get() = secondFraction(7)
    val c8 : String get() = secondFraction(8)
    val c9 : String get() = secondFraction(9)

}
