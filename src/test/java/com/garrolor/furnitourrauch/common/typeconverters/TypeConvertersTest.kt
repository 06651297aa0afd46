/*
 * Round-trips text through the app's converters, where toSelf parses the text form and toForeign
 * writes it back.
 */
package com.garrolor.furnitourrauch.common.typeconverters

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.Instant
import java.math.BigDecimal

/**
 * The text forms the tour files and the settings hold: placeholder dates, fixed-position ISO
 * times, numbers as the user types them, and text made safe for the csv fields.
 */
class TypeConvertersTest {
    @Test
    fun placeholderDatesMeanNoDateAndNoDateIsWrittenEmpty() {
        val dates = CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
        // The year-one date and "null" both read as EPOCH, while a blank reads as MIN; both are
        // written as empty text.
        assertEquals(Instant.EPOCH, dates.toSelf("01.01.0001 00:00:00"))
        assertEquals(Instant.EPOCH, dates.toSelf("null"))
        assertEquals(Instant.MIN, dates.toSelf(" "))
        assertEquals("", dates.toForeign(Instant.EPOCH))
        assertEquals("", dates.toForeign(Instant.MIN))
        assertEquals("05.03.2024 09:30:00", dates.toForeign(dates.toSelf("05.03.2024 09:30:00")))
    }

    @Test
    fun isoTimesKeepMillisecondsOnly() {
        val iso = CommonInstantFormats.iso8601_WithMillis
        // A fourth fraction digit is cut, not rounded, so .1369 gives .136; shorter fractions are
        // padded to three digits.
        assertEquals("2023-04-19T14:51:12.136", iso.toForeign(iso.toSelf("2023-04-19T14:51:12.1369")))
        assertEquals("2023-04-19T14:51:12.500", iso.toForeign(iso.toSelf("2023-04-19T14:51:12.5")))
        assertEquals("2023-04-19T14:51:12.000", iso.toForeign(iso.toSelf("2023-04-19T14:51:12")))
    }

    @Test
    fun numbersReadInTheirLocaleAndTextSurvivesTheCsvEscape() {
        // German numbers group thousands with dots and use a comma for decimals, and US numbers do
        // it the other way round.
        assertEquals(BigDecimal("1234.5"), BigDecimalConverter.german.toSelf("1.234,5"))
        assertEquals(BigDecimal("1234.5"), BigDecimalConverter.us.toSelf("1,234.5"))
        assertEquals(BigDecimal.ZERO, BigDecimalConverter.german.toSelf(""))
        // tryToSelf returns null for text that is not a number.
        assertNull(BigDecimalConverter.german.tryToSelf("zwölf"))

        val text = "Müller; Tor 3 & 4\r\nHof"
        val escaped = CsvSaveStringConverter.o.toForeign(text)
        // The escaped form holds no semicolon, line break or non-ASCII character, yet toSelf
        // restores the text exactly.
        assertFalse(escaped.any { it == ';' || it == '\n' || it == '\r' || it > '\u007f' })
        assertEquals(text, CsvSaveStringConverter.o.toSelf(escaped))
    }
}
