/*
 * Converts the order records of the Auftraege table to CSV text and back. The V5 field converters
 * map each CSV column name to a Record property and a value format, and their list order fixes the
 * column order. LineConverter writes the header and every record with that V5 list. When reading,
 * it picks a layout from the version number in the first column, so older files can be read but
 * are always written back in the V5 layout. Versions 3 to 5 must match their layout's column count
 * exactly or a LineError is thrown, and an unknown version is rejected the same way.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.Limit
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.csv.CsvTable
import com.garrolor.furnitourrauch.common.data.csv.records.FieldsConverter
import com.garrolor.furnitourrauch.common.data.csv.records.LineConverterInterface
import com.garrolor.furnitourrauch.common.data.csv.records.LineError
import com.garrolor.furnitourrauch.common.data.csv.records.LineInfo
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverterInterface
import com.garrolor.furnitourrauch.common.typeconverters.BigDecimalConverter
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.common.typeconverters.StringConverter
import com.garrolor.furnitourrauch.data.database.records.TableEdited
import java.math.BigDecimal
import org.threeten.bp.Instant

/**
 * Table of Auftraege.Record rows built on CsvTable and also typed as TableEdited.Interface.
 */
class Auftraege : CsvTable<Auftraege.Record>(), TableEdited.Interface {

    companion object

    /**
     * Groups the column layouts by file version; within this file only the V5 layout is used for
     * writing.
     */
    class Fields {

        class V5 {
            companion object {

                /**
                 * Each converter takes the CSV column name, a getter, a setter, a lambda that sets
                 * the property to null, and the value format; this timestamp uses the format named
                 * dd_mm_yyyy_hh_nn_ss.
                 */
                val ausgewaehltAm = RecordFieldConverter<Record, Instant?>(
                    "AusgewaehltAm",
                    { it.ausgewaehltAm },
                    { record, value -> record.ausgewaehltAm = value },
                    { it.ausgewaehltAm = null },
                    CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                )

                /**
                 * Volume and weight are BigDecimal, so decimal values keep their exact digits
                 * instead of going through binary floating point; both use the german
                 * BigDecimalConverter.
                 */
                val kubikmeter = RecordFieldConverter<Record, BigDecimal?>(
                    "Kubikmeter",
                    { it.kubikmeter },
                    { record, value -> record.kubikmeter = value },
                    { it.kubikmeter = null },
                    BigDecimalConverter.german
                )

                val kilogramm = RecordFieldConverter<Record, BigDecimal?>(
                    "Kilogramm",
                    { it.kilogramm },
                    { record, value -> record.kilogramm = value },
                    { it.kilogramm = null },
                    BigDecimalConverter.german
                )

                /**
                 * From here to the end of V5, every column is a nullable String read and written
                 * with StringConverter.o, including count-like columns such as
                 * AnzColliAbladestelle, which are therefore kept as text rather than as a number
                 * type.
                 */
                val ptvTourId = RecordFieldConverter<Record, String?>(
                    "PTV-TourID", { it.ptvTourId },
                    { record, value -> record.ptvTourId = value }, { it.ptvTourId = null }, StringConverter.o
                )
                val haengerMaschinenwagen = RecordFieldConverter<Record, String?>(
                    "HaengerMaschinenwagen", { it.haengerMaschinenwagen },
                    { record, value -> record.haengerMaschinenwagen = value }, { it.haengerMaschinenwagen = null }, StringConverter.o
                )
                val ladefolge2 = RecordFieldConverter<Record, String?>(
                    "Ladefolge2",
                    { it.ladefolge2 },
                    { record, value -> record.ladefolge2 = value },
                    { it.ladefolge2 = null },
                    StringConverter.o
                )
                val anzColliAbladestelle = RecordFieldConverter<Record, String?>(
                    "AnzColliAbladestelle", { it.anzColliAbladestelle },
                    { record, value -> record.anzColliAbladestelle = value }, { it.anzColliAbladestelle = null }, StringConverter.o
                )
                val nameAbladestelle = RecordFieldConverter<Record, String?>(
                    "NameAbladestelle", { it.nameAbladestelle },
                    { record, value -> record.nameAbladestelle = value }, { it.nameAbladestelle = null }, StringConverter.o
                )
                val buchstabenkuerzel = RecordFieldConverter<Record, String?>(
                    "Buchstabenkuerzel", { it.buchstabenkuerzel },
                    { record, value -> record.buchstabenkuerzel = value }, { it.buchstabenkuerzel = null }, StringConverter.o
                )
                val ab = RecordFieldConverter<Record, String?>(
                    "Ab", { it.ab },
                    { record, value -> record.ab = value }, { it.ab = null }, StringConverter.o
                )
                val laufendeNummerLadeliste = RecordFieldConverter<Record, String?>(
                    "LaufendeNummerLadeliste", { it.laufendeNummerLadeliste },
                    { record, value -> record.laufendeNummerLadeliste = value }, { it.laufendeNummerLadeliste = null }, StringConverter.o
                )
                val anzColliDerLfdNLadeliste = RecordFieldConverter<Record, String?>(
                    "AnzColliDerLfdNLadeliste", { it.anzColliDerLfdNLadeliste },
                    { record, value -> record.anzColliDerLfdNLadeliste = value }, { it.anzColliDerLfdNLadeliste = null }, StringConverter.o
                )
                val anzahlGescannterAbgeladenerColli = RecordFieldConverter<Record, String?>(
                    "AnzahlGescannterAbgeladenerColli", { it.anzahlGescannterAbgeladenerColli },
                    { record, value -> record.anzahlGescannterAbgeladenerColli = value }, { it.anzahlGescannterAbgeladenerColli = null },
                    StringConverter.o
                )

                /**
                 * The order of this list is the column order for the header, for writing and for
                 * reading a version 5 line. It holds 44 converters, so a version 5 line must split
                 * into exactly 44 values, and adding, removing or moving an entry changes the file
                 * layout.
                 */
                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                    tabellenversion, dateiTourNr, dateiZeile, state, id, entladeID, auftragNr, prodDatum,
                    kommName1, kommName2, tourNr, entladeStelle, entladeStellePrio, ladefolge, kundeNr,
                    versandzielNr, versandzielName1, versandzielName2, versandzielOrt, versandzielPLZ,
                    versandzielStrasse, telefonKD, telefonVA, email, wegbeschreibung1, wegbeschreibung2,
                    teile, status, statusText, stellplatz, stellplatzGesetzt, ausgewaehltAm,
                    kubikmeter, kilogramm, ptvTourId, haengerMaschinenwagen, ladefolge2, anzColliAbladestelle,
                    nameAbladestelle, buchstabenkuerzel, ab, laufendeNummerLadeliste,
                    anzColliDerLfdNLadeliste, anzahlGescannterAbgeladenerColli,
                )
            }
        }
    }


    /**
     * Handles one CSV line at a time; toHeader and toLine always use the V5 layout, while fromLine
     * accepts versions 1 to 5.
     */
    class LineConverter : LineConverterInterface<Record> {

        override fun toHeader(): String {
            // The header is built from the same V5 list as toLine, so header names and data
            // columns line up one to one.
            return FieldsConverter.toHeader(Fields.V5.fields)
        }

        override fun toLine(info: LineInfo.ToLine, record: Record): String {
            return FieldsConverter.toLine(info, record, Fields.V5.fields)
        }

        override fun fromLine(info: LineInfo.FromLine, line: String): Record {
            // Splitting on the shared separator gives one value per column; for example, a line
            // with 43 separators gives 44 values, which is the count a version 5 line needs.
            val values = line.split(LineConverterInterface.separator)
            // The first column holds the table version; it is trimmed so that padding around the
            // number does not make a known version fall through to invalidVersion.
            val version = StringTools.splitValue(values, 0, "").trim()
            // Versions 1 and 2: a third column of 1 to 7 characters keeps the old layout,
            // anything longer is read with the V3.CE layout.
            return when (version) {
                "1" -> if (Limit(1, 7).isIn(values[2].length)) {
                    FieldsConverter.fromLine(info, line, values, { Record() }, Fields.V1.fields)
                } else {
                    FieldsConverter.fromLine(info, line, values, { Record() }, Fields.V3.CE.fields)
                }

                "2" -> if (Limit(1, 7).isIn(values[2].length)) {
                    FieldsConverter.fromLine(info, line, values, { Record() }, Fields.V2.fields)
                } else {
                    FieldsConverter.fromLine(info, line, values, { Record() }, Fields.V3.CE.fields)
                }

                "3" -> {
                    // Unlike versions 1 and 2, versions 3 to 5 reject a line whose column count
                    // differs from the layout before any field is parsed; a version 3 line with
                    // one extra column throws invalidRecordCount with the found and expected
                    // counts.
                    if (values.size != Fields.V3.CE.fields.size) throw LineError.invalidRecordCount(info, values.size, Fields.V3.CE.fields.size)
                    FieldsConverter.fromLine(info, line, values, { Record() }, Fields.V3.CE.fields)
                }

                "4" -> {
                    // Version 4 lines are checked against the V4 column count and parsed with the
                    // V4 converters into the same Record type.
                    if (values.size != Fields.V4.fields.size) throw LineError.invalidRecordCount(info, values.size, Fields.V4.fields.size)
                    FieldsConverter.fromLine(info, line, values, { Record() }, Fields.V4.fields)
                }

                "5" -> {
                    if (values.size != Fields.V5.fields.size) throw LineError.invalidRecordCount(info, values.size, Fields.V5.fields.size)
                    // The Record factory is passed as a lambda so each parsed line gets its own
                    // new Record instance.
                    FieldsConverter.fromLine(info, line, values, { Record() }, Fields.V5.fields)
                }

                else -> throw LineError.invalidVersion(info, version)
            }
        }
    }


}
