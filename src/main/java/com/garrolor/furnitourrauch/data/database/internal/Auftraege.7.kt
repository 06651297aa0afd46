/*
 * Defines the column layouts for the Auftraege CSV table, whose rows are Auftraege.Record objects.
 * Each RecordFieldConverter ties one column name to a getter, a setter and a null-clearing lambda
 * for the matching Record property, plus a value converter for that column's type, so a caller can
 * move a value between a Record and its column without touching the property directly. Two layouts
 * sit side by side: Fields.V4, with 35 converters collected in an ordered list, and Fields.V5,
 * with a VERSION constant of 5 and 31 converters. The table adds no record checks of its own.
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
import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus
import java.math.BigDecimal
import java.util.UUID
import org.threeten.bp.Instant

/**
 * Table of Auftraege.Record rows, built on CsvTable and also implementing TableEdited.Interface;
 * its only override, checkRecord, appends nothing to the issue builder, so this class contributes
 * no issue text for any record.
 */
class Auftraege : CsvTable<Auftraege.Record>(), TableEdited.Interface {

    companion object

    //========================================================================================
    // Custom column (field) converters
    //========================================================================================
    class Fields {
        /**
         * Converters for the version 4 layout. All of them live in the companion, so every caller
         * shares the same instances. The fields list at the end fixes which converters belong to
         * this layout and in what order.
         */
        class V4 {
            companion object {
                // ----- System columns -----------------------------------------------------------------------------------------------------
                val tabellenversion = RecordFieldConverter<Record, Int>("Tabellenversion", { it.tabellenversion }, { record, value -> record.tabellenversion = value }, { it.tabellenversion = null }, IntConverter.o)
                /**
                 * DateiTourNr is a separate column from TourNr further down, with its own
                 * property, so writing one never changes the other.
                 */
                val dateiTourNr = RecordFieldConverter<Record, String>("DateiTourNr", { it.dateiTourNr }, { record, value -> record.dateiTourNr = value }, { it.dateiTourNr = null }, StringConverter.o)
                val dateiZeile = RecordFieldConverter<Record, Int>("DateiZeile", { it.dateiZeile }, { record, value -> record.dateiZeile = value }, { it.dateiZeile = null }, IntConverter.o)
                /**
                 * The column name VerarbeitungsStatus differs from the property name state. Its
                 * value converter comes from VerarbeitungsStatus.Variable rather than from the
                 * shared type converters. Renaming the property leaves the column name string
                 * unchanged.
                 */
                val state = RecordFieldConverter<Record, VerarbeitungsStatus.Variable>("VerarbeitungsStatus", { it.state }, { record, value -> record.state = value }, { it.state = null }, VerarbeitungsStatus.Variable.converter)
                val id = RecordFieldConverter<Record, UUID>("ID", { it.id }, { record, value -> record.id = value }, { it.id = null }, UuidConverter.o)
                /**
                 * The property entladeID is read from and written to the column named AbladeID.
                 * The string, not the property name, carries the column name, so renaming either
                 * one does not rename the other.
                 */
                val entladeID = RecordFieldConverter<Record, UUID>("AbladeID", { it.entladeID }, { record, value -> record.entladeID = value }, { it.entladeID = null }, UuidConverter.o)
                // ----- Regular column -----------------------------------------------------------------------------------------------------
                val auftragNr = RecordFieldConverter<Record, String>("AuftragNr", { it.auftragNr }, { record, value -> record.auftragNr = value }, { it.auftragNr = null }, StringConverter.o)
                /**
                 * ProdDatum and AusgewaehltAm share the same CommonInstantFormats member, so a
                 * change to that format reaches both date columns in V4 and ProdDatum in V5.
                 */
                val prodDatum = RecordFieldConverter<Record, Instant>("ProdDatum", { it.prodDatum }, { record, value -> record.prodDatum = value }, { it.prodDatum = null }, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val kommName1 = RecordFieldConverter<Record, String>("KommName1", { it.kommName1 }, { record, value -> record.kommName1 = value }, { it.kommName1 = null }, StringConverter.o)
                val kommName2 = RecordFieldConverter<Record, String>("KommName2", { it.kommName2 }, { record, value -> record.kommName2 = value }, { it.kommName2 = null }, StringConverter.o)
                val tourNr = RecordFieldConverter<Record, String>("TourNr", { it.tourNr }, { record, value -> record.tourNr = value }, { it.tourNr = null }, StringConverter.o)
                /**
                 * EntladeStelle, EntladeStellePrio and Ladefolge are separate Int columns with
                 * their own properties; no converter here links or orders them against each other.
                 */
                val entladeStelle = RecordFieldConverter<Record, Int>("EntladeStelle", { it.entladeStelle }, { record, value -> record.entladeStelle = value }, { it.entladeStelle = null }, IntConverter.o)
                val entladeStellePrio = RecordFieldConverter<Record, Int>("EntladeStellePrio", { it.entladeStellePrio }, { record, value -> record.entladeStellePrio = value }, { it.entladeStellePrio = null }, IntConverter.o)
                val ladefolge = RecordFieldConverter<Record, Int>("Ladefolge", { it.ladefolge }, { record, value -> record.ladefolge = value }, { it.ladefolge = null }, IntConverter.o)
                /**
                 * KundeNr and VersandzielNr use the Int converter. The Versandziel columns that
                 * follow, VersandzielPLZ included, are String columns that share the string
                 * converter.
                 */
                val kundeNr = RecordFieldConverter<Record, Int>("KundeNr", { it.kundeNr }, { record, value -> record.kundeNr = value }, { it.kundeNr = null }, IntConverter.o)
                val versandzielNr = RecordFieldConverter<Record, Int>("VersandzielNr", { it.versandzielNr }, { record, value -> record.versandzielNr = value }, { it.versandzielNr = null }, IntConverter.o)
                val versandzielName1 = RecordFieldConverter<Record, String>("VersandzielName1", { it.versandzielName1 }, { record, value -> record.versandzielName1 = value }, { it.versandzielName1 = null }, StringConverter.o)
                val versandzielName2 = RecordFieldConverter<Record, String>("VersandzielName2", { it.versandzielName2 }, { record, value -> record.versandzielName2 = value }, { it.versandzielName2 = null }, StringConverter.o)
                val versandzielOrt = RecordFieldConverter<Record, String>("VersandzielOrt", { it.versandzielOrt }, { record, value -> record.versandzielOrt = value }, { it.versandzielOrt = null }, StringConverter.o)
                val versandzielPLZ = RecordFieldConverter<Record, String>("VersandzielPLZ", { it.versandzielPLZ }, { record, value -> record.versandzielPLZ = value }, { it.versandzielPLZ = null }, StringConverter.o)
                val versandzielStrasse = RecordFieldConverter<Record, String>("VersandzielStrasse", { it.versandzielStrasse }, { record, value -> record.versandzielStrasse = value }, { it.versandzielStrasse = null }, StringConverter.o)
                val telefonKD = RecordFieldConverter<Record, String>("TelefonKD", { it.telefonKD }, { record, value -> record.telefonKD = value }, { it.telefonKD = null }, StringConverter.o)
                val telefonVA = RecordFieldConverter<Record, String>("TelefonVA", { it.telefonVA }, { record, value -> record.telefonVA = value }, { it.telefonVA = null }, StringConverter.o)
                /**
                 * The column name contains a hyphen, E-Mail, while the property is email, so a
                 * lookup of the column by property name will not match it.
                 */
                val email = RecordFieldConverter<Record, String>("E-Mail", { it.email }, { record, value -> record.email = value }, { it.email = null }, StringConverter.o)
                val wegbeschreibung1 = RecordFieldConverter<Record, String>("Wegbeschreibung1", { it.wegbeschreibung1 }, { record, value -> record.wegbeschreibung1 = value }, { it.wegbeschreibung1 = null }, StringConverter.o)
                val wegbeschreibung2 = RecordFieldConverter<Record, String>("Wegbeschreibung2", { it.wegbeschreibung2 }, { record, value -> record.wegbeschreibung2 = value }, { it.wegbeschreibung2 = null }, StringConverter.o)
                /**
                 * Teile and Status are Int columns. StatusText, next to Status, is a String column
                 * with its own property, and neither converter updates the other.
                 */
                val teile = RecordFieldConverter<Record, Int>("Teile", { it.teile }, { record, value -> record.teile = value }, { it.teile = null }, IntConverter.o)
                val status = RecordFieldConverter<Record, Int>("Status", { it.status }, { record, value -> record.status = value }, { it.status = null }, IntConverter.o)
                val statusText = RecordFieldConverter<Record, String>("StatusText", { it.statusText }, { record, value -> record.statusText = value }, { it.statusText = null }, StringConverter.o)
                val stellplatz = RecordFieldConverter<Record, String>("Stellplatz", { it.stellplatz }, { record, value -> record.stellplatz = value }, { it.stellplatz = null }, StringConverter.o)
                /**
                 * StellplatzGesetzt is the only Boolean column in either layout and the only one
                 * that uses BooleanConverter.
                 */
                val stellplatzGesetzt = RecordFieldConverter<Record, Boolean>("StellplatzGesetzt", { it.stellplatzGesetzt }, { record, value -> record.stellplatzGesetzt = value }, { it.stellplatzGesetzt = null }, BooleanConverter.o)
                val ausgewaehltAm = RecordFieldConverter<Record, Instant>("AusgewaehltAm", { it.ausgewaehltAm }, { record, value -> record.ausgewaehltAm = value }, { it.ausgewaehltAm = null }, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                /**
                 * Kubikmeter and Kilogramm are held as BigDecimal and are the only columns that
                 * use BigDecimalConverter; both exist in V4 only.
                 */
                val kubikmeter = RecordFieldConverter<Record, BigDecimal>("Kubikmeter", { it.kubikmeter }, { record, value -> record.kubikmeter = value }, { it.kubikmeter = null }, BigDecimalConverter.o)
                val kilogramm = RecordFieldConverter<Record, BigDecimal>("Kilogramm", { it.kilogramm }, { record, value -> record.kilogramm = value }, { it.kilogramm = null }, BigDecimalConverter.o)
                /**
                 * PtvTourId is the last V4 converter declared and also the last entry in the
                 * fields list.
                 */
                val ptvTourId = RecordFieldConverter<Record, String>("PtvTourId", { it.ptvTourId }, { record, value -> record.ptvTourId = value }, { it.ptvTourId = null }, StringConverter.o)

                /**
                 * Lists all 35 V4 converters, typed as the interface, in declaration order: the
                 * six system columns first, then the regular ones. For example, tabellenversion is
                 * entry 0, auftragNr entry 6 and ptvTourId entry 34. A converter declared above is
                 * part of this list only if it is also added here.
                 */
                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                    tabellenversion, dateiTourNr, dateiZeile, state, id, entladeID,
                    auftragNr, prodDatum, kommName1, kommName2, tourNr, entladeStelle, entladeStellePrio, ladefolge,
                    kundeNr, versandzielNr, versandzielName1, versandzielName2, versandzielOrt, versandzielPLZ, versandzielStrasse,
                    telefonKD, telefonVA, email, wegbeschreibung1, wegbeschreibung2, teile, status, statusText,
                    stellplatz, stellplatzGesetzt, ausgewaehltAm, kubikmeter, kilogramm, ptvTourId
                )
            }
        }

        /**
         * Converters for the version 5 layout. They are new objects with the same column names,
         * lambdas and value converters as the first 31 V4 entries, Tabellenversion through
         * StellplatzGesetzt. V5.id and V4.id are therefore distinct instances that behave alike,
         * and a change to a column in one layout must be repeated in the other if the two should
         * match.
         */
        class V5 {
            companion object {
                /**
                 * Version number for this layout as a compile-time Int constant. V4 declares no
                 * such constant, and nothing in this class compares it with the Tabellenversion
                 * column.
                 */
                const val VERSION = 5

                // ----- System columns -----------------------------------------------------------------------------------------------------
                val tabellenversion = RecordFieldConverter<Record, Int>("Tabellenversion", { it.tabellenversion }, { record, value -> record.tabellenversion = value }, { it.tabellenversion = null }, IntConverter.o)
                val dateiTourNr = RecordFieldConverter<Record, String>("DateiTourNr", { it.dateiTourNr }, { record, value -> record.dateiTourNr = value }, { it.dateiTourNr = null }, StringConverter.o)
                val dateiZeile = RecordFieldConverter<Record, Int>("DateiZeile", { it.dateiZeile }, { record, value -> record.dateiZeile = value }, { it.dateiZeile = null }, IntConverter.o)
                /**
                 * As in V4, the status column uses the VerarbeitungsStatus.Variable converter, so
                 * both layouts read and write the same state type.
                 */
                val state = RecordFieldConverter<Record, VerarbeitungsStatus.Variable>("VerarbeitungsStatus", { it.state }, { record, value -> record.state = value }, { it.state = null }, VerarbeitungsStatus.Variable.converter)
                val id = RecordFieldConverter<Record, UUID>("ID", { it.id }, { record, value -> record.id = value }, { it.id = null }, UuidConverter.o)
                /**
                 * The AbladeID column again maps to the entladeID property.
                 */
                val entladeID = RecordFieldConverter<Record, UUID>("AbladeID", { it.entladeID }, { record, value -> record.entladeID = value }, { it.entladeID = null }, UuidConverter.o)
                // ----- Regular column -----------------------------------------------------------------------------------------------------
                val auftragNr = RecordFieldConverter<Record, String>("AuftragNr", { it.auftragNr }, { record, value -> record.auftragNr = value }, { it.auftragNr = null }, StringConverter.o)
                /**
                 * ProdDatum keeps the same instant format as in V4; AusgewaehltAm, the other V4
                 * user of that format, has no converter in this layout.
                 */
                val prodDatum = RecordFieldConverter<Record, Instant>("ProdDatum", { it.prodDatum }, { record, value -> record.prodDatum = value }, { it.prodDatum = null }, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val kommName1 = RecordFieldConverter<Record, String>("KommName1", { it.kommName1 }, { record, value -> record.kommName1 = value }, { it.kommName1 = null }, StringConverter.o)
                val kommName2 = RecordFieldConverter<Record, String>("KommName2", { it.kommName2 }, { record, value -> record.kommName2 = value }, { it.kommName2 = null }, StringConverter.o)
                val tourNr = RecordFieldConverter<Record, String>("TourNr", { it.tourNr }, { record, value -> record.tourNr = value }, { it.tourNr = null }, StringConverter.o)
                val entladeStelle = RecordFieldConverter<Record, Int>("EntladeStelle", { it.entladeStelle }, { record, value -> record.entladeStelle = value }, { it.entladeStelle = null }, IntConverter.o)
                val entladeStellePrio = RecordFieldConverter<Record, Int>("EntladeStellePrio", { it.entladeStellePrio }, { record, value -> record.entladeStellePrio = value }, { it.entladeStellePrio = null }, IntConverter.o)
                val ladefolge = RecordFieldConverter<Record, Int>("Ladefolge", { it.ladefolge }, { record, value -> record.ladefolge = value }, { it.ladefolge = null }, IntConverter.o)
                val kundeNr = RecordFieldConverter<Record, Int>("KundeNr", { it.kundeNr }, { record, value -> record.kundeNr = value }, { it.kundeNr = null }, IntConverter.o)
                val versandzielNr = RecordFieldConverter<Record, Int>("VersandzielNr", { it.versandzielNr }, { record, value -> record.versandzielNr = value }, { it.versandzielNr = null }, IntConverter.o)
                val versandzielName1 = RecordFieldConverter<Record, String>("VersandzielName1", { it.versandzielName1 }, { record, value -> record.versandzielName1 = value }, { it.versandzielName1 = null }, StringConverter.o)
                val versandzielName2 = RecordFieldConverter<Record, String>("VersandzielName2", { it.versandzielName2 }, { record, value -> record.versandzielName2 = value }, { it.versandzielName2 = null }, StringConverter.o)
                val versandzielOrt = RecordFieldConverter<Record, String>("VersandzielOrt", { it.versandzielOrt }, { record, value -> record.versandzielOrt = value }, { it.versandzielOrt = null }, StringConverter.o)
                val versandzielPLZ = RecordFieldConverter<Record, String>("VersandzielPLZ", { it.versandzielPLZ }, { record, value -> record.versandzielPLZ = value }, { it.versandzielPLZ = null }, StringConverter.o)
                val versandzielStrasse = RecordFieldConverter<Record, String>("VersandzielStrasse", { it.versandzielStrasse }, { record, value -> record.versandzielStrasse = value }, { it.versandzielStrasse = null }, StringConverter.o)
                val telefonKD = RecordFieldConverter<Record, String>("TelefonKD", { it.telefonKD }, { record, value -> record.telefonKD = value }, { it.telefonKD = null }, StringConverter.o)
                val telefonVA = RecordFieldConverter<Record, String>("TelefonVA", { it.telefonVA }, { record, value -> record.telefonVA = value }, { it.telefonVA = null }, StringConverter.o)
                /**
                 * Same hyphenated column name as in V4, mapped to the email property.
                 */
                val email = RecordFieldConverter<Record, String>("E-Mail", { it.email }, { record, value -> record.email = value }, { it.email = null }, StringConverter.o)
                val wegbeschreibung1 = RecordFieldConverter<Record, String>("Wegbeschreibung1", { it.wegbeschreibung1 }, { record, value -> record.wegbeschreibung1 = value }, { it.wegbeschreibung1 = null }, StringConverter.o)
                val wegbeschreibung2 = RecordFieldConverter<Record, String>("Wegbeschreibung2", { it.wegbeschreibung2 }, { record, value -> record.wegbeschreibung2 = value }, { it.wegbeschreibung2 = null }, StringConverter.o)
                val teile = RecordFieldConverter<Record, Int>("Teile", { it.teile }, { record, value -> record.teile = value }, { it.teile = null }, IntConverter.o)
                val status = RecordFieldConverter<Record, Int>("Status", { it.status }, { record, value -> record.status = value }, { it.status = null }, IntConverter.o)
                val statusText = RecordFieldConverter<Record, String>("StatusText", { it.statusText }, { record, value -> record.statusText = value }, { it.statusText = null }, StringConverter.o)
                val stellplatz = RecordFieldConverter<Record, String>("Stellplatz", { it.stellplatz }, { record, value -> record.stellplatz = value }, { it.stellplatz = null }, StringConverter.o)
                /**
                 * StellplatzGesetzt is the last converter declared in V5. The columns V4 declares
                 * after it, AusgewaehltAm through PtvTourId, have no V5 counterpart.
                 */
                val stellplatzGesetzt = RecordFieldConverter<Record, Boolean>("StellplatzGesetzt", { it.stellplatzGesetzt }, { record, value -> record.stellplatzGesetzt = value }, { it.stellplatzGesetzt = null }, BooleanConverter.o)
            }
        }
    }


    //========================================================================================
    // Custom column checks
    //========================================================================================
    override fun checkRecord(record: Auftraege.Record, issueBuilder: StringBuilder) {

    }
}
