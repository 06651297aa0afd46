/*
 * Defines how a record becomes a header or a line and back again, with one shared separator.
 */
package com.garrolor.furnitourrauch.common.data.csv.records

/**
 * converts from and to lines
 */
interface LineConverterInterface<Record> {
    fun toHeader(): String
    fun toLine(info: LineInfo.ToLine, record: Record): String
    fun fromLine(info: LineInfo.FromLine, line: String): Record

    companion object {
        val separator = ";"
    }
}
