/*
 * Declares an integer-typed field on the generic Field base, passing it a name, default,
 * converter, equalator and props. Callers either give these values directly or give an
 * IntFieldStruct, whose members the second constructor forwards one by one to the primary
 * constructor.
 */
package com.garrolor.furnitourrauch.data.json.fields.fields

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.Field
import com.garrolor.furnitourrauch.data.json.fields.FieldInterface
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.IntValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.IntEqualator
import com.garrolor.furnitourrauch.data.json.fields.fieldStructs.IntFieldStruct

/**
 * The plain Int default is wrapped in a lambda that returns the same captured number on every
 * call, because Field takes a supplier rather than a value. If the converter or equalator is left
 * out, the objects at IntValueConverter.o and IntEqualator.o are used.
 */
class IntField(
    fields_: MutableList<FieldInterface>,
    name: String,
    defaultValue:Int = 0,
    converter: FieldValueConverterInterface<Int> = IntValueConverter.o,
    equalator: TypeEqualsInterface<Int> = IntEqualator.o,
    props: IntFieldStruct.Props = IntFieldStruct.Props()
) : Field<Int>(
    fields_ = fields_,
    name = name,
    defaultValue = {defaultValue},
    converter = converter,
    equalator = equalator,
    props = props
) {
    constructor(fields_:MutableList<FieldInterface>, struct: IntFieldStruct) :this (
        fields_ = fields_,
        name = struct.fieldName,
        defaultValue = struct.defaultValue,
        converter = struct.converter,
        equalator = struct.equalator,
        props = struct.props
    )
}
