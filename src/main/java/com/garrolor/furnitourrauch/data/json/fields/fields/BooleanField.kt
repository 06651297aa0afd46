/*
 * Defines a JSON field holding a Boolean and hands its name, default, converter, equalator and
 * props to the generic Field base. The value false is the fallback when no default is given.
 */
package com.garrolor.furnitourrauch.data.json.fields.fields

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.Field
import com.garrolor.furnitourrauch.data.json.fields.FieldInterface
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.BooleanValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.BooleanEqualator
import com.garrolor.furnitourrauch.data.json.fields.fieldStructs.BooleanFieldStruct

class BooleanField(
    fields_: MutableList<FieldInterface>,
    name: String,
    defaultValue: Boolean = false,
    converter: FieldValueConverterInterface<Boolean> = BooleanValueConverter.o,
    equalator: TypeEqualsInterface<Boolean> = BooleanEqualator.o,
    props: BooleanFieldStruct.Props = BooleanFieldStruct.Props()
) : Field<Boolean>(fields_, name, { defaultValue }, converter, equalator, props) {
    // Turns a BooleanFieldStruct into a field. All values come from the struct, so the struct's
    // own defaults decide anything its creator left out, and this class's defaults are unused.
    constructor(fields_: MutableList<FieldInterface>, struct: BooleanFieldStruct) : this(
        fields_ = fields_,
        name = struct.fieldName,
        defaultValue = struct.defaultValue,
        converter = struct.converter,
        equalator = struct.equalator,
        props = struct.props
    )
}
