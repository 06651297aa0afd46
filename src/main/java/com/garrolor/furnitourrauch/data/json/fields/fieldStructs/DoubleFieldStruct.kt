/*
 * Holds one Double field's settings: its name, a default of 0.0, a Double converter and equalator,
 * and Props with the shared flags plus optional range limits. Only fieldName must be passed.
 */
package com.garrolor.furnitourrauch.data.json.fields.fieldStructs

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import com.garrolor.furnitourrauch.data.json.fields.PropsInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.DoubleValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.DoubleEqualator

class DoubleFieldStruct(
    val fieldName: String,
    val defaultValue: Double = 0.0,
    val converter: FieldValueConverterInterface<Double> = DoubleValueConverter.o,
    val equalator: TypeEqualsInterface<Double> = DoubleEqualator.o,
    val props: Props = Props()
) {
    /**
     * minValue and maxValue are nullable and default to null, so a struct has no range unless the
     * caller sets one, either in the constructor or later through the vars.
     */
    class Props(
        override var useNullValue: Boolean = false,
        override var skipOutput: Boolean = false,
        override var displayName: String = "",
        override var required: Boolean = false,
        var minValue: Double? = null,
        var maxValue: Double? = null
    ) : PropsInterface
}
