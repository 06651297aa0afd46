/*
 * Converts UUID to its standard text form via toString and back via UUID.fromString. Blank text
 * yields UUIDTools.empty, and malformed text makes fromString throw IllegalArgumentException.
 */
package com.garrolor.furnitourrauch.common.typeconverters

import com.garrolor.furnitourrauch.common.data.TypeConverterInterface
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import java.util.UUID

class UuidConverter :
    TypeConverterInterface<UUID,String> {
    companion object {
        val o = UuidConverter()
    }

    override fun toForeign(self: UUID): String {
        return self.toString()
    }

    override fun toSelf(foreign: String): UUID {
        if(foreign.isBlank())
            return UUIDTools.empty
        return UUID.fromString(foreign)
    }


}
