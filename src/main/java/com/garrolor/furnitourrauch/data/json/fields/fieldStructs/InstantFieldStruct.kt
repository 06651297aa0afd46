/*
 * Holds one Instant field's settings: its name, a default of Instant.EPOCH, a converter, an
 * equalator and Props. The converter has no default, so it must be passed along with fieldName.
 */
package com.garrolor.furnitourrauch.data.json.fields.fieldStructs

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.PropsInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.InstantValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.InstantEqualator

import org.threeten.bp.Instant

class InstantFieldStruct(
    val fieldName: String,
    val defaultValue: Instant = Instant.EPOCH,
    val converter: InstantValueConverter,
    val equalator: TypeEqualsInterface<Instant> = InstantEqualator.o,
    val props: Props = Props()
) {
    /**
     * Unlike the BigDecimal and Double bounds, these bounds are non-null and default to
     * Instant.MIN and Instant.MAX, the two ends of Instant's range.
     */
    class Props(
        override var useNullValue: Boolean = false,
        override var skipOutput: Boolean = false,
        override var displayName: String = "",
        override var required: Boolean = false,
        var minValue:Instant = Instant.MIN,
        var maxValue:Instant = Instant.MAX
    ) : PropsInterface
}
