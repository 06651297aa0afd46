/*
 * Builds one fixed, fully filled EvaluationRecord from hard-coded order data, with no database or
 * webservice involved. create() fills an Auftraege.Record field by field and then derives the
 * display strings from that record. It passes those strings, together with an empty Token, the
 * terminal ID and the checklist from createList(), to the EvaluationRecord constructor.
 * createList() builds one flat Evaluation.List in which each group header comes right before the
 * choices made through it. Each call builds a new record and a new list, and nothing is kept
 * between calls.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.connection

import com.garrolor.furnitourrauch.adapters.evaluation.data.Evaluation
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.webservice.datas.Token
import com.garrolor.furnitourrauch.ui.evaluation.EvaluationRecord

import java.math.BigDecimal
import java.util.UUID

import org.threeten.bp.Instant

/** Dummy EvaluationRecord for the manual. */
class WebserviceDummydataForManual {
    /**
     * Being in the companion object, create() is called on the class itself, with no instance
     * needed.
     */
    companion object {
        /**
         * All record fields are set before the derived strings are computed, because kv, ziel,
         * ladepos and meta read their values back from the record.
         */
        fun create(): EvaluationRecord {
            val record = Auftraege.Record()
            record.tabellenversion = 1

            record.dateiTourNr = "12345"
            record.dateiZeile = 16
            record.state.setToNone()

            record.id = UUID.fromString("0000053e-15a3-597d-08db-1643049264e0")
            record.entladeID = UUID.fromString("000005db-15a3-597d-08db-1643049460b0")
            record.auftragNr = "3302510"
            // The text is parsed with the day.month.year hour:minute:second format named by
            // dd_mm_yyyy_hh_nn_ss, so it must match that pattern exactly.
            record.prodDatum = CommonInstantFormats.dd_mm_yyyy_hh_nn_ss.toSelf("15.08.2013 00:00:00")
            record.kommName1 = "K3 2 631021 LEMMÄFJORD"
            record.kommName2 = ""

            record.tourNr = "12345"
            record.entladeStelle = 6
            record.entladeStellePrio = 5
            record.ladefolge = 99
            record.kundeNr = 23161
            record.versandzielNr = 2
            record.versandzielName1 = "Beispiel"
            record.versandzielName2 = "GmbH & Co.KG"
            record.versandzielOrt = "Hamburg"
            record.versandzielPLZ = "21070"
            record.versandzielStrasse = "Beispielweg 1"
            record.telefonKD = "000/000000"
            record.telefonVA = ""
            record.email = ""
            record.wegbeschreibung1 = "Mo-Fr 8-16:30 Uhr"
            record.wegbeschreibung2 = ""

            record.teile = 2
            record.status = 0
            record.statusText = ""
            record.stellplatz = ""
            record.stellplatzGesetzt = false
            // Instant.MIN is the earliest instant that threeten can represent, and it is set here
            // as a fixed value.
            record.ausgewaehltAm = Instant.MIN

            // Building the BigDecimal from a string keeps the exact digits and a scale of 3;
            // building it from a double would bring in binary rounding.
            record.kubikmeter = BigDecimal("0.589")
            record.kilogramm = BigDecimal("145.397")
            record.ptvTourId = ""

            // Holds the customer number as plain digits, here "23161".
            val kv = record.kundeNr.toString()
            // Each part goes through the lambda, which turns an empty string into null; since both
            // names are set here, neither part becomes null.
            val ziel = StringTools.join(listOf(record.versandzielName1, record.versandzielName2), ", ") {
                it.ifEmpty { null }
            }
            // Built as entladeStelle, a dash, then the value of entladestellenLadefolge, so
            // this record yields "6-" followed by that value.
            val ladepos = "${record.entladeStelle}-${record.entladestellenLadefolge}"
            // Holds the postal code, a space, then the town.
            val meta = "${record.versandzielPLZ} ${record.versandzielOrt}"

            // The arguments are positional, so their order must stay in step with the
            // EvaluationRecord constructor.
            return EvaluationRecord(
                Token("", "", 0, "", ""),
                App.terminalID,
                record.tourNr.toString(),
                EvaluationRecord.buildKdVa(record),
                kv,
                ziel,
                ladepos,
                meta,
                createList()
            )
        }

        /**
         * Builds the checklist flat rather than nested: each header is added to the list first,
         * followed by every choice made through it, so the list order is the display order.
         */
        private fun createList(): Evaluation.List {
            val group = Evaluation.List()
            // One variable is reused for both groups, and addChoice calls attach to whichever
            // group it holds at that moment.
            var currentGroup: Evaluation.Group

            // Adding the header before its choices puts it ahead of them in the list.
            currentGroup = Evaluation.Group(true, "1", "Anfahrt & Abfahrt:")
            group.add(currentGroup)
            // addChoice creates the item through the group, and its return value is added to the
            // flat list as well.
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "1.1", "schwierige Anfahrt (Wohnstr./Baustelle/LKW Einschränkungen)", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "1.2", "Anfahrt mit Gefälle/Steigung (Schadenrisiko LKW)", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "1.3", "Anfahrt über unbefestigte Flächen (Schotter/Kies, Feldwege…)", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "1.4", "Zufahrt über LKW-Verbotsstraße", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "1.5", "Rangieren im Kreuzungsbereich/über Fahrspuren", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "1.6", "Keine Wendemöglichkeit: Zufahrt nur VORWÄRTS", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "1.7", "Keine Wendemöglichkeit: Zufahrt nur RÜCKWÄRTS", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "1.8", "Rangieren nur über rechts", false))

            // Reassigning the variable sends the following choices to group 2, while group 1 stays
            // in the list with its eight choices.
            currentGroup = Evaluation.Group(true, "2", "Situation vor Ort:")
            group.add(currentGroup)
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "2.1", "WARTEN im Halte-/Parkverbot (nicht Standort der Entladung)", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "2.2", "ENTLADUNG im Halte-/Parkverbot", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "2.3", "Entladung direkt an (stark) befahrener Straße", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "2.4", "Entladung blockiert Fahrspur (Verkehr fließt eingeschränkt weiter)", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "2.5", "Entladung blockiert Fahrspur (Verkehr steht still!)", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "2.6", "Entladung blockiert parkende Fahrzeuge/Zufahrten", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "2.7", "Parkende Fahrzeuge blockieren die Entladezone", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "2.8", "Entladung in Gefälle/Steigung", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "2.9", "Entladung OHNE Rampe oder Rampe nicht geeignet", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "2.10", "Entladung ohne Überdachung (Witterung ausgesetzt)", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "2.11", "Laufwege auf unbefestigten Flächen (Kies, Kopfsteinpflaster, Schlaglöcher…)", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "2.12", "Laufwege mit Gefälle/Steigung", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "2.13", "Weite Laufwege ZUM Lager (+ 50 Meter)", false))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "2.14", "Weite Laufwege INNERHALB des Lagers (+ 20 Meter)", false))
            // Only 2.15 and 2.16 pass true as the last argument; all 22 other choices pass false.
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "2.15", "Entladung durch Haustür o.ä. (geringe Höhe/Breite, ggf. Stolperkante)", true))
            group.add(currentGroup.addChoice(Evaluation.Kind.CHOICE_TRISTATE, "2.16", "Entladung über Treppenstufen (mehr als \"Stolperkante\")", true))
            // The list now holds two headers and 24 choices.
            return group
        }
    }
}
