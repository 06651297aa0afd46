/*
 * Defines the column layout of a CSV-backed order table. Each field object ties a column header
 * text to a Record property through a getter reference, a setter lambda, a second property
 * reference and a converter for the property's type. The definitions are grouped into V1 and V2
 * holders inside Fields, and V1.fields gathers them into one ordered list that code handling the
 * table can walk column by column. Auftraege gets its table behaviour from CsvTable, with Record
 * as the row type, and also takes on the TableEdited.Interface contract.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.CsvTable
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverterInterface
import com.garrolor.furnitourrauch.common.typeconverters.BigDecimalConverter
import com.garrolor.furnitourrauch.common.typeconverters.BooleanConverter
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.common.typeconverters.IntConverter
import com.garrolor.furnitourrauch.common.typeconverters.StringConverter
import com.garrolor.furnitourrauch.common.typeconverters.UuidConverter
import com.garrolor.furnitourrauch.data.database.records.TableEdited

/**
 * Record is the row type passed to CsvTable, and the columns it uses are declared in the Fields
 * holders below.
 */
class Auftraege : CsvTable<Auftraege.Record>(),
	TableEdited.Interface
{
	// The empty companion still gives Auftraege a Companion object, so extension members can be
	// declared on Auftraege.Companion.
	companion object

	// Groups the column definitions by table layout, and only V2 declares a VERSION number.
	class Fields {
		class V1 {
			companion object {
				/**
				 * The arguments come in a fixed order: header text, getter, setter lambda, a
				 * second property reference and the converter. Teile holds an Int, so it goes
				 * through IntConverter.o.
				 */
				val teile = RecordFieldConverter(
					"Teile",
					Record::teile,
					{ record, value -> record.teile = value },
					Record::teile,
					IntConverter.o,
				)
				val status = RecordFieldConverter(
					"Status",
					Record::status,
					{ record, value -> record.status = value },
					Record::status,
					IntConverter.o,
				)
				val statusText = RecordFieldConverter(
					"StatusText",
					Record::statusText,
					{ record, value -> record.statusText = value },
					Record::statusText,
					StringConverter.o,
				)
				val stellplatz = RecordFieldConverter(
					"Stellplatz",
					Record::stellplatz,
					{ record, value -> record.stellplatz = value },
					Record::stellplatz,
					StringConverter.o,
				)
				/**
				 * StellplatzGesetzt uses BooleanConverter.o, so this cell maps to a true or false
				 * property.
				 */
				val stellplatzGesetzt = RecordFieldConverter(
					"StellplatzGesetzt",
					Record::stellplatzGesetzt,
					{ record, value -> record.stellplatzGesetzt = value },
					Record::stellplatzGesetzt,
					BooleanConverter.o,
				)
				/**
				 * AusgewaehltAm uses the same CommonInstantFormats.dd_mm_yyyy_hh_nn_ss format as
				 * ProdDatum, so both timestamp columns share one text layout.
				 */
				val ausgewaehltAm = RecordFieldConverter(
					"AusgewaehltAm",
					Record::ausgewaehltAm,
					{ record, value -> record.ausgewaehltAm = value },
					Record::ausgewaehltAm,
					CommonInstantFormats.dd_mm_yyyy_hh_nn_ss,
				)
				/**
				 * Volume and weight both use BigDecimalConverter.german. Because they are
				 * BigDecimal, their decimal fractions are held exactly instead of as binary
				 * floating point.
				 */
				val kubikmeter = RecordFieldConverter(
					"Kubikmeter",
					Record::kubikmeter,
					{ record, value -> record.kubikmeter = value },
					Record::kubikmeter,
					BigDecimalConverter.german,
				)
				val kilogramm = RecordFieldConverter(
					"Kilogramm",
					Record::kilogramm,
					{ record, value -> record.kilogramm = value },
					Record::kilogramm,
					BigDecimalConverter.german,
				)
				/**
				 * The list order is the column order for anyone who iterates it. It starts with
				 * the table version and the source file position, then the order identity and the
				 * delivery target, and ends with the status, parking place and measurement
				 * columns.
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

		class V2 {
			companion object {
				/**
				 * The layout number here is 2, and Tabellenversion stores an Int for each row.
				 */
				const val VERSION = 2
				/**
				 * Everything declared in this companion is private, so only code inside V2's
				 * companion can refer to these definitions by name.
				 */
				private val tabellenversion = RecordFieldConverter(
					"Tabellenversion",
					Record::tabellenversion,
					{ record, value -> record.tabellenversion = value },
					Record::tabellenversion,
					IntConverter.o,
				)

				private val dateiTourNr = RecordFieldConverter(
					"DateiTourNr",
					Record::dateiTourNr,
					{ record, value -> record.dateiTourNr = value },
					Record::dateiTourNr,
					StringConverter.o,
				)

				private val dateiZeile = RecordFieldConverter(
					"DateiZeile",
					Record::dateiZeile,
					{ record, value -> record.dateiZeile = value },
					Record::dateiZeile,
					IntConverter.o,
				)

				private val abgearbeitet = RecordFieldConverter(
					"Abgearbeitet",
					Record::abgearbeitet,
					{ record, value -> record.abgearbeitet = value },
					Record::abgearbeitet,
					BooleanConverter.o
				)

				/**
				 * The header ID is bound to the idColumn property, not to a property named id, and
				 * its cells go through UuidConverter.o.
				 */
				private val id = RecordFieldConverter(
					"ID",
					Record::idColumn,
					{ record, value -> record.idColumn = value },
					Record::idColumn,
					UuidConverter.o
				)

				/**
				 * The header text is AbladeID while the property is entladeID. Renaming the string
				 * changes only the CSV header, and renaming the property changes only the Kotlin
				 * access.
				 */
				private val entladeID = RecordFieldConverter(
					"AbladeID",
					Record::entladeID,
					{ record, value -> record.entladeID = value },
					Record::entladeID,
					UuidConverter.o
				)

				private val auftragNr = RecordFieldConverter(
					"AuftragNr",
					Record::auftragNr,
					{ record, value -> record.auftragNr = value },
					Record::auftragNr,
					StringConverter.o,
				)

				private val prodDatum = RecordFieldConverter(
					"ProdDatum",
					Record::prodDatum,
					{ record, value -> record.prodDatum = value },
					Record::prodDatum,
					CommonInstantFormats.dd_mm_yyyy_hh_nn_ss,
				)

				private val kommName1 = RecordFieldConverter(
					"KommName1",
					Record::kommName1,
					{ record, value -> record.kommName1 = value },
					Record::kommName1,
					StringConverter.o,
				)

				private val kommName2 = RecordFieldConverter(
					"KommName2",
					Record::kommName2,
					{ record, value -> record.kommName2 = value },
					Record::kommName2,
					StringConverter.o,
				)

				private val tourNr = RecordFieldConverter(
					"TourNr",
					Record::tourNr,
					{ record, value -> record.tourNr = value },
					Record::tourNr,
					StringConverter.o,
				)

				/**
				 * The unloading stop, its priority and the load order are all read with
				 * IntConverter.o into Int properties.
				 */
				private val entladeStelle = RecordFieldConverter(
					"EntladeStelle",
					Record::entladeStelle,
					{ record, value -> record.entladeStelle = value },
					Record::entladeStelle,
					IntConverter.o,
				)

				private val entladeStellePrio = RecordFieldConverter(
					"EntladeStellePrio",
					Record::entladeStellePrio,
					{ record, value -> record.entladeStellePrio = value },
					Record::entladeStellePrio,
					IntConverter.o,
				)

				private val ladefolge = RecordFieldConverter(
					"Ladefolge",
					Record::ladefolge,
					{ record, value -> record.ladefolge = value },
					Record::ladefolge,
					IntConverter.o,
				)

				private val kundeNr = RecordFieldConverter(
					"KundeNr",
					Record::kundeNr,
					{ record, value -> record.kundeNr = value },
					Record::kundeNr,
					IntConverter.o,
				)
				/**
				 * VersandzielNr is an Int like KundeNr, while the name, place and postal code
				 * columns that follow use StringConverter.o.
				 */
				private val versandzielNr = RecordFieldConverter(
					"VersandzielNr",
					Record::versandzielNr,
					{ record, value -> record.versandzielNr = value },
					Record::versandzielNr,
					IntConverter.o,
				)
				private val versandzielName1 = RecordFieldConverter(
					"VersandzielName1",
					Record::versandzielName1,
					{ record, value -> record.versandzielName1 = value },
					Record::versandzielName1,
					StringConverter.o,
				)
				private val versandzielName2 = RecordFieldConverter(
					"VersandzielName2",
					Record::versandzielName2,
					{ record, value -> record.versandzielName2 = value },
					Record::versandzielName2,
					StringConverter.o,
				)
				private val versandzielOrt = RecordFieldConverter(
					"VersandzielOrt",
					Record::versandzielOrt,
					{ record, value -> record.versandzielOrt = value },
					Record::versandzielOrt,
					StringConverter.o,
				)
				/**
				 * VersandzielPLZ uses StringConverter.o rather than IntConverter.o, so the postal
				 * code stays text instead of becoming a number.
				 */
				private val versandzielPLZ = RecordFieldConverter(
					"VersandzielPLZ",
					Record::versandzielPLZ,
					{ record, value -> record.versandzielPLZ = value },
					Record::versandzielPLZ,
					StringConverter.o,
				)
			}
		}
	}
}
