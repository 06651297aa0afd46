/*
 * Equality test for UUID values, which match when both their 128-bit contents are the same.
 */
package com.garrolor.furnitourrauch.data.json.fields.equalators

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import java.util.UUID

class UUIDEqualator : TypeEqualsInterface<UUID> {
    companion object {
        val o = UUIDEqualator()
    }


    override fun isEqual(x: UUID, y: UUID): Boolean = x == y
}
