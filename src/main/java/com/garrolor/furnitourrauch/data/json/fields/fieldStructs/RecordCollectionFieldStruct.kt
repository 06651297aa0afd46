/*
 * Describes a field holding a collection of T records; it has no default value, needs an explicit
 * converter and equalator, and reuses RecordFieldStruct.Props for its settings.
 */
package com.garrolor.furnitourrauch.data.json.fields.fieldStructs

import com.garrolor.furnitourrauch.data.json.fields.converters.RecordCollectionValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.RecordCollectionEqualator
import com.garrolor.furnitourrauch.data.json.records.RecordBase

class RecordCollectionFieldStruct<T: RecordBase>(
    val fieldName: String,
    val converter: RecordCollectionValueConverter<T>,
    val equalator: RecordCollectionEqualator<T>,
    val props: RecordFieldStruct.Props = RecordFieldStruct.Props()
)
