/*
 * Declares a String-typed field on the generic Field base. It can be built from explicit arguments
 * or from a StringFieldStruct, whose fieldName, defaultValue, converter, equalator and props the
 * second constructor forwards to the primary one.
 */
package com.garrolor.furnitourrauch.data.json.fields.fields

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.Field
import com.garrolor.furnitourrauch.data.json.fields.FieldInterface
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.StringValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.StringEqualator
import com.garrolor.furnitourrauch.data.json.fields.fieldStructs.StringFieldStruct

/**
 * The default string is captured once, and the supplier lambda returns it on every call. If the
 * converter or equalator is left out, the objects at StringValueConverter.o and StringEqualator.o
 * are used instead.
 */
class StringField(
    fields_:MutableList<FieldInterface>,
    name: String,
    defaultValue: String = "",
    converter: FieldValueConverterInterface<String> = StringValueConverter.o,
    equalator: TypeEqualsInterface<String> = StringEqualator.o,
    props: StringFieldStruct.Props = StringFieldStruct.Props()
) : Field<String>(
    fields_ = fields_,
    name = name,
    defaultValue = { defaultValue },
    converter = converter,
    equalator = equalator,
    props = props
) {
    constructor(fields_:MutableList<FieldInterface>, struct: StringFieldStruct) :this (
        fields_ = fields_,
        name = struct.fieldName,
        defaultValue = struct.defaultValue,
        converter = struct.converter,
        equalator = struct.equalator,
        props = struct.props
    )
}
