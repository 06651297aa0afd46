/*
 * Converts Long to decimal text and back; blank input reads as 0, and other unparsable text makes
 * toLong throw NumberFormatException.
 */
package com.garrolor.furnitourrauch.common.typeconverters

import com.garrolor.furnitourrauch.common.data.TypeConverterInterface

class LongConverter
    :TypeConverterInterface<Long,String> {
    //STATIC
    companion object {
        val o = LongConverter()
    }

    override fun toSelf(foreign: String): Long {
        if(foreign.isBlank())
            return 0L
        return foreign.toLong();
    }

    override fun toForeign(self: Long): String {
        return self.toString()
    }
}
