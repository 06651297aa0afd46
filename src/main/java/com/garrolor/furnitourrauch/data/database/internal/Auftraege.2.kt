package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.LangText
import com.garrolor.furnitourrauch.common.data.csv.CsvFile
import com.garrolor.furnitourrauch.common.data.csv.CsvTable
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.common.typeconverters.BooleanConverter
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.common.typeconverters.IntConverter
import com.garrolor.furnitourrauch.common.typeconverters.StringConverter
import com.garrolor.furnitourrauch.common.typeconverters.UuidConverter
import com.garrolor.furnitourrauch.data.database.common.Find
import com.garrolor.furnitourrauch.data.database.records.RecordEditedInterface
import com.garrolor.furnitourrauch.data.database.records.TableEdited
import org.threeten.bp.Instant
import java.io.File
import java.math.BigDecimal
import java.util.UUID

class Auftraege(file: File) : CsvTable<Auftraege.Record>(), TableEdited.Interface {

	override val edited: TableEdited

	private val find: Find<Record, UUID>

	init {
		this.file = file
		this.converter = LineConverter()
		this.records = ArrayList()
		// The first line of the file is read as column names, not as a record.
		this.firstLine = CsvFile.FirstLine.IsHeader

		// The lambda reads records on each lookup rather than capturing the list. A list assigned
		// to records later is still searched.
		this.find = Find(
				LangText.byRes(R.string.find_order),
				{ records },
				{ record, id -> record.id == id },
				{ record -> record.id }
		)

		// The getter reads the current list on each access, so edit tracking follows records even
		// if it is reassigned. write() goes through this table so the file it saves to stays the
		// same.
		this.edited = TableEdited(object : TableEdited.TableInterface {
			override val records: List<RecordEditedInterface>
				get() = this@Auftraege.records

			override fun write() {
				this@Auftraege.write()
			}
		})

	}

	fun getFind() = find

	fun getAnIdxByAbladeID(entladeID: UUID?): Int {
		// Returns the index of the first order with this unload ID, or -1 when none matches. If
		// several orders share the ID, the later ones are never reached.
		return records.indices.firstOrNull { idx: Int -> entladeID == records[idx].entladeID } ?: -1
	}

	fun getAnItemByAbladeID(entladeID: UUID): Record? {
		// The -1 from the index lookup is turned into null here, so callers never index with it.
		return getAnIdxByAbladeID(entladeID).takeIf { it >= 0 }?.let { records[it] }
	}

	fun sort() {
		records.sortWith { o1: Record, o2: Record ->
			sortCompare(
					o1,
					o2
			)
		}
	}

	fun countKritAk(entladeID: UUID, ps: Teile): Int {
		var count = 0
		for (anItem in records) {
			if (anItem.entladeID == entladeID) {
				// An order counts as critical if its status is nonzero, or if it still has at
				// least one critical part in Teile.
				if (anItem.status != 0 || ps.countKritTeile(anItem.id) > 0) {
					count++
				}
			}
		}
		return count
	}

	fun countKritTeile(entladeID: UUID, ps: Teile): Int {
		var count = 0
		for (anItem in records) {
			if (anItem.entladeID == entladeID) {
				// With status 0, only the parts Teile reports as critical are counted. With any
				// other status, every part of the order counts. For example, three orders with
				// status 0, 0 and 2, holding 1, 0 and 5 critical or total parts, give 1 + 0 + 5 =
				// 6.
				if (anItem.status == 0) {
					count += ps.countKritTeile(anItem.id)
				} else {
					count += anItem.teile
				}
			}
		}
		return count
	}

	fun sumKilogramm(entladeID: UUID): BigDecimal {
		// With no matching orders, the result is BigDecimal.ZERO rather than null.
		var kilogramm = BigDecimal.ZERO
		for (anItem in records) {
			if (anItem.entladeID == entladeID) {
				kilogramm = kilogramm.add(anItem.kilogramm)
			}
		}
		return kilogramm
	}

	fun sumKubikmeter(entladeID: UUID): BigDecimal {
		// Starts from zero, so an unload point with no orders gives zero cubic metres.
		var kubikmeter = BigDecimal.ZERO
		for (anItem in records) {
			if (anItem.entladeID == entladeID) {
				kubikmeter = kubikmeter.add(anItem.kubikmeter)
			}
		}
		return kubikmeter
	}

	fun countAbladeAuftraege(entladeID: UUID): Int {
		var count = 0
		for (anItem in records) {
			if (anItem.entladeID == entladeID) {
				count++
			}
		}
		return count
	}

	fun countAbladeTeile(entladeID: UUID): Int {
		var count = 0
		for (anItem in records) {
			if (anItem.entladeID == entladeID) {
				// Adds every part of every matching order, whatever its status. Compare
				// countKritTeile, which counts only critical parts for status 0.
				count += anItem.teile
			}
		}
		return count
	}

	fun countTour(tourNr: String): Int {
		var count = 0
		for (anItem in records) {
			// This matches on dateiTourNr, the tour number taken from the file, not on the tourNr
			// field.
			if (anItem.dateiTourNr == tourNr) {
				count++
			}
		}
		return count
	}

	companion object {
		/**
		 * Default file name for this table.
		 */
		const val DEFAULTNAME = "ak.csv"
	}

	class Fields {
		class V1 {
			companion object {
				const val VERSION: Int = 1
				/**
				 * Each header string must match the column names in existing files. Changing one
				 * stops that column being read into the record.
				 */
				val tabellenversion = RecordFieldConverter<Record, Int>(
						"Tabellenversion",
						{ it.tabellenversion },
						{ record, value -> record.tabellenversion = value },
						{ it.tabellenversion },
						IntConverter.o
				)
				val dateiTourNr = RecordFieldConverter<Record, String>(
						"DateiTourNr",
						{ it.dateiTourNr },
						{ record, value -> record.dateiTourNr = value },
						{ it.dateiTourNr },
						StringConverter.o
				)
				val dateiZeile = RecordFieldConverter<Record, Int>(
						"DateiZeile",
						{ it.dateiZeile },
						{ record, value -> record.dateiZeile = value },
						{ it.dateiZeile },
						IntConverter.o
				)
				val abgearbeitet = RecordFieldConverter<Record, Boolean>(
						"Abgearbeitet",
						{ it.abgearbeitet },
						{ record, value -> record.abgearbeitet = value },
						{ it.abgearbeitet },
						BooleanConverter.o
				)
				val id = RecordFieldConverter<Record, UUID>(
						"ID",
						{ it.id },
						{ record, value -> record.id = value },
						{ it.id },
						UuidConverter.o
				)
				/**
				 * The CSV column is named "AbladeID", but it fills entladeID. Renaming either side
				 * changes which column is read.
				 */
				val entladeID = RecordFieldConverter<Record, UUID>(
						"AbladeID",
						{ it.entladeID },
						{ record, value -> record.entladeID = value },
						{ it.entladeID },
						UuidConverter.o
				)
				val auftragNr = RecordFieldConverter<Record, String>(
						"AuftragNr",
						{ it.auftragNr },
						{ record, value -> record.auftragNr = value },
						{ it.auftragNr },
						StringConverter.o
				)
				val prodDatum = RecordFieldConverter<Record, Instant>(
						"ProdDatum",
						{ it.prodDatum },
						{ record, value -> record.prodDatum = value },
						{ it.prodDatum },
						CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
				)
				val kommName1 = RecordFieldConverter<Record, String>(
						"KommName1",
						{ it.kommName1 },
						{ record, value -> record.kommName1 = value },
						{ it.kommName1 },
						StringConverter.o
				)
				val kommName2 = RecordFieldConverter<Record, String>(
						"KommName2",
						{ it.kommName2 },
						{ record, value -> record.kommName2 = value },
						{ it.kommName2 },
						StringConverter.o
				)
				val tourNr = RecordFieldConverter<Record, String>(
						"TourNr",
						{ it.tourNr },
						{ record, value -> record.tourNr = value },
						{ it.tourNr },
						StringConverter.o
				)
				val entladeStelle = RecordFieldConverter<Record, Int>(
						"EntladeStelle",
						{ it.entladeStelle },
						{ record, value -> record.entladeStelle = value },
						{ it.entladeStelle },
						IntConverter.o
				)
				val entladeStellePrio = RecordFieldConverter<Record, Int>(
						"EntladeStellePrio",
						{ it.entladeStellePrio },
						{ record, value -> record.entladeStellePrio = value },
						{ it.entladeStellePrio },
						IntConverter.o
				)
				val ladefolge = RecordFieldConverter<Record, Int>(
						"Ladefolge",
						{ it.ladefolge },
						{ record, value -> record.ladefolge = value },
						{ it.ladefolge },
						IntConverter.o
				)
				val kundeNr = RecordFieldConverter<Record, Int>(
						"KundeNr",
						{ it.kundeNr },
						{ record, value -> record.kundeNr = value },
						{ it.kundeNr },
						IntConverter.o
				)
				val versandzielNr = RecordFieldConverter<Record, Int>(
						"VersandzielNr",
						{ it.versandzielNr },
						{ record, value -> record.versandzielNr = value },
						{ it.versandzielNr },
						IntConverter.o
				)
				val versandzielName1 = RecordFieldConverter<Record, String>(
						"VersandzielName1",
						{ it.versandzielName1 },
						{ record, value -> record.versandzielName1 = value },
						{ it.versandzielName1 },
						StringConverter.o
				)
				val versandzielName2 = RecordFieldConverter<Record, String>(
						"VersandzielName2",
						{ it.versandzielName2 },
						{ record, value -> record.versandzielName2 = value },
						{ it.versandzielName2 },
						StringConverter.o
				)
				val versandzielOrt = RecordFieldConverter<Record, String>(
						"VersandzielOrt",
						{ it.versandzielOrt },
						{ record, value -> record.versandzielOrt = value },
						{ it.versandzielOrt },
						StringConverter.o
				)
				val versandzielPLZ = RecordFieldConverter<Record, String>(
						"VersandzielPLZ",
						{ it.versandzielPLZ },
						{ record, value -> record.versandzielPLZ = value },
						{ it.versandzielPLZ },
						StringConverter.o
				)
				val versandzielStrasse = RecordFieldConverter<Record, String>(
						"VersandzielStrasse",
						{ it.versandzielStrasse },
						{ record, value -> record.versandzielStrasse = value },
						{ it.versandzielStrasse },
						StringConverter.o
				)
				val telefonKD = RecordFieldConverter<Record, String>(
						"TelefonKD",
						{ it.telefonKD },
						{ record, value -> record.telefonKD = value },
						{ it.telefonKD },
						StringConverter.o
				)
				val telefonVA = RecordFieldConverter<Record, String>(
						"TelefonVA",
						{ it.telefonVA },
						{ record, value -> record.telefonVA = value },
						{ it.telefonVA },
						StringConverter.o
				)
				val email = RecordFieldConverter<Record, String>(
						"E-Mail",
						{ it.email },
						{ record, value -> record.email = value },
						{ it.email },
						StringConverter.o
				)
				val wegbeschreibung1 = RecordFieldConverter<Record, String>(
						"Wegbeschreibung1",
						{ it.wegbeschreibung1 },
						{ record, value -> record.wegbeschreibung1 = value },
						{ it.wegbeschreibung1 },
						StringConverter.o
				)
				val wegbeschreibung2 = RecordFieldConverter<Record, String>(
						"Wegbeschreibung2",
						{ it.wegbeschreibung2 },
						{ record, value -> record.wegbeschreibung2 = value },
						{ it.wegbeschreibung2 },
						StringConverter.o
				)
			}
		}
	}
}
