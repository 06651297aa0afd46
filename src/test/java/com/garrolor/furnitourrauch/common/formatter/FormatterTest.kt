package com.garrolor.furnitourrauch.common.formatter

import com.garrolor.furnitourrauch.common.data.StringTools
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The device id shown to the user, formatted as AndroidIDApproach does it: a prefix, then the id
 * in groups of four, with no spacer after the last group; and a list joined as InfoFragment joins
 * the licence options.
 */
class FormatterTest {
    @Test
    fun theDeviceIdIsGroupedByFourBehindItsPrefix() {
        fun deviceId(id: String) = FormatterCombination(listOf(FormatterText("DA-"), FormatterFrequentSpacer(id, 4, "-"))).result
        assertEquals("DA-0A1B-2C3D-4E5F", deviceId("0A1B2C3D4E5F"))
        assertEquals("DA-0A1B-2", deviceId("0A1B2"))
    }

    @Test
    fun aJoinedListWhoseLastItemIsDroppedEndsWithoutADelimiter() {
        val joined = StringTools.joinEx(listOf("A", "B", null), { d ->
            when { d.isOuter -> null; d.isLast -> " and "; else -> ", " }
        }) { it }
        assertEquals("A, B", joined)
    }
}
