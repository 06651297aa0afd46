/*
 * Describes a column by its position in a line and its header name.
 */
package com.garrolor.furnitourrauch.common.data.csv.records

interface FieldInterface {
    val index: Int
    val name: String
}
