/*
 * Turns one tour's parsed import files into records of the current client's DB, then links and
 * checks them. The import files are orders, parts, criteria and standstill causes. Each fuelle
 * method copies one source into db, and the update methods derive links between the copied
 * records. checkAll validates the result and may ask the user to drop orders that have no parts.
 * State is shared only through db and akAvisierungsdatum, so order matters: fuelleAblade and
 * updateAblade need fuelleAk first, updatePs needs fuelleAk and fuellePs, updateCurrentPvtTourID
 * needs fuelleTour and fuelleAk, and checkAll relies on every link being set.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.transfer.TransferItem
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.extensions.isEmpty
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.database.DB
import com.garrolor.furnitourrauch.data.database.common.Comparers
import com.garrolor.furnitourrauch.data.database.importing.Kriterien.Typen
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.internal.TourID
import com.garrolor.furnitourrauch.data.database.internal.Touren
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

import java.util.UUID

import org.threeten.bp.Instant

/**
 * Füllt DB-Objekt
 */
class Fueller(
    val item: TransferItem.Controller,
    val dateiTourNr: String,
    val importAK: ImportAK,
    val importPS: ImportPS,
    val standzeitUrsachen: StandzeitUrsachen,
    val kriterien: Kriterien
) {
    var iphAK = 0;
    var iphKriterien = 0;
    var iphPS = 0;
    /**
     * Target database, opened on the directory of the current client; every fuelle and update
     * method writes into its record lists.
     */
    val db = DB(AppDirectories.clients.currentForced.directory.forced)
    /**
     * Avisierungsdatum per order, keyed by the new order id created in fuelleAk and read by
     * updateAblade for the first order of each unloading point.
     */
    val akAvisierungsdatum = mutableMapOf<UUID, Instant>()

    /**
     * Copies every criteria record into db.kriterien, keeping id and texte. The type is set by an
     * explicit case for each accepted Typen value. Any other value throws with its ordinal and the
     * file name, which ends the loop, while records added before it stay in db.kriterien.
     */
    fun fuelleKriterien() {
        for (kriterienSatz in kriterien.records) {
            val kriterienSatzNeu = Kriterien.Record()
            when (kriterienSatz.typ) {
                Typen.Tour -> kriterienSatzNeu.typ = Typen.Tour
                Typen.Abladestelle -> kriterienSatzNeu.typ = Typen.Abladestelle
                Typen.Auftragsebene -> kriterienSatzNeu.typ = Typen.Auftragsebene
                Typen.Positionsebene -> kriterienSatzNeu.typ = Typen.Positionsebene
                Typen.PositionsebeneAbholung -> kriterienSatzNeu.typ = Typen.PositionsebeneAbholung
                Typen.Unterschrift -> kriterienSatzNeu.typ = Typen.Unterschrift
                Typen.PositionsebeneNachlieferung -> kriterienSatzNeu.typ = Typen.PositionsebeneNachlieferung
                Typen.Verladestatus -> kriterienSatzNeu.typ = Typen.Verladestatus
                else -> {
                    throw IllegalArgumentException(
                        Strings.get(
                            R.string.import_fueller_errorUnknownCriteria,
                            kriterienSatz.typ.ordinal.toString(),
                            kriterien.file.name
                        )
                    )
                }
            }
            kriterienSatzNeu.id = kriterienSatz.id
            kriterienSatzNeu.texte = kriterienSatz.texte
            db.kriterien.records.add(kriterienSatzNeu)
        }
    }

    /**
     * Copies only the texte of each standstill cause into db.standzeitUrsachen; no other field is
     * taken over.
     */
    fun fuelleStandzeitUrsachen() {
        for (standzeitUrsachenSatz in standzeitUrsachen.records) {
            val standzeitUrsachenSatzNeu = StandzeitUrsachen.Record()
            standzeitUrsachenSatzNeu.texte = standzeitUrsachenSatz.texte
            db.standzeitUrsachen.records.add(standzeitUrsachenSatzNeu)
        }
    }

    fun fuelleAk() {
        // One-based row counter stored as dateiZeile, so the first record of the file gets 1, the
        // second 2, and so on.
        var iphZeileInDatei = 1
        for (akSatzImport in importAK.records) {
            val akSatzNeu = Auftraege.Record()
            // New orders start with no state and an empty entladeID; fuelleAblade assigns the
            // unloading point later, and checkAll throws for any order with parts whose entladeID
            // is still empty.
            akSatzNeu.state.setToNone()
            akSatzNeu.entladeID = UUIDTools.empty
            akSatzNeu.auftragNr = akSatzImport.auftragNr
            akSatzNeu.dateiTourNr = dateiTourNr
            akSatzNeu.dateiZeile = iphZeileInDatei
            akSatzNeu.email = akSatzImport.email
            akSatzNeu.entladeStelle = akSatzImport.entladeStelle
            akSatzNeu.entladeStellePrio = akSatzImport.entladeStellePrio
            // A fresh UUID per order; updatePs, fuelleAblade, updateAblade and akAvisierungsdatum
            // all refer to the order by this id rather than by auftragNr.
            akSatzNeu.id = UUIDTools.create()
            akSatzNeu.kilogramm = akSatzImport.kilogramm
            akSatzNeu.kommName1 = akSatzImport.kommName1
            akSatzNeu.kommName2 = akSatzImport.kommName2
            akSatzNeu.kubikmeter = akSatzImport.kubikmeter
            akSatzNeu.kundeNr = akSatzImport.kundeNr
            akSatzNeu.ladefolge = akSatzImport.ladefolge
            akSatzNeu.prodDatum = akSatzImport.prodDatum
            akSatzNeu.ptvTourId = akSatzImport.ptvTourId
            // Part count is taken from the parts file by auftragNr, so it reflects importPS and
            // not the parts that updatePs links later.
            akSatzNeu.teile = importPS.countTeile(akSatzImport.auftragNr)
            akSatzNeu.telefonKD = akSatzImport.telefonKD
            akSatzNeu.telefonVA = akSatzImport.telefonVA
            // tourNr is normalised with TourID.format while dateiTourNr is stored as given;
            // checkAll throws when the two differ for an order that has parts.
            akSatzNeu.tourNr = TourID.format(akSatzImport.tourNr)
            akSatzNeu.versandzielName1 = akSatzImport.versandzielName1
            akSatzNeu.versandzielName2 = akSatzImport.versandzielName2
            akSatzNeu.versandzielNr = akSatzImport.versandzielNr
            akSatzNeu.versandzielOrt = akSatzImport.versandzielOrt
            akSatzNeu.versandzielPLZ = akSatzImport.versandzielPLZ
            akSatzNeu.versandzielStrasse = akSatzImport.versandzielStrasse
            akSatzNeu.wegbeschreibung1 = akSatzImport.wegbeschreibung1
            akSatzNeu.wegbeschreibung2 = akSatzImport.wegbeschreibung2
            akSatzNeu.haengerMaschinenwagen = akSatzImport.haengerMaschinenwagen
            akSatzNeu.ladefolge2 = akSatzImport.ladefolge2
            akSatzNeu.anzColliAbladestelle = akSatzImport.anzColliAbladestelle
            akSatzNeu.nameEntladestelle = akSatzImport.nameAbladestelle
            akSatzNeu.buchstabenkuerzel = akSatzImport.buchstabenkuerzel
            akSatzNeu.ab = akSatzImport.ab
            akSatzNeu.laufendeNummerLadeliste = akSatzImport.laufendeNummerLadeliste
            akSatzNeu.anzColliDerLfdNLadeliste = akSatzImport.anzColliDerLfdNLadeliste
            akSatzNeu.anzahlGescannterAbgeladenerColli = akSatzImport.anzahlGescannterAbgeladenerColli
            db.ak.records.add(akSatzNeu)
            // Keyed by the id just created, so each order's date can still be found after the
            // orders are grouped into unloading points.
            akAvisierungsdatum[akSatzNeu.id] = akSatzImport.avisierungsdatum
            iphZeileInDatei++
        }
    }

    fun fuellePs() {
        // Same one-based row counter as in fuelleAk, restarted for the parts file.
        var iphZeileInDatei = 1
        for (psSatzImport in importPS.records) {
            val psSatzNeu = Teile.Record()
            psSatzNeu.state.setToNone()
            psSatzNeu.akID = UUIDTools.empty // --> wird bei updatePs gefüllt
            psSatzNeu.anschlag = psSatzImport.anschlag
            psSatzNeu.artikelBez1 = psSatzImport.artikelBez1
            psSatzNeu.artikelBez2 = psSatzImport.artikelBez2
            psSatzNeu.artikelKurzbez = psSatzImport.artikelKurzbez
            psSatzNeu.auftragNr = psSatzImport.auftragNr
            psSatzNeu.auftragPos = psSatzImport.auftragPos
            psSatzNeu.dateiTourNr = dateiTourNr
            psSatzNeu.dateiZeile = iphZeileInDatei
            psSatzNeu.flsStatus = psSatzImport.flsStatus
            psSatzNeu.id = UUIDTools.create()
            psSatzNeu.masze = psSatzImport.masze
            psSatzNeu.nveBarcode = psSatzImport.nveBarcode
            // Number of child parts the parts file holds for this part's nveBarcode.
            psSatzNeu.kinder = importPS.countKinder(psSatzImport.nveBarcode)
            psSatzNeu.sortierung = psSatzImport.sortierung
            psSatzNeu.stueckNr = psSatzImport.stueckNr
            psSatzNeu.vaterNveBarcode = psSatzImport.vaterNveBarcode
            psSatzNeu.verladeAusfallGrund = psSatzImport.verladeAusfallGrund
            psSatzNeu.haengerMaschinenwagen = psSatzImport.haengerMaschinenwagen
            psSatzNeu.ladefolge = psSatzImport.ladefolge
            psSatzNeu.anzColliAbladestelle = psSatzImport.anzColliAbladestelle
            psSatzNeu.buchstabenkuerzel = psSatzImport.buchstabenkuerzel
            psSatzNeu.ab = psSatzImport.ab
            psSatzNeu.laufendeNummerLadeliste = psSatzImport.laufendeNummerLadeliste
            psSatzNeu.artikelnummer = psSatzImport.artikelnummer
            psSatzNeu.bezeichnung = psSatzImport.bezeichnung
            psSatzNeu.colliNummerierungZurLfdNrLadeliste = psSatzImport.colliNummerierungZurLfdNrLadeliste
            // Parses the colli numbering into position and count; "3/5" gives paketPosition 3 and
            // paketAnzahl 5, and a malformed value throws, aborting the fill.
            val colli = Colli.fromColliNummerierungZurLfdNrLadeliste(
                psSatzNeu,
                psSatzImport.colliNummerierungZurLfdNrLadeliste
            )
            psSatzNeu.colliPaketPosition = colli.paketPosition
            psSatzNeu.colliPaketAnzahl = colli.paketAnzahl
            // A part with a loading failure reason gets that reason's status id and text and is
            // marked as not required; parts without a reason keep their default status.
            if (psSatzImport.verladeAusfallGrund.isNotEmpty()) {
                psSatzNeu.status = Kriterien.Konstanten.verladeausfallgrund.id
                psSatzNeu.statusText = psSatzImport.verladeAusfallGrund
                psSatzNeu.state.setNichtErforderlich(true)
            }
            db.ps.records.add(psSatzNeu)
            iphZeileInDatei++
        }
    }

    /**
     * Füllt Entlade-Stellen, wg Systemtechnik mit Abstand nach AKs zu füllen.
     */
    fun fuelleAblade() {
        // One id is created up front and given to the first order. With no orders nothing is
        // added, and the loop below does not run because size - 1 is -1.
        var entladeStelleId = UUIDTools.create()

        if (db.ak.records.size > 0) {
            val akFirst = db.ak.records[0]
            akFirst.entladeID = entladeStelleId
            val entladeSatzNeu = Entladestellen.Record()
            entladeSatzNeu.id = entladeStelleId
            db.entlade.records.add(entladeSatzNeu)
        }

        // Walks adjacent pairs of orders. A new unloading point starts whenever
        // Comparers.entladestelle finds the two orders different; otherwise the next order
        // inherits the current id. Only consecutive equal orders are grouped, so stellen A, A, B,
        // A give three records, with the two leading A orders sharing the first.
        for (j in 0 until db.ak.records.size - 1) {
            val akPrev = db.ak.records[j]
            val akNext = db.ak.records[j + 1]
            if (Comparers.entladestelle(akPrev, akNext) != 0) {
                entladeStelleId = UUIDTools.create()
                val entladeSatzNeu1 = Entladestellen.Record()
                entladeSatzNeu1.id = entladeStelleId
                db.entlade.records.add(entladeSatzNeu1)
            }
            db.ak.records[j + 1].entladeID = entladeStelleId
        }
    }

    /**
     * Adds a tour record for dateiTourNr stamped with the current time. If a record with that
     * number already exists, it is left as is, including its geladenAm.
     */
    fun fuelleTour() {
        for (tourSatz in db.tour.records) {
            if (tourSatz.tourNr == dateiTourNr) {
                return
            }
        }
        val tourSatzNeu = Touren.Record()
        tourSatzNeu.tourNr = dateiTourNr
        tourSatzNeu.geladenAm = Instant.now()
        db.tour.records.add(tourSatzNeu)
    }

    /**
     * For the tour matching dateiTourNr, takes the ptvTourId of the first order from this file
     * whose trimmed value is not blank. The break leaves only the order loop. If no such order
     * exists, the tour's ptvTourId is not changed.
     */
    fun updateCurrentPvtTourID() {
        for (tourSatz in db.tour.records) {
            if (tourSatz.tourNr == dateiTourNr) {
                for (akSatz in db.ak.records) {
                    if (akSatz.dateiTourNr == dateiTourNr) {
                        val ptvTourId = akSatz.ptvTourId.trim()
                        if (ptvTourId.isNotBlank()) {
                            tourSatz.ptvTourId = ptvTourId
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills each unloading point's summary from its orders. The order returned by
     * getAnItemByAbladeID supplies actualAkID, ptvTourId and the Avisierungsdatum. Order and part
     * counts and the weight and volume sums come from the db.ak aggregate helpers.
     */
    fun updateAblade() {
        for (entladeSatz in db.entlade.records) {
            var firstAkSatz = db.ak.getAnItemByAbladeID(entladeSatz.id)
            if (firstAkSatz == null) {
                // With no order for this id, a new empty Auftraege.Record is used, so the fields
                // below take its defaults and the date lookup finds no entry.
                firstAkSatz = Auftraege.Record()
            }
            entladeSatz.actualAkID = firstAkSatz.id
            // Instant.MIN is used when the order id has no entry in akAvisierungsdatum.
            entladeSatz.avisierungsdatum = akAvisierungsdatum[firstAkSatz.id] ?: Instant.MIN
            entladeSatz.auftraege = db.ak.countAbladeAuftraege(entladeSatz.id)
            entladeSatz.dateiTourNr = dateiTourNr
            entladeSatz.teile = db.ak.countAbladeTeile(entladeSatz.id)
            entladeSatz.kilogramm = db.ak.sumKilogramm(entladeSatz.id)
            entladeSatz.kubikmeter = db.ak.sumKubikmeter(entladeSatz.id)
            entladeSatz.ptvTourId = firstAkSatz.ptvTourId
        }
    }

    fun updateAk() {
    }

    /**
     * Links each part to the order with the same auftragNr by copying that order's id into akID.
     * If several orders share the number, the last one in db.ak wins. Parts with no match keep the
     * empty id, which checkAll rejects.
     */
    fun updatePs() {
        for (psSatz in db.ps.records) {
            for (akSatz in db.ak.records) {
                if (psSatz.auftragNr == akSatz.auftragNr) {
                    psSatz.akID = akSatz.id
                }
            }
        }
    }

    /**
     * Fragt, ob ein AK ohne Teile gelöscht werden soll; true bei "Ja".
     */
    suspend fun dialogOrderWithoutPackets(akItem: Auftraege.Record): Boolean {
        // Waits until the UI is available, then shows the warning on the main thread and suspends
        // until the signal reports the chosen button.
        val ui = item.controller.getUiWhenReady()
        val deleteOrder = Execute.onMain { signal: Execute.Signal<Boolean> ->
            ToastMessages.warningDialog(
                ui.toastHandler,
                Strings[R.string.import_fueller_dialogOrderWithoutPacketsText, ErrInfo.ofAk(akItem)],
                listOf(DialogButton.Yes, DialogButton.Cancel)
            ) {
                // Only Yes yields true; Cancel yields false, which makes checkAll cancel the
                // import.
                signal.done(it == DialogButton.Yes)
            }
        }
        return deleteOrder
    }

    /**
     * Prüft die gefüllten Daten; false, wenn AKs ohne Teile entfernt wurden.
     */
    suspend fun checkAll(): Boolean {
        // Stays true unless at least one order without parts was put to the user, so false means
        // orders were removed.
        var ohneDialog = true
        //jedes Teil hat einen AK
        for (psSatz in db.ps.records) {
            if (psSatz.akID.isEmpty) {
                throw IllegalArgumentException(Strings[R.string.import_fueller_errorPacketWithoutOrder, ErrInfo.ofPs(psSatz)])
            }
        }
        //jeder AK hat mindestens ein Teil, die Tour der Tourdatei und eine Abladestelle
        var i = 0
        // Uses an index loop because orders are removed during the walk. After a removal i stays
        // put, so the order that shifted into slot i is checked next. For orders A (with parts), B
        // (none) and C: A passes and i becomes 1, B is removed after Yes, and C is then checked at
        // index 1.
        while (i < db.ak.records.size) {
            val akSatz = db.ak.records[i]
            var hit = false
            for (psSatz in db.ps.records) {
                if (akSatz.id == psSatz.akID) {
                    hit = true
                    break
                }
            }
            if (hit) {
                if (akSatz.tourNr != akSatz.dateiTourNr) {
                    throw IllegalArgumentException(
                        Strings[
                            R.string.import_fueller_errorTourNrDiffers,
                            akSatz.dateiTourNr.toString(),
                            akSatz.tourNr.toString(),
                            ErrInfo.ofAk(akSatz)
                        ]
                    )
                }
                if (akSatz.entladeID.isEmpty) {
                    throw IllegalArgumentException(Strings[R.string.import_fueller_errorOrderWithoutUnloadingP, ErrInfo.ofAk(akSatz)])
                }
                i++
                continue
            }
            ohneDialog = false
            // If the user declines, the controller's cancel is triggered and an exception with the
            // fixed message "[SILENTERROR]" ends the check.
            if (!dialogOrderWithoutPackets(akSatz)) {
                item.controller.triggerCancel(false)
                throw IllegalArgumentException("[SILENTERROR]")
            }
            db.ak.records.removeAt(i)
            // The removed order's unloading point is dropped as well when no remaining order
            // refers to it, so the last pass does not fail on it.
            if (db.ak.records.none { it.entladeID == akSatz.entladeID }) {
                db.entlade.records.removeAll { it.id == akSatz.entladeID }
            }
        }
        //jede Abladestelle hat mindestens einen AK und einen ersten AK
        for (entladeSatz in db.entlade.records) {
            var hit = false
            for (akSatz in db.ak.records) {
                if (entladeSatz.id == akSatz.entladeID) {
                    hit = true
                    break
                }
            }
            if (!hit) {
                throw IllegalArgumentException(
                    Strings[
                        R.string.import_fueller_errorUnloadingPWithoutOrders, ErrInfo.ofAblade(entladeSatz)
                    ]
                )
            }
            // actualAkID is set by updateAblade, and an empty value here throws, so each unloading
            // point needs a non-empty first-order id.
            if (entladeSatz.actualAkID.isEmpty) {
                throw IllegalArgumentException(
                    Strings[
                        R.string.import_fueller_errorUnloadingPWithoutFirstOrder, ErrInfo.ofAblade(entladeSatz)
                    ]
                )
            }
        }
        return ohneDialog
    }

    /**
     * Position of a part within its package group and the size of that group, parsed from the
     * colli numbering text.
     */
    class Colli(
        val paketPosition: Int,
        val paketAnzahl: Int
    ) {

        companion object {
            fun fromColliNummerierungZurLfdNrLadeliste(
                teil: Teile.Record,
                colliNummerierungZurLfdNrLadeliste: String
            ): Colli {
                // Trims before parsing, so surrounding spaces are accepted; any part that is not
                // an integer throws the same colli-numbering error naming the part.
                fun extractInt(input: String): Int {
                    val trimmed = input.trim()
                    return trimmed.toIntOrNull() ?: throw IllegalArgumentException(
                        Strings.get(
                            R.string.import_fueller_errorColliNumbering,
                            ErrInfo.ofPs(teil)
                        )
                    )
                }

                val split = StringTools.split(colliNummerierungZurLfdNrLadeliste, "/")
                // Any text that StringTools.split does not turn into exactly two parts on "/"
                // throws before a number is parsed.
                if (split.size != 2) {
                    throw IllegalArgumentException(
                        Strings.get(
                            R.string.import_fueller_errorColliNumbering,
                            ErrInfo.ofPs(teil)
                        )
                    )
                }
                val paketPosition = extractInt(split[0])
                val paketAnzahl = extractInt(split[1])
                return Colli(paketPosition, paketAnzahl)
            }
        }


    }
}
