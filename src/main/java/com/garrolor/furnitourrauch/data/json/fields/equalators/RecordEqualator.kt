/*
 * Compares two records field by field by position, leaving each field to judge its counterpart, so
 * it relies on both records listing their fields in the same order.
 */
package com.garrolor.furnitourrauch.data.json.fields.equalators

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.records.RecordBase

class RecordEqualator<T : RecordBase> : TypeEqualsInterface<T> {

    override fun isEqual(x: T, y: T): Boolean {
        if (x.fields.size != y.fields.size) {
            return false
        }

        (0 until x.fields.size).forEach {
            if (!x.fields[it].isEqual(y.fields[it])) {
                return false
            }
        }
        return true
    }

}
