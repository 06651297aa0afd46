/*
 * Compares two record lists pairwise by index with the supplied recordEqualator, so order matters:
 * [a, b] and [b, a] differ unless a equals b.
 */
package com.garrolor.furnitourrauch.data.json.fields.equalators

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.records.RecordBase

class RecordCollectionEqualator<T : RecordBase>(val recordEqualator: RecordEqualator<T>) :
    TypeEqualsInterface<List<T>> {
    override fun isEqual(x: List<T>, y: List<T>): Boolean {
        // Checking size first keeps every index in range for both lists; two empty lists are
        // equal.
        if (x.size != y.size) {
            return false
        }

        (0 until x.size).forEach {
            if (!recordEqualator.isEqual(x[it], y[it])) {
                return false
            }
        }
        return true
    }
}
