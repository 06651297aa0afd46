/*
 * Defines a JSON field holding a Double and forwards its name, default, converter, equalator and
 * props to the generic Field base. The value 0.0 is the fallback when no default is given.
 */
package com.garrolor.furnitourrauch.data.json.fields.fields

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.Field
import com.garrolor.furnitourrauch.data.json.fields.FieldInterface
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.DoubleValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.DoubleEqualator
import com.garrolor.furnitourrauch.data.json.fields.fieldStructs.DoubleFieldStruct

class DoubleField(
    fields_: MutableList<FieldInterface>,
    name: String,
    defaultValue: Double = 0.0,
    converter: FieldValueConverterInterface<Double> = DoubleValueConverter.o,
    equalator: TypeEqualsInterface<Double> = DoubleEqualator.o,
    props: DoubleFieldStruct.Props = DoubleFieldStruct.Props()
) : Field<Double>(fields_, name, { defaultValue }, converter, equalator, props) {
    // Builds the field from a DoubleFieldStruct, taking every value from the struct, so this
    // class's own parameter defaults are not used on this path.
    constructor(fields_: MutableList<FieldInterface>, struct: DoubleFieldStruct) : this(
        fields_ = fields_,
        name = struct.fieldName,
        defaultValue = struct.defaultValue,
        converter = struct.converter,
        equalator = struct.equalator,
        props = struct.props
    )

}
