/*
 * Defines the CSV column layout for exported order records and writes or appends lists of them to
 * a file. The companion of Fields builds one converter per column, each pairing a getter and
 * setter on Record with a value converter. The list fields ties them together. LineConverter gives
 * that list to BaseLineConverter and supplies blank Records to fill. Both write and append hand
 * the one shared converter to CsvFile with the same FirstLine setting.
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

class ExportAuftrag {
    class Fields {
        // The column index of each field is its position in [fields].
        companion object {
            /**
             * The index lambda looks up fields only when it is called, so it can refer to the list
             * declared below. A converter left out of that list would get index -1 from indexOf.
             */
            val satztyp = RecordFieldConverter< Record, Kopfsatz>("Satztyp", { it.satztyp }, { row, value -> row.satztyp = value }, { fields.indexOf(it) }, Kopfsatz.Converter.o)
            val zeitstempel = RecordFieldConverter<Record, Instant>("Zeitstempel", { it.zeitstempel }, { row, value -> row.zeitstempel = value }, { fields.indexOf(it) }, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
            val auftragNr = RecordFieldConverter<Record, String>("AuftragNr", { it.auftragNr }, { row, value -> row.auftragNr = value }, { fields.indexOf(it) }, StringConverter.o)
            val  status = RecordFieldConverter<Record, Int>("Status", { it.status }, { row, value -> row.status = value }, { fields.indexOf(it) }, IntConverter.o)
            val  statustext = RecordFieldConverter<Record, String>("Statustext", { it.statustext }, { row, value -> row.statustext = value }, { fields.indexOf(it) }, StringConverter.o)
            val stellplatz = RecordFieldConverter<Record, String>("Stellplatz", { it.stellplatz }, { row, value -> row.stellplatz = value }, { fields.indexOf(it) }, StringConverter.o)

            /**
             * Reordering this list changes the column order of every exported line.
             */
            val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                satztyp, zeitstempel, auftragNr, status, statustext, stellplatz
            )
        }
    }


    class Record {
        var status: Int = 0
        var satztyp: Kopfsatz = Kopfsatz.Auftrag
        /**
         * Instant.MIN stays the value until a converter or caller sets the timestamp.
         */
        var zeitstempel = Instant.MIN
        var auftragNr: String = ""
        var statustext: String = ""
        var stellplatz: String = ""
    }

    class LineConverter : BaseLineConverter<Record>(Fields.fields) {
        override fun createRecord(): Record = Record()
    }

    companion object {
        /**
         * One instance is shared by write and append, so both produce the same column layout.
         */
        val converter: LineConverter = LineConverter()

        fun write(file: File, records: List<Record>) {
            CsvFile.write(
                file,
                CsvFile.FirstLine.IsRecord,
                converter,
                records
            )
        }

        /**
         * This annotation declares IOException to Java callers of append. write carries no such
         * declaration.
         */
        @Throws(IOException::class)
        fun append(file: File, records: List<Record>) {
            CsvFile.append(
                file,
                CsvFile.FirstLine.IsRecord,
                converter,
                records
            )
        }
    }
}
