/*
 * Describes a text field of a JSON record: name, default value, converter, equality checker and a
 * mutable Props that adds length bounds to the shared PropsInterface settings.
 */
package com.garrolor.furnitourrauch.data.json.fields.fieldStructs

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import com.garrolor.furnitourrauch.data.json.fields.PropsInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.StringValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.StringEqualator

class StringFieldStruct(
    val fieldName: String,
    val defaultValue: String = "",
    val converter: FieldValueConverterInterface<String> = StringValueConverter.o,
    val equalator: TypeEqualsInterface<String> = StringEqualator.o,
    val props: Props = Props(),
) {
    class Props (
        override var useNullValue: Boolean = false,
        override var skipOutput : Boolean = false,
        override var displayName : String = "",
        override var required: Boolean = false,
        var minLength: Int = 0,
        var maxLength: Int = Int.MAX_VALUE
    ): PropsInterface
}
