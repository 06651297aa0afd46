/*
 * Holds one field whose value is a RecordBase subtype T: its name, a default record, a
 * RecordValueConverter and a RecordEqualator for T, and Props. Unlike the scalar structs, only
 * props has a default, so callers must supply the default record, the converter and the equalator.
 */
package com.garrolor.furnitourrauch.data.json.fields.fieldStructs

import com.garrolor.furnitourrauch.data.json.fields.PropsInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.RecordValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.RecordEqualator
import com.garrolor.furnitourrauch.data.json.records.RecordBase

class CollectionFieldStruct<T : RecordBase>(
    val fieldName: String,
    val defaultValue: T,
    val converter: RecordValueConverter<T>,
    val equalator: RecordEqualator<T>,
    val props: Props = Props()
) {
    class Props(
        override var useNullValue: Boolean = false,
        override var skipOutput: Boolean = false,
        override var displayName: String = "",
        override var required: Boolean = false,
        var foreignKey: String = ""
    ) : PropsInterface

}
