/*
 * Converts one field of a record to its string form and writes a parsed string back into the
 * record.
 */
package com.garrolor.furnitourrauch.common.data.csv.records

interface RecordFieldConverterInterface<Record> : FieldInterface {
    fun toForeignValue(record: Record): String
    fun fromForeignValue(record: Record, foreignValue: String)
}
