/*
 * Holds the settings for one BigDecimal field: its name, a default value of zero, a converter and
 * an equalator for BigDecimal, and Props. Only fieldName has no default.
 */
package com.garrolor.furnitourrauch.data.json.fields.fieldStructs

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import com.garrolor.furnitourrauch.data.json.fields.PropsInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.BigDecimalValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.BigDecimalEqualator

import java.math.BigDecimal

class BigDecimalFieldStruct(
    val fieldName: String,
    val defaultValue: BigDecimal = BigDecimal.ZERO,
    val converter: FieldValueConverterInterface<BigDecimal> = BigDecimalValueConverter.o,
    val equalator: TypeEqualsInterface<BigDecimal> = BigDecimalEqualator.o,
    val props: Props = Props()
) {
    /**
     * All properties are vars, so they can be changed after construction. minValue and maxValue
     * are nullable and start as null, so neither bound is set unless the caller gives one.
     */
    class Props(
        override var useNullValue: Boolean = false,
        override var skipOutput: Boolean = false,
        override var displayName: String = "",
        override var required: Boolean = false,
        var minValue: BigDecimal? = null,
        var maxValue: BigDecimal? = null,
    ) : PropsInterface
}
