/*
 * Equality test for String values by content and case, so "Abc" and "abc" differ.
 */
package com.garrolor.furnitourrauch.data.json.fields.equalators

import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface

class StringEqualator : TypeEqualsInterface<String> {
    companion object {
        val o = StringEqualator()
    }


    override fun isEqual(x: String, y: String): Boolean = x == y
}
