/*
 * Maps a criteria CSV file to Record objects, each with a type, a numeric id and a list of texts.
 * LineConverter splits each line into as many parts as there are entries in Fields.fields, then
 * hands each part to that field's converter. The last part is split again by TexteConverter into
 * the text list. Record.currentText then picks one text using an index read from a string
 * resource.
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
import com.garrolor.furnitourrauch.common.typeconverters.IntConverter
import java.io.File

class Kriterien(file: File) : CsvTable<Kriterien.Record>() {
    companion object {
        const val DEFAULTNAME = "kriterien.csv"
    }

    /**
     * Sets the table's file, line converter and an empty record list, so the table is ready as
     * soon as it is constructed.
     */
    init {
        this.file = file
        converter = LineConverter()
        records = mutableListOf()
        firstLine = CsvFile.FirstLine.IsRecord
    }

    data class Auswahl(var typ: Typen = Typen.None, var id: Int = 0, var text: String = "") {
        companion object {
            /**
             * Copies the text that currentText resolves at call time, so a later change to texte
             * or to the language index does not alter the Auswahl.
             */
            fun fromRecord(record: Record): Auswahl {
                return Auswahl(record.typ, record.id, record.currentText)
            }
        }
    }

    class Konstanten {
        companion object {
            /**
             * Uses 998, the same value as Record.ID_MAX.
             */
            val verladeausfallgrund = Konstante(Typen.Verladestatus, 998)
        }
    }

    data class Konstante(val typ: Typen, val id: Int)

    class Fields {
        companion object {
            val typ = RecordFieldConverter<Record, Typen>(
                "Typ",
                { r -> r.typ },
                { r, v -> r.typ = v },
                { fields.indexOf(it) },
                TypenConverter.o
            )
            val id = RecordFieldConverter<Record, Int>(
                "ID",
                { r -> r.id },
                { r, v -> r.id = v },
                { fields.indexOf(it) },
                IntConverter.o
            )
            val texte = RecordFieldConverter<Record, List<String>>(
                "Texte",
                { r -> r.texte },
                { r, v -> r.texte = v },
                { fields.indexOf(it) },
                TexteConverter.o
            )
            /**
             * The index lambdas look up positions in this list, so the order here sets the column
             * order: typ, then id, then texte.
             */
            val fields: List<RecordFieldConverterInterface<Record>> = listOf(typ, id, texte)
        }
    }

    class LineConverter : LineConverterInterface<Record> {
        override fun toHeader(): String {
            // Each name is written at its field's index rather than appended, so the header
            // follows the positions in Fields.fields.
            val values = MutableList(Fields.fields.size) { "" }
            for (field in Fields.fields) {
                values[field.index] = field.name
            }
            return StringTools.join(values, LineConverterInterface.separator) { it }
        }

        override fun toLine(info: LineInfo.ToLine, record: Record): String {
            val values = MutableList(Fields.fields.size) { "" }
            for (field in Fields.fields) {
                // Each field is converted inside LineError.handle together with the line info, so
                // a failing field is handled per field and not for the whole line.
                LineError.handle(info, field) { values[field.index] = field.toForeignValue(record) }
            }
            return StringTools.join(values, LineConverterInterface.separator) { it }
        }

        override fun fromLine(info: LineInfo.FromLine, line: String): Record {
            // The last field takes the rest of the line, separators included
            val rawValues = line.split(LineConverterInterface.separator, limit = Fields.fields.size)
            // A line with only one separator yields two parts, fewer than the three fields, so it
            // is rejected before any field is read.
            if (rawValues.size < Fields.fields.size) {
                throw LineError.invalidRecordCount(info, rawValues.size, Fields.fields.size)
            }
            val record = Record()
            for (field in Fields.fields) {
                LineError.handle(info, line, field) {
                    field.fromForeignValue(
                        record,
                        rawValues[field.index]
                    )
                }
            }
            return record
        }
    }

    class Record {
        companion object {
            const val ID_MIN = 1
            const val ID_MAX = 998
            const val ID_FREI = 999
        }

        var typ: Typen = TypenConverter.DEFAULT_VALUE
        var id: Int = 0
        var texte: List<String> = listOf()

        val currentText: String
            get() {
                // A resource value that is not a number gives null, and then the fallback text is
                // returned.
                val index = Strings.get(R.string.this_language_kriterien_index).toIntOrNull()
                // If index is 2 but texte holds only two entries, Between should reject it. The
                // missing-record string is returned instead of an out-of-range access.
                return if (index != null && Between.from(texte).isIn(index)) texte[index] else Strings.get(R.string.record_missed)
            }
    }

    class TexteConverter : TypeConverterInterface<List<String>, String> {
        companion object {
            val o = TexteConverter()
        }

        override fun toSelf(foreign: String): List<String> {
            // The blank check keeps an empty column from becoming a list with one empty string,
            // which splitting would produce.
            return if (foreign.isBlank()) listOf()
            else foreign.split(LineConverterInterface.separator)
        }

        override fun toForeign(self: List<String>): String {
            return StringTools.join(self, LineConverterInterface.separator) { it }
        }
    }

    class TypenConverter : TypeConverterInterface<Typen, String> {
        companion object {
            val DEFAULT_VALUE = Typen.None
            val o = TypenConverter()
        }

        override fun toSelf(foreign: String): Typen {
            // Trimming lets " 7 " match Verladestatus. An unknown value such as 9 falls back to
            // None instead of failing.
            val s = foreign.trim()
            if (s.isBlank()) return DEFAULT_VALUE
            return Typen.entries.find { it.fieldvalue.toString() == s } ?: DEFAULT_VALUE
        }

        override fun toForeign(self: Typen): String {
            // None is written as -1. No other entry has that value, so it is read back as None.
            return self.fieldvalue.toString()
        }
    }

    enum class Typen(val fieldvalue: Int) {
        None(-1),
        Tour(0),
        Abladestelle(1),
        Auftragsebene(2),
        Positionsebene(3),
        Unterschrift(4),
        PositionsebeneNachlieferung(5),
        PositionsebeneAbholung(6),
        Verladestatus(7)
    }
}
