/*
 * Defines a JSON field whose value is a record of type T. Unlike the scalar fields, the default,
 * converter and equalator have no fallback, and they must be the record-specific classes rather
 * than the general interfaces.
 */
package com.garrolor.furnitourrauch.data.json.fields.fields

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.Field
import com.garrolor.furnitourrauch.data.json.fields.FieldInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.RecordValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.RecordEqualator
import com.garrolor.furnitourrauch.data.json.fields.fieldStructs.CollectionFieldStruct
import com.garrolor.furnitourrauch.data.json.records.RecordBase

class CollectionField<T : RecordBase>(
    fields_: MutableList<FieldInterface>,
    name: String,
    defaultValue: T,
    converter: RecordValueConverter<T>,
    equalator: RecordEqualator<T>,
    props: CollectionFieldStruct.Props = CollectionFieldStruct.Props()
) : Field<T>(fields_, name, { defaultValue }, converter, equalator, props) {
    // Builds the field from a CollectionFieldStruct of the same T. The base receives a lambda that
    // returns that one default instance on every call, with no copy made.
    constructor(fields_: MutableList<FieldInterface>, struct: CollectionFieldStruct<T>) : this(
        fields_ = fields_,
        name = struct.fieldName,
        defaultValue = struct.defaultValue,
        converter = struct.converter,
        equalator = struct.equalator,
        props = struct.props
    )

}
