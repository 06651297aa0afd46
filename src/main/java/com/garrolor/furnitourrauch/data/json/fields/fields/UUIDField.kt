/*
 * Declares a UUID-typed field over the generic Field base. The second constructor unpacks a
 * UUIDFieldStruct member by member into the primary one, so both ways of building the field end in
 * the same call to Field.
 */
package com.garrolor.furnitourrauch.data.json.fields.fields

import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.Field
import com.garrolor.furnitourrauch.data.json.fields.FieldInterface
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.UUIDValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.UUIDEqualator
import com.garrolor.furnitourrauch.data.json.fields.fieldStructs.UUIDFieldStruct
import java.util.UUID

/**
 * When no default is given, UUIDTools.empty is captured and handed to Field through a lambda that
 * returns that one UUID on every call. The converter and equalator default to the objects at
 * UUIDValueConverter.o and UUIDEqualator.o.
 */
class UUIDField(
    fields_:MutableList<FieldInterface>,
    name: String,
    defaultValue:UUID = UUIDTools.empty,
    converter: FieldValueConverterInterface<UUID> = UUIDValueConverter.o,
    equalator: TypeEqualsInterface<UUID> = UUIDEqualator.o,
    props: UUIDFieldStruct.Props = UUIDFieldStruct.Props()
) : Field<UUID>(
    fields_ = fields_,
    name = name,
    defaultValue = {defaultValue},
    converter = converter,
    equalator = equalator,
    props = props
) {
    constructor(fields_: MutableList<FieldInterface>, struct: UUIDFieldStruct) :this (
        fields_ = fields_,
        name = struct.fieldName,
        defaultValue = struct.defaultValue,
        converter = struct.converter,
        equalator = struct.equalator,
        props = struct.props
    )

}
