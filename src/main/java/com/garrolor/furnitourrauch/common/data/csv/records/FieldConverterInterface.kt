package com.garrolor.furnitourrauch.common.data.csv.records

import com.garrolor.furnitourrauch.common.data.TypeConverterInterface

/**
 * represents a field with a converter to and from [String]
 */
interface FieldConverterInterface<Self> : FieldInterface {
    /**
     * Maps field values of type Self to and from the csv text of one column.
     */
    val converter: TypeConverterInterface<Self, String>
}
