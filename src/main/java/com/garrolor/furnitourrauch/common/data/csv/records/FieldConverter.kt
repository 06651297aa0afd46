/*
 * Holds a column index and name together with a converter between values and strings.
 */
package com.garrolor.furnitourrauch.common.data.csv.records

import com.garrolor.furnitourrauch.common.data.TypeConverterInterface

class FieldConverter<Self>(
    override val index: Int,
    override val name: String,
    override val converter: TypeConverterInterface<Self, String>
) : FieldConverterInterface<Self> {
}
