/*
 * Defines a four-column CSV record and writes lists of such records to a file. Record holds the
 * values. Each converter in Fields pairs one property with a column name, a getter, a setter and a
 * text converter. The fields list sets their order. LineConverter gives that list to
 * BaseLineConverter and supplies empty Records, and write and append both hand the companion's one
 * converter to CsvFile.
 */
package com.garrolor.furnitourrauch.data.database.exporting

import com.garrolor.furnitourrauch.common.data.csv.CsvFile
import com.garrolor.furnitourrauch.common.data.csv.records.BaseLineConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverterInterface
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.common.typeconverters.StringConverter
import java.io.File
import java.io.IOException
import org.threeten.bp.Instant

class ExportAbsEntladestelle {

    class Record{
        /**
         * Defaults to AbsEntladestelle, which Kopfsatz.Converter writes as "4", so new Records
         * carry this tag unless it is reassigned.
         */
        var satztyp: Kopfsatz = Kopfsatz.AbsEntladestelle
        /**
         * Stays Instant.MIN unless the caller assigns a real time before writing.
         */
        var zeitstempel = Instant.MIN
        var entladestelle: String = String()
        var empfaenger: String = String()
    }

    class Fields {
        companion object {
            /**
             * Each getIndexValue looks its converter up in fields, so the indexes are satztyp 0,
             * zeitstempel 1, entladestelle 2 and empfaenger 3. The lambda reads fields only when
             * called, after the companion has finished initialising.
             */
            val satztyp = RecordFieldConverter<Record, Kopfsatz>(
                name = "Satztyp",
                getRecordValue = { r -> r.satztyp },
                setRecordValue = { r, v -> r.satztyp = v },
                getIndexValue = { fields.indexOf(it) },
                converter = Kopfsatz.Converter.o
            )

            val zeitstempel = RecordFieldConverter<Record, Instant>(
                name = "Zeitstempel",
                getRecordValue = { r -> r.zeitstempel },
                setRecordValue = { r, v -> r.zeitstempel = v },
                getIndexValue = { fields.indexOf(it) },
                converter = CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
            )

            val entladestelle = RecordFieldConverter<Record, String>(
                name = "Entladestelle",
                getRecordValue = { r -> r.entladestelle },
                setRecordValue = { r, v -> r.entladestelle = v },
                getIndexValue = { fields.indexOf(it) },
                converter = StringConverter.o
            )

            val empfaenger = RecordFieldConverter<Record, String>(
                name = "Empfaenger",
                getRecordValue = { r -> r.empfaenger },
                setRecordValue = { r, v -> r.empfaenger = v },
                getIndexValue = { fields.indexOf(it) },
                converter = StringConverter.o
            )

            /**
             * Adding a field means adding it here too, or its indexOf returns -1. Reordering this
             * list changes every reported index.
             */
            val fields: List<RecordFieldConverterInterface<Record>> =
                listOf<RecordFieldConverterInterface<Record>>(satztyp, zeitstempel, entladestelle, empfaenger)
        }
    }

    class LineConverter : BaseLineConverter<Record>(Fields.fields) {
        /**
         * Returns a fresh Record holding the defaults above, for the base class to fill.
         */
        override fun createRecord(): Record {
            return Record()
        }

    }

    companion object {

        /**
         * One shared instance serves both write and append.
         */
        val converter = LineConverter()

        /**
         * Erstellt eine neue CSV Datei mit den Angegebenen Datensätzen.
         */
        fun write(file: File, records: List<Record>) {
            CsvFile.write(file, CsvFile.FirstLine.IsRecord, converter, records)
        }

        /**
         * Hängt die angegebenen Datensätze an die Datei an.
         */
        @Throws(IOException::class)
        fun append(file: File, records: List<Record>) {
            // Uses the same converter and first-line setting as write, so appended lines follow
            // the same layout.
            CsvFile.append(file, CsvFile.FirstLine.IsRecord, converter, records)
        }

    }
}
