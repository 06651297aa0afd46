/*
 * Passes strings through unchanged in both directions, giving String values a
 * TypeConverterInterface with no transformation.
 */
package com.garrolor.furnitourrauch.common.typeconverters

import com.garrolor.furnitourrauch.common.data.TypeConverterInterface

class StringConverter :
    TypeConverterInterface<String,String> {
    companion object {
        val o = StringConverter()
    }

    override fun toForeign(self: String): String {
        return self
    }

    override fun toSelf(foreign: String): String {
        return foreign
    }


}
