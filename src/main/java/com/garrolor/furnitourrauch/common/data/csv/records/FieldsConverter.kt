/*
 * Provides the column-by-index conversion as static helpers. Each helper takes the fields, the
 * record factory and the already split values as arguments. Each one also accepts a hook that runs
 * after all fields are processed.
 */
package com.garrolor.furnitourrauch.common.data.csv.records

import com.garrolor.furnitourrauch.common.data.StringTools

class FieldsConverter {
    companion object {
        /**
         * Nothing here checks the column count, so the caller must pass a tupel with an entry for
         * every field index; line itself is handed only to LineError.
         */
        fun <Record> fromLine(
            info: LineInfo.FromLine,
            line: String,
            tupel: List<String>,
            newRecord: () -> Record,
            fields: List<RecordFieldConverterInterface<Record>>,
            withCreation: (record: Record) -> Unit = {},
        ): Record {
            val record = newRecord()
            fields.forEach { field ->
                LineError.handle(info, line, field) { field.fromForeignValue(record, tupel[field.index]) }
            }
            // This runs after every field has been applied, so the hook sees the fully filled
            // record.
            withCreation(record)
            return record
        }

        fun <Record> toLine(
            info: LineInfo.ToLine,
            record: Record,
            fields: List<RecordFieldConverterInterface<Record>>,
            withCreation: (tupel: List<String>) -> Unit = {},
        ): String {
            val tupel = MutableList(fields.size) { "" }
            //fills the list depending on which field defines what index
            fields.forEach { field ->
                LineError.handle(info, field) {
                    tupel[field.index] = field.toForeignValue(record)
                }
            }
            // The hook gets the filled list just before it is joined.
            withCreation(tupel)
            return StringTools.join(tupel, LineConverterInterface.Companion.separator) { it }
        }

        fun <Record> toHeader(fields: List<RecordFieldConverterInterface<Record>>): String {
            val tupel = MutableList(fields.size) { "" }
            //fills the list depending on which field defines what index
            fields.forEach { field ->
                tupel[field.index] = field.name
            }
            return StringTools.join(tupel, LineConverterInterface.Companion.separator) { it }
        }
    }
}
