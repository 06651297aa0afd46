/*
 * Builds the list of order and part pairs shown while unloading, from an order table and a part
 * table. fill collects, for one entladeID, an Item for every part whose akID matches an order in
 * that unload. update then sorts the list with compare, numbers the items, sets their visibility
 * flags and reports whether every part is processed. Items keep indexes into ak.records and
 * ps.records rather than the records themselves, so fill must run before update and the tables
 * must not be reordered in between.
 */
package com.garrolor.furnitourrauch.data.database

import com.garrolor.furnitourrauch.common.extensions.isNotEmpty
import com.garrolor.furnitourrauch.data.database.common.Comparers
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Teile
import java.util.UUID

class DBView {
    /**
     * When sortBySortierung is true, parts of the same order are ordered by their sortierung
     * before the general part comparer is used.
     */
    class Entladen(var ak: Auftraege, var ps: Teile, var sortBySortierung: Boolean = false) {
        class UpdateResult(
            val allDone: Boolean
        ) {}

        class Item(
            val ak: Auftraege,
            val ps: Teile,
            var akIdx: Int = 0,
            var psIdx: Int = 0,
            var posAk: Int = 0,
            var posPs: Int = 0,
            var isForcedItem: Boolean = false,
            var isVisible: Boolean = false
        ) {
            /**
             * Only a freshly constructed Item with all defaults is empty; update relies on this to
             * recognise that no previous item exists yet.
             */
            fun isEmpty(): Boolean {
                if (akIdx != 0) return false;
                if (psIdx != 0) return false;
                if (posAk != 0) return false;
                if (posPs != 0) return false;
                if (isForcedItem) return false;
                if (isVisible) return false;

                return true;
            }

            /**
             * Looked up by index on every access, so it throws if akIdx is outside ak.records.
             */
            val akRecord: Auftraege.Record
                get() {
                    return ak.records[akIdx]
                }

            val psRecord: Teile.Record
                get() {
                    return ps.records[psIdx]
                }

            enum class Status {
                None, Green, Yellow, Red
            }

            /**
             * Any nonzero status on the order or on the part gives Red before the scan state is
             * checked; for example, a part with status 0 and ManuellEntladen gives Yellow.
             */
            fun status(): Status {
                if (akRecord.status != 0)
                    return Status.Red

                if (psRecord.status != 0)
                    return Status.Red

                return when (psRecord.statusScann) {
                    Teile.StatusScanns.None -> Status.None
                    Teile.StatusScanns.Gescannt -> Status.Green
                    Teile.StatusScanns.NurVaterGescannt -> Status.Green
                    Teile.StatusScanns.ManuellEntladen -> Status.Yellow
                    Teile.StatusScanns.NurVaterManuellEntladen -> Status.Yellow
                }
            }
        }

        var list: MutableList<Item> = mutableListOf()

        /**
         * Nested scan over both tables. Items follow the order table first and the part table
         * second, and parts without a matching order in this unload are left out.
         */
        fun fill(entladeID: UUID) {
            list.clear()

            ak.records.forEachIndexed { akIdx, akRecord ->
                if (akRecord.entladeID != entladeID) return@forEachIndexed

                ps.records.forEachIndexed { psIdx, psRecord ->
                    if (psRecord.akID != akRecord.id) return@forEachIndexed

                    list.add(Item(ak, ps, akIdx, psIdx));
                };
            };
        }

        fun compare(x: Item, y: Item): Int {

            // Items of different orders are ordered by their order records only
            if (x.akIdx != y.akIdx) return Comparers.ak(x.akRecord, y.akRecord);

            val xPS = x.psRecord;
            val yPS = y.psRecord;

            if (sortBySortierung) {
                val compare = Comparers.sortierung(xPS.sortierung, yPS.sortierung);

                if (compare != 0) {
                    return compare;
                };
            };

            return Comparers.ps(ak, xPS, yPS);

        }

        fun update(
            forceDisplayPsID: UUID,
            showAll: Boolean,
            setAllKinder: Boolean,
            displayAuftragFilter: String
        ): UpdateResult {

            // Sorting has to happen first, because positions depend on which items end up next to
            // each other.
            list.sortWith { x, y -> compare(x, y) };

            var itemNext = Item(ak, ps);
            var posAk = 1
            var posPs = 1

            var allDone = true;

            // Number orders consecutively; part positions restart with each new order
            list.forEach {
                // Example: sorted orders A, A, B give (posAk, posPs) of (1,1), (1,2) and (2,1).
                if (!itemNext.isEmpty()) {
                    if (it.akRecord.id == itemNext.akRecord.id) {
                        posPs += 1
                    } else {
                        posAk += 1
                        posPs = 1
                    }
                };
                it.posAk = posAk
                it.posPs = posPs

                it.isForcedItem = forceDisplayPsID == it.psRecord.id;
                it.isForcedItem = forceDisplayPsID.isNotEmpty and it.isForcedItem;

                it.isVisible = true;
                // Processed parts are hidden unless showAll is set or the part is the forced item.
                if (!it.isForcedItem && !showAll && it.psRecord.state.isVerarbeitet)
                    it.isVisible = false;

                // The order-number filter also hides forced items; an empty filter leaves
                // visibility unchanged.
                if ((it.psRecord.auftragNr != displayAuftragFilter) and (!displayAuftragFilter.isEmpty()))
                    it.isVisible = false;

                // allDone counts hidden items too, and stays true when the list is empty.
                allDone = allDone and it.psRecord.state.isVerarbeitet

                itemNext = it;
            };

            return UpdateResult(allDone = allDone);
        }
    };
}
