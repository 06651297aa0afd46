/*
 * Defines a CSV table whose rows are Auftraege.Record, plus the converter objects that link each
 * named CSV column to a Record property. Each RecordFieldConverter gets a header text, a getter
 * reference, a setter lambda, the same property reference again, and a value converter for parsing
 * and formatting that column. The V2 companion builds one converter per column and gathers them
 * into `fields`, which fixes the version 2 column order. V3 carries the version number 3 and,
 * under CE, its own converter instances for a subset of the same columns. Both V2 and V3
 * converters write into the same Record properties.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.CsvTable
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverterInterface
import com.garrolor.furnitourrauch.common.typeconverters.BigDecimalConverter
import com.garrolor.furnitourrauch.common.typeconverters.BooleanConverter
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.common.typeconverters.IntConverter
import com.garrolor.furnitourrauch.common.typeconverters.StringConverter
import com.garrolor.furnitourrauch.common.typeconverters.UuidConverter
import com.garrolor.furnitourrauch.data.database.records.TableEdited

/**
 * Declares no members beyond nested types, so table behaviour comes from CsvTable and
 * TableEdited.Interface; the Record type parameter ties every converter below to this table's row
 * class.
 */
internal class Auftraege : CsvTable<Auftraege.Record>(), TableEdited.Interface
{
    // Has no body and adds no members here, but it still gives Auftraege a companion object that
    // can be referenced as Auftraege.Companion.
    internal companion object

    // Holds no state itself; it only namespaces the per-version converter sets, so each column
    // name can appear once per version without clashing.
    class Fields
    {
        class V2
        {
            // The converters are created once, when this companion is first accessed, and are
            // shared by every use. `fields` is built from the vals declared before it, so those
            // vals must stay above the list for their initializers to have run.
            companion object
            {
                // Argument order for every converter: CSV header text, getter, setter lambda, the
                // same property reference again, then the value converter used for this column.
                val tabellenversion           = RecordFieldConverter("Tabellenversion", Auftraege.Record::tabellenversion, { record, value -> record.tabellenversion = value }, Auftraege.Record::tabellenversion, IntConverter.o)
                val dateiTourNr               = RecordFieldConverter("DateiTourNr", Auftraege.Record::dateiTourNr, { record, value -> record.dateiTourNr = value }, Auftraege.Record::dateiTourNr, StringConverter.o)
                // Parsed through IntConverter.o, like every other column here that uses it.
                val dateiZeile                = RecordFieldConverter("DateiZeile", Auftraege.Record::dateiZeile, { record, value -> record.dateiZeile = value }, Auftraege.Record::dateiZeile, IntConverter.o)
                // One of two boolean columns in V2; StellplatzGesetzt is the other.
                val abgearbeitet              = RecordFieldConverter("Abgearbeitet", Auftraege.Record::abgearbeitet, { record, value -> record.abgearbeitet = value }, Auftraege.Record::abgearbeitet, BooleanConverter.o)
                // The header "ID" maps to the property recordId, not to a property named id, so
                // the header and the property can be renamed independently.
                val id                        = RecordFieldConverter("ID", Auftraege.Record::recordId, { record, value -> record.recordId = value }, Auftraege.Record::recordId, UuidConverter.o)
                // The header text "AbladeID" differs from the property name entladeID. Renaming
                // the property leaves the file format unchanged, and V3 reuses the same header
                // text.
                val entladeID                 = RecordFieldConverter("AbladeID", Auftraege.Record::entladeID, { record, value -> record.entladeID = value }, Auftraege.Record::entladeID, UuidConverter.o)
                val auftragNr                 = RecordFieldConverter("AuftragNr", Auftraege.Record::auftragNr, { record, value -> record.auftragNr = value }, Auftraege.Record::auftragNr, StringConverter.o)
                // Uses the date-only format dd_mm_yyyy, while AusgewaehltAm below uses the format
                // that also carries hours, minutes and seconds.
                val prodDatum                 = RecordFieldConverter("ProdDatum", Auftraege.Record::prodDatum, { record, value -> record.prodDatum = value }, Auftraege.Record::prodDatum, CommonInstantFormats.dd_mm_yyyy)
                val kommName1                 = RecordFieldConverter("KommName1", Auftraege.Record::kommName1, { record, value -> record.kommName1 = value }, Auftraege.Record::kommName1, StringConverter.o)
                val kommName2                 = RecordFieldConverter("KommName2", Auftraege.Record::kommName2, { record, value -> record.kommName2 = value }, Auftraege.Record::kommName2, StringConverter.o)
                val tourNr                    = RecordFieldConverter("TourNr", Auftraege.Record::tourNr, { record, value -> record.tourNr = value }, Auftraege.Record::tourNr, StringConverter.o)
                // EntladeStelle, EntladeStellePrio, Ladefolge, KundeNr and VersandzielNr all go
                // through IntConverter.o rather than being kept as strings.
                val entladeStelle             = RecordFieldConverter("EntladeStelle", Auftraege.Record::entladeStelle, { record, value -> record.entladeStelle = value }, Auftraege.Record::entladeStelle, IntConverter.o)
                val entladeStellePrio         = RecordFieldConverter("EntladeStellePrio", Auftraege.Record::entladeStellePrio, { record, value -> record.entladeStellePrio = value }, Auftraege.Record::entladeStellePrio, IntConverter.o)
                val ladefolge                 = RecordFieldConverter("Ladefolge", Auftraege.Record::ladefolge, { record, value -> record.ladefolge = value }, Auftraege.Record::ladefolge, IntConverter.o)
                val kundeNr                   = RecordFieldConverter("KundeNr", Auftraege.Record::kundeNr, { record, value -> record.kundeNr = value }, Auftraege.Record::kundeNr, IntConverter.o)
                val versandzielNr             = RecordFieldConverter("VersandzielNr", Auftraege.Record::versandzielNr, { record, value -> record.versandzielNr = value }, Auftraege.Record::versandzielNr, IntConverter.o)
                val versandzielName1          = RecordFieldConverter("VersandzielName1", Auftraege.Record::versandzielName1, { record, value -> record.versandzielName1 = value }, Auftraege.Record::versandzielName1, StringConverter.o)
                val versandzielName2          = RecordFieldConverter("VersandzielName2", Auftraege.Record::versandzielName2, { record, value -> record.versandzielName2 = value }, Auftraege.Record::versandzielName2, StringConverter.o)
                val versandzielOrt            = RecordFieldConverter("VersandzielOrt", Auftraege.Record::versandzielOrt, { record, value -> record.versandzielOrt = value }, Auftraege.Record::versandzielOrt, StringConverter.o)
                // The postal code column is converted with StringConverter.o, so it stays text,
                // unlike the numeric KundeNr and VersandzielNr columns.
                val versandzielPLZ            = RecordFieldConverter("VersandzielPLZ", Auftraege.Record::versandzielPLZ, { record, value -> record.versandzielPLZ = value }, Auftraege.Record::versandzielPLZ, StringConverter.o)
                val versandzielStrasse        = RecordFieldConverter("VersandzielStrasse", Auftraege.Record::versandzielStrasse, { record, value -> record.versandzielStrasse = value }, Auftraege.Record::versandzielStrasse, StringConverter.o)
                val telefonKD                 = RecordFieldConverter("TelefonKD", Auftraege.Record::telefonKD, { record, value -> record.telefonKD = value }, Auftraege.Record::telefonKD, StringConverter.o)
                val telefonVA                 = RecordFieldConverter("TelefonVA", Auftraege.Record::telefonVA, { record, value -> record.telefonVA = value }, Auftraege.Record::telefonVA, StringConverter.o)
                // The header "E-Mail" contains a hyphen that the property name email does not, so
                // the header string has to be matched exactly as written here.
                val email                     = RecordFieldConverter("E-Mail", Auftraege.Record::email, { record, value -> record.email = value }, Auftraege.Record::email, StringConverter.o)
                val wegbeschreibung1          = RecordFieldConverter("Wegbeschreibung1", Auftraege.Record::wegbeschreibung1, { record, value -> record.wegbeschreibung1 = value }, Auftraege.Record::wegbeschreibung1, StringConverter.o)
                val wegbeschreibung2          = RecordFieldConverter("Wegbeschreibung2", Auftraege.Record::wegbeschreibung2, { record, value -> record.wegbeschreibung2 = value }, Auftraege.Record::wegbeschreibung2, StringConverter.o)
                val teile                     = RecordFieldConverter("Teile", Auftraege.Record::teile, { record, value -> record.teile = value }, Auftraege.Record::teile, IntConverter.o)
                // The numeric Status and the separate StatusText column are converted
                // independently; nothing in this file keeps the two consistent.
                val status                    = RecordFieldConverter("Status", Auftraege.Record::status, { record, value -> record.status = value }, Auftraege.Record::status, IntConverter.o)
                val statusText                = RecordFieldConverter("StatusText", Auftraege.Record::statusText, { record, value -> record.statusText = value }, Auftraege.Record::statusText, StringConverter.o)
                val stellplatz                = RecordFieldConverter("Stellplatz", Auftraege.Record::stellplatz, { record, value -> record.stellplatz = value }, Auftraege.Record::stellplatz, StringConverter.o)
                // A boolean column with its own converter, separate from the string Stellplatz
                // column before it.
                val stellplatzGesetzt         = RecordFieldConverter("StellplatzGesetzt", Auftraege.Record::stellplatzGesetzt, { record, value -> record.stellplatzGesetzt = value }, Auftraege.Record::stellplatzGesetzt, BooleanConverter.o)
                // Uses the date-and-time format dd_mm_yyyy_hh_nn_ss, unlike the date-only
                // ProdDatum column.
                val ausgewaehltAm             = RecordFieldConverter("AusgewaehltAm", Auftraege.Record::ausgewaehltAm, { record, value -> record.ausgewaehltAm = value }, Auftraege.Record::ausgewaehltAm, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                // Kubikmeter and Kilogramm are the only BigDecimal columns. They use the converter
                // named german instead of IntConverter, so fractional values are kept.
                val kubikmeter                = RecordFieldConverter("Kubikmeter", Auftraege.Record::kubikmeter, { record, value -> record.kubikmeter = value }, Auftraege.Record::kubikmeter, BigDecimalConverter.german)
                val kilogramm                 = RecordFieldConverter("Kilogramm", Auftraege.Record::kilogramm, { record, value -> record.kilogramm = value }, Auftraege.Record::kilogramm, BigDecimalConverter.german)
                // The header "PTV-TourID" is written with hyphens. This converter is the last
                // entry in the V2 fields list, so it maps the last column of a version 2 row.
                val ptvTourId                 = RecordFieldConverter("PTV-TourID", Auftraege.Record::ptvTourId, { record, value -> record.ptvTourId = value }, Auftraege.Record::ptvTourId, StringConverter.o)

                // Column order of a version 2 table
                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                    tabellenversion, dateiTourNr, dateiZeile, abgearbeitet, id, entladeID, auftragNr, prodDatum, kommName1, kommName2, tourNr, entladeStelle,
                    entladeStellePrio, ladefolge, kundeNr, versandzielNr, versandzielName1, versandzielName2, versandzielOrt, versandzielPLZ, versandzielStrasse,
                    telefonKD, telefonVA, email, wegbeschreibung1, wegbeschreibung2, teile, status, statusText, stellplatz, stellplatzGesetzt, ausgewaehltAm, kubikmeter,
                    kilogramm, ptvTourId)
            }
        }

        // Groups the version 3 constant with its converter set under CE, separate from the V2
        // definitions.
        class V3 {
            internal companion object {
                /**
                 * A compile-time Int constant, the same type that the Tabellenversion column is
                 * parsed into through IntConverter.o.
                 */
                const val VERSION = 3
            }

            class CE {
                /**
                 * Creates new converter instances rather than reusing V2's, with identical header
                 * texts. Declaration order differs from V2: ID and AbladeID come directly after
                 * Tabellenversion here, while in V2 they follow Abgearbeitet.
                 */
                internal companion object {
                    /**
                     * `Record::` resolves to Auftraege.Record, the same type that V2 names with
                     * the qualified form, so both sets target the same properties.
                     */
                    val tabellenversion = RecordFieldConverter("Tabellenversion", Record::tabellenversion, { record, value -> record.tabellenversion = value }, Record::tabellenversion, IntConverter.o)
                    val id = RecordFieldConverter("ID", Record::recordId, { record, value -> record.recordId = value }, Record::recordId, UuidConverter.o)
                    /**
                     * Keeps the header text "AbladeID" used in V2 for the entladeID property, so
                     * this column has the same name in both versions.
                     */
                    val entladeID = RecordFieldConverter("AbladeID", Record::entladeID, { record, value -> record.entladeID = value }, Record::entladeID, UuidConverter.o)
                    val dateiTourNr = RecordFieldConverter("DateiTourNr", Record::dateiTourNr, { record, value -> record.dateiTourNr = value }, Record::dateiTourNr, StringConverter.o)
                    val dateiZeile = RecordFieldConverter("DateiZeile", Record::dateiZeile, { record, value -> record.dateiZeile = value }, Record::dateiZeile, IntConverter.o)
                    val abgearbeitet = RecordFieldConverter("Abgearbeitet", Record::abgearbeitet, { record, value -> record.abgearbeitet = value }, Record::abgearbeitet, BooleanConverter.o)
                    val auftragNr = RecordFieldConverter("AuftragNr", Record::auftragNr, { record, value -> record.auftragNr = value }, Record::auftragNr, StringConverter.o)
                    /**
                     * Uses the same date-only format as V2's ProdDatum, so a date written under
                     * one definition is parsed the same way by the other.
                     */
                    val prodDatum = RecordFieldConverter("ProdDatum", Record::prodDatum, { record, value -> record.prodDatum = value }, Record::prodDatum, CommonInstantFormats.dd_mm_yyyy)
                    val kommName1 = RecordFieldConverter("KommName1", Record::kommName1, { record, value -> record.kommName1 = value }, Record::kommName1, StringConverter.o)
                    val kommName2 = RecordFieldConverter("KommName2", Record::kommName2, { record, value -> record.kommName2 = value }, Record::kommName2, StringConverter.o)
                    val tourNr = RecordFieldConverter("TourNr", Record::tourNr, { record, value -> record.tourNr = value }, Record::tourNr, StringConverter.o)
                    /**
                     * Like V2, parses EntladeStelle through IntConverter.o into the Int property
                     * entladeStelle.
                     */
                    val entladeStelle = RecordFieldConverter("EntladeStelle", Record::entladeStelle, { record, value -> record.entladeStelle = value }, Record::entladeStelle, IntConverter.o)
                }
            }
        }
    }
}
