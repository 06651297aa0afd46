/*
 * Reads and writes standstill-cause texts as CSV records, where each record holds one list of
 * texts, one per language. The nested LineConverter turns a line into a Record and back through
 * the field list in Fields, and TexteConverter splits or joins that one column into its text list.
 * Because Fields.fields has a single entry, a whole line becomes one field, and all of its
 * separated parts become that record's texte. Record.currentText then picks the entry for the
 * language index given in the string resources.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.Between
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.TypeConverterInterface
import com.garrolor.furnitourrauch.common.data.csv.CsvFile
import com.garrolor.furnitourrauch.common.data.csv.CsvTable
import com.garrolor.furnitourrauch.common.data.csv.records.LineConverterInterface
import com.garrolor.furnitourrauch.common.data.csv.records.LineError
import com.garrolor.furnitourrauch.common.data.csv.records.LineInfo
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverterInterface
import com.garrolor.furnitourrauch.common.extensions.Strings

import java.io.File

class StandzeitUrsachen(file: File) : CsvTable<StandzeitUrsachen.Record>() {
    companion object {
        const val DEFAULTNAME = "StandzeitUrsache.csv"
    }

    /**
     * Sets the state the inherited CsvTable works with: the file, the line converter, an empty
     * record list and how the first line is treated.
     */
    init {
        this.file = file
        this.converter = LineConverter()
        this.records = mutableListOf()
        this.firstLine = CsvFile.FirstLine.IsRecord
    }


    class TexteConverter : TypeConverterInterface<List<String>, String> {
        override fun toSelf(foreign: String): List<String> {
            // A blank value gives an empty list rather than a list holding one empty string, so an
            // empty list written as "" reads back as empty.
            return if (foreign.isBlank()) emptyList() else foreign.split(LineConverterInterface.separator)
        }

        override fun toForeign(self: List<String>): String {
            return StringTools.join(self, LineConverterInterface.separator) { it }
       }

        companion object {
            val o = TexteConverter()
        }
    }

    class Fields {
        companion object {
            val texte = RecordFieldConverter<Record, List<String>>(
                "Texte",
                { it.texte },
                { r, v -> r.texte = v },
                { fields.indexOf(it) },
                TexteConverter.o
            )


            val fields: List<RecordFieldConverterInterface<Record>> =
                listOf(
                    texte,
                )
        }
    }

    class LineConverter : LineConverterInterface<Record> {
        override fun toHeader(): String {
            // Each header name is placed at its field's index, not in loop order.
            val headers = MutableList(Fields.fields.size) { "" }
            for (field in Fields.fields) {
                headers[field.index] = field.name
            }

            return StringTools.join(headers, LineConverterInterface.separator) { it }


        }

        override fun toLine(
            info: LineInfo.ToLine,
            record: Record,
        ): String {
            val records = MutableList(Fields.fields.size) { "" }
            for (field in Fields.fields) {
                // Each field's conversion runs inside LineError.handle with the line info and
                // field.
                LineError.handle(info, field) {
                    records[field.index] = with(field) {
                        toForeignValue(record)
                    }
                }
            }
            return StringTools.join(records, LineConverterInterface.separator) { it }
        }

        override fun fromLine(
            info: LineInfo.FromLine,
            line: String,
        ): Record {
            // With limit equal to the field count (1), the whole line stays one element; for
            // example, a line of three separated texts gives one element here, and TexteConverter
            // then yields three texts.
            val fields = line.split(LineConverterInterface.separator, limit = Fields.fields.size)
            if (fields.size < Fields.fields.size)
                throw LineError.invalidRecordCount(info, fields.size, Fields.fields.size)

            val record = Record()

            for (field in Fields.fields) {
                LineError.handle(info, line, field) {
                    with(field) {
                        fromForeignValue(record, fields[field.index])
                    }
                }
            }

            return record
        }
    }

    class Record {
            companion object {
                const val ID_MIN = 1
                const val ID_MAX = 998
                /**
                 * One past ID_MAX, so 999.
                 */
                const val ID_FREI = ID_MAX+1
            }

        var texte = listOf<String>()

        // Text for the current language; the language's index comes from the string resources
        val currentText:String
            get() {
                // A resource value that is not a number gives null, and the fallback text is
                // returned.
                val langIndex = Strings.get(R.string.this_language_kriterien_index).toIntOrNull()
                // With two texts and index 1, this returns texte[1]; an index that
                // Between.from(texte).isIn rejects also gives the fallback text.
                return if (langIndex==null) Strings.get(R.string.record_missed)
                else if (Between.from(texte).isIn(langIndex)) texte[langIndex] else Strings.get(R.string.record_missed)
            }

    }
}
