/*
 * Describes a field holding one nested record of type T, with its name, converter, equality
 * checker and a mutable Props that adds a foreign-key name to the shared PropsInterface settings.
 */
package com.garrolor.furnitourrauch.data.json.fields.fieldStructs

import com.garrolor.furnitourrauch.data.json.fields.PropsInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.RecordValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.RecordEqualator
import com.garrolor.furnitourrauch.data.json.records.RecordBase

class RecordFieldStruct<T: RecordBase>(
    val fieldName: String,
    val defaultValue : () -> T,
    val converter: RecordValueConverter<T>,
    val equalator: RecordEqualator<T>,
    val props: Props = Props()
) {
    class Props(
        override var useNullValue: Boolean = false,
        override var skipOutput : Boolean = false,
        override var displayName : String = "",
        override var required: Boolean = false,
        var foreignKey: String = ""
    ): PropsInterface
}
