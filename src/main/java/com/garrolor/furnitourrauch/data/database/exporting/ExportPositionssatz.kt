/*
 * Reads and writes position records as CSV lines. Each Record holds seven values. Fields pairs
 * each value with a column name, a getter, a setter and a type converter, and lists them in column
 * order. LineConverter passes that list to BaseLineConverter, and the companion's write and append
 * send records through it to CsvFile, with the first line treated as a record, not a header.
 */
package com.garrolor.furnitourrauch.data.database.exporting

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.TypeConverterInterface
import com.garrolor.furnitourrauch.common.data.csv.CsvFile
import com.garrolor.furnitourrauch.common.data.csv.records.BaseLineConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverterInterface
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.common.typeconverters.IntConverter
import com.garrolor.furnitourrauch.common.typeconverters.StringConverter
import org.threeten.bp.Instant
import java.io.File
import java.io.IOException

class ExportPositionssatz {
	/**
	 * The id, not the entry name, is the text stored in the Scann column.
	 */
	enum class ScannStatus(val id: Int) {
		Gescannt(1),
		Manuell(2),
		VaterGescannt(3),
		VaterManuell(4),
		;
		class Converter : TypeConverterInterface<ScannStatus, String> {
			companion object {
				val o = Converter()
			}

			/**
			 * Blank text throws with the localized message. Non-numeric text throws from toInt,
			 * and an unknown number throws from fromId. For example, "3" gives VaterGescannt.
			 */
			override fun toSelf(foreign: String): ScannStatus {
				if (foreign.isBlank()) throw IllegalArgumentException(
					Strings.get(
					    R.string.idMissedException_scannStatusDoesNotExist, foreign))
				return ScannStatus.fromId(foreign.toInt())
			}

			override fun toForeign(self: ScannStatus): String = self.id.toString()
		}

		companion object {
			/**
			 * Searches the entries in order. For example, 5 matches no entry and throws.
			 */
			fun fromId(id: Int): ScannStatus =
				entries.firstOrNull { it.id == id } ?: throw IllegalArgumentException(
					Strings.get(R.string.idMissedException_scannStatusDoesNotExist, id))
		}
	}

	/**
	 * createRecord returns a fresh instance, whose defaults hold until a setter from Fields
	 * overwrites them.
	 */
	class Record {
		var satztyp = Kopfsatz.Positionssatz
		var zeitstempel = Instant.MIN
		var auftragsposition = 0
		var stueckNr = 0
		var status = 0
		var statustext = ""
		var scann = ScannStatus.Manuell
	}

	class LineConverter : BaseLineConverter<Record>(
		Fields.fields) {
		override fun createRecord(): Record = Record()
	}

	class Fields {
		companion object {
			/**
			 * Each index lambda finds its field's position in fields. The lambda runs only when
			 * called, so it can refer to the list declared further down.
			 */
			val satztyp: RecordFieldConverter<Record, Kopfsatz> = RecordFieldConverter(
				"Satztyp",
				{ r -> r.satztyp },
				{ record, value -> record.satztyp = value },
				{ fields.indexOf(it) },
				Kopfsatz.Converter.o
			)
			/**
			 * Instants are converted with the CommonInstantFormats day-month-year pattern.
			 */
			val zeitstempel: RecordFieldConverter<Record, Instant> = RecordFieldConverter(
				"Zeitstempel",
				{ r -> r.zeitstempel },
				{ record, value -> record.zeitstempel = value },
				{ fields.indexOf(it) },
				CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
			)
			val auftragsposition: RecordFieldConverter<Record, Int> = RecordFieldConverter(
				"Auftragsposition",
				{ r -> r.auftragsposition },
				{ record, value -> record.auftragsposition = value },
				{ fields.indexOf(it) },
				IntConverter.o
			)

			val stueckNr: RecordFieldConverter<Record, Int> = RecordFieldConverter(
				"StueckNr",
				{ r -> r.stueckNr },
				{ record, value -> record.stueckNr = value },
				{ fields.indexOf(it) },
				IntConverter.o
			)

			val status: RecordFieldConverter<Record, Int> = RecordFieldConverter(
				"Status",
				{ r -> r.status },
				{ record, value -> record.status = value },
				{ fields.indexOf(it) },
				IntConverter.o

			)

			val statustext: RecordFieldConverter<Record, String> = RecordFieldConverter(
				"Statustext",
				{ r -> r.statustext },
				{ record, value -> record.statustext = value },
				{ fields.indexOf(it) },
				StringConverter.o
			)

			val scann: RecordFieldConverter<Record, ScannStatus> = RecordFieldConverter(
				"Scann",
				{ r -> r.scann },
				{ record, value -> record.scann = value },
				{ fields.indexOf(it) },
				ScannStatus.Converter.o
			)

			/**
			 * This order is the column order. Reordering or inserting an entry changes every index
			 * and the file layout.
			 */
			val fields: List<RecordFieldConverterInterface<Record>> = listOf(
				satztyp,
				zeitstempel,
				auftragsposition,
				stueckNr,
				status,
				statustext,
				scann
			)
		}
	}

	companion object {
		/**
		 * One shared converter serves both write and append.
		 */
		val converter = LineConverter()

		fun write(file: File, records: List<Record>) {
			CsvFile.write(
				file,
				CsvFile.FirstLine.IsRecord,
				converter,
				records
			)
		}

		/**
		 * Adds records to the file with the same column layout as write.
		 */
		@Throws(IOException::class)
		fun append(file: File, records: List<Record>) {
			CsvFile.append(
				file,
				CsvFile.FirstLine.IsRecord,
				converter,
				records
			)
		}
	}

}
