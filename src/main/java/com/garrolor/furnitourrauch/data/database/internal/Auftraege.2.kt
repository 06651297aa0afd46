/*
 * Holds the order rows of one CSV file as a mutable list of Record objects, reads lines written in
 * five column layouts and writes every record back in the V5 layout. Auftraege hands its file, a
 * LineConverter and an empty list to the CsvTable base, then builds a Find lookup by id and a
 * TableEdited tracker that both reach the same records list through a lambda or a getter.
 * LineConverter chooses one of the Fields lists from the version text in the first column, plus
 * the length of the third column for versions 1 and 2, and lets FieldsConverter map columns to
 * Record properties through each RecordFieldConverter. The sum and count methods scan the whole
 * list on every call and select rows by entladeID or dateiTourNr. Record adds helpers that pick
 * out the Teile records belonging to one order.
 */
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
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverterInterface
import com.garrolor.furnitourrauch.common.typeconverters.BigDecimalConverter
import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus
import com.garrolor.furnitourrauch.common.Limit
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.csv.records.FieldsConverter
import com.garrolor.furnitourrauch.common.data.csv.records.LineConverterInterface
import com.garrolor.furnitourrauch.common.data.csv.records.LineError
import com.garrolor.furnitourrauch.common.data.csv.records.LineInfo
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.extensions.join
import com.garrolor.furnitourrauch.data.database.common.Formatters
import com.garrolor.furnitourrauch.data.database.internal.collis.CollisAuftrag
import com.garrolor.furnitourrauch.data.database.states.Filling

/**
 * Table of order records backed by a CSV file with a header line. The constructor only stores file
 * in the base class and builds helpers; nothing here reads or parses the file, and records starts
 * as an empty ArrayList. The sums below do not depend on list order, but the first match returned
 * by getAnIdxByAbladeID does, so it can change after sort.
 */
class Auftraege(file: File) : CsvTable<Auftraege.Record>(), TableEdited.Interface {

	/**
	 * Change tracker over this table. Its TableInterface reads records through a getter and its
	 * write calls this table's write, so each access sees the list the property holds at that
	 * moment rather than one captured at construction.
	 */
	override val edited: TableEdited

	/**
	 * Lookup of a Record by its id, using plain UUID equality on Record.id. The records list is
	 * handed over as a lambda that returns the property when invoked, so Find obtains whatever
	 * list the property holds at the time it calls the lambda.
	 */
	val find: Find<Record, UUID>

	init {
		// These four assignments configure the CsvTable base before find and edited are built;
		// firstLine is set to IsHeader, which matches LineConverter producing a header row from
		// the V5 header names.
		this.file = file
		this.converter = LineConverter()
		this.records = ArrayList()
		this.firstLine = CsvFile.FirstLine.IsHeader

		this.find = Find(
				LangText.byRes(R.string.find_order),
				{ records },
				{ record, id -> record.id == id },
				IdToString
		)

		// The anonymous object exposes only the list and a write hook to TableEdited. Record
		// implements RecordEditedInterface, and Kotlin's read-only List is covariant, so the list
		// of Record can be returned where a List<RecordEditedInterface> is expected.
		this.edited = TableEdited(object : TableEdited.TableInterface {
			override val records: List<RecordEditedInterface>
				get() = this@Auftraege.records

			override fun write() {
				this@Auftraege.write()
			}
		})

	}

	/**
	 * Linear search returning the index of the first record whose entladeID equals the argument,
	 * or -1 when none does. Record.entladeID is non-null, so a null argument never matches and
	 * yields -1; an empty list also yields -1. Example: entladeIDs [A, B, A] searched for A give
	 * 0, and for C give -1.
	 */
	fun getAnIdxByAbladeID(entladeID: UUID?): Int {
		return records.indices.firstOrNull { idx: Int -> entladeID == records[idx].entladeID } ?: -1
	}

	/**
	 * Same search, but returns the record itself or null. takeIf drops the -1 result before
	 * indexing, so records[-1] is never evaluated. When several orders share the stop, only the
	 * first in current list order is returned.
	 */
	fun getAnItemByAbladeID(entladeID: UUID): Record? {
		return getAnIdxByAbladeID(entladeID).takeIf { it >= 0 }?.let { records[it] }
	}

	/**
	 * Sorts records in place, using RecordComparator to order any two records. Kotlin's sortWith
	 * on a MutableList is stable, so records that compare equal keep their previous relative
	 * order. Indexes obtained earlier from getAnIdxByAbladeID may point at other records after
	 * this call.
	 */
	fun sort() {
		records.sortWith { o1: Record, o2: Record ->
			RecordComparator(
					o1,
					o2
			)
		}
	}

	/**
	 * Counts the orders of one stop that are critical: either their Int status is non-zero, or
	 * ps.countKritTeile reports at least one critical part for the order id. Because ||
	 * short-circuits, ps is only asked about orders with status 0. Example: three orders of the
	 * stop with status 2, 0 and 0, where only the third has critical parts, give 2. Returns 0 when
	 * no record has that entladeID.
	 */
	fun countKritAk(entladeID: UUID, ps: Teile): Int {
		var count = 0
		for (anItem in records) {
			if (anItem.entladeID == entladeID) {
				if (anItem.status != 0 || ps.countKritTeile(anItem.id) > 0) {
					count++
				}
			}
		}
		return count
	}

	/**
	 * Sums critical parts per stop. An order with status 0 contributes what ps.countKritTeile
	 * returns for its id; an order with any other status contributes its whole teile count, as if
	 * every part were critical. Example: one order with status 0 and 2 critical parts plus one
	 * with status 4 and teile 5 give 7.
	 */
	fun countKritTeile(entladeID: UUID, ps: Teile): Int {
		var count = 0
		for (anItem in records) {
			if (anItem.entladeID == entladeID) {
				if (anItem.status == 0) {
					count += ps.countKritTeile(anItem.id)
				} else {
					count += anItem.teile
				}
			}
		}
		return count
	}

	/**
	 * Adds the kilogramm values of all orders of the stop. BigDecimal is immutable, so add returns
	 * a new value that has to be reassigned; the result starts at BigDecimal.ZERO and stays zero
	 * when no order matches. The scale of a sum is the largest scale among its terms, for example
	 * 1.50 plus 2.5 gives 4.00.
	 */
	fun sumKilogramm(entladeID: UUID): BigDecimal {
		var kilogramm = BigDecimal.ZERO
		for (anItem in records) {
			if (anItem.entladeID == entladeID) {
				kilogramm = kilogramm.add(anItem.kilogramm)
			}
		}
		return kilogramm
	}

	/**
	 * Same summation over kubikmeter; an order whose volume was never read keeps the Record
	 * default of BigDecimal.ZERO and adds nothing.
	 */
	fun sumKubikmeter(entladeID: UUID): BigDecimal {
		var kubikmeter = BigDecimal.ZERO
		for (anItem in records) {
			if (anItem.entladeID == entladeID) {
				kubikmeter = kubikmeter.add(anItem.kubikmeter)
			}
		}
		return kubikmeter
	}

	/**
	 * Number of orders whose entladeID equals the argument; 0 for a stop with no orders in this
	 * table.
	 */
	fun countAbladeAuftraege(entladeID: UUID): Int {
		var count = 0
		for (anItem in records) {
			if (anItem.entladeID == entladeID) {
				count++
			}
		}
		return count
	}

	/**
	 * Adds the teile column of every order of the stop without looking at status or at the Teile
	 * table, unlike countKritTeile.
	 */
	fun countAbladeTeile(entladeID: UUID): Int {
		var count = 0
		for (anItem in records) {
			if (anItem.entladeID == entladeID) {
				count += anItem.teile
			}
		}
		return count
	}

	/**
	 * Counts rows by dateiTourNr, not by tourNr. The comparison is exact string equality, so "7"
	 * and "07", or a value with surrounding spaces, count as different tours.
	 */
	fun countTour(tourNr: String): Int {
		var count = 0
		for (anItem in records) {
			if (anItem.dateiTourNr == tourNr) {
				count++
			}
		}
		return count
	}

	companion object {
		/**
		 * File name constant for the order table; the constructor takes its File from the caller
		 * and does not refer to it.
		 */
		const val DEFAULTNAME = "ak.csv"
	}

	/**
	 * Column layouts by table version. Each layout is a companion holding one RecordFieldConverter
	 * per column and a fields list; the list order is the column order handed to FieldsConverter,
	 * and the first argument of each converter is its header name.
	 */
	class Fields {
		/**
		 * Layout for lines whose first column reads 1 and whose third column has 1 to 7
		 * characters. It has 34 columns, with an Abgearbeitet column where V4 and V5 have
		 * VerarbeitungsStatus, and no PTV tour id, so records read with it keep ptvTourId, state
		 * and the V5-only texts at their Record defaults.
		 */
		class V1 {
			companion object {
				const val VERSION: Int = 1
				/**
				 * Every converter takes the header text, a getter and a setter on Record, an index
				 * provider and a value converter; in V1 the index providers are separate named
				 * objects, not the lookup lambdas used in V3.CE.
				 */
				val tabellenversion = RecordFieldConverter<Record, Int>(
						"Tabellenversion",
						{ it.tabellenversion },
						{ record, value -> record.tabellenversion = value },
						TabellenversionFieldIndex,
						IntConverter.o
				)
				val dateiTourNr = RecordFieldConverter<Record, String>(
						"DateiTourNr",
						{ it.dateiTourNr },
						{ record, value -> record.dateiTourNr = value },
						DateiTourNrFieldIndex,
						StringConverter.o
				)
				/**
				 * DateiZeile is the third column in V1 and V2, and the length of that column is
				 * what fromLine tests to tell V1 and V2 lines apart from V3.CE lines.
				 */
				val dateiZeile = RecordFieldConverter<Record, Int>(
						"DateiZeile",
						{ it.dateiZeile },
						{ record, value -> record.dateiZeile = value },
						DateiZeileFieldIndex,
						IntConverter.o
				)
				/**
				 * Record has no abgearbeitet property, so this column is read and written only
				 * through AbgearbeitetGetter and AbgearbeitetSetter instead of property lambdas.
				 */
				val abgearbeitet = RecordFieldConverter<Record, Boolean>(
						"Abgearbeitet",
						AbgearbeitetGetter,
						AbgearbeitetSetter,
						AbgearbeitetFieldIndex,
						BooleanConverter.o
				)
				val id = RecordFieldConverter<Record, UUID>(
						"ID",
						{ it.id },
						{ record, value -> record.id = value },
						IdIndex,
						UuidConverter.o
				)
				/**
				 * The column is named AbladeID in every layout of this file while the property is
				 * entladeID, so the CSV header never contains the property name.
				 */
				val entladeID = RecordFieldConverter<Record, UUID>(
						"AbladeID",
						{ it.entladeID },
						{ record, value -> record.entladeID = value },
						EntladeIDFieldIndex,
						UuidConverter.o
				)
				val auftragNr = RecordFieldConverter<Record, String>(
						"AuftragNr",
						{ it.auftragNr },
						{ record, value -> record.auftragNr = value },
						AuftragNrFieldIndex,
						StringConverter.o
				)
				/**
				 * V1 reads ProdDatum with date and time; V2 and V3.CE use the date-only format,
				 * while V4 and V5 use date and time again.
				 */
				val prodDatum = RecordFieldConverter<Record, Instant>(
						"ProdDatum",
						{ it.prodDatum },
						{ record, value -> record.prodDatum = value },
						ProdDatumFieldIndex,
						CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
				)
				val kommName1 = RecordFieldConverter<Record, String>(
						"KommName1",
						{ it.kommName1 },
						{ record, value -> record.kommName1 = value },
						KommName1Index,
						StringConverter.o
				)
				val kommName2 = RecordFieldConverter<Record, String>(
						"KommName2",
						{ it.kommName2 },
						{ record, value -> record.kommName2 = value },
						KommName2Index,
						StringConverter.o
				)
				/**
				 * TourNr is the tour text stored in the row; countTour does not look at it and
				 * compares DateiTourNr instead.
				 */
				val tourNr = RecordFieldConverter<Record, String>(
						"TourNr",
						{ it.tourNr },
						{ record, value -> record.tourNr = value },
						TourNrIndex,
						StringConverter.o
				)
				val entladeStelle = RecordFieldConverter<Record, Int>(
						"EntladeStelle",
						{ it.entladeStelle },
						{ record, value -> record.entladeStelle = value },
						EntladeStelleIndex,
						IntConverter.o
				)
				val entladeStellePrio = RecordFieldConverter<Record, Int>(
						"EntladeStellePrio",
						{ it.entladeStellePrio },
						{ record, value -> record.entladeStellePrio = value },
						EntladeStellePrioIndex,
						IntConverter.o
				)
				val ladefolge = RecordFieldConverter<Record, Int>(
						"Ladefolge",
						{ it.ladefolge },
						{ record, value -> record.ladefolge = value },
						LadefolgeFieldIndex,
						IntConverter.o
				)
				val kundeNr = RecordFieldConverter<Record, Int>(
						"KundeNr",
						{ it.kundeNr },
						{ record, value -> record.kundeNr = value },
						KundeNrFieldIndex,
						IntConverter.o
				)
				val versandzielNr = RecordFieldConverter<Record, Int>(
						"VersandzielNr",
						{ it.versandzielNr },
						{ record, value -> record.versandzielNr = value },
						VersandzielNrIndex,
						IntConverter.o
				)
				val versandzielName1 = RecordFieldConverter<Record, String>(
						"VersandzielName1",
						{ it.versandzielName1 },
						{ record, value -> record.versandzielName1 = value },
						VersandzielName1Index,
						StringConverter.o
				)
				val versandzielName2 = RecordFieldConverter<Record, String>(
						"VersandzielName2",
						{ it.versandzielName2 },
						{ record, value -> record.versandzielName2 = value },
						VersandzielName2Index,
						StringConverter.o
				)
				val versandzielOrt = RecordFieldConverter<Record, String>(
						"VersandzielOrt",
						{ it.versandzielOrt },
						{ record, value -> record.versandzielOrt = value },
						VersandzielOrtIndex,
						StringConverter.o
				)
				/**
				 * The postal code is kept as a String and is not parsed as a number.
				 */
				val versandzielPLZ = RecordFieldConverter<Record, String>(
						"VersandzielPLZ",
						{ it.versandzielPLZ },
						{ record, value -> record.versandzielPLZ = value },
						V1VersandzielPLZConverter,
						StringConverter.o
				)
				val versandzielStrasse = RecordFieldConverter<Record, String>(
						"VersandzielStrasse",
						{ it.versandzielStrasse },
						{ record, value -> record.versandzielStrasse = value },
						V1VersandzielStrasseConverter,
						StringConverter.o
				)
				val telefonKD = RecordFieldConverter<Record, String>(
						"TelefonKD",
						{ it.telefonKD },
						{ record, value -> record.telefonKD = value },
						TelefonKDIndex,
						StringConverter.o
				)
				val telefonVA = RecordFieldConverter<Record, String>(
						"TelefonVA",
						{ it.telefonVA },
						{ record, value -> record.telefonVA = value },
						TelefonVAIndex,
						StringConverter.o
				)
				val email = RecordFieldConverter<Record, String>(
						"E-Mail",
						{ it.email },
						{ record, value -> record.email = value },
						EmailFieldIndex,
						StringConverter.o
				)
				val wegbeschreibung1 = RecordFieldConverter<Record, String>(
						"Wegbeschreibung1",
						{ it.wegbeschreibung1 },
						{ record, value -> record.wegbeschreibung1 = value },
						V1Wegbeschreibung1Converter,
						StringConverter.o
				)
				val wegbeschreibung2 = RecordFieldConverter<Record, String>(
						"Wegbeschreibung2",
						{ it.wegbeschreibung2 },
						{ record, value -> record.wegbeschreibung2 = value },
						V1Wegbeschreibung2Converter,
						StringConverter.o
				)
				/**
				 * From here the converters use property references such as Record::teile as
				 * getters, which read the same value as the lambdas above.
				 */
				val teile = RecordFieldConverter(
					"Teile",
					Record::teile,
					{ record, value -> record.teile = value },
					TeileIndex,
					IntConverter.o,
				)
				val status = RecordFieldConverter(
					"Status",
					Record::status,
					{ record, value -> record.status = value },
					StatusFieldIndex,
					IntConverter.o,
				)
				val statusText = RecordFieldConverter(
					"StatusText",
					Record::statusText,
					{ record, value -> record.statusText = value },
					StatusTextFieldIndex,
					StringConverter.o,
				)
				val stellplatz = RecordFieldConverter(
					"Stellplatz",
					Record::stellplatz,
					{ record, value -> record.stellplatz = value },
					StellplatzFieldIndex,
					StringConverter.o,
				)
				val stellplatzGesetzt = RecordFieldConverter(
					"StellplatzGesetzt",
					Record::stellplatzGesetzt,
					{ record, value -> record.stellplatzGesetzt = value },
					StellplatzGesetztFieldIndex,
					BooleanConverter.o,
				)
				val ausgewaehltAm = RecordFieldConverter(
					"AusgewaehltAm",
					Record::ausgewaehltAm,
					{ record, value -> record.ausgewaehltAm = value },
					AusgewaehltAmFieldIndex,
					CommonInstantFormats.dd_mm_yyyy_hh_nn_ss,
				)
				/**
				 * Kubikmeter and Kilogramm both use BigDecimalConverter.german, so the two columns
				 * are read the same way before sumKubikmeter and sumKilogramm add them.
				 */
				val kubikmeter = RecordFieldConverter(
					"Kubikmeter",
					Record::kubikmeter,
					{ record, value -> record.kubikmeter = value },
					KubikmeterIndex,
					BigDecimalConverter.german,
				)
				val kilogramm = RecordFieldConverter(
					"Kilogramm",
					Record::kilogramm,
					{ record, value -> record.kilogramm = value },
					KilogrammIndex,
					BigDecimalConverter.german,
				)
				/**
				 * Column order of the V1 layout, from the converters declared above in this
				 * companion. The order of entries here is the order
				 * fields are handed to the table, so moving one shifts every column after it.
				 */
				val fields: List<RecordFieldConverterInterface<Record>> = listOf(
					tabellenversion,
					dateiTourNr,
					dateiZeile,
					abgearbeitet,
					id,
					entladeID,
					auftragNr,
					prodDatum,
					kommName1,
					kommName2,
					tourNr,
					entladeStelle,
					entladeStellePrio,
					ladefolge,
					kundeNr,
					versandzielNr,
					versandzielName1,
					versandzielName2,
					versandzielOrt,
					versandzielPLZ,
					versandzielStrasse,
					telefonKD,
					telefonVA,
					email,
					wegbeschreibung1,
					wegbeschreibung2,
					teile,
					status,
					statusText,
					stellplatz,
					stellplatzGesetzt,
					ausgewaehltAm,
					kubikmeter,
					kilogramm,
				)
			}
		}
        /**
         * Layout for version 2 lines whose third column has 1 to 7 characters. It equals V1 plus a
         * trailing PTV-TourID column, 35 in total, has no VERSION constant, and reads ProdDatum
         * date-only.
         */
        class V2
        {
            companion object
            {
                val tabellenversion           = RecordFieldConverter("Tabellenversion", Auftraege.Record::tabellenversion, { record, value -> record.tabellenversion = value }, AuftraegeV2TabellenversionFieldIndex, IntConverter.o)
                val dateiTourNr               = RecordFieldConverter("DateiTourNr", Auftraege.Record::dateiTourNr, { record, value -> record.dateiTourNr = value }, AuftraegeV2DateiTourNrFieldIndex, StringConverter.o)
                val dateiZeile                = RecordFieldConverter("DateiZeile", Auftraege.Record::dateiZeile, { record, value -> record.dateiZeile = value }, AuftraegeV2DateiZeileFieldIndex, IntConverter.o)
                // As in V1, Abgearbeitet has no Record property and goes through dedicated getter
                // and setter objects.
                val abgearbeitet              = RecordFieldConverter("Abgearbeitet", V2AbgearbeitetGetter, V2AbgearbeitetSetter, V2AbgearbeitetConverter, BooleanConverter.o)
                val id                        = RecordFieldConverter("ID", Auftraege.Record::id, { record, value -> record.id = value }, IdFieldIndex, UuidConverter.o)
                val entladeID                 = RecordFieldConverter("AbladeID", Auftraege.Record::entladeID, { record, value -> record.entladeID = value }, AuftraegeV2EntladeIDFieldIndex, UuidConverter.o)
                val auftragNr                 = RecordFieldConverter("AuftragNr", Auftraege.Record::auftragNr, { record, value -> record.auftragNr = value }, V2AuftragNrConverter, StringConverter.o)
                val prodDatum                 = RecordFieldConverter("ProdDatum", Auftraege.Record::prodDatum, { record, value -> record.prodDatum = value }, ProdDatumIndex, CommonInstantFormats.dd_mm_yyyy)
                val kommName1                 = RecordFieldConverter("KommName1", Auftraege.Record::kommName1, { record, value -> record.kommName1 = value }, AuftraegeV2KommName1Index, StringConverter.o)
                val kommName2                 = RecordFieldConverter("KommName2", Auftraege.Record::kommName2, { record, value -> record.kommName2 = value }, AuftraegeV2KommName2Index, StringConverter.o)
                val tourNr                    = RecordFieldConverter("TourNr", Auftraege.Record::tourNr, { record, value -> record.tourNr = value }, TourNrIndexOf, StringConverter.o)
                val entladeStelle             = RecordFieldConverter("EntladeStelle", Auftraege.Record::entladeStelle, { record, value -> record.entladeStelle = value }, EntladeStelleFieldIndex, IntConverter.o)
                val entladeStellePrio         = RecordFieldConverter("EntladeStellePrio", Auftraege.Record::entladeStellePrio, { record, value -> record.entladeStellePrio = value }, EntladeStellePrioFieldIndex, IntConverter.o)
                val ladefolge                 = RecordFieldConverter("Ladefolge", Auftraege.Record::ladefolge, { record, value -> record.ladefolge = value }, LadefolgeIndex, IntConverter.o)
                val kundeNr                   = RecordFieldConverter("KundeNr", Auftraege.Record::kundeNr, { record, value -> record.kundeNr = value }, KundeNrIndex, IntConverter.o)
                val versandzielNr             = RecordFieldConverter("VersandzielNr", Auftraege.Record::versandzielNr, { record, value -> record.versandzielNr = value }, VersandzielNrIndexOf, IntConverter.o)
                val versandzielName1          = RecordFieldConverter("VersandzielName1", Auftraege.Record::versandzielName1, { record, value -> record.versandzielName1 = value }, VersandzielName1IndexOf, StringConverter.o)
                val versandzielName2          = RecordFieldConverter("VersandzielName2", Auftraege.Record::versandzielName2, { record, value -> record.versandzielName2 = value }, VersandzielName2IndexOf, StringConverter.o)
                val versandzielOrt            = RecordFieldConverter("VersandzielOrt", Auftraege.Record::versandzielOrt, { record, value -> record.versandzielOrt = value }, VersandzielOrtIndexOf, StringConverter.o)
                val versandzielPLZ            = RecordFieldConverter("VersandzielPLZ", Auftraege.Record::versandzielPLZ, { record, value -> record.versandzielPLZ = value }, VersandzielPLZIndexOf, StringConverter.o)
                val versandzielStrasse        = RecordFieldConverter("VersandzielStrasse", Auftraege.Record::versandzielStrasse, { record, value -> record.versandzielStrasse = value }, VersandzielStrasseIndexOf, StringConverter.o)
                val telefonKD                 = RecordFieldConverter("TelefonKD", Auftraege.Record::telefonKD, { record, value -> record.telefonKD = value }, TelefonKDFieldIndex, StringConverter.o)
                val telefonVA                 = RecordFieldConverter("TelefonVA", Auftraege.Record::telefonVA, { record, value -> record.telefonVA = value }, TelefonVAFieldIndex, StringConverter.o)
                val email                     = RecordFieldConverter("E-Mail", Auftraege.Record::email, { record, value -> record.email = value }, AuftraegeV2EmailFieldIndex, StringConverter.o)
                val wegbeschreibung1          = RecordFieldConverter("Wegbeschreibung1", Auftraege.Record::wegbeschreibung1, { record, value -> record.wegbeschreibung1 = value }, V2Wegbeschreibung1Index, StringConverter.o)
                val wegbeschreibung2          = RecordFieldConverter("Wegbeschreibung2", Auftraege.Record::wegbeschreibung2, { record, value -> record.wegbeschreibung2 = value }, V2Wegbeschreibung2Index, StringConverter.o)
                val teile                     = RecordFieldConverter("Teile", Auftraege.Record::teile, { record, value -> record.teile = value }, TeileFieldIndex, IntConverter.o)
                val status                    = RecordFieldConverter("Status", Auftraege.Record::status, { record, value -> record.status = value }, AuftraegeV2StatusFieldIndex, IntConverter.o)
                val statusText                = RecordFieldConverter("StatusText", Auftraege.Record::statusText, { record, value -> record.statusText = value }, AuftraegeV2StatusTextFieldIndex, StringConverter.o)
                val stellplatz                = RecordFieldConverter("Stellplatz", Auftraege.Record::stellplatz, { record, value -> record.stellplatz = value }, AuftraegeV2StellplatzFieldIndex, StringConverter.o)
                val stellplatzGesetzt         = RecordFieldConverter("StellplatzGesetzt", Auftraege.Record::stellplatzGesetzt, { record, value -> record.stellplatzGesetzt = value }, AuftraegeV2StellplatzGesetztFieldIndex, BooleanConverter.o)
                val ausgewaehltAm             = RecordFieldConverter("AusgewaehltAm", Auftraege.Record::ausgewaehltAm, { record, value -> record.ausgewaehltAm = value }, V2AusgewaehltAmConverter, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val kubikmeter                = RecordFieldConverter("Kubikmeter", Auftraege.Record::kubikmeter, { record, value -> record.kubikmeter = value }, AuftraegeV2KubikmeterIndex, BigDecimalConverter.german)
                val kilogramm                 = RecordFieldConverter("Kilogramm", Auftraege.Record::kilogramm, { record, value -> record.kilogramm = value }, KilogrammFieldIndex, BigDecimalConverter.german)
                // Last V2 column; its header text PTV-TourID matches V5, while V4 spells it
                // PtvTourId.
                val ptvTourId                 = RecordFieldConverter("PTV-TourID", Auftraege.Record::ptvTourId, { record, value -> record.ptvTourId = value }, PtvTourIdIndex, StringConverter.o)

                // Column order of a version 2 table
                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                    tabellenversion, dateiTourNr, dateiZeile, abgearbeitet, id, entladeID, auftragNr, prodDatum, kommName1, kommName2, tourNr, entladeStelle,
                    entladeStellePrio, ladefolge, kundeNr, versandzielNr, versandzielName1, versandzielName2, versandzielOrt, versandzielPLZ, versandzielStrasse,
                    telefonKD, telefonVA, email, wegbeschreibung1, wegbeschreibung2, teile, status, statusText, stellplatz, stellplatzGesetzt, ausgewaehltAm, kubikmeter,
                    kilogramm, ptvTourId)
            }
        }

        /**
         * Version 3 has only the CE layout below; the VERSION constant sits in an internal
         * companion and is visible only inside the module.
         */
        class V3 {
            internal companion object {
                const val VERSION = 3
            }

            /**
             * Layout used for version 3 lines and for version 1 and 2 lines whose third column is
             * not 1 to 7 characters long. It puts ID and AbladeID at positions 1 and 2, right
             * after Tabellenversion, so its third column is a UUID text, longer than a DateiZeile
             * number, which is what the length test in fromLine relies on. It has 34 columns and
             * no PTV-TourID.
             */
            class CE {
                internal companion object {
                    /**
                     * The index provider here is a lambda that returns the position of its
                     * argument in fields when it is invoked, not when this converter is built, so
                     * it uses the 34-entry list declared at the end of the companion. Handed this
                     * converter, it returns 0; a converter absent from the list gets -1.
                     */
                    val tabellenversion = RecordFieldConverter("Tabellenversion", Record::tabellenversion, { record, value -> record.tabellenversion = value }, { fields.indexOf(it) }, IntConverter.o)
                    /**
                     * ID is at position 1 and AbladeID at position 2 in this layout, whereas V1,
                     * V2, V4 and V5 place them at positions 4 and 5.
                     */
                    val id = RecordFieldConverter("ID", Record::id, { record, value -> record.id = value }, IdConverterIndex, UuidConverter.o)
                    val entladeID = RecordFieldConverter("AbladeID", Record::entladeID, { record, value -> record.entladeID = value }, EntladeIDConverterIndex, UuidConverter.o)
                    val dateiTourNr = RecordFieldConverter("DateiTourNr", Record::dateiTourNr, { record, value -> record.dateiTourNr = value }, V3CEDateiTourNrIndex, StringConverter.o)
                    val dateiZeile = RecordFieldConverter("DateiZeile", Record::dateiZeile, { record, value -> record.dateiZeile = value }, V3CEDateiZeileIndex, IntConverter.o)
                    /**
                     * Abgearbeitet sits at position 5 here, after the ids, and again maps through
                     * its own getter and setter objects.
                     */
                    val abgearbeitet = RecordFieldConverter("Abgearbeitet", V3CEAbgearbeitetGetter, V3CEAbgearbeitetSetter, V3CEAbgearbeitetIndex, BooleanConverter.o)
                    val auftragNr = RecordFieldConverter("AuftragNr", Record::auftragNr, { record, value -> record.auftragNr = value }, V3CEAuftragNrIndex, StringConverter.o)
                    val prodDatum = RecordFieldConverter("ProdDatum", Record::prodDatum, { record, value -> record.prodDatum = value }, AuftraegeV3CEProdDatumIndex, CommonInstantFormats.dd_mm_yyyy)
                    val kommName1 = RecordFieldConverter("KommName1", Record::kommName1, { record, value -> record.kommName1 = value }, KommName1ConverterIndex, StringConverter.o)
                    val kommName2 = RecordFieldConverter("KommName2", Record::kommName2, { record, value -> record.kommName2 = value }, KommName2ConverterIndex, StringConverter.o)
                    /**
                     * Same position lookup; TourNr is entry 10 of the CE list (Tabellenversion,
                     * ID, AbladeID, DateiTourNr, DateiZeile, Abgearbeitet, AuftragNr, ProdDatum,
                     * KommName1, KommName2, TourNr), so moving an entry above it changes the index
                     * this lambda reports.
                     */
                    val tourNr = RecordFieldConverter("TourNr", Record::tourNr, { record, value -> record.tourNr = value }, { fields.indexOf(it) }, StringConverter.o)
                    val entladeStelle = RecordFieldConverter("EntladeStelle", Record::entladeStelle, { record, value -> record.entladeStelle = value }, EntladeStelleConverterIndex, IntConverter.o)
					/**
					 * From here the setter lambdas name their parameters c and p instead of record
					 * and value; they assign the property the same way.
					 */
					val entladeStellePrio = RecordFieldConverter(
						"EntladeStellePrio",
						{ it.entladeStellePrio },
						{ c, p -> c.entladeStellePrio = p },
						EntladeStellePrioConverterIndex,
						IntConverter.o
					)
					val ladefolge = RecordFieldConverter(
						"Ladefolge",
						{ it.ladefolge },
						{ c, p -> c.ladefolge = p },
						AuftraegeV3CELadefolgeIndex,
						IntConverter.o
					)
					val kundeNr = RecordFieldConverter(
						"KundeNr",
						{ it.kundeNr },
						{ c, p -> c.kundeNr = p },
						AuftraegeV3CEKundeNrIndex,
						IntConverter.o
					)
					val versandzielNr =
						RecordFieldConverter(
							"VersandzielNr",
							{ it.versandzielNr },
							{ c, p -> c.versandzielNr = p },
							AuftraegeV3CEVersandzielNrIndex,
							IntConverter.o
						)
					/**
					 * Located by lookup in fields: VersandzielName1 is entry 16 of the CE list.
					 */
					val versandzielName1 =
						RecordFieldConverter(
							"VersandzielName1",
							{ it.versandzielName1 },
							{ c, p -> c.versandzielName1 = p },
							{ fields.indexOf(it) },
							StringConverter.o
						)
					val versandzielName2 =
						RecordFieldConverter(
							"VersandzielName2",
							{ it.versandzielName2 },
							{ c, p -> c.versandzielName2 = p },
							AuftraegeV3CEVersandzielName2Index,
							StringConverter.o
						)
					val versandzielOrt =
						RecordFieldConverter(
							"VersandzielOrt",
							{ it.versandzielOrt },
							{ c, p -> c.versandzielOrt = p },
							AuftraegeV3CEVersandzielOrtIndex,
							StringConverter.o
						)
					val versandzielPLZ =
						RecordFieldConverter(
							"VersandzielPLZ",
							{ it.versandzielPLZ },
							{ c, p -> c.versandzielPLZ = p },
							VersandzielPLZIndex,
							StringConverter.o
						)
					val versandzielStrasse =
						RecordFieldConverter(
							"VersandzielStrasse",
							{ it.versandzielStrasse },
							{ c, p -> c.versandzielStrasse = p },
							VersandzielStrasseIndex,
							StringConverter.o
						)
					/**
					 * Located by lookup in fields: TelefonKD is entry 21 and TelefonVA, below,
					 * entry 22; both stay plain text.
					 */
					val telefonKD =
						RecordFieldConverter(
							"TelefonKD",
							{ it.telefonKD },
							{ c, p -> c.telefonKD = p },
							{ fields.indexOf(it) },
							StringConverter.o
						)
					val telefonVA =
						RecordFieldConverter(
							"TelefonVA",
							{ it.telefonVA },
							{ c, p -> c.telefonVA = p },
							{ fields.indexOf(it) },
							StringConverter.o
						)
					val email =
						RecordFieldConverter(
							"E-Mail",
							{ it.email },
							{ c, p -> c.email = p },
							EmailConverterIndex,
							StringConverter.o
						)
					val wegbeschreibung1 =
						RecordFieldConverter(
							"Wegbeschreibung1",
							{ it.wegbeschreibung1 },
							{ c, p -> c.wegbeschreibung1 = p },
							Wegbeschreibung1Index,
							StringConverter.o
						)
					val wegbeschreibung2 =
						RecordFieldConverter(
							"Wegbeschreibung2",
							{ it.wegbeschreibung2 },
							{ c, p -> c.wegbeschreibung2 = p },
							Wegbeschreibung2Index,
							StringConverter.o
						)
					/**
					 * Teile is an Int column at entry 26; countAbladeTeile and countKritTeile add
					 * up the values read here.
					 */
					val teile =
						RecordFieldConverter(
							"Teile",
							{ it.teile },
							{ c, p -> c.teile = p },
							{ fields.indexOf(it) },
							IntConverter.o
						)
					/**
					 * Status is stored as its integer value.
					 */
					val status =
						RecordFieldConverter(
							"Status",
							{ it.status },
							{ r, p -> r.status = p },
							StatusIndex,
							IntConverter.o
						)
					val statusText =
						RecordFieldConverter(
							"StatusText",
							{ it.statusText },
							{ c, p -> c.statusText = p },
							StatusTextIndex,
							StringConverter.o
						)
					val stellplatz =
						RecordFieldConverter(
							"Stellplatz",
							{ it.stellplatz },
							{ c, p -> c.stellplatz = p },
							StellplatzIndex,
							StringConverter.o
						)
					/**
					 * Boolean column at entry 30, again located by lookup in fields.
					 */
					val stellplatzGesetzt =
						RecordFieldConverter(
							"StellplatzGesetzt",
							{ it.stellplatzGesetzt },
							{ c, p -> c.stellplatzGesetzt = p },
							{ fields.indexOf(it) },
							BooleanConverter.o
						)
					/**
					 * AusgewaehltAm keeps date and time in this layout even though ProdDatum here
					 * is date-only.
					 */
					val ausgewaehltAm =
						RecordFieldConverter(
							"AusgewaehltAm",
							{ it.ausgewaehltAm },
							{ c, p -> c.ausgewaehltAm = p },
							V3CEAusgewaehltAmIndex,
							CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
						)
					val kubikmeter =
						RecordFieldConverter(
							"Kubikmeter",
							{ it.kubikmeter },
							{ c, p -> c.kubikmeter = p },
							AuftraegeV3CEKubikmeterIndex,
							BigDecimalConverter.german
						)
					val kilogramm =
						RecordFieldConverter(
							"Kilogramm",
							{ it.kilogramm },
							{ c, p -> c.kilogramm = p },
							KilogrammConverterIndex,
							BigDecimalConverter.german
						)


					/**
					 * Order of this list is the order the converters are applied to a record, so
					 * moving an entry can change the column layout of the table. Every entry is
					 * declared above in this companion.
					 */
					val fields: List<RecordFieldConverterInterface<Record>> = listOf(
						tabellenversion, id, entladeID,
						dateiTourNr, dateiZeile, abgearbeitet,
						auftragNr, prodDatum, kommName1, kommName2,
						tourNr, entladeStelle, entladeStellePrio,
						ladefolge,
						kundeNr, versandzielNr, versandzielName1, versandzielName2, versandzielOrt,
						versandzielPLZ, versandzielStrasse, telefonKD, telefonVA, email,
						wegbeschreibung1, wegbeschreibung2, teile,
						status, statusText, stellplatz, stellplatzGesetzt, ausgewaehltAm,
						kubikmeter, kilogramm
					)
                }
            }
        }
        /**
         * Layout for version 4 lines, 35 columns. It replaces Abgearbeitet with a
         * VerarbeitungsStatus column read into Record.state and ends with PtvTourId; it has no
         * VERSION constant. fromLine rejects a version 4 line whose value count is not 35.
         */
        class V4 {
            companion object {
                // ----- System columns -----------------------------------------------------------------------------------------------------
                val tabellenversion = RecordFieldConverter<Record, Int>("Tabellenversion", { it.tabellenversion }, { record, value -> record.tabellenversion = value }, TabellenversionIndexOf, IntConverter.o)
                val dateiTourNr = RecordFieldConverter<Record, String>("DateiTourNr", { it.dateiTourNr }, { record, value -> record.dateiTourNr = value }, AuftraegeV4DateiTourNrFieldIndex, StringConverter.o)
                val dateiZeile = RecordFieldConverter<Record, Int>("DateiZeile", { it.dateiZeile }, { record, value -> record.dateiZeile = value }, AuftraegeV4DateiZeileFieldIndex, IntConverter.o)
                /**
                 * The state column uses the converter of VerarbeitungsStatus.Variable, so its text
                 * form is whatever that converter reads and writes, not an Int or Boolean column.
                 */
                val state = RecordFieldConverter<Record, VerarbeitungsStatus.Variable>("VerarbeitungsStatus", { it.state }, { record, value -> record.state = value }, StateIndexOf, VerarbeitungsStatus.Variable.converter)
                val id = RecordFieldConverter<Record, UUID>("ID", { it.id }, { record, value -> record.id = value }, AuftraegeV4IdIndex, UuidConverter.o)
                val entladeID = RecordFieldConverter<Record, UUID>("AbladeID", { it.entladeID }, { record, value -> record.entladeID = value }, AuftraegeV4EntladeIdFieldIndex, UuidConverter.o)
                // ----- Regular column -----------------------------------------------------------------------------------------------------
                val auftragNr = RecordFieldConverter<Record, String>("AuftragNr", { it.auftragNr }, { record, value -> record.auftragNr = value }, AuftraegeV4AuftragNrFieldIndex, StringConverter.o)
                /**
                 * V4 reads ProdDatum with date and time again, unlike V2 and V3.CE.
                 */
                val prodDatum = RecordFieldConverter<Record, Instant>("ProdDatum", { it.prodDatum }, { record, value -> record.prodDatum = value }, ProdDatumIndexOf, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val kommName1 = RecordFieldConverter<Record, String>("KommName1", { it.kommName1 }, { record, value -> record.kommName1 = value }, AuftraegeV4KommName1Index, StringConverter.o)
                val kommName2 = RecordFieldConverter<Record, String>("KommName2", { it.kommName2 }, { record, value -> record.kommName2 = value }, AuftraegeV4KommName2Index, StringConverter.o)
                val tourNr = RecordFieldConverter<Record, String>("TourNr", { it.tourNr }, { record, value -> record.tourNr = value }, AuftraegeV4TourNrIndex, StringConverter.o)
                val entladeStelle = RecordFieldConverter<Record, Int>("EntladeStelle", { it.entladeStelle }, { record, value -> record.entladeStelle = value }, AuftraegeV4EntladeStelleFieldIndex, IntConverter.o)
                val entladeStellePrio = RecordFieldConverter<Record, Int>("EntladeStellePrio", { it.entladeStellePrio }, { record, value -> record.entladeStellePrio = value }, AuftraegeV4EntladeStellePrioFieldIndex, IntConverter.o)
                val ladefolge = RecordFieldConverter<Record, Int>("Ladefolge", { it.ladefolge }, { record, value -> record.ladefolge = value }, AuftraegeV4LadefolgeIndex, IntConverter.o)
                val kundeNr = RecordFieldConverter<Record, Int>("KundeNr", { it.kundeNr }, { record, value -> record.kundeNr = value }, AuftraegeV4KundeNrIndex, IntConverter.o)
                val versandzielNr = RecordFieldConverter<Record, Int>("VersandzielNr", { it.versandzielNr }, { record, value -> record.versandzielNr = value }, AuftraegeV4VersandzielNrIndex, IntConverter.o)
                val versandzielName1 = RecordFieldConverter<Record, String>("VersandzielName1", { it.versandzielName1 }, { record, value -> record.versandzielName1 = value }, AuftraegeV4VersandzielName1Index, StringConverter.o)
                val versandzielName2 = RecordFieldConverter<Record, String>("VersandzielName2", { it.versandzielName2 }, { record, value -> record.versandzielName2 = value }, AuftraegeV4VersandzielName2Index, StringConverter.o)
                val versandzielOrt = RecordFieldConverter<Record, String>("VersandzielOrt", { it.versandzielOrt }, { record, value -> record.versandzielOrt = value }, AuftraegeV4VersandzielOrtIndex, StringConverter.o)
                val versandzielPLZ = RecordFieldConverter<Record, String>("VersandzielPLZ", { it.versandzielPLZ }, { record, value -> record.versandzielPLZ = value }, AuftraegeV4VersandzielPLZIndex, StringConverter.o)
                val versandzielStrasse = RecordFieldConverter<Record, String>("VersandzielStrasse", { it.versandzielStrasse }, { record, value -> record.versandzielStrasse = value }, AuftraegeV4VersandzielStrasseIndex, StringConverter.o)
                val telefonKD = RecordFieldConverter<Record, String>("TelefonKD", { it.telefonKD }, { record, value -> record.telefonKD = value }, AuftraegeV4TelefonKDIndex, StringConverter.o)
                val telefonVA = RecordFieldConverter<Record, String>("TelefonVA", { it.telefonVA }, { record, value -> record.telefonVA = value }, AuftraegeV4TelefonVAIndex, StringConverter.o)
                val email = RecordFieldConverter<Record, String>("E-Mail", { it.email }, { record, value -> record.email = value }, AuftraegeV4EmailFieldIndex, StringConverter.o)
                val wegbeschreibung1 = RecordFieldConverter<Record, String>("Wegbeschreibung1", { it.wegbeschreibung1 }, { record, value -> record.wegbeschreibung1 = value }, AuftraegeV4Wegbeschreibung1Index, StringConverter.o)
                val wegbeschreibung2 = RecordFieldConverter<Record, String>("Wegbeschreibung2", { it.wegbeschreibung2 }, { record, value -> record.wegbeschreibung2 = value }, AuftraegeV4Wegbeschreibung2Index, StringConverter.o)
                val teile = RecordFieldConverter<Record, Int>("Teile", { it.teile }, { record, value -> record.teile = value }, AuftraegeV4TeileIndex, IntConverter.o)
                val status = RecordFieldConverter<Record, Int>("Status", { it.status }, { record, value -> record.status = value }, StatusIndexOf, IntConverter.o)
                val statusText = RecordFieldConverter<Record, String>("StatusText", { it.statusText }, { record, value -> record.statusText = value }, StatusTextIndexOf, StringConverter.o)
                val stellplatz = RecordFieldConverter<Record, String>("Stellplatz", { it.stellplatz }, { record, value -> record.stellplatz = value }, StellplatzIndexOf, StringConverter.o)
                val stellplatzGesetzt = RecordFieldConverter<Record, Boolean>("StellplatzGesetzt", { it.stellplatzGesetzt }, { record, value -> record.stellplatzGesetzt = value }, StellplatzGesetztIndexOf, BooleanConverter.o)
                val ausgewaehltAm = RecordFieldConverter<Record, Instant>("AusgewaehltAm", { it.ausgewaehltAm }, { record, value -> record.ausgewaehltAm = value }, AuftraegeV4AusgewaehltAmFieldIndex, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val kubikmeter = RecordFieldConverter<Record, BigDecimal>("Kubikmeter", { it.kubikmeter }, { record, value -> record.kubikmeter = value }, AuftraegeV4KubikmeterIndex, BigDecimalConverter.german)
                val kilogramm = RecordFieldConverter<Record, BigDecimal>("Kilogramm", { it.kilogramm }, { record, value -> record.kilogramm = value }, AuftraegeV4KilogrammIndex, BigDecimalConverter.german)
                /**
                 * Header text PtvTourId differs in spelling from PTV-TourID in V2 and V5; toHeader
                 * uses V5 only, so this class never writes a V4 header.
                 */
                val ptvTourId = RecordFieldConverter<Record, String>("PtvTourId", { it.ptvTourId }, { record, value -> record.ptvTourId = value }, PtvTourIdIndexOf, StringConverter.o)

                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                    tabellenversion, dateiTourNr, dateiZeile, state, id, entladeID,
                    auftragNr, prodDatum, kommName1, kommName2, tourNr, entladeStelle, entladeStellePrio, ladefolge,
                    kundeNr, versandzielNr, versandzielName1, versandzielName2, versandzielOrt, versandzielPLZ, versandzielStrasse,
                    telefonKD, telefonVA, email, wegbeschreibung1, wegbeschreibung2, teile, status, statusText,
                    stellplatz, stellplatzGesetzt, ausgewaehltAm, kubikmeter, kilogramm, ptvTourId
                )
            }
        }

        /**
         * Current layout: 44 columns, the V4 columns in the same order followed by nine text
         * columns. toHeader and toLine use only this list, so every record is written in this
         * shape whichever layout it was read from.
         */
        class V5 {
            companion object {
                const val VERSION = 5

                // ----- System columns -----------------------------------------------------------------------------------------------------
                val tabellenversion = RecordFieldConverter<Record, Int>("Tabellenversion", AuftraegeV5TabellenversionGetter, { record, value -> record.tabellenversion = value }, AuftraegeV5TabellenversionIndexOf, IntConverter.o)
                val dateiTourNr = RecordFieldConverter<Record, String>("DateiTourNr", { it.dateiTourNr }, { record, value -> record.dateiTourNr = value }, DateiTourNrIndex, StringConverter.o)
                val dateiZeile = RecordFieldConverter<Record, Int>("DateiZeile", { it.dateiZeile }, { record, value -> record.dateiZeile = value }, DateiZeileIndex, IntConverter.o)
                val state = RecordFieldConverter<Record, VerarbeitungsStatus.Variable>("VerarbeitungsStatus", { it.state }, { record, value -> record.state = value }, AuftraegeV5StateIndexOf, VerarbeitungsStatus.Variable.converter)
                val id = RecordFieldConverter<Record, UUID>("ID", { it.id }, { record, value -> record.id = value }, LayoutVersion5IdIndexOf, UuidConverter.o)
                val entladeID = RecordFieldConverter<Record, UUID>("AbladeID", { it.entladeID }, { record, value -> record.entladeID = value }, LayoutVersion5EntladeIDIndexOf, UuidConverter.o)
                // ----- Regular column -----------------------------------------------------------------------------------------------------
                val auftragNr = RecordFieldConverter<Record, String>("AuftragNr", { it.auftragNr }, { record, value -> record.auftragNr = value }, AuftragNrIndex, StringConverter.o)
                val prodDatum = RecordFieldConverter<Record, Instant>("ProdDatum", { it.prodDatum }, { record, value -> record.prodDatum = value }, AuftraegeV5ProdDatumFieldIndex, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val kommName1 = RecordFieldConverter<Record, String>("KommName1", { it.kommName1 }, { record, value -> record.kommName1 = value }, LayoutVersion5KommName1IndexOf, StringConverter.o)
                val kommName2 = RecordFieldConverter<Record, String>("KommName2", { it.kommName2 }, { record, value -> record.kommName2 = value }, KommName2FieldIndex, StringConverter.o)
                val tourNr = RecordFieldConverter<Record, String>("TourNr", { it.tourNr }, { record, value -> record.tourNr = value }, indexTourNr, StringConverter.o)
                val entladeStelle = RecordFieldConverter<Record, Int>("EntladeStelle", { it.entladeStelle }, { record, value -> record.entladeStelle = value }, LayoutVersion5EntladeStelleIndexOf, IntConverter.o)
                val entladeStellePrio = RecordFieldConverter<Record, Int>("EntladeStellePrio", { it.entladeStellePrio }, { record, value -> record.entladeStellePrio = value }, LayoutVersion5EntladeStellePrioIndexOf, IntConverter.o)
                val ladefolge = RecordFieldConverter<Record, Int>("Ladefolge", { it.ladefolge }, { record, value -> record.ladefolge = value }, AuftraegeV5LadefolgeFieldIndex, IntConverter.o)
                val kundeNr = RecordFieldConverter<Record, Int>("KundeNr", { it.kundeNr }, { record, value -> record.kundeNr = value }, AuftraegeV5KundeNrFieldIndex, IntConverter.o)
                val versandzielNr = RecordFieldConverter<Record, Int>("VersandzielNr", { it.versandzielNr }, { record, value -> record.versandzielNr = value }, indexVersandzielNr, IntConverter.o)
                val versandzielName1 = RecordFieldConverter<Record, String>("VersandzielName1", { it.versandzielName1 }, { record, value -> record.versandzielName1 = value }, indexVersandzielName1, StringConverter.o)
                val versandzielName2 = RecordFieldConverter<Record, String>("VersandzielName2", { it.versandzielName2 }, { record, value -> record.versandzielName2 = value }, indexVersandzielName2, StringConverter.o)
                val versandzielOrt = RecordFieldConverter<Record, String>("VersandzielOrt", { it.versandzielOrt }, { record, value -> record.versandzielOrt = value }, indexVersandzielOrt, StringConverter.o)
                val versandzielPLZ = RecordFieldConverter<Record, String>("VersandzielPLZ", { it.versandzielPLZ }, { record, value -> record.versandzielPLZ = value }, AuftraegeV5VersandzielPLZIndex, StringConverter.o)
                val versandzielStrasse = RecordFieldConverter<Record, String>("VersandzielStrasse", { it.versandzielStrasse }, { record, value -> record.versandzielStrasse = value }, AuftraegeV5VersandzielStrasseIndex, StringConverter.o)
                val telefonKD = RecordFieldConverter<Record, String>("TelefonKD", { it.telefonKD }, { record, value -> record.telefonKD = value }, indexTelefonKD, StringConverter.o)
                val telefonVA = RecordFieldConverter<Record, String>("TelefonVA", { it.telefonVA }, { record, value -> record.telefonVA = value }, indexTelefonVA, StringConverter.o)
                val email = RecordFieldConverter<Record, String>("E-Mail", { it.email }, { record, value -> record.email = value }, EmailIndex, StringConverter.o)
                val wegbeschreibung1 = RecordFieldConverter<Record, String>("Wegbeschreibung1", { it.wegbeschreibung1 }, { record, value -> record.wegbeschreibung1 = value }, AuftraegeV5Wegbeschreibung1Index, StringConverter.o)
                val wegbeschreibung2 = RecordFieldConverter<Record, String>("Wegbeschreibung2", { it.wegbeschreibung2 }, { record, value -> record.wegbeschreibung2 = value }, AuftraegeV5Wegbeschreibung2Index, StringConverter.o)
                val teile = RecordFieldConverter<Record, Int>("Teile", { it.teile }, { record, value -> record.teile = value }, indexTeile, IntConverter.o)
                val status = RecordFieldConverter<Record, Int>("Status", { it.status }, { record, value -> record.status = value }, AuftraegeV5StatusIndexOf, IntConverter.o)
                val statusText = RecordFieldConverter<Record, String>("StatusText", { it.statusText }, { record, value -> record.statusText = value }, AuftraegeV5StatusTextIndexOf, StringConverter.o)
                val stellplatz = RecordFieldConverter<Record, String>("Stellplatz", { it.stellplatz }, { record, value -> record.stellplatz = value }, AuftraegeV5StellplatzIndexOf, StringConverter.o)
                val stellplatzGesetzt = RecordFieldConverter<Record, Boolean>("StellplatzGesetzt", { it.stellplatzGesetzt }, { record, value -> record.stellplatzGesetzt = value }, AuftraegeV5StellplatzGesetztIndexOf, BooleanConverter.o)

                val ausgewaehltAm = RecordFieldConverter<Record, Instant>(
                    "AusgewaehltAm",
                    { it.ausgewaehltAm },
                    { record, value -> record.ausgewaehltAm = value },
                    AusgewaehltAmIndex,
                    CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                )

                val kubikmeter = RecordFieldConverter<Record, BigDecimal>(
                    "Kubikmeter",
                    { it.kubikmeter },
                    { record, value -> record.kubikmeter = value },
                    KubikmeterFieldIndex,
                    BigDecimalConverter.german
                )

                val kilogramm = RecordFieldConverter<Record, BigDecimal>(
                    "Kilogramm",
                    { it.kilogramm },
                    { record, value -> record.kilogramm = value },
                    LayoutVersion5KilogrammIndexOf,
                    BigDecimalConverter.german
                )

                val ptvTourId = RecordFieldConverter<Record, String>(
                    "PTV-TourID", { it.ptvTourId },
                    { record, value -> record.ptvTourId = value }, AuftraegeV5PtvTourIdIndexOf, StringConverter.o
                )
                /**
                 * The nine columns from here on exist only in V5; all are plain Strings, including
                 * those holding counts, so reading them does not check for numbers.
                 */
                val haengerMaschinenwagen = RecordFieldConverter<Record, String>(
                    "HaengerMaschinenwagen", { it.haengerMaschinenwagen },
                    { record, value -> record.haengerMaschinenwagen = value }, LayoutVersion5HaengerMaschinenwagenIndexOf, StringConverter.o
                )
                val ladefolge2 = RecordFieldConverter<Record, String>(
                    "Ladefolge2",
                    { it.ladefolge2 },
                    { record, value -> record.ladefolge2 = value },
                    Ladefolge2FieldIndex,
                    StringConverter.o
                )
                val anzColliAbladestelle = RecordFieldConverter<Record, String>(
                    "AnzColliAbladestelle", { it.anzColliAbladestelle },
                    { record, value -> record.anzColliAbladestelle = value }, AnzColliAbladestelleIndex, StringConverter.o
                )
                /**
                 * Header NameAbladestelle maps to the property nameEntladestelle; the names
                 * differ, but it is one column and one property.
                 */
                val nameAbladestelle = RecordFieldConverter<Record, String>(
                    "NameAbladestelle", { it.nameEntladestelle },
                    { record, value -> record.nameEntladestelle = value }, NameAbladestelleFieldIndex, StringConverter.o
                )
                val buchstabenkuerzel = RecordFieldConverter<Record, String>(
                    "Buchstabenkuerzel", { it.buchstabenkuerzel },
                    { record, value -> record.buchstabenkuerzel = value }, BuchstabenkuerzelIndex, StringConverter.o
                )
                val ab = RecordFieldConverter<Record, String>(
                    "Ab", { it.ab },
                    { record, value -> record.ab = value }, AbIndex, StringConverter.o
                )
                val laufendeNummerLadeliste = RecordFieldConverter<Record, String>(
                    "LaufendeNummerLadeliste", { it.laufendeNummerLadeliste },
                    { record, value -> record.laufendeNummerLadeliste = value }, LaufendeNummerLadelisteFieldIndex, StringConverter.o
                )
                val anzColliDerLfdNLadeliste = RecordFieldConverter<Record, String>(
                    "AnzColliDerLfdNLadeliste", { it.anzColliDerLfdNLadeliste },
                    { record, value -> record.anzColliDerLfdNLadeliste = value }, AnzColliDerLfdNLadelisteIndex, StringConverter.o
                )
                val anzahlGescannterAbgeladenerColli = RecordFieldConverter<Record, String>(
                    "AnzahlGescannterAbgeladenerColli", { it.anzahlGescannterAbgeladenerColli },
                    { record, value -> record.anzahlGescannterAbgeladenerColli = value }, AnzahlGescannterAbgeladenerColliIndex,
                    StringConverter.o
                )

                /**
                 * The trailing comma after the last entry adds no column; the list has 44 entries,
                 * the count fromLine compares with the split line size for version 5.
                 */
                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                    tabellenversion, dateiTourNr, dateiZeile, state, id, entladeID, auftragNr, prodDatum,
                    kommName1, kommName2, tourNr, entladeStelle, entladeStellePrio, ladefolge, kundeNr,
                    versandzielNr, versandzielName1, versandzielName2, versandzielOrt, versandzielPLZ,
                    versandzielStrasse, telefonKD, telefonVA, email, wegbeschreibung1, wegbeschreibung2,
                    teile, status, statusText, stellplatz, stellplatzGesetzt, ausgewaehltAm,
                    kubikmeter, kilogramm, ptvTourId, haengerMaschinenwagen, ladefolge2, anzColliAbladestelle,
                    nameAbladestelle, buchstabenkuerzel, ab, laufendeNummerLadeliste,
                    anzColliDerLfdNLadeliste, anzahlGescannterAbgeladenerColli,
                )
            }
        }
	}


    /**
     * Converts between CSV lines and Record. Writing always uses Fields.V5, while reading
     * dispatches on the version text in the first column.
     */
    class LineConverter : LineConverterInterface<Record> {

        /**
         * Header row built by FieldsConverter from the header names of the V5 converters, in list
         * order.
         */
        override fun toHeader(): String {
            return FieldsConverter.toHeader(Fields.V5.fields)
        }

        /**
         * Serializes one record with the V5 list whatever layout it was read from, so a record
         * read as V1 is written by this converter in V5 layout.
         */
        override fun toLine(info: LineInfo.ToLine, record: Record): String {
            return FieldsConverter.toLine(info, record, Fields.V5.fields)
        }

        /**
         * Parses one line. Each branch passes a factory for a fresh Record() and the chosen list
         * to FieldsConverter, so properties the list has no converter for, such as ptvTourId for
         * V1 or state for V1 to V3, keep their Record defaults. A first column matching none of 1
         * to 5, including an empty one or 6, ends in LineError.invalidVersion.
         */
        override fun fromLine(info: LineInfo.FromLine, line: String): Record {
            // String.split keeps empty values between adjacent separators, so a row with blank
            // fields still has one value per column; a value that itself contains the separator
            // adds a column.
            val values = line.split(LineConverterInterface.separator)
            // Version text with surrounding spaces removed, so a first column of " 5" still
            // selects the V5 branch.
            val version = StringTools.splitValue(values, 0, "").trim()
            // Versions 1 and 2: a third column of 1 to 7 characters keeps the old layout,
            // anything longer is read with the V3.CE layout.
            return when (version) {
                "1" -> if (Limit(1, 7).isIn(values[2].length)) {
                    // values[2] is the third column: DateiZeile in V1, AbladeID in V3.CE. Example:
                    // a third column "12" has length 2 and selects V1, while a UUID text is longer
                    // than 7 and selects V3.CE. A line with fewer than three values makes
                    // values[2] throw IndexOutOfBoundsException before any LineError.
                    FieldsConverter.fromLine(info, line, values, { Record() }, Fields.V1.fields)
                } else {
                    // Reached for version 1 when the third column is outside 1 to 7 characters;
                    // unlike versions 3 to 5, no value count is checked here.
                    FieldsConverter.fromLine(info, line, values, { Record() }, Fields.V3.CE.fields)
                }

                "2" -> if (Limit(1, 7).isIn(values[2].length)) {
                    // Version 2 applies the same third-column test, choosing V2 for 1 to 7
                    // characters and V3.CE otherwise.
                    FieldsConverter.fromLine(info, line, values, { Record() }, Fields.V2.fields)
                } else {
                    FieldsConverter.fromLine(info, line, values, { Record() }, Fields.V3.CE.fields)
                }

                "3" -> {
                    // Versions 3, 4 and 5 reject a line whose number of values differs from their
                    // list size, 34, 35 and 44, through LineError.invalidRecordCount with the
                    // found and expected counts.
                    if (values.size != Fields.V3.CE.fields.size) throw LineError.invalidRecordCount(info, values.size, Fields.V3.CE.fields.size)
                    FieldsConverter.fromLine(info, line, values, { Record() }, Fields.V3.CE.fields)
                }

                "4" -> {
                    if (values.size != Fields.V4.fields.size) throw LineError.invalidRecordCount(info, values.size, Fields.V4.fields.size)
                    FieldsConverter.fromLine(info, line, values, { Record() }, Fields.V4.fields)
                }

                "5" -> {
                    // A V5 row needs exactly 44 values; an extra trailing separator yields 45
                    // values and is rejected.
                    if (values.size != Fields.V5.fields.size) throw LineError.invalidRecordCount(info, values.size, Fields.V5.fields.size)
                    FieldsConverter.fromLine(info, line, values, { Record() }, Fields.V5.fields)
                }

                else -> throw LineError.invalidVersion(info, version)
            }
        }
    }
    /**
     * One order row. All columns are mutable properties with defaults so FieldsConverter can fill
     * them after construction; the helpers below read Teile and Entladestellen records and do not
     * assign to them.
     */
    class Record : RecordEditedInterface {
        /**
         * Edit flag required by RecordEditedInterface; anyone can read it, but it changes only
         * through setEdited, which nothing in Record calls.
         */
        override var isEdited = false
            private set
        override fun setEdited(value: Boolean) { isEdited = value }
        /**
         * True when this order's entladeID equals the id of the given Entladestellen record; this
         * is the link from an order to its stop.
         */
        fun belongsTo(entladeRecord: Entladestellen.Record): Boolean {
            return entladeID == entladeRecord.id
        }

        /**
         * Counts the Teile records that belong to this order, as decided by
         * Teile.Record.belongsTo, and that pass filter. The parameter teile shadows the Int
         * property teile inside this method. Returns 0 when no part belongs to the order.
         */
        fun countTeileStatus(
            teile: Teile, filter: (Teile.Record) -> Boolean
        ): Int {
            var n = 0

            for (record in teile.records) {
                if (!record.belongsTo(this)) continue

                if (filter(record)) n++
            }

            return n
        }

        /**
         * Counts this order's parts whose statusScann is ManuellEntladen or
         * NurVaterManuellEntladen; every other scan status counts as not entered manually.
         */
        fun countManuellErfasst(teile: Teile): Int {
            return teile.records.filter { it.belongsTo(this) }.count {
                when (it.statusScann) {
                    Teile.StatusScanns.ManuellEntladen,
                    Teile.StatusScanns.NurVaterManuellEntladen -> true

                    else -> false
                }
            }
        }

        /**
         * Returns the parts of the given list that belong to this order, in list order, or an
         * empty list when none match.
         */
        fun teileOf(teile: List<Teile.Record>): List<Teile.Record> {
            return teile.filter { it.belongsTo(this) }
        }

        /**
         * Hands every part, not only this order's, to Filling.compute; parts of other orders map
         * to Filling.Nullset and this order's parts to the filling of their state, and compute
         * combines those values.
         */
        fun fillingOf(teile: List<Teile.Record>): Filling {
            return Filling.compute(teile) {
                if (!it.belongsTo(this)) Filling.Nullset
                else it.state.filling
            }
        }

        /**
         * Delegates to CollisAuftrag.of with this record and the unfiltered part list.
         */
        fun collisOf(teile: List<Teile.Record>): CollisAuftrag {
            return CollisAuftrag.of(this, teile)
        }

        /**
         * Both Ladefolge accessors return ladefolge2, the text column that exists only in V5;
         * neither uses the Int ladefolge.
         */
        val entladestellenLadefolge: String get() {
            return ladefolge2
        }

        val auftragsLadefolge: String get() {
            return ladefolge2
        }

        /**
         * Version number for a record created in code; the Tabellenversion converters' setters
         * overwrite it when a line is read.
         */
        var tabellenversion: Int = 4

        /**
         * Processing state read from the VerarbeitungsStatus column of V4 and V5; records read
         * with V1, V2 or V3.CE keep Variable(0).
         */
        var state = VerarbeitungsStatus.Variable(0)

        var dateiZeile: Int = 0
        /**
         * dateiTourNr and tourNr default to the text "0"; countTour compares against dateiTourNr.
         */
        var dateiTourNr = "0"
        /**
         * Each new Record gets its own id from UUIDTools.create, so records built in code differ
         * under find; reading a line replaces it with the ID column.
         */
        var id: UUID = UUIDTools.create()
        /**
         * Stop reference from UUIDTools.empty until AbladeID is read or set; belongsTo and the
         * per-stop sums compare against this value.
         */
        var entladeID: UUID = UUIDTools.empty
        var auftragNr: String = ""
        /**
         * Stays Instant.MIN unless a ProdDatum column is read; ausgewaehltAm uses the same
         * default.
         */
        var prodDatum: Instant = Instant.MIN
        var kommName1: String = ""
        var kommName2 = ""
        var tourNr: String = "0"
        var versandzielNr: Int = 0
        var versandzielName1: String = ""
        var versandzielName2: String = ""
        var versandzielOrt: String = ""
        var versandzielPLZ: String = ""
        var versandzielStrasse: String = ""
        var telefonKD = ""
        var telefonVA = ""
        var email = ""
        var entladeStelle: Int = 0
        var wegbeschreibung1 = ""
        var wegbeschreibung2 = ""
        var statusText: String = ""
        var kundeNr: Int = 0
        /**
         * Int status used by countKritAk and countKritTeile, which treat 0 and any other value
         * differently.
         */
        var status: Int = 0
        var stellplatz: String = ""
        var stellplatzGesetzt: Boolean = false
        var ausgewaehltAm: Instant = Instant.MIN
        /**
         * Volume and weight start at BigDecimal.ZERO, so the per-stop sums add a value for every
         * record.
         */
        var kubikmeter: BigDecimal = BigDecimal.ZERO
        var kilogramm: BigDecimal = BigDecimal.ZERO
        /**
         * Number of parts as read from the Teile column; countKritTeile counts all of them as
         * critical for an order with non-zero status.
         */
        var teile = 0
        var ptvTourId = ""
        var ladefolge = 0
        var entladeStellePrio = 0
        var haengerMaschinenwagen = ""
        /**
         * Load order text, returned by both Ladefolge accessors above and shown by
         * entladestellenInfo.
         */
        var ladefolge2 = ""
        var anzColliAbladestelle = ""
        var nameEntladestelle = ""
        var buchstabenkuerzel: String = ""
        var ab = ""
        var laufendeNummerLadeliste = ""
        var anzColliDerLfdNLadeliste = ""
        /**
         * Like the other V5-only columns, this count is stored as text exactly as read.
         */
        var anzahlGescannterAbgeladenerColli: String = ""

        /**
         * Volume and weight, each formatted by Formatters and joined with " - ", volume first.
         */
        fun getMaszeText(): String {
            return Formatters.toKubikmeter(kubikmeter!!) +
                    " - " +
                    Formatters.toKilogramm(kilogramm!!)
        }

        /**
         * Diese Eigenschaft wird als ID in der Log-Ausgabe benutzt.
         */
        fun idForLog(): String {
            // Uses the order number, so two orders with the same AuftragNr look the same in log
            // lines.
            return auftragNr
        }

        /**
         * Up to four address lines: name 1, name 2, postal code and place on one line, then
         * street. Each line is trimmed and dropped when empty, so with versandzielPLZ and
         * versandzielOrt both empty the third line, a single space, disappears and fewer entries
         * are returned.
         */
        fun anschrift(): List<String> {
            return listOf(versandzielName1, "$versandzielName2", "$versandzielPLZ $versandzielOrt", "$versandzielStrasse")
            .map { it.trim() }.filter { 0 < it.length }
        }

        /**
         * Joins the lines from anschrift with the join extension; an order without address data
         * passes an empty list to it.
         */
        fun anschriftToMultiline(): String {
            return anschrift().join()
        }

        /**
         * Stop number and ladefolge2 joined by a hyphen without spaces: entladeStelle 3 and
         * ladefolge2 "B" give "3-B", and an empty ladefolge2 leaves "3-".
         */
        fun entladestellenInfoShort(): String {
            return "$entladeStelle-${entladestellenLadefolge}"
        }

        /**
         * Longer form with haengerMaschinenwagen in between: entladeStelle 3,
         * haengerMaschinenwagen "H" and ladefolge2 "2" give "3 - H 2"; empty parts leave their
         * spaces in place.
         */
        fun entladestellenInfo(): String {
            return "$entladeStelle - $haengerMaschinenwagen $ladefolge2"
        }
    }
}
