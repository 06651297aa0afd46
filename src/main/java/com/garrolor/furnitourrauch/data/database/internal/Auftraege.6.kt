/*
 * Describes the column layout of a CSV table. Auftraege is a CsvTable whose rows are
 * Auftraege.Record objects, and Fields.V4 binds each column name to a Record property through a
 * RecordFieldConverter. Every converter pairs a getter and a setter on the record with a checker
 * that rejects null and a type converter for UUID, text, Int, Boolean, BigDecimal or Instant
 * values. The private fields list gathers these converters, together with tabellenversion,
 * dateiTourNr, dateiZeile and state, into one ordered sequence. Setters written with !! throw on a
 * null value, while the others store it as given.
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
import org.threeten.bp.Instant
import java.math.BigDecimal
import java.util.UUID

/**
 * Auftraege plugs into CsvTable with Auftraege.Record as its row type and also implements
 * TableEdited.Interface. Its body holds only the nested Fields namespace, so the column mapping
 * lives entirely in Fields.V4.
 */
class Auftraege : CsvTable<Auftraege.Record>(), TableEdited.Interface {

    /**
     * Fields has no members of its own and serves only as a namespace. Each nested class groups
     * the converters for one layout, here V4.
     */
    class Fields{
        /**
         * All of V4's content sits in its companion object, so the converters are created once,
         * when the companion is first initialised.
         */
        class V4 {
            /**
             * Companion properties initialise from top to bottom, so the column converters must
             * stay declared above the fields list that reads them.
             */
            companion object {
                /**
                 * This is the key column. Its setter uses !!, so a null converted value throws a
                 * NullPointerException instead of being stored.
                 */
                private val id: RecordFieldConverter<Record, UUID> = RecordFieldConverter(
                    columnName = "ID",
                    getter = { id },
                    setter = { id = it!! },
                    checker = { it != null },
                    typeConverter = UuidConverter.o
                )
                /**
                 * The property entladeID is bound to the column named AbladeID. columnName and the
                 * property name are independent, so renaming the property leaves the column name
                 * unchanged.
                 */
                private val entladeID: RecordFieldConverter<Record, UUID> = RecordFieldConverter(
                    columnName = "AbladeID",
                    getter = { entladeID },
                    setter = { entladeID = it!! },
                    checker = { it != null },
                    typeConverter = UuidConverter.o
                )
                /**
                 * Unlike the setter for id, this one has no !!, so a null reaches auftragNr as it
                 * is, while the checker still reports null as failing.
                 */
                private val auftragNr: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "AuftragNr",
                    getter = { auftragNr },
                    setter = { auftragNr = it },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )
                /**
                 * Timestamps go through the CommonInstantFormats.dd_mm_yyyy_hh_nn_ss converter
                 * into a threetenbp Instant. A null value is assigned without a check.
                 */
                private val prodDatum: RecordFieldConverter<Record, Instant> = RecordFieldConverter(
                    columnName = "ProdDatum",
                    getter = { prodDatum },
                    setter = { prodDatum = it },
                    checker = { it != null },
                    typeConverter = CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                )
                /**
                 * kommName1 and kommName2 use identical settings apart from the column, and both
                 * setters throw on null.
                 */
                private val kommName1: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "KommName1",
                    getter = { kommName1 },
                    setter = { kommName1 = it!! },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )
                /**
                 * This follows the same pattern as kommName1. A KommName2 value that converts to
                 * null throws at the setter rather than being stored.
                 */
                private val kommName2: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "KommName2",
                    getter = { kommName2 },
                    setter = { kommName2 = it!! },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )
                /**
                 * tourNr is typed String rather than Int, unlike the number columns after it, and
                 * its setter stores null as given.
                 */
                private val tourNr: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "TourNr",
                    getter = { tourNr },
                    setter = { tourNr = it },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )
                /**
                 * EntladeStelle, EntladeStellePrio and Ladefolge are Int columns bound with
                 * IntConverter.o and a throwing !! setter, so each must convert to a number for
                 * the setter to succeed.
                 */
                private val entladeStelle: RecordFieldConverter<Record, Int> = RecordFieldConverter(
                    columnName = "EntladeStelle",
                    getter = { entladeStelle },
                    setter = { entladeStelle = it!! },
                    checker = { it != null },
                    typeConverter = IntConverter.o
                )
                /**
                 * The priority has its own column and its own property, and nothing in these
                 * entries links it to entladeStelle.
                 */
                private val entladeStellePrio: RecordFieldConverter<Record, Int> = RecordFieldConverter(
                    columnName = "EntladeStellePrio",
                    getter = { entladeStellePrio },
                    setter = { entladeStellePrio = it!! },
                    checker = { it != null },
                    typeConverter = IntConverter.o
                )
                /**
                 * Ladefolge follows the same Int pattern, and a null here fails at it!! with a
                 * NullPointerException.
                 */
                private val ladefolge: RecordFieldConverter<Record, Int> = RecordFieldConverter(
                    columnName = "Ladefolge",
                    getter = { ladefolge },
                    setter = { ladefolge = it!! },
                    checker = { it != null },
                    typeConverter = IntConverter.o
                )
                /**
                 * KundeNr and VersandzielNr are the only Int columns whose setters lack !!, so
                 * these two accept a null from the converter.
                 */
                private val kundeNr: RecordFieldConverter<Record, Int> = RecordFieldConverter(
                    columnName = "KundeNr",
                    getter = { kundeNr },
                    setter = { kundeNr = it },
                    checker = { it != null },
                    typeConverter = IntConverter.o
                )
                /**
                 * This matches kundeNr in null handling: a null value leaves versandzielNr null
                 * rather than throwing.
                 */
                private val versandzielNr: RecordFieldConverter<Record, Int> = RecordFieldConverter(
                    columnName = "VersandzielNr",
                    getter = { versandzielNr },
                    setter = { versandzielNr = it },
                    checker = { it != null },
                    typeConverter = IntConverter.o
                )
                /**
                 * All five Versandziel text columns, from Name1 to Strasse, use StringConverter.o
                 * with a !! setter, so a null in any of them throws.
                 */
                private val versandzielName1: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "VersandzielName1",
                    getter = { versandzielName1 },
                    setter = { versandzielName1 = it!! },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )
                /**
                 * This is the second name line of the same address block, with the same converter
                 * and null handling as VersandzielName1.
                 */
                private val versandzielName2: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "VersandzielName2",
                    getter = { versandzielName2 },
                    setter = { versandzielName2 = it!! },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )
                /**
                 * The town column of the address block is stored as text by StringConverter.o.
                 */
                private val versandzielOrt: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "VersandzielOrt",
                    getter = { versandzielOrt },
                    setter = { versandzielOrt = it!! },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )
                /**
                 * PLZ is held as a String rather than an Int, so whatever text the converter
                 * returns is kept without numeric conversion.
                 */
                private val versandzielPLZ: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "VersandzielPLZ",
                    getter = { versandzielPLZ },
                    setter = { versandzielPLZ = it!! },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )
                /**
                 * This is the last column of the address block. After it, the phone and e-mail
                 * columns switch back to setters without !!.
                 */
                private val versandzielStrasse: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "VersandzielStrasse",
                    getter = { versandzielStrasse },
                    setter = { versandzielStrasse = it!! },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )
                /**
                 * TelefonKD and TelefonVA are separate String columns, and each stores null
                 * unchanged because its setter has no !!.
                 */
                private val telefonKD: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "TelefonKD",
                    getter = { telefonKD },
                    setter = { telefonKD = it },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )
                /**
                 * This has the same handling as telefonKD, bound to the column TelefonVA.
                 */
                private val telefonVA: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "TelefonVA",
                    getter = { telefonVA },
                    setter = { telefonVA = it },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )
                /**
                 * The column name E-Mail contains a hyphen that the property name email cannot
                 * hold, so the two spellings differ. Null passes through the setter.
                 */
                private val email: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "E-Mail",
                    getter = { email },
                    setter = { email = it },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )
                /**
                 * Both Wegbeschreibung columns share the same type and converter but differ in
                 * null handling. For example, a null from StringConverter.o is stored here but
                 * raises a NullPointerException in the Wegbeschreibung2 setter.
                 */
                private val wegbeschreibung1: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "Wegbeschreibung1",
                    getter = { wegbeschreibung1 },
                    setter = { wegbeschreibung1 = it },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )
                /**
                 * This setter uses !!, unlike the setter for wegbeschreibung1 above.
                 */
                private val wegbeschreibung2: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "Wegbeschreibung2",
                    getter = { wegbeschreibung2 },
                    setter = { wegbeschreibung2 = it!! },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )
                /**
                 * Teile is an Int column with a throwing setter, so every row must convert this
                 * column to a number for the setter to succeed.
                 */
                private val teile: RecordFieldConverter<Record, Int> = RecordFieldConverter(
                    columnName = "Teile",
                    getter = { teile },
                    setter = { teile = it!! },
                    checker = { it != null },
                    typeConverter = IntConverter.o
                )
                /**
                 * Status is stored as a number, and StatusText is stored separately as a String.
                 * The two are converted independently, so nothing here keeps them consistent.
                 */
                private val status: RecordFieldConverter<Record, Int> = RecordFieldConverter(
                    columnName = "Status",
                    getter = { status },
                    setter = { status = it!! },
                    checker = { it != null },
                    typeConverter = IntConverter.o
                )
                /**
                 * This is the text column beside status, and a null throws at the !! setter.
                 */
                private val statusText: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "StatusText",
                    getter = { statusText },
                    setter = { statusText = it!! },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )
                /**
                 * Stellplatz and StellplatzGesetzt are separate columns, so the text and the
                 * Boolean are set independently by their own converters.
                 */
                private val stellplatz: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "Stellplatz",
                    getter = { stellplatz },
                    setter = { stellplatz = it!! },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )
                /**
                 * This is the only Boolean column, converted by BooleanConverter.o. A null value
                 * throws at the setter.
                 */
                private val stellplatzGesetzt: RecordFieldConverter<Record, Boolean> = RecordFieldConverter(
                    columnName = "StellplatzGesetzt",
                    getter = { stellplatzGesetzt },
                    setter = { stellplatzGesetzt = it!! },
                    checker = { it != null },
                    typeConverter = BooleanConverter.o
                )
                /**
                 * This second Instant column uses the same format converter as prodDatum, and its
                 * setter stores null as given.
                 */
                private val ausgewaehltAm: RecordFieldConverter<Record, Instant> = RecordFieldConverter(
                    columnName = "AusgewaehltAm",
                    getter = { ausgewaehltAm },
                    setter = { ausgewaehltAm = it },
                    checker = { it != null },
                    typeConverter = CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                )
                /**
                 * Kubikmeter and Kilogramm use BigDecimal through BigDecimalConverter.german, and
                 * both setters assign null without !!.
                 */
                private val kubikmeter: RecordFieldConverter<Record, BigDecimal> = RecordFieldConverter(
                    columnName = "Kubikmeter",
                    getter = { kubikmeter },
                    setter = { kubikmeter = it },
                    checker = { it != null },
                    typeConverter = BigDecimalConverter.german
                )
                /**
                 * This uses the same converter as kubikmeter. The two decimal columns differ only
                 * in column name and property.
                 */
                private val kilogramm: RecordFieldConverter<Record, BigDecimal> = RecordFieldConverter(
                    columnName = "Kilogramm",
                    getter = { kilogramm },
                    setter = { kilogramm = it },
                    checker = { it != null },
                    typeConverter = BigDecimalConverter.german
                )
                /**
                 * This is the last converter, bound to the hyphenated column name PTV-TourID. Its
                 * setter uses !!, so a null throws, and it is also last in the fields list.
                 */
                private val ptvTourId: RecordFieldConverter<Record, String> = RecordFieldConverter(
                    columnName = "PTV-TourID",
                    getter = { ptvTourId },
                    setter = { ptvTourId = it!! },
                    checker = { it != null },
                    typeConverter = StringConverter.o
                )

                // All columns of this table version, in column order
                private val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                    tabellenversion,
                    dateiTourNr,
                    dateiZeile,
                    state,
                    id,
                    entladeID,
                    auftragNr,
                    prodDatum,
                    kommName1,
                    kommName2,
                    tourNr,
                    entladeStelle,
                    entladeStellePrio,
                    ladefolge,
                    kundeNr,
                    versandzielNr,
                    versandzielName1,
                    versandzielName2,
                    versandzielOrt,
                    versandzielPLZ,
                    versandzielStrasse,
                    telefonKD,
                    telefonVA,
                    email,
                    wegbeschreibung1,
                    wegbeschreibung2,
                    teile,
                    status,
                    statusText,
                    stellplatz,
                    stellplatzGesetzt,
                    ausgewaehltAm,
                    kubikmeter,
                    kilogramm,
                    ptvTourId
                )

            }
        }

    }
}
