/*
 * Maps columns by index in the same way, but takes the fields as an array and the empty record
 * from a factory. Field conversions here do not go through LineError.
 */
package com.garrolor.furnitourrauch.common.data.csv.records

open class BaseRecordConverter<Record>(
    val fields: Array<RecordFieldConverterInterface<Record>>,
    val defaultRecord: () -> Record,
) :
    LineConverterInterface<Record> {
    override fun toHeader(): String {
        // A slot that no field claims stays null and is joined as the text null.
        val tupel = arrayOfNulls<String>(fields.size)
        fields.forEach { field -> tupel[field.index] = field.name }
        return tupel.joinToString(LineConverterInterface.Companion.separator)
    }

    override fun toLine(info: LineInfo.ToLine, record: Record): String {
        val tupel = arrayOfNulls<String>(fields.size)
        fields.forEach { field -> tupel[field.index] = field.toForeignValue(record) }
        return tupel.joinToString(LineConverterInterface.Companion.separator)
    }

    override fun fromLine(info: LineInfo.FromLine, line: String): Record {
        val tupel = line.split(LineConverterInterface.Companion.separator)
            .toTypedArray()
        // Needs exactly one column per field, so "a;b;" splits into three items and fails for two
        // fields.
        if (tupel.size != fields.size) throw LineError.invalidRecordCount(info, tupel.size, fields.size)

        val record = defaultRecord()

        fields.forEach { field ->
            field.fromForeignValue(record, tupel[field.index])
        }
        return record
    }
}
