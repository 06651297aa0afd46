/*
 * Lists the subject kinds of a photo, each with the single-letter id written into its file name,
 * and converts between kind and id.
 */
package com.garrolor.furnitourrauch.data.database.internal.photoItem

import com.garrolor.furnitourrauch.common.data.TypeConverterInterface

enum class Subjecttyp(val id: String) {
    None("N"),
    Unloadingpoint("U"),
    Packing("P");

    companion object {
        val converter = object : TypeConverterInterface<Subjecttyp, String> {
            override fun toSelf(foreign: String): Subjecttyp {
                return when (foreign) {
                    Unloadingpoint.id -> Unloadingpoint
                    Packing.id -> Packing
                    else -> None
                }
            }

            override fun toForeign(self: Subjecttyp): String {
                return self.id
            }

        }
    }
}
