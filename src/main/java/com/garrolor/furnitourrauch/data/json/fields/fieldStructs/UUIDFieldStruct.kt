/*
 * Holds the settings for one UUID-valued JSON field (name, fallback value, converter, equality
 * check and flag set) and only stores them for the code that builds the field.
 */
package com.garrolor.furnitourrauch.data.json.fields.fieldStructs

import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import com.garrolor.furnitourrauch.data.json.fields.PropsInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.UUIDValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.UUIDEqualator

import java.util.UUID

class UUIDFieldStruct(
    val fieldName: String,
    val defaultValue: UUID = UUIDTools.empty,
    val converter: FieldValueConverterInterface<UUID> = UUIDValueConverter.o,
    val equalator: TypeEqualsInterface<UUID> = UUIDEqualator.o,
    val props: Props = Props()
) {
    /**
     * These flags are mutable, and isIdentity is the only one not taken from PropsInterface. A
     * default Props() is created fresh for each struct, but a Props passed in is shared, so later
     * writes show in every struct holding it.
     */
    class Props(
        override var useNullValue: Boolean = false,
        override var skipOutput: Boolean = false,
        override var displayName: String = "",
        override var required: Boolean = false,
        var isIdentity: Boolean = false,
    ) : PropsInterface
}
