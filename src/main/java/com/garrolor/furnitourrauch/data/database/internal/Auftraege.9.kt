/*
 * Holds the order rows of a CSV-backed table and links each order to its unloading station and its
 * parts. Each Record keeps one order's fields. It finds its station by comparing ids, and it finds
 * its parts by asking each Teile.Record whether belongsTo(this) is true. The counting and filling
 * helpers scan whatever parts list they are given on every call. The remaining methods build
 * display strings from the stored fields.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.CsvTable
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.extensions.join
import com.garrolor.furnitourrauch.data.database.common.Formatters
import com.garrolor.furnitourrauch.data.database.internal.collis.CollisAuftrag
import com.garrolor.furnitourrauch.data.database.records.RecordEditedInterface
import com.garrolor.furnitourrauch.data.database.records.TableEdited
import com.garrolor.furnitourrauch.data.database.states.Filling
import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus
import java.math.BigDecimal
import java.util.UUID
import org.threeten.bp.Instant

/**
 * The edit-tracking members are forwarded to TableEdited.Instance, so every Auftraege table
 * delegates them to that one shared object.
 */
class Auftraege : CsvTable<Auftraege.Record>(), TableEdited.Interface by TableEdited.Instance {
    class Record : RecordEditedInterface {
        override var isEdited = false
        /**
         * Matches on id equality alone, so a record whose entladeID has not been set to a real
         * station id matches no ordinary station.
         */
        fun belongsTo(entladeRecord: Entladestellen.Record): Boolean {
            return entladeID == entladeRecord.id
        }

        /**
         * Walks all of teile.records on each call and counts only the parts of this order that the
         * filter accepts. It returns 0 when there are none.
         */
        fun countTeileStatus(
            teile: Teile, filter: (Teile.Record) -> Boolean
        ): Int {
            var n = 0

            for (record in teile.records) {
                if (!record.belongsTo(this)) continue

                if (filter(record)) n++
            }

            return n
        }

        fun countManuellErfasst(teile: Teile): Int {
            // Only the two manual-unload statuses count here, so a part that is scanned normally
            // or not yet unloaded adds nothing.
            return teile.records.filter { it.belongsTo(this) }.count {
                when (it.statusScann) {
                    Teile.StatusScanns.ManuellEntladen,
                    Teile.StatusScanns.NurVaterManuellEntladen -> true

                    else -> false
                }
            }
        }

        fun teileOf(teile: List<Teile.Record>): List<Teile.Record> {
            return teile.filter { it.belongsTo(this) }
        }

        /**
         * Parts of other orders are mapped to Filling.Nullset instead of being removed, so compute
         * always receives the full list.
         */
        fun fillingOf(teile: List<Teile.Record>): Filling {
            return Filling.compute(teile) {
                if (!it.belongsTo(this)) Filling.Nullset
                else it.state.filling
            }
        }

        fun collisOf(teile: List<Teile.Record>): CollisAuftrag {
            return CollisAuftrag.of(this, teile)
        }

        /**
         * This returns the string ladefolge2, not the Int field ladefolge, just as
         * getAuftragsLadefolge does.
         */
        fun getEntladestellenLadefolge(): String {
            return ladefolge2
        }

        fun getAuftragsLadefolge(): String {
            return ladefolge2
        }

        var tabellenversion: Int = 4

        var state = VerarbeitungsStatus.Variable(0)

        var dateiZeile: Int = 0
        var dateiTourNr = "0"
        /**
         * Every new Record gets a fresh UUID, which stays unless loading overwrites it.
         */
        var id: UUID = UUIDTools.create()
        var entladeID: UUID = UUIDTools.empty
        var auftragNr: String = ""
        var prodDatum: Instant = Instant.MIN
        var kommName1: String = ""
        var kommName2 = ""
        var tourNr: String = "0"
        var versandzielNr: Int = 0
        var versandzielName1: String = ""
        var versandzielName2: String = ""
        var versandzielOrt: String = ""
        var versandzielPLZ: String = ""
        var versandzielStrasse: String = ""
        var telefonKD = ""
        var telefonVA = ""
        var email = ""
        var entladeStelle: Int = 0
        var wegbeschreibung1 = ""
        var wegbeschreibung2 = ""
        var statusText: String = ""
        var kundeNr: Int = 0
        var status: Int = 0
        var stellplatz: String = ""
        var stellplatzGesetzt: Boolean = false
        var ausgewaehltAm: Instant? = Instant.MIN
        /**
         * Both weights may be null, but getMaszeText unwraps them with !!, so they must be set
         * before it is called or it throws NullPointerException.
         */
        var kubikmeter: BigDecimal? = BigDecimal.ZERO
        var kilogramm: BigDecimal? = BigDecimal.ZERO
        var teile = 0
        var ptvTourId = ""
        var ladefolge = 0
        var entladeStellePrio = 0
        var haengerMaschinenwagen = ""
        var ladefolge2 = ""
        var anzColliAbladestelle = ""
        var nameEntladestelle = ""
        var buchstabenkuerzel: String = ""
        var ab = ""
        var laufendeNummerLadeliste = ""
        var anzColliDerLfdNLadeliste = ""
        var anzahlGescannterAbgeladenerColli: String = ""

        fun getMaszeText(): String {
            return Formatters.toKubikmeter(kubikmeter!!) +
                    " - " +
                    Formatters.toKilogramm(kilogramm!!)
        }

        /**
         * Diese Eigenschaft wird als ID in der Log-Ausgabe benutzt.
         */
        fun idForLog(): String {
            return auftragNr
        }

        fun anschrift(): List<String> {
            // Each line is trimmed and blank lines are dropped. For example, if PLZ and Ort are
            // both empty, " " trims to "" and that line disappears.
            return listOf(versandzielName1, "$versandzielName2", "$versandzielPLZ $versandzielOrt", "$versandzielStrasse")
            .map { it.trim() }.filter { 0 < it.length }
        }

        fun anschriftToMultiline(): String {
            return anschrift().join()
        }

        fun entladestellenInfoShort(): String {
            // With entladeStelle 3 and ladefolge2 "A1", this gives "3-A1".
            return "$entladeStelle-${getEntladestellenLadefolge()}"
        }

        fun entladestellenInfo(): String {
            // If haengerMaschinenwagen is empty, the result keeps two spaces between its parts, as
            // in "3 -  A1".
            return "$entladeStelle - $haengerMaschinenwagen $ladefolge2"
        }
    }
}
