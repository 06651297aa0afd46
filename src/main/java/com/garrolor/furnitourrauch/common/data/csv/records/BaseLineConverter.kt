/*
 * Converts records to and from semicolon-separated lines, with each field converter reading or
 * writing the column at its own index. toHeader and toLine fill a list sized to the field count by
 * index and then join it. fromLine splits the line, makes an empty record through createRecord and
 * lets every field fill it.
 */
package com.garrolor.furnitourrauch.common.data.csv.records

import com.garrolor.furnitourrauch.common.data.StringTools

/**
 * converts [Record]s to and from csv lines via [fields]
 */
abstract class BaseLineConverter<Record>(
    fields: List<RecordFieldConverterInterface<Record>>,

    ) : LineConverterInterface<Record> {
    val fields = fields

    override fun toHeader(): String {
        // Every index must be below the field count; an index that no field claims stays an empty
        // string.
        val line = MutableList(fields.size) { "" }
        //fills the list depending on which field defines what index
        fields.forEach { field ->
            line[field.index] = field.name
        }
        return StringTools.join(line, LineConverterInterface.Companion.separator) { it }
    }

    override fun toLine(info: LineInfo.ToLine, record: Record): String {
        val line = MutableList(fields.size) { "" }
        //fills the list depending on which field defines what index
        fields.forEach { field ->
            LineError.handle(info, field) {
                line[field.index] = field.toForeignValue(record)
            }
        }


        return StringTools.join(line, LineConverterInterface.Companion.separator) { it }
    }

    override fun fromLine(info: LineInfo.FromLine, line: String): Record {
        val items = line.split(LineConverterInterface.Companion.separator)
        // Extra columns are ignored, and only too few fail: with 3 fields, "a;b" gives 2 items and
        // throws.
        if (items.size < fields.size) throw LineError.invalidRecordCount(info, items.size, fields.size)

        val record = createRecord()

        fields.forEach { field ->
            LineError.handle(info, line, field) {
                field.fromForeignValue(record, items[field.index])
            }
        }
        return record
    }

    abstract fun createRecord(): Record
}
