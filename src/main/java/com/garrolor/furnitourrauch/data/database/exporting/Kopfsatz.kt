/*
 * Lists the record types with their numeric ids and converts each type to and from its id as text.
 * Converter.toForeign writes the id, and toSelf parses it back through fromId, so a round trip
 * returns the same entry.
 */
package com.garrolor.furnitourrauch.data.database.exporting

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.TypeConverterInterface
import com.garrolor.furnitourrauch.common.extensions.Strings

@Suppress("EnumEntryName")
enum class Kopfsatz(val id: Int) {
    Tour(0),
    Enladestelle(1),
    Auftrag(2),
    Positionssatz(3),
    AbsEntladestelle(4);


    companion object {
        /**
         * Scans values() linearly. An unknown id such as 9 throws IllegalArgumentException.
         */
        fun fromId(id: Int): Kopfsatz {
            for (kopfsatz in values()) {
                if (kopfsatz.id == id) return kopfsatz
            }
            throw IllegalArgumentException(Strings.get(R.string.idMissedException_kopfsatzDoesNotExist, id))
        }
    }

    class Converter : TypeConverterInterface<Kopfsatz, String> {

        companion object {
            val o = Converter()
        }

        override fun toSelf(foreign: String): Kopfsatz {
            if (foreign.isBlank()) {
                throw IllegalArgumentException(Strings.get(R.string.idMissedException_kopfsatzDoesNotExist, foreign))
            }
            // toInt does not trim, so "4" yields AbsEntladestelle, while " 4" throws
            // NumberFormatException.
            return fromId(foreign.toInt())
        }

        override fun toForeign(self: Kopfsatz): String {
            return self.id.toString()
        }
    }

}
