/*
 * Maps booleans to the text flags "1" and "0" and back, with one shared instance in the companion.
 */
package com.garrolor.furnitourrauch.common.typeconverters

import com.garrolor.furnitourrauch.common.data.TypeConverterInterface
import com.garrolor.furnitourrauch.common.extensions.iIf

class BooleanConverter
    :TypeConverterInterface<Boolean,String> {
    //STATIC
    companion object {
        val o = BooleanConverter()
    }

    override fun toSelf(foreign: String): Boolean {
        // Only "1" after trimming reads as true; any other text, such as "true" or blank, gives
        // false.
        return foreign.trim() == "1"
    }

    override fun toForeign(self: Boolean): String {
        return iIf(self, "1", "0")
    }
}
