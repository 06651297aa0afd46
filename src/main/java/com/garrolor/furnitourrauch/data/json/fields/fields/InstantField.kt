/*
 * Defines a JSON field holding a threetenbp Instant and forwards its settings to the generic Field
 * base. The converter has no default and must be an InstantValueConverter specifically, not any
 * converter interface. The default value falls back to Instant.EPOCH.
 */
package com.garrolor.furnitourrauch.data.json.fields.fields

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.Field
import com.garrolor.furnitourrauch.data.json.fields.FieldInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.InstantValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.InstantEqualator
import com.garrolor.furnitourrauch.data.json.fields.fieldStructs.InstantFieldStruct

import org.threeten.bp.Instant

class InstantField(
    fields_: MutableList<FieldInterface>,
    name: String,
    defaultValue: Instant = Instant.EPOCH,
    converter: InstantValueConverter,
    equalator: TypeEqualsInterface<Instant> = InstantEqualator.o,
    props: InstantFieldStruct.Props = InstantFieldStruct.Props()
) : Field<Instant>(fields_, name, { defaultValue }, converter, equalator, props) {
    // struct.converter must be an InstantValueConverter, because the primary constructor accepts
    // no wider type.
    constructor(fields_: MutableList<FieldInterface>, struct: InstantFieldStruct) : this(
        fields_ = fields_,
        name = struct.fieldName,
        defaultValue = struct.defaultValue,
        converter = struct.converter,
        equalator = struct.equalator,
        props = struct.props
    )
}
