/*
 * Builds localized error descriptions that identify an imported record. Each function passes one
 * string resource to Strings.get with the record's identifying fields converted to text.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.Teile

class ErrInfo {
    companion object {
        /**
         * A part is identified by file tour number, order number, order position and piece number.
         */
        fun ofPs(o: Teile.Record): String
                = Strings.get(
            R.string.import_fueller_getPsErrInfo,
            o.dateiTourNr.toString(), o.auftragNr, o.auftragPos.toString(), o.stueckNr.toString())

        fun ofAk(o: Auftraege.Record): String
                = Strings.get(
            R.string.import_fueller_getAkErrInfo,
            o.tourNr.toString(), o.auftragNr
        )

        fun ofAblade(o: Entladestellen.Record): String
                = Strings.get(
            R.string.import_fueller_getAbladeErrInfo,
            o.dateiTourNr.toString()
        )
    }
}
