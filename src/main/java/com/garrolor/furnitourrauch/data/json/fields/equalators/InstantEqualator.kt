/*
 * Equality test for threetenbp Instant values, which match only when both their seconds and
 * nanosecond parts are equal.
 */
package com.garrolor.furnitourrauch.data.json.fields.equalators

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import org.threeten.bp.Instant

class InstantEqualator : TypeEqualsInterface<Instant> {
    companion object {
        val o = InstantEqualator()
    }


    override fun isEqual(x: Instant, y: Instant): Boolean = x == y
}
