/*
 * Declares a field whose value is a list of strings, layered on Field in the same way as the other
 * typed fields. Its arguments are given directly or unpacked from a StringlistFieldStruct by the
 * second constructor.
 */
package com.garrolor.furnitourrauch.data.json.fields.fields

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.Field
import com.garrolor.furnitourrauch.data.json.fields.FieldInterface
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.StringlistValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.StringlistEqualator
import com.garrolor.furnitourrauch.data.json.fields.fieldStructs.StringlistFieldStruct

/**
 * The supplier returns the one captured list instance on every call instead of building a new
 * list, as RecordCollectionField does. So each time this field's default is requested, it sees the
 * same list object. If the converter or equalator is left out, StringlistValueConverter.o and
 * StringlistEqualator.o are used.
 */
class StringlistField(
    fields_:MutableList<FieldInterface>,
    name: String,
    defaultValue: List<String> = listOf(),
    converter: FieldValueConverterInterface<List<String>> = StringlistValueConverter.o,
    equalator: TypeEqualsInterface<List<String>> = StringlistEqualator.o,
    props: StringlistFieldStruct.Props = StringlistFieldStruct.Props()
) : Field<List<String>>(
    fields_ = fields_,
    name = name,
    defaultValue = {defaultValue},
    converter = converter,
    equalator = equalator,
    props = props
) {
    constructor(fields_:MutableList<FieldInterface>, struct: StringlistFieldStruct) :this (
        fields_ = fields_,
        name = struct.fieldName,
        defaultValue = struct.defaultValue,
        converter = struct.converter,
        equalator = struct.equalator,
        props = struct.props
    )
}
