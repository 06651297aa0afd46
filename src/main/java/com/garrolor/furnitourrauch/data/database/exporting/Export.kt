/*
 * Writes export CSV files whose lines are ready-made strings. LineConverter passes each record
 * through unchanged and names the header Records, and write and append hand it to CsvFile with the
 * first line treated as a record.
 */
package com.garrolor.furnitourrauch.data.database.exporting

import com.garrolor.furnitourrauch.common.data.csv.CsvFile
import com.garrolor.furnitourrauch.common.data.csv.records.LineConverterInterface
import com.garrolor.furnitourrauch.common.data.csv.records.LineInfo
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import org.threeten.bp.Instant
import java.io.File
import java.io.IOException

class Export {
	companion object {
		val converter = LineConverter()

		/**
		 * Joins ABLADUNG, tourNr, termID and zeitstempel, which is formatted by the yyyymmddhhnnss
		 * pattern, with underscores and adds .csv.
		 */
		fun createName(
			tourNr: String,
			termID: String,
			zeitstempel: Instant): String =
			"ABLADUNG_${tourNr}_${termID}_${CommonInstantFormats.yyyymmddhhnnss.toForeign(zeitstempel)}.csv"

		fun write(file: File, records: List<String>) =
			CsvFile.write(file, CsvFile.FirstLine.IsRecord, converter, records)

		@Throws(IOException::class)
		fun append(file: File, records: List<String>) =
			CsvFile.append(file, CsvFile.FirstLine.IsRecord, converter, records)
	}

	class LineConverter : LineConverterInterface<String> {
		override fun toHeader(): String ="Records"

		override fun fromLine(info: LineInfo.FromLine, line: String): String =
			line

		override fun toLine(info: LineInfo.ToLine, record: String): String = record
	}
}
