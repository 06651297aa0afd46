/*
 * Defines a CSV layout of eight columns for Record objects and writes or appends lists of them to
 * a file. Each entry in Fields pairs a column header with a getter, a setter, its column index and
 * a value converter. LineConverter is built from the Fields list, and the shared instance of it is
 * passed to CsvFile.write or CsvFile.append.
 */
package com.garrolor.furnitourrauch.data.database.exporting

import com.garrolor.furnitourrauch.common.data.csv.CsvFile
import com.garrolor.furnitourrauch.common.data.csv.records.BaseLineConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverterInterface
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.common.typeconverters.IntConverter
import com.garrolor.furnitourrauch.common.typeconverters.StringConverter
import org.threeten.bp.Instant
import java.io.File
import java.io.IOException

class ExportEntladestelle {
    companion object {
        /**
         * A single converter instance is shared by write and append, so both use the same columns
         * and field converters.
         */
        val converter = LineConverter()

        fun write(file: File, records: List<Record>) {
            // Both write and append pass FirstLine.IsRecord, so the file's first line is handled
            // the same way whether it was created or extended.
            CsvFile.write(file, CsvFile.FirstLine.IsRecord, converter, records)
        }

        /**
         * The IOException declaration is for Java callers; Kotlin callers are not forced to catch
         * it.
         */
        @Throws(IOException::class)
        fun append(file: File, records: List<Record>) {
            CsvFile.append(file, CsvFile.FirstLine.IsRecord, converter, records)
        }
    }

    /**
     * All properties are mutable so each field converter's setter can fill them. A new Record
     * holds Instant.MIN, 0 or the empty string until a setter replaces them.
     */
    class Record {
        var satztyp = Kopfsatz.Enladestelle
        var zeitstempel = Instant.MIN
        var entladestelle = 0
        var status = 0
        var statustext = ""

        var standzeitMinuten = 0
        var standzeitUrsache = ""

        var rampeVorhanden = 0
    }

    class LineConverter : BaseLineConverter<Record>(Fields.fields) {
        /**
         * Supplies a Record with the defaults above for the base converter to fill in.
         */
        override fun createRecord(): Record {
            return Record()
        }
    }

    class Fields {
        companion object {
            val satztyp = RecordFieldConverter<Record, Kopfsatz>("Satztyp", { o -> o.satztyp }, { o, v -> o.satztyp = v }, { fields.indexOf(it) }, Kopfsatz.Converter.o)
            /**
             * Timestamps are converted with the day-month-year, hour-minute-second format from
             * CommonInstantFormats.
             */
            val zeitstempel = RecordFieldConverter<Record, Instant>("Zeitstempel", { o -> o.zeitstempel }, { o, v -> o.zeitstempel = v }, { fields.indexOf(it) }, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
            val entladestelle = RecordFieldConverter<Record, Int>("Entladestelle", { o -> o.entladestelle }, { o, v -> o.entladestelle = v }, { fields.indexOf(it) }, IntConverter.o)
            val status = RecordFieldConverter<Record, Int>("Status", { o -> o.status }, { o, v -> o.status = v }, { fields.indexOf(it) }, IntConverter.o)
            val statustext = RecordFieldConverter<Record, String>("Statustext", { o -> o.statustext }, { o, v -> o.statustext = v }, { fields.indexOf(it) }, StringConverter.o)

            val standzeitMinuten = RecordFieldConverter<Record, Int>("Standzeit Minuten", { o -> o.standzeitMinuten }, { o, v -> o.standzeitMinuten = v }, { fields.indexOf(it) }, IntConverter.o)
            val standzeitUrsache = RecordFieldConverter<Record, String>("Standzeit Ursache", { o -> o.standzeitUrsache }, { o, v -> o.standzeitUrsache = v }, { fields.indexOf(it) }, StringConverter.o)

            val rampeVorhanden = RecordFieldConverter<Record, Int>("Rampe vorhanden", { o -> o.rampeVorhanden }, { o, v -> o.rampeVorhanden = v }, { fields.indexOf(it) }, IntConverter.o)

            /**
             * The position in this list is each field's column index, because every field's index
             * lambda calls fields.indexOf. For example, satztyp is 0 and rampeVorhanden is 7, so
             * reordering this list moves columns.
             */
            val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                satztyp,
                zeitstempel,

                entladestelle,
                status,
                statustext,
                standzeitMinuten,
                standzeitUrsache,

                rampeVorhanden
            )
        }
    }
}
