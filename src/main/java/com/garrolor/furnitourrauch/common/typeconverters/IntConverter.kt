/*
 * Converts Int to decimal text and back; blank input reads as 0, and other unparsable text makes
 * toInt throw NumberFormatException.
 */
package com.garrolor.furnitourrauch.common.typeconverters

import com.garrolor.furnitourrauch.common.data.TypeConverterInterface

class IntConverter
    :TypeConverterInterface<Int,String> {
    //STATIC
    companion object {
        val o = IntConverter()
    }

    override fun toSelf(foreign: String): Int {
        if(foreign.isBlank())
            return 0
        return foreign.toInt();
    }

    override fun toForeign(self: Int): String {
        return self.toString()
    }
}
