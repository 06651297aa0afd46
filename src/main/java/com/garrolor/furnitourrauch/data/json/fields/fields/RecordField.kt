/*
 * Declares a field that holds a single record of type T on top of Field. The struct constructor
 * copies every RecordFieldStruct member into the primary constructor.
 */
package com.garrolor.furnitourrauch.data.json.fields.fields

import com.garrolor.furnitourrauch.data.json.fields.Field
import com.garrolor.furnitourrauch.data.json.fields.FieldInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.RecordValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.RecordEqualator
import com.garrolor.furnitourrauch.data.json.fields.fieldStructs.RecordFieldStruct
import com.garrolor.furnitourrauch.data.json.records.RecordBase

/**
 * Unlike the value-typed fields, the default arrives as a supplier and is passed on as it is.
 * Whether each call yields a new record therefore depends on the lambda the caller gives. The
 * converter and equalator must be given explicitly.
 */
class RecordField<T : RecordBase>(
    fields_ :MutableList<FieldInterface>,
    name: String,
    defaultValue: () -> T,
    converter: RecordValueConverter<T>,
    equalator: RecordEqualator<T>,
    props: RecordFieldStruct.Props = RecordFieldStruct.Props()
) : Field<T>(
    fields_ = fields_,
    name = name,
    defaultValue = defaultValue,
    converter = converter,
    equalator = equalator,
    props = props
){
    constructor(fields_:MutableList<FieldInterface>, struct: RecordFieldStruct<T>) :this (
        fields_ = fields_,
        name = struct.fieldName,
        defaultValue = struct.defaultValue,
        converter = struct.converter,
        equalator = struct.equalator,
        props = struct.props
    )




}
