/*
 * Builds the device id from a fixed text followed by a spacer formatter, joined by
 * FormatterCombination, and checks the result.
 */
package com.garrolor.furnitourrauch.common.formatter

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The device id shown to the user, formatted as AndroidIDApproach does it: a prefix, then the id
 * in groups of four, with no spacer after the last group.
 */
class FormatterTest {
    @Test
    fun theDeviceIdIsGroupedByFourBehindItsPrefix() {
        fun deviceId(id: String) = FormatterCombination(listOf(FormatterText("DA-"), FormatterFrequentSpacer(id, 4, "-"))).result
        assertEquals("DA-0A1B-2C3D-4E5F", deviceId("0A1B2C3D4E5F"))
        // Five characters make one full group, then the fifth character alone after a spacer.
        assertEquals("DA-0A1B-2", deviceId("0A1B2"))
    }
}
