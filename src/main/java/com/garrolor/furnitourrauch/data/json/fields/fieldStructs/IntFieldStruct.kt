/*
 * Bundles everything describing one integer field of a JSON record: name, default value,
 * converter, equality checker and a mutable Props holding the shared PropsInterface settings plus
 * identity, foreign-key and range options.
 */
package com.garrolor.furnitourrauch.data.json.fields.fieldStructs

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import com.garrolor.furnitourrauch.data.json.fields.PropsInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.IntValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.IntEqualator

class IntFieldStruct(
    val fieldName: String,
    val defaultValue: Int = 0,
    val converter: FieldValueConverterInterface<Int> = IntValueConverter.o,
    val equalator: TypeEqualsInterface<Int> = IntEqualator.o,
    val props: Props = Props()
){
    class Props(
        override var useNullValue: Boolean = false,
        override var skipOutput : Boolean = false,
        override var displayName : String = "",
        override var required: Boolean = false,
        var isIdentity : Boolean = false,
        var isForeignKey: Boolean = false,
        var minValue: Int = Int.MIN_VALUE,
        var maxValue : Int = Int.MAX_VALUE,
    ) : PropsInterface
}
