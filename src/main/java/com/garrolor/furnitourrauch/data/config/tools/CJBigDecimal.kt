/*
 * Binds one BigDecimal entry of a shared JSONObject by key, converting through
 * BigDecimalConverter.intern on every read and write, so the object is the only store.
 */
package com.garrolor.furnitourrauch.data.config.tools

import com.garrolor.furnitourrauch.common.extensions.getBigDecimalOrNull
import com.garrolor.furnitourrauch.common.typeconverters.BigDecimalConverter
import org.json.JSONObject
import java.math.BigDecimal

class CJBigDecimal(
    override val json: JSONObject,
    override val name: String,
    override val defaultValue: BigDecimal,
) : CJInterface<BigDecimal> {
    /** The property form callers read and assign; the same as getValue()/setValue(). */
    var value: BigDecimal
        @JvmName("value") get() = getValue()
        @JvmName("value") set(value) = setValue(value)

    override fun getValue(): BigDecimal {
        return json.getBigDecimalOrNull(name, BigDecimalConverter.intern) ?: defaultValue
    }

    /**
     * Null removes the key, so later reads return defaultValue.
     */
    override fun setValue(value: BigDecimal?) {
        if (value == null) json.remove(name)
        else json.put(name, BigDecimalConverter.intern.toForeign(value))
    }

    /**
     * Kotlin == calls BigDecimal.equals, which also compares scale, so 1.0 and 1.00 count as
     * different.
     */
    override fun isDefault(): Boolean {
        return getValue() == defaultValue
    }
}
