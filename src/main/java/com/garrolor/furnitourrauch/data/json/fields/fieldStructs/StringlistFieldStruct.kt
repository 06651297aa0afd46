/*
 * Describes a field holding a list of strings, with its name, default list, converter, equality
 * checker and a Props carrying only the four settings required by PropsInterface.
 */
package com.garrolor.furnitourrauch.data.json.fields.fieldStructs

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import com.garrolor.furnitourrauch.data.json.fields.PropsInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.StringlistValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.StringlistEqualator

class StringlistFieldStruct(
    val fieldName: String,
    val defaultValue : List<String> = listOf(),
    val converter: FieldValueConverterInterface<List<String>> = StringlistValueConverter.o,
    val equalator: TypeEqualsInterface<List<String>> = StringlistEqualator.o,
    val props: Props = Props()
        ) {
    class Props (
        override var useNullValue: Boolean = false,
        override var skipOutput : Boolean = false,
        override var displayName : String = "",
        override var required: Boolean = false
        ): PropsInterface
}
