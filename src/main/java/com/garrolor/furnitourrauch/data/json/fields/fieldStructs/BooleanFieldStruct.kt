/*
 * Holds one Boolean field's settings: its name, a default of false, a Boolean converter and
 * equalator, and Props that carry only the four PropsInterface flags.
 */
package com.garrolor.furnitourrauch.data.json.fields.fieldStructs

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import com.garrolor.furnitourrauch.data.json.fields.PropsInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.BooleanValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.BooleanEqualator

class BooleanFieldStruct(
    val fieldName: String,
    val defaultValue: Boolean = false,
    val converter: FieldValueConverterInterface<Boolean> = BooleanValueConverter.o,
    val equalator: TypeEqualsInterface<Boolean> = BooleanEqualator.o,
    val props: Props = Props()
) {
    /**
     * Each struct built without a props argument gets its own new Props, because Kotlin evaluates
     * default arguments on every call, so changing one struct's flags leaves the others unchanged.
     */
    class Props(
        override var useNullValue: Boolean = false,
        override var skipOutput: Boolean = false,
        override var displayName: String = "",
        override var required: Boolean = false,
    ) : PropsInterface
}
