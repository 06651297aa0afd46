/*
 * Defines a JSON field holding a BigDecimal and passes its settings up to the generic Field base,
 * either one by one or from a BigDecimalFieldStruct. The default value is wrapped in a lambda that
 * returns the same captured value on every call. BigDecimal.ZERO is the fallback when no default
 * is given.
 */
package com.garrolor.furnitourrauch.data.json.fields.fields

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.Field
import com.garrolor.furnitourrauch.data.json.fields.FieldInterface
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.BigDecimalValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.BigDecimalEqualator
import com.garrolor.furnitourrauch.data.json.fields.fieldStructs.BigDecimalFieldStruct

import java.math.BigDecimal

class BigDecimalField(
    fields_: MutableList<FieldInterface>,
    name: String,
    defaultValue: BigDecimal = BigDecimal.ZERO,
    converter: FieldValueConverterInterface<BigDecimal> = BigDecimalValueConverter.o,
    equalator: TypeEqualsInterface<BigDecimal> = BigDecimalEqualator.o,
    props: BigDecimalFieldStruct.Props = BigDecimalFieldStruct.Props()
) : Field<BigDecimal>(fields_, name, { defaultValue }, converter, equalator, props) {
    // Copies every struct member into the primary constructor, so a field built from a struct
    // matches one built from the same values passed directly.
    constructor(fields_: MutableList<FieldInterface>, struct: BigDecimalFieldStruct) : this(
        fields_ = fields_,
        name = struct.fieldName,
        defaultValue = struct.defaultValue,
        converter = struct.converter,
        equalator = struct.equalator,
        props = struct.props
    )
}
