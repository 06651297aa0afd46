/*
 * Compares two string lists by content and order; the size check keeps indexing in range, and all
 * stops at the first mismatched pair.
 */
package com.garrolor.furnitourrauch.data.json.fields.equalators

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface

class StringlistEqualator : TypeEqualsInterface<List<String>> {
    companion object {
        val o = StringlistEqualator()
    }


    override fun isEqual(x: List<String>, y: List<String>): Boolean {
        if (x.size != y.size) {
            return false
        }

        return (0 until x.size).all { x[it] == y[it] }
    }
}
