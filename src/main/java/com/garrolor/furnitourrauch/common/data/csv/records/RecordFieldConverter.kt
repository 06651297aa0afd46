/*
 * Ties one record property to its CSV text. It reads the property with getRecordValue and converts
 * it through the converter's toForeign, and it converts text back with toSelf before storing it
 * with setRecordValue.
 */
package com.garrolor.furnitourrauch.common.data.csv.records

import com.garrolor.furnitourrauch.common.data.TypeConverterInterface

class RecordFieldConverter<Record, FieldType>(
    override val name: String,
    val getRecordValue: (Record) -> FieldType,
    val setRecordValue: (Record, FieldType) -> Unit,
    val getIndexValue: (RecordFieldConverter<Record, FieldType>) -> Int,
    override val converter: TypeConverterInterface<FieldType, String>
) : RecordFieldConverterInterface<Record>, FieldConverterInterface<FieldType> {

    override fun toForeignValue(record: Record) = converter.toForeign(getRecordValue(record))
    override fun fromForeignValue(record: Record, foreignValue: String) =
        setRecordValue(record, converter.toSelf(foreignValue))

    /**
     * Computed on every read by passing this converter to getIndexValue, so the column position is
     * looked up each time.
     */
    override val index
        get() = getIndexValue(this)
}
