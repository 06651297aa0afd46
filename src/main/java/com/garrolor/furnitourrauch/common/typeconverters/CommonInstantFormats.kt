/*
 * Provides shared date and time text converters, each an InstantConverter built once on first
 * access in the companion object. Each converter wraps an anonymous formatter. FormatterInterface
 * implementations turn an Instant into text and back directly. LocalFormatterInterface
 * implementations are passed to InstantConverter.fromLocal; they handle only a LocalDateTime with
 * a ZoneId and report the zone they use. Date-only formats parse to midnight, offset formats parse
 * through ZonedDateTime so the text's own offset fixes the instant, and iso8601_WithMillis reads
 * fixed character positions by hand instead of using a DateTimeFormatter pattern.
 */
package com.garrolor.furnitourrauch.common.typeconverters

import com.garrolor.furnitourrauch.common.data.StringRange
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField

/**
 * Has no instance state; callers use the companion members, such as CommonInstantFormats.iso8601.
 */
class CommonInstantFormats {

    companion object {
        /**
         * Writes only the calendar date in the local zone, so the time of day is lost. A round
         * trip therefore returns midnight of that local day, not the original instant.
         */
        val iso_local_date by lazy {
            InstantConverter(object : InstantConverter.FormatterInterface{
                // Declared as a getter, so InstantConverter.Zone.local is read on every call
                // instead of being captured once.
                private val zone: InstantConverter.ZoneInterface
                    get() = InstantConverter.Zone.local
                private val formatter: DateTimeFormatter
                    get() = DateTimeFormatter.ISO_LOCAL_DATE

                override fun fromInstant(instant: Instant): String {
                    return instant.atZone(zone.zoneID).format(formatter)
                }

                // A LocalDate has no time, so atStartOfDay supplies 00:00 in the same zone before
                // the value is converted to an Instant.
                override fun toInstant(text: String): Instant {
                    return LocalDate.parse(text, formatter).atStartOfDay(zone.zoneID).toInstant()
                }

            })
        }

        /**
         * Picks a date pattern from the JVM default locale when each call is made, so text written
         * under one default locale may not parse after the default locale changes.
         */
        val localized_date by lazy {
            InstantConverter(object : InstantConverter.FormatterInterface{
                private val D = "dd"
                private val M = "MM"
                private val Y = "yyyy"
                private val DMY = "$D.$M.$Y"
                private val YMD = "$Y-$M-$D"
                private val MDY = "$M/$D/$Y"

                // Locales with no entry of their own and no language match in patternMap fall back
                // to year-month-day.
                private val defaultPattern = YMD
                // mapOf keeps insertion order, and getPattern's language fallback depends on that
                // order: the first entry whose language matches wins.
                private val patternMap = mapOf(
                    Locale.CANADA to defaultPattern,
                    Locale.CANADA_FRENCH to defaultPattern,
                    Locale.CHINA to defaultPattern,
                    Locale.CHINESE to defaultPattern,
                    Locale.ENGLISH to DMY,
                    Locale.FRANCE to defaultPattern,
                    Locale.FRENCH to defaultPattern,
                    Locale.GERMAN to DMY,
                    Locale.GERMANY to DMY,
                    Locale.ITALIAN to DMY,
                    Locale.ITALY to DMY,
                    Locale.JAPAN to defaultPattern,
                    Locale.JAPANESE to defaultPattern,
                    Locale.KOREA to defaultPattern,
                    Locale.KOREAN to defaultPattern,
                    Locale.PRC to defaultPattern,
                    Locale.SIMPLIFIED_CHINESE to defaultPattern,
                    Locale.TAIWAN to defaultPattern,
                    Locale.TRADITIONAL_CHINESE to defaultPattern,
                    Locale.UK to DMY,
                    Locale.US to MDY,
                )

                // Looks for an exact locale match first, then takes the first entry with the same
                // language, then uses defaultPattern. For example, en_AU has no entry of its own,
                // and the first "en" entry is Locale.CANADA, so it gets yyyy-MM-dd, not the
                // dd.MM.yyyy of ENGLISH. de_AT matches GERMAN first and gets dd.MM.yyyy. es_ES
                // matches nothing and gets the default.
                private fun getPattern(locale: Locale): String {
                    return patternMap[locale] ?: run {
                        for(map in patternMap) {
                            if(map.key.language == locale.language) return map.value
                        }
                        defaultPattern
                    }
                }

                private val zone: InstantConverter.ZoneInterface
                    get() = InstantConverter.Zone.local
                private val pattern: String
                    get() {
                        val locale = Locale.getDefault()
                        return getPattern(locale)
                    }
                // Built fresh on every access from the current default locale. fromInstant and
                // toInstant each read it separately.
                private val formatter: DateTimeFormatter
                    get() = DateTimeFormatter.ofPattern(pattern)

                override fun fromInstant(instant: Instant): String {
                    return instant.atZone(zone.zoneID).format(formatter)
                }

                // Parsing expects the same pattern the current locale would produce. Under
                // Locale.US, "04/19/2023" parses to local midnight on that date.
                override fun toInstant(text: String): Instant {
                    return LocalDate.parse(text, formatter).atStartOfDay(zone.zoneID).toInstant()
                }
            })
        }

        /**
         * Writes UTC wall-clock time followed by a literal Z, for example 2023-04-19T12:51:12Z.
         * Fractional seconds are not written.
         */
        val iso8601_Z by lazy {
            InstantConverter.fromLocal(object : InstantConverter.LocalFormatterInterface{
                // This is the zone reported to InstantConverter.fromLocal for this format.
                override val zone: InstantConverter.ZoneInterface
                    get() = InstantConverter.Zone.zulu
                // The Z is quoted, so the pattern treats it as fixed text and not as an offset
                // field. Parsing accepts only a literal Z there, and the UTC meaning comes from
                // the zulu zone alone.
                private val mPattern = "yyyy'-'MM'-'dd'T'HH':'mm':'ss'Z'"

                // The pattern has no zone or offset field, so withZone leaves the printed text
                // unchanged.
                override fun fromLocalDateTime(zoneId: ZoneId, localDateTime: LocalDateTime): String {
                    return localDateTime.format(DateTimeFormatter.ofPattern(mPattern).withZone(zoneId))
                }

                // The pattern covers every date and time field down to seconds, so a LocalDateTime
                // can be built without parse defaults. Text with a fraction or a numeric offset
                // fails to parse.
                override fun toLocalDateTime(zoneId: ZoneId, text: String): LocalDateTime {
                    val formatter = DateTimeFormatter.ofPattern(mPattern).withZone(zoneId)
                    return LocalDateTime.parse(text, formatter)
                }
            })
        }

        /**
         * Same layout as iso8601_Z without the trailing Z. The wall-clock time belongs to the
         * local zone, so the text holds no offset and means different instants in different zones.
         */
        val iso8601 by lazy {
            InstantConverter.fromLocal(object : InstantConverter.LocalFormatterInterface{
                override val zone: InstantConverter.ZoneInterface
                    get() = InstantConverter.Zone.local
                private val mPattern = "yyyy'-'MM'-'dd'T'HH':'mm':'ss"

                override fun fromLocalDateTime(zoneId: ZoneId, localDateTime: LocalDateTime): String {
                    return localDateTime.format(DateTimeFormatter.ofPattern(mPattern).withZone(zoneId))
                }

                override fun toLocalDateTime(zoneId: ZoneId, text: String): LocalDateTime {
                    val formatter = DateTimeFormatter.ofPattern(mPattern).withZone(zoneId)
                    return LocalDateTime.parse(text, formatter)
                }
            })
        }

        //2023-04-19T14:51:12.136901+02:00
        val iso8601_withTimezone by lazy {
            InstantConverter(object : InstantConverter.FormatterInterface{
                // On output ISO_OFFSET_DATE_TIME prints as many fraction digits as needed, and
                // none when nanos are zero. It accepts a variable fraction and an offset such as
                // +02:00 or Z.
                private val formatter:DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
                val zone: InstantConverter.ZoneInterface
                    get() = InstantConverter.Zone.local
                override fun fromInstant(instant: Instant): String {
                    return instant.atZone(zone.zoneID).format(formatter)
                }

                // The instant comes from the offset in the text, not from the local zone. For
                // example, 2023-04-19T14:51:12.136901+02:00 parses to 12:51:12.136901 UTC.
                override fun toInstant(text: String): Instant {
                    return ZonedDateTime.parse(text, formatter).toInstant()
                }
            })
        }

        //2023-04-19T14:51:12.1369010+02:00
        val iso8601_WithMillisTimezone by lazy {
            InstantConverter(object : InstantConverter.FormatterInterface{
                // Exactly seven fraction digits are written, truncating nanos to 100 ns units.
                // Parsing requires all seven digits, so .1369010 becomes 136901000 ns. XXX writes
                // Z for a zero offset and +02:00 style otherwise.
                private val formatter:DateTimeFormatter = DateTimeFormatter.ofPattern(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSXXX")
                val zone: InstantConverter.ZoneInterface
                    get() = InstantConverter.Zone.local
                override fun fromInstant(instant: Instant): String {
                    return instant.atZone(zone.zoneID).format(formatter)
                }

                // Like iso8601_withTimezone, the parsed offset alone decides the instant. A
                // six-digit fraction such as the one in that format's example does not match this
                // pattern.
                override fun toInstant(text: String): Instant {
                    return ZonedDateTime.parse(text, formatter).toInstant()
                }
            })
        }

        //yyyyMMddhhnnssz
        val fileFriendlyTimestamp by lazy {
            InstantConverter(object : InstantConverter.FormatterInterface{
                // The trailing pattern letter Z writes the offset as +HHMM, for example
                // 20230419145112+0200, and parsing requires that form.
                private val mPattern = "yyyyMMddHHmmssZ"
                private val formatter:DateTimeFormatter = DateTimeFormatter.ofPattern(mPattern)
                val zone: InstantConverter.ZoneInterface
                    get() = InstantConverter.Zone.local
                override fun fromInstant(instant: Instant): String {
                    return instant.atZone(zone.zoneID).format(formatter)
                }

                // The offset in the text decides the instant, so a timestamp written in another
                // zone still parses to the right moment.
                override fun toInstant(text: String): Instant {
                    return ZonedDateTime.parse(text, formatter).toInstant()
                }
            })
        }

        //yymmdd
        val yymmdd by lazy {
            InstantConverter.fromLocal(object : InstantConverter.LocalFormatterInterface{
                override val zone: InstantConverter.ZoneInterface
                    get() = InstantConverter.Zone.local
                // When parsing, yy maps 00 to 99 onto 2000 to 2099, so 991231 reads as 2099-12-31,
                // not 1999.
                private val mPattern = "yyMMdd"

                // parseDefaulting fills in hour, minute and second as 0 whenever the pattern does
                // not parse them. Without these defaults, LocalDateTime.parse would fail on a
                // date-only pattern because no time could be resolved. A new formatter is built on
                // every call.
                fun createDateTimeFormatter(pattern: String) : DateTimeFormatter {
                    return DateTimeFormatterBuilder()
                        .appendPattern(pattern)
                        .parseDefaulting(ChronoField.HOUR_OF_DAY, 0L)
                        .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0L)
                        .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0L)
                        .toFormatter()
                }

                override fun fromLocalDateTime(zoneId: ZoneId, localDateTime: LocalDateTime): String {
                    return localDateTime.format(createDateTimeFormatter(mPattern).withZone(zoneId))
                }

                override fun toLocalDateTime(zoneId: ZoneId, text: String): LocalDateTime {
                    val formatter = createDateTimeFormatter(mPattern).withZone(zoneId)
                    return LocalDateTime.parse(text, formatter)
                }
            })
        }

        /**
         * Day.month.year with dots, for example 19.04.2023, which parses to 00:00 local time on
         * that day.
         */
        val dd_mm_yyyy by lazy {
            InstantConverter.fromLocal(object : InstantConverter.LocalFormatterInterface{
                override val zone: InstantConverter.ZoneInterface
                    get() = InstantConverter.Zone.local
                private val mPattern = "dd'.'MM'.'yyyy"

                fun createDateTimeFormatter(pattern: String) : DateTimeFormatter {
                    return DateTimeFormatterBuilder()
                        .appendPattern(pattern)
                        .parseDefaulting(ChronoField.HOUR_OF_DAY, 0L)
                        .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0L)
                        .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0L)
                        .toFormatter()
                }

                override fun fromLocalDateTime(zoneId: ZoneId, localDateTime: LocalDateTime): String {
                    return localDateTime.format(createDateTimeFormatter(mPattern).withZone(zoneId))
                }

                override fun toLocalDateTime(zoneId: ZoneId, text: String): LocalDateTime {
                    val formatter = createDateTimeFormatter(mPattern).withZone(zoneId)
                    return LocalDateTime.parse(text, formatter)
                }
            })
        }

        /**
         * The pattern already parses hour, minute and second, so the defaults from
         * createDateTimeFormatter never take effect here. Parsing needs all six fields, for
         * example 19.04.2023 14:51:12.
         */
        val dd_mm_yyyy_hh_nn_ss by lazy {
            InstantConverter.fromLocal(object : InstantConverter.LocalFormatterInterface{
                override val zone: InstantConverter.ZoneInterface
                    get() = InstantConverter.Zone.local
                private val mPattern = "dd'.'MM'.'yyyy HH':'mm':'ss"

                fun createDateTimeFormatter(pattern: String) : DateTimeFormatter {
                    return DateTimeFormatterBuilder()
                        .appendPattern(pattern)
                        .parseDefaulting(ChronoField.HOUR_OF_DAY, 0L)
                        .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0L)
                        .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0L)
                        .toFormatter()
                }

                override fun fromLocalDateTime(zoneId: ZoneId, localDateTime: LocalDateTime): String {
                    return localDateTime.format(createDateTimeFormatter(mPattern).withZone(zoneId))
                }

                override fun toLocalDateTime(zoneId: ZoneId, text: String): LocalDateTime {
                    val formatter = createDateTimeFormatter(mPattern).withZone(zoneId)
                    return LocalDateTime.parse(text, formatter)
                }
            })
        }

        /**
         * Fourteen digits with no separators, for example 20230419145112. The fields are split by
         * their fixed widths, and no zone or offset is written.
         */
        val yyyymmddhhnnss by lazy {
            InstantConverter.fromLocal(object : InstantConverter.LocalFormatterInterface{
                override val zone: InstantConverter.ZoneInterface
                    get() = InstantConverter.Zone.local
                private val mPattern = "yyyyMMddHHmmss"

                fun createDateTimeFormatter(pattern: String) : DateTimeFormatter {
                    return DateTimeFormatterBuilder()
                        .appendPattern(pattern)
                        .parseDefaulting(ChronoField.HOUR_OF_DAY, 0L)
                        .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0L)
                        .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0L)
                        .toFormatter()
                }

                override fun fromLocalDateTime(zoneId: ZoneId, localDateTime: LocalDateTime): String {
                    return localDateTime.format(createDateTimeFormatter(mPattern).withZone(zoneId))
                }

                override fun toLocalDateTime(zoneId: ZoneId, text: String): LocalDateTime {
                    val formatter = createDateTimeFormatter(mPattern).withZone(zoneId)
                    return LocalDateTime.parse(text, formatter)
                }
            })
        }

        /**
         * Writes yyyy-MM-ddTHH:mm:ss.SSS by hand, always with three millisecond digits. Parsing
         * reads values by fixed character positions, not by a pattern.
         */
        val iso8601_WithMillis by lazy {
            InstantConverter.fromLocal(object : InstantConverter.LocalFormatterInterface{
                override val zone: InstantConverter.ZoneInterface
                    get() = InstantConverter.Zone.local
                // These ranges fix the layout: year 0 to 3, month 5 to 6, day 8 to 9, hour 11 to
                // 12, minute 14 to 15, second 17 to 18, an optional dot at 19 and milliseconds at
                // 20 to 22. The separator positions 4, 7, 10, 13 and 16 are skipped and never
                // checked. These ranges never read characters past index 22, so extra digits or an
                // offset after them are ignored.
                private val positionYear = StringRange.byLength(0, 4)
                private val positionMonth = StringRange.byLength(5, 2)
                private val positionDay = StringRange.byLength(8, 2)
                private val positionHour = StringRange.byLength(11, 2)
                private val positionMinute = StringRange.byLength(14, 2)
                private val positionSecond = StringRange.byLength(17, 2)
                private val positionHasMillisecond = StringRange.byLength(19, 1)
                private val positionMillisecond = StringRange.byLength(20, 3)
                private val MICROS_PER_MILLI = 1000
                private val NANOS_PER_MICRO = 1000
                // 1000 × 1000 = 1,000,000 nanoseconds per millisecond, used both to truncate on
                // output and to scale back on input.
                private val NANOS_PER_MILLI = MICROS_PER_MILLI * NANOS_PER_MICRO

                override fun fromLocalDateTime(zoneId: ZoneId, localDateTime: LocalDateTime): String {
                    val sb = StringBuilder()
                    // padStart only widens the field; it never shortens it. A year above 9999 is
                    // written with more than four digits, which shifts every later field away from
                    // the positions that parsing expects.
                    sb.append(localDateTime.year.toString().padStart(positionYear.length, '0'))
                    sb.append('-')
                    sb.append(localDateTime.month.value.toString().padStart(positionMonth.length, '0'))
                    sb.append('-')
                    sb.append(localDateTime.dayOfMonth.toString().padStart(positionDay.length, '0'))
                    sb.append('T')
                    sb.append(localDateTime.hour.toString().padStart(positionHour.length, '0'))
                    sb.append(':')
                    sb.append(localDateTime.minute.toString().padStart(positionMinute.length, '0'))
                    sb.append(':')
                    sb.append(localDateTime.second.toString().padStart(positionSecond.length, '0'))
                    sb.append('.')
                    // Integer division truncates; it does not round. For example, nano 136901000 /
                    // 1000000 = 136, which is written as "136", and nano 5000000 is written as
                    // "005".
                    sb.append((localDateTime.nano / NANOS_PER_MILLI).toString().padStart(positionMillisecond.length, '0'))
                    return sb.toString()
                }

                override fun toLocalDateTime(zoneId: ZoneId, text: String): LocalDateTime {
                    val sb = StringBuilder()
                    sb.append("Year { ${positionYear.debugdata(text)} }")
                    sb.appendLine()
                    // The year, month, day, hour, minute and second fields are read with sub. The
                    // two optional fraction fields below use cut instead.
                    val year = positionYear.sub(text)

                    sb.append("Month { ${positionMonth.debugdata(text)} }")
                    sb.appendLine()
                    val month = positionMonth.sub(text)

                    sb.append("Day { ${positionDay.debugdata(text)} }")
                    sb.appendLine()
                    val day = positionDay.sub(text)

                    sb.append("Hour { ${positionHour.debugdata(text)} }")
                    sb.appendLine()
                    val hour = positionHour.sub(text)

                    sb.append("Minute { ${positionMinute.debugdata(text)} }")
                    sb.appendLine()
                    val minute = positionMinute.sub(text)

                    sb.append("Second { ${positionSecond.debugdata(text)} }")
                    sb.appendLine()
                    val second = positionSecond.sub(text)

                    sb.append("HasMillisecond { ${positionHasMillisecond.debugdata(text)} }")
                    sb.appendLine()
                    val hasMillisecond = positionHasMillisecond.cut(text)

                    sb.append("Millisecond { ${positionMillisecond.debugdata(text)} }")
                    sb.appendLine()
                    val millisecond = positionMillisecond.cut(text)

                    sb.appendLine("hasMillisecond calculation")
                    // Milliseconds count only when the character at 19 is a dot and cut returned
                    // at least one digit. Otherwise the time has zero milliseconds, so text ending
                    // at the seconds still parses.
                    val millis = if((hasMillisecond == ".") and (millisecond.length > 0)) {
                        //pad a shorter fraction with trailing zeros to three digits
                        millisecond.padEnd(3, '0').toInt()
                    } else 0

                    sb.appendLine("LocalDateTime of ...")
                    // toInt throws NumberFormatException on non-digit text, and LocalDateTime.of
                    // throws DateTimeException for out-of-range values such as month 13. For
                    // example, "2023-04-19T14:51:12.136901" yields 14:51:12 with 136 × 1000000 =
                    // 136000000 ns.
                    return LocalDateTime.of(year.toInt(), month.toInt(), day.toInt(), hour.toInt(), minute.toInt(), second.toInt(), millis * NANOS_PER_MILLI)
                }
            })
        }
    }
}
