/*
 * Describes a tour export as a ten-column CSV record and writes or appends lists of such records
 * to a file. Record holds the column values, and Fields builds one RecordFieldConverter per column
 * that reads, sets and converts a single Record property. The order of the fields list fixes each
 * column's position, because every converter looks up its own index in that list. LineConverter
 * hands this list to BaseLineConverter and supplies new Record instances. The companion's write
 * and append pass one shared converter to CsvFile.
 */
package com.garrolor.furnitourrauch.data.database.exporting

import com.garrolor.furnitourrauch.common.data.csv.CsvFile
import com.garrolor.furnitourrauch.common.data.csv.records.BaseLineConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverterInterface
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.common.typeconverters.IntConverter
import com.garrolor.furnitourrauch.common.typeconverters.StringConverter
import java.io.File
import java.io.IOException
import org.threeten.bp.Instant

class ExportTour {
    /**
     * Every property has a non-null default, so a Record from createRecord is complete before any
     * column is assigned: both Instants start at Instant.MIN and tourNr at "0".
     */
    class Record {
        /**
         * Declared first here but written as the eighth column, since only the fields list decides
         * column order.
         */
        var verladequalitaetBewertung: Int = 0
        var satztyp: Kopfsatz = Kopfsatz.Tour
        var zeitstempel = Instant.MIN
        var serienNr: String = ""
        var terminalID: String = ""
        var tourNr: String = "0"
        var prodDatum = Instant.MIN
        var fahrer: String = ""
        var verladequalitaetBemerkung: String = ""
        var bilder: String = ""
    }

    class LineConverter : BaseLineConverter<Record>(Fields.fields) {
        override fun createRecord(): Record {
            return Record()
        }
    }

    class Fields {
        companion object {
            /**
             * The index lambda searches fields only when it runs, not while this property is
             * built, so it works even though fields is declared further down; passed this
             * converter, it yields 0.
             */
            val satztyp = RecordFieldConverter<Record, Kopfsatz>(
                name = "Satztyp",
                getRecordValue = { it.satztyp },
                setRecordValue = { it, v -> it.satztyp = v },
                getIndexValue = { fields.indexOf(it) },
                converter = Kopfsatz.Converter.o
            )

            /**
             * Stored with date and time of day, whereas prodDatum below uses a date-only format,
             * so the two Instant columns are written in different formats.
             */
            val zeitstempel = RecordFieldConverter<Record, Instant>(
                name = "Zeitstempel",
                getRecordValue = { it.zeitstempel },
                setRecordValue = { it, v -> it.zeitstempel = v },
                getIndexValue = { fields.indexOf(it) },
                converter = CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
            )

            val serienNr = RecordFieldConverter<Record, String>(
                name = "SerienNr",
                getRecordValue = { it.serienNr },
                setRecordValue = { it, v -> it.serienNr = v },
                getIndexValue = { fields.indexOf(it) },
                converter = StringConverter.o
            )

            val terminalID = RecordFieldConverter<Record, String>(
                name = "TerminalID",
                getRecordValue = { it.terminalID },
                setRecordValue = { it, v -> it.terminalID = v },
                getIndexValue = { fields.indexOf(it) },
                converter = StringConverter.o
            )

            val tourNr = RecordFieldConverter<Record, String>(
                name = "TourNr",
                getRecordValue = { it.tourNr },
                setRecordValue = { it, v -> it.tourNr = v },
                getIndexValue = { fields.indexOf(it) },
                converter = StringConverter.o
            )

            /**
             * The column is named Produktionsdatum, while the Record property it reads and sets is
             * prodDatum.
             */
            val prodDatum = RecordFieldConverter<Record, Instant>(
                name = "Produktionsdatum",
                getRecordValue = { it.prodDatum },
                setRecordValue = { it, v -> it.prodDatum = v },
                getIndexValue = { fields.indexOf(it) },
                converter = CommonInstantFormats.dd_mm_yyyy
            )

            val fahrer = RecordFieldConverter<Record, String>(
                name = "Fahrer",
                getRecordValue = { it.fahrer },
                setRecordValue = { it, v -> it.fahrer = v },
                getIndexValue = { fields.indexOf(it) },
                converter = StringConverter.o
            )

            /**
             * Uses the setter parameter name i instead of v, but sets the Int rating the same way
             * as the other setters.
             */
            val verladequalitaetBewertung = RecordFieldConverter<Record, Int>(
                name = "VerladequalitaetBewertung",
                getRecordValue = { it.verladequalitaetBewertung },
                setRecordValue = { it, i -> it.verladequalitaetBewertung = i },
                getIndexValue = { fields.indexOf(it) },
                converter = IntConverter.o
            )

            val verladequalitaetBemerkung = RecordFieldConverter<Record, String>(
                name = "VerladequalitaetBemerkung",
                getRecordValue = { it.verladequalitaetBemerkung },
                setRecordValue = { it, v -> it.verladequalitaetBemerkung = v },
                getIndexValue = { fields.indexOf(it) },
                converter = StringConverter.o
            )

            val bilder = RecordFieldConverter<Record, String>(
                name = "Bilder",
                getRecordValue = { it.bilder },
                setRecordValue = { it, v -> it.bilder = v },
                getIndexValue = { fields.indexOf(it) },
                converter = StringConverter.o
            )


            /**
             * List position is the column index, for example tourNr at position 4 is the fifth
             * column. A new field must be added here too, or its indexOf lookup finds nothing and
             * returns -1.
             */
            val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                satztyp,
                zeitstempel,
                serienNr,
                terminalID,
                tourNr,
                prodDatum,
                fahrer,
                verladequalitaetBewertung,
                verladequalitaetBemerkung,
                bilder,
            )
        }
    }

    companion object {
        /**
         * A single LineConverter instance, shared by write and append, so both produce the same
         * column layout.
         */
        val converter = LineConverter()

        fun write(file: File, records: List<Record>) {
            // Passes FirstLine.IsRecord, so the first line is handled as a record.
            CsvFile.write(file, firstLine = CsvFile.FirstLine.IsRecord, lineConverter = converter, records = records)
        }

        /**
         * Declares IOException so Java callers must handle it; it uses the same first-line setting
         * and converter as write.
         */
        @Throws(IOException::class)
        fun append(file: File, records: List<Record>) {
            CsvFile.append(file, firstLine = CsvFile.FirstLine.IsRecord, converter, records = records)
        }
    }


}
