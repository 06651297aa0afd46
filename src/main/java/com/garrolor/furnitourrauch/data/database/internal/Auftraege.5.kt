/*
 * Declares the columns of the Auftraege CSV table, whose rows are Auftraege.Record objects. Each
 * column pairs a header name with lambdas that read and write one record property and with a
 * converter for that property's type. The converters are grouped by table version. V3.CE holds
 * most of the per-column converters and gathers them into one fields list. V4 adds converters for
 * the table version, the file tour number, the file row and the processing state, and sets VERSION
 * to 4. Every lambda reads or writes only the record passed to it.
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
import com.garrolor.furnitourrauch.data.database.records.TableEdited
import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

/**
 * Table of Auftraege.Record rows that also implements TableEdited.Interface; its column
 * definitions live in the nested Fields class.
 */
class Auftraege : CsvTable<Auftraege.Record>(), TableEdited.Interface {

	class Fields {

		class V3 {
			class CE {
				companion object {
					/**
					 * Each converter below follows one pattern: the header name, a getter, a
					 * setter that receives the parsed value, the same getter again, and the
					 * converter matching the property's type. The header string is independent of
					 * the property name.
					 */
					val entladeStellePrio = RecordFieldConverter(
						"EntladeStellePrio",
						{ it.entladeStellePrio },
						{ c, p -> c.entladeStellePrio = p },
						{ it.entladeStellePrio },
						IntConverter.o
					)
					val ladefolge = RecordFieldConverter(
						"Ladefolge",
						{ it.ladefolge },
						{ c, p -> c.ladefolge = p },
						{ it.ladefolge },
						IntConverter.o
					)
					val kundeNr = RecordFieldConverter(
						"KundeNr",
						{ it.kundeNr },
						{ c, p -> c.kundeNr = p },
						{ it.kundeNr },
						IntConverter.o
					)
					val versandzielNr =
						RecordFieldConverter(
							"VersandzielNr",
							{ it.versandzielNr },
							{ c, p -> c.versandzielNr = p },
							{ it.versandzielNr },
							IntConverter.o
						)
					val versandzielName1 =
						RecordFieldConverter(
							"VersandzielName1",
							{ it.versandzielName1 },
							{ c, p -> c.versandzielName1 = p },
							{ it.versandzielName1 },
							StringConverter.o
						)
					val versandzielName2 =
						RecordFieldConverter(
							"VersandzielName2",
							{ it.versandzielName2 },
							{ c, p -> c.versandzielName2 = p },
							{ it.versandzielName2 },
							StringConverter.o
						)
					val versandzielOrt =
						RecordFieldConverter(
							"VersandzielOrt",
							{ it.versandzielOrt },
							{ c, p -> c.versandzielOrt = p },
							{ it.versandzielOrt },
							StringConverter.o
						)
					val versandzielPLZ =
						RecordFieldConverter(
							"VersandzielPLZ",
							{ it.versandzielPLZ },
							{ c, p -> c.versandzielPLZ = p },
							{ it.versandzielPLZ },
							StringConverter.o
						)
					val versandzielStrasse =
						RecordFieldConverter(
							"VersandzielStrasse",
							{ it.versandzielStrasse },
							{ c, p -> c.versandzielStrasse = p },
							{ it.versandzielStrasse },
							StringConverter.o
						)
					val telefonKD =
						RecordFieldConverter(
							"TelefonKD",
							{ it.telefonKD },
							{ c, p -> c.telefonKD = p },
							{ it.telefonKD },
							StringConverter.o
						)
					val telefonVA =
						RecordFieldConverter(
							"TelefonVA",
							{ it.telefonVA },
							{ c, p -> c.telefonVA = p },
							{ it.telefonVA },
							StringConverter.o
						)
					/**
					 * The header is E-Mail with a hyphen, so the header text cannot be derived
					 * from the property name email.
					 */
					val email =
						RecordFieldConverter(
							"E-Mail",
							{ it.email },
							{ c, p -> c.email = p },
							{ it.email },
							StringConverter.o
						)
					val wegbeschreibung1 =
						RecordFieldConverter(
							"Wegbeschreibung1",
							{ it.wegbeschreibung1 },
							{ c, p -> c.wegbeschreibung1 = p },
							{ it.wegbeschreibung1 },
							StringConverter.o
						)
					val wegbeschreibung2 =
						RecordFieldConverter(
							"Wegbeschreibung2",
							{ it.wegbeschreibung2 },
							{ c, p -> c.wegbeschreibung2 = p },
							{ it.wegbeschreibung2 },
							StringConverter.o
						)
					val teile =
						RecordFieldConverter(
							"Teile",
							{ it.teile },
							{ c, p -> c.teile = p },
							{ it.teile },
							IntConverter.o
						)
					/**
					 * The record keeps a VerarbeitungsStatus.Permanent rather than a plain value,
					 * so it is written out as its Int value and rebuilt through fromValue on
					 * reading. A status whose value is 2 is written as 2 and read back via
					 * fromValue(2).
					 */
					val status =
						RecordFieldConverter(
							"Status",
							{ it.status.value },
							{ r, p -> r.status = VerarbeitungsStatus.Permanent.fromValue(p) },
							{ it.status.value },
							IntConverter.o
						)
					val statusText =
						RecordFieldConverter(
							"StatusText",
							{ it.statusText },
							{ c, p -> c.statusText = p },
							{ it.statusText },
							StringConverter.o
						)
					val stellplatz =
						RecordFieldConverter(
							"Stellplatz",
							{ it.stellplatz },
							{ c, p -> c.stellplatz = p },
							{ it.stellplatz },
							StringConverter.o
						)
					val stellplatzGesetzt =
						RecordFieldConverter(
							"StellplatzGesetzt",
							{ it.stellplatzGesetzt },
							{ c, p -> c.stellplatzGesetzt = p },
							{ it.stellplatzGesetzt },
							BooleanConverter.o
						)
					/**
					 * Parsed and formatted with CommonInstantFormats.dd_mm_yyyy_hh_nn_ss, so the
					 * column text must follow that field order.
					 */
					val ausgewaehltAm =
						RecordFieldConverter(
							"AusgewaehltAm",
							{ it.ausgewaehltAm },
							{ c, p -> c.ausgewaehltAm = p },
							{ it.ausgewaehltAm },
							CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
						)
					/**
					 * Kubikmeter and Kilogramm use BigDecimalConverter.german instead of an Int
					 * converter, so fractional amounts are kept as BigDecimal.
					 */
					val kubikmeter =
						RecordFieldConverter(
							"Kubikmeter",
							{ it.kubikmeter },
							{ c, p -> c.kubikmeter = p },
							{ it.kubikmeter },
							BigDecimalConverter.german
						)
					val kilogramm =
						RecordFieldConverter(
							"Kilogramm",
							{ it.kilogramm },
							{ c, p -> c.kilogramm = p },
							{ it.kilogramm },
							BigDecimalConverter.german
						)


					/**
					 * Gathers this version's column converters into one list of
					 * RecordFieldConverterInterface<Record>. Besides those declared above, it
					 * names tabellenversion, id, entladeID, dateiTourNr, dateiZeile, abgearbeitet,
					 * auftragNr, prodDatum, kommName1, kommName2, tourNr and entladeStelle. A new
					 * column therefore needs both a converter and an entry here.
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

			companion object {

			}
		}

		/**
		 * Converters for table version 4, private to this companion object.
		 */
		class V4 {
			companion object{
				/**
				 * Maps the Tabellenversion column onto the record's version property as an Int.
				 */
				private val tabellenversion = RecordFieldConverter(
					"Tabellenversion",
					{ it.version },
					{ c, p -> c.version = p },
					{ it.version },
					IntConverter.o
				)
				/**
				 * Header and property names differ here: DateiTourNr is stored in refTourNr, as a
				 * String rather than an Int.
				 */
				private val dateiTourNr =
					RecordFieldConverter("DateiTourNr",
						{ it.refTourNr },
						{ c, p -> c.refTourNr = p },
						{ it.refTourNr },
						StringConverter.o
					)
				/**
				 * DateiZeile is stored in fileRow as an Int.
				 */
				private val dateiZeile =
					RecordFieldConverter(
						"DateiZeile",
						{ it.fileRow },
						{ c, p -> c.fileRow = p },
						{ it.fileRow },
						IntConverter.o
					)
				/**
				 * Unlike the V3 status column, which stores an Int and converts through
				 * Permanent.fromValue, the state property is passed directly to
				 * VerarbeitungsStatus.Variable.converter, which handles the conversion itself.
				 */
				private val state =
					RecordFieldConverter("VerarbeitungsStatus",
						{ it.state },
						{ c, p -> c.state = p },
						{ it.state },
						VerarbeitungsStatus.Variable.converter
					)
				/**
				 * Version number for this field set. As a const val, it can be used in annotations
				 * and in when branches.
				 */
				const val VERSION = 4
			}
		}
	}
}
