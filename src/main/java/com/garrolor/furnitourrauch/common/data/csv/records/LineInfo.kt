/*
 * Holds where a CSV error happened: file, line number and text when reading, or an optional file
 * when writing.
 */
package com.garrolor.furnitourrauch.common.data.csv.records

import java.io.File

class LineInfo {
    class FromLine(
        val file: File?,
        val lineNr: Int,
        val line: String
    )

    class ToLine(
        val file: File? = null
    )

}
