/*
 * Declares a field whose value is a list of records of type T, built on the generic Field base.
 * Both constructors end in the primary one, and the struct form copies the name, converter,
 * equalator and props from a RecordCollectionFieldStruct.
 */
package com.garrolor.furnitourrauch.data.json.fields.fields

import com.garrolor.furnitourrauch.data.json.fields.Field
import com.garrolor.furnitourrauch.data.json.fields.FieldInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.RecordCollectionValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.RecordCollectionEqualator
import com.garrolor.furnitourrauch.data.json.fields.fieldStructs.RecordCollectionFieldStruct
import com.garrolor.furnitourrauch.data.json.fields.fieldStructs.RecordFieldStruct
import com.garrolor.furnitourrauch.data.json.records.RecordBase

/**
 * No default can be passed in: the supplier builds a new empty mutable list on each call, so two
 * calls never return the same list. The converter and equalator have no fallback and must be
 * supplied.
 */
class RecordCollectionField<T : RecordBase>(
    fields_:MutableList<FieldInterface>,
    name: String,
    converter: RecordCollectionValueConverter<T>,
    equalator: RecordCollectionEqualator<T>,
    props: RecordFieldStruct.Props = RecordFieldStruct.Props()
) : Field<List<T>>(
    fields_ = fields_,
    name = name,
    defaultValue = {mutableListOf()},
    converter = converter,
    equalator = equalator,
    props = props
) {
    constructor(fields_:MutableList<FieldInterface>, struct: RecordCollectionFieldStruct<T>) :this (
        fields_ = fields_,
        name = struct.fieldName,
        converter = struct.converter,
        equalator = struct.equalator,
        props = struct.props
    )

}
