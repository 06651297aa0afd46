/*
 * Builds the multi-key orderings for Auftraege and Teile records, each chaining comparisons
 * through a Cascade, plus a string order that puts empty strings last. ak reuses entladestelle as
 * its leading keys, and ps orders parts by where their akID sits in the Auftraege passed in.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.common.data.Cascade
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Teile

class Comparers
{
    companion object
    {
        // A new Cascade is made for each comparison, with start value 0 and a predicate that
        // treats any nonzero result as decisive.
        fun sortingCascade() = Cascade(0) { it != 0 }

        // tourNr and entladeStelle ascend, while entladestellenLadefolge is negated so higher
        // values come first.
        fun entladestelle(x: Auftraege.Record, y: Auftraege.Record): Int = sortingCascade().resolve({ x.tourNr.compareTo(y.tourNr) },
                                                                                                     { x.entladeStelle.compareTo(y.entladeStelle) },
                                                                                                     { -x.entladestellenLadefolge.compareTo(y.entladestellenLadefolge) })

        fun ak(x: Auftraege.Record, y: Auftraege.Record): Int = sortingCascade().resolve({ entladestelle(x, y) },
                                                                                            { -x.kundeNr.compareTo(y.kundeNr) },
                                                                                            { -x.versandzielNr.compareTo(y.versandzielNr) },
                                                                                            { -x.buchstabenkuerzel.compareTo(y.buchstabenkuerzel) },
                                                                                            { -Actions.compareAuftagsNr(x.auftragNr, y.auftragNr) })

        // Equal akID values give 0 at once without two searches; otherwise parts follow the index
        // of their akID in ak.find, then the order number reversed, auftragPos ascending, then
        // artikelKurzbez.
        fun ps(ak: Auftraege, x: Teile.Record, y: Teile.Record): Int = sortingCascade().resolve({ if (x.akID == y.akID) 0 else ak.find.index(x.akID).compareTo(ak.find.index(y.akID)) },
                                                                                                   { -Actions.compareAuftagsNr(x.auftragNr, y.auftragNr) },
                                                                                                   { x.auftragPos.compareTo(y.auftragPos) },
                                                                                                   { x.artikelKurzbez.compareTo(y.artikelKurzbez) })

        // sortierung("", "B") is 1 and sortierung("B", "") is -1, two empty strings are equal, and
        // any other pair uses String.compareTo.
        fun sortierung(x: String, y: String): Int
        {
            return when
            {
                x.isEmpty() ->
                {
                    when
                    {
                        y.isEmpty() -> 0
                        else        -> 1
                    }
                }
                y.isEmpty() -> -1
                else        -> x.compareTo(y)
            }
        }
    }
}
