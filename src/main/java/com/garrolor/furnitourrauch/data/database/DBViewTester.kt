/*
 * Debugging helpers for the unload sort: they pick out items of one fixed order number, format a
 * part as pipe-separated text, describe a comparator result and offer an empty method to attach a
 * breakpoint to.
 */
package com.garrolor.furnitourrauch.data.database

import com.garrolor.furnitourrauch.common.data.AutoID

class DBViewTester {
    companion object {
        val autoId = AutoID();

        fun isTestCandidate(o: DBView.Entladen.Item): Boolean {
            return o.psRecord.auftragNr == "6864194";
        }

        fun bothAreTestCandidates(x: DBView.Entladen.Item, y: DBView.Entladen.Item): Boolean {
            return isTestCandidate(x) and isTestCandidate(y);
        }

        fun getLogText(o: DBView.Entladen.Item): String {
            return "${o.psRecord.auftragNr}|${o.psRecord.auftragPos}|${o.psRecord.sortierung}|${o.psRecord.artikelBez1}";
        }

        /**
         * A positive result means y sorts first. Zero and negative results both keep x first.
         */
        fun getComparisonText(r: Int): String {
            return if (r > 0) "${r} --> {y,x}";
            else if (r < 0) "${r} --> {x,y}";
            else "${r} --> {x,y}";
        }

        fun breakpoint() {
        }
    }
}
