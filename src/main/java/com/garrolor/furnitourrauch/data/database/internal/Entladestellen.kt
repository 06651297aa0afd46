/*
 * Keeps a CSV-backed table of Record rows, each identified by a UUID id and holding a tour number,
 * counts, timestamps, signature file names, volume, weight and stand-time data. LineConverter
 * reads each line by the layout version in its first column (1, 2, 4, 5 or 6) and hands it to the
 * matching converter list in Fields. It always writes the header and every line in the V6 layout,
 * so a loaded file is saved back as version 6. Values that a layout lacks keep the Record
 * defaults, and some of those defaults also serve as "not set" markers. find, edited, countTour
 * and hasTourdaten all work on the shared records list, and the Record helpers join a row to the
 * Auftraege and Teile lists that callers pass in.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.LangText
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.TypeConverterInterface
import com.garrolor.furnitourrauch.common.data.csv.CsvFile
import com.garrolor.furnitourrauch.common.data.csv.CsvTable
import com.garrolor.furnitourrauch.common.data.csv.records.FieldsConverter
import com.garrolor.furnitourrauch.common.data.csv.records.LineConverterInterface
import com.garrolor.furnitourrauch.common.data.csv.records.LineError
import com.garrolor.furnitourrauch.common.data.csv.records.LineInfo
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverterInterface
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.typeconverters.BigDecimalConverter
import com.garrolor.furnitourrauch.common.typeconverters.BooleanConverter
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.common.typeconverters.IntConverter
import com.garrolor.furnitourrauch.common.typeconverters.StringConverter
import com.garrolor.furnitourrauch.common.typeconverters.UuidConverter
import com.garrolor.furnitourrauch.data.database.common.Find
import com.garrolor.furnitourrauch.data.database.common.Formatters
import com.garrolor.furnitourrauch.data.database.internal.collis.CollisEntlade
import com.garrolor.furnitourrauch.data.database.records.RecordEditedInterface
import com.garrolor.furnitourrauch.data.database.records.TableEdited
import com.garrolor.furnitourrauch.data.database.states.Filling
import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus
import org.threeten.bp.Instant
import java.io.File
import java.math.BigDecimal
import java.util.UUID

/**
 * Built around the file it reads and writes; the init block below sets file, converter, an empty
 * record list and header mode before find and edited are initialized.
 */
class Entladestellen(
    file: File
) : CsvTable<Entladestellen.Record>(), TableEdited.Interface {
    companion object {
        /**
         * Put into sgnFilenameOnebit by the V4 sgnFilename setter in place of a file name, so
         * every record read from a version-4 line carries this marker.
         */
        const val SIGNATURE_NEEDCOPYFROM_COLOR = "#SIGNATURE_NEEDCOPYFROM_COLOR"

        const val DEFAULTNAME = "ablade.csv"

        /**
         * Compares the whole string exactly: "0" gives true, while "00", " 0" or the Record
         * default "" give false.
         */
        fun isAuslieferungAnSpediteur(ptvTourId: String): Boolean {
            return ptvTourId == "0"
        }
    }

    /**
     * Column layouts per table version. Each entry pairs a name, a getter, a setter, an index
     * constant and a value converter. toHeader and toLine use only V6; V1, V2, V4.CE and V5 are
     * used only by LineConverter.fromLine.
     */
    class Fields {
        /**
         * The layout used for every write. The record's whole status sits in the
         * VerarbeitungsStatus column, so unlike V5 there is no separate Gesendet column.
         */
        class V6 {
            companion object {
                /**
                 * fromLine matches the literal "6" and not this constant, so renumbering the
                 * layout means changing both.
                 */
                const val VERSION = 6

                val tabellenversion =
                    RecordFieldConverter<Record, Int>("Tabellenversion", EntladestellenV6TabellenversionGetter, { record, value -> record.tabellenversion = value }, TabellenversionIndex, IntConverter.o)
                /**
                 * The whole flag set goes through one column via
                 * VerarbeitungsStatus.Variable.converter. The setter replaces contentState instead
                 * of merging into it, so flags the record held before are dropped.
                 */
                val state = RecordFieldConverter<Record, VerarbeitungsStatus.Variable>(
                    "VerarbeitungsStatus",
                    { it.contentState },
                    { record, value -> record.contentState = value },
                    StateIndex,
                    VerarbeitungsStatus.Variable.converter
                )
                val actualAkID = RecordFieldConverter<Record, UUID>("ActualAkID", { it.actualAkID }, { record, value -> record.actualAkID = value }, V6ActualAkIdFieldIndex, UuidConverter.o)
                val auftraege = RecordFieldConverter<Record, Int>("Aufträge", { it.auftraege }, { record, value -> record.auftraege = value }, V6AuftraegeFieldIndex, IntConverter.o)
                val dateiTourNr =
                    RecordFieldConverter<Record, String>("DateiTourNr", { it.dateiTourNr }, { record, value -> record.dateiTourNr = value }, EntladestellenV6DateiTourNrIndex, StringConverter.o)
                val id = RecordFieldConverter<Record, UUID>("ID", { it.id }, { record, value -> record.id = value }, EntladestellenV6IdIndex, UuidConverter.o)
                val status = RecordFieldConverter<Record, Int>("Status", { it.status }, { record, value -> record.status = value }, EntladestellenV6StatusIndex, IntConverter.o)
                val statusText =
                    RecordFieldConverter<Record, String>("StatusText", { it.statusText }, { record, value -> record.statusText = value }, EntladestellenV6StatusTextIndex, StringConverter.o)
                val teile = RecordFieldConverter<Record, Int>("Teile", { it.teile }, { record, value -> record.teile = value }, EntladestellenV6TeileIndex, IntConverter.o)
                /**
                 * All timestamp columns in every layout share the dd_mm_yyyy_hh_nn_ss format, and
                 * each has Instant.MIN as its Record default.
                 */
                val ausgewaehltAm =
                    RecordFieldConverter<Record, Instant>("AusgewaehltAm", { it.ausgewaehltAm }, { record, value -> record.ausgewaehltAm = value }, EntladestellenV6AusgewaehltAmIndex, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val abschlussAm =
                    RecordFieldConverter<Record, Instant>("AbschlussAm", { it.abschlussAm }, { record, value -> record.abschlussAm = value }, V6AbschlussAmFieldIndex, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val empfaenger =
                    RecordFieldConverter<Record, String>("Empfaenger", { it.empfaenger }, { record, value -> record.empfaenger = value }, EmpfaengerIndex, StringConverter.o)
                val gesendetAm = RecordFieldConverter<Record, Instant>("GesendetAm", { it.gesendetAm }, { record, value -> record.gesendetAm = value }, GesendetAmIndex, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val sgnFilenameColorized =
                    RecordFieldConverter<Record, String>("sgnFilenameColorized", { it.sgnFilenameColorized }, { record, value -> record.sgnFilenameColorized = value }, EntladestellenV6SgnFilenameColorizedIndex, StringConverter.o)
                val sgnFilenameOnebit = RecordFieldConverter<Record, String>(
                    "sgnFilenameOnebit",
                    { it.sgnFilenameOnebit },
                    { record, value -> record.sgnFilenameOnebit = value },
                    EntladestellenV6SgnFilenameOnebitIndex,
                    StringConverter.o
                )
                val kubikmeter = RecordFieldConverter<Record, BigDecimal>("Kubikmeter", { it.kubikmeter }, { record, value -> record.kubikmeter = value }, EntladestellenV6KubikmeterIndex, BigDecimalConverter.german)
                val kilogramm = RecordFieldConverter<Record, BigDecimal>("Kilogramm", { it.kilogramm }, { record, value -> record.kilogramm = value }, EntladestellenV6KilogrammIndex, BigDecimalConverter.german)
                val avisierungsdatum = RecordFieldConverter<Record, Instant>(
                    "Avisierungsdatum",
                    { it.avisierungsdatum },
                    { record, value -> record.avisierungsdatum = value },
                    AvisierungsdatumIndex,
                    CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                )
                val nachlieferung =
                    RecordFieldConverter<Record, Boolean>("Nachlieferung", { it.nachlieferung }, { record, value -> record.nachlieferung = value }, EntladestellenV6NachlieferungIndex, BooleanConverter.o)
                /**
                 * Uses Record.standzeitMinutenConverter, so a blank StandzeitMinuten cell reads as
                 * -1 instead of failing to parse.
                 */
                val standzeitMinuten = RecordFieldConverter<Record, Int>(
                    "StandzeitMinuten",
                    { it.standzeitMinuten },
                    { record, value -> record.standzeitMinuten = value },
                    EntladestellenV6StandzeitMinutenIndex,
                    Record.standzeitMinutenConverter
                )
                val standzeitUrsache = RecordFieldConverter<Record, String>(
                    "StandzeitUrsache",
                    { it.standzeitUrsache },
                    { record, value -> record.standzeitUrsache = value },
                    EntladestellenV6StandzeitUrsacheIndex,
                    StringConverter.o
                )
                val rampeVorhanden =
                    RecordFieldConverter<Record, Boolean>("RampeVorhanden", { it.rampeVorhanden }, { record, value -> record.rampeVorhanden = value }, EntladestellenV6RampeVorhandenIndex, BooleanConverter.o)
                val ptvTourId =
                    RecordFieldConverter<Record, String>("PTV-TourID", { it.ptvTourId }, { record, value -> record.ptvTourId = value }, EntladestellenV6PtvTourIdIndex, StringConverter.o)

                /**
                 * 23 entries. fromLine rejects a version-6 line unless it has exactly this many
                 * columns, so adding an entry changes the accepted column count as well as the
                 * header and the written lines.
                 */
                val fields =
                    listOf<RecordFieldConverterInterface<Record>>(
                        tabellenversion,
                        state,
                        actualAkID,
                        auftraege,
                        dateiTourNr,
                        id,
                        status,
                        statusText,
                        teile,
                        ausgewaehltAm,
                        abschlussAm,
                        empfaenger,
                        gesendetAm,
                        sgnFilenameColorized,
                        sgnFilenameOnebit,
                        kubikmeter,
                        kilogramm,
                        avisierungsdatum,
                        nachlieferung,
                        standzeitMinuten,
                        standzeitUrsache,
                        rampeVorhanden,
                        ptvTourId,
                    )
            }
        }

        /**
         * The same columns as V6 plus a separate Gesendet column, 24 in all.
         */
        class V5 {
            companion object {
                const val VERSION = 5

                val tabellenversion =
                    RecordFieldConverter<Record, Int>("Tabellenversion", { it.tabellenversion }, { record, value -> record.tabellenversion = value }, V5TabellenversionFieldIndex, IntConverter.o)
                val state = RecordFieldConverter<Record, VerarbeitungsStatus.Variable>(
                    "VerarbeitungsStatus",
                    { it.contentState },
                    { record, value -> record.contentState = value },
                    V5StateFieldIndex,
                    VerarbeitungsStatus.Variable.converter
                )
                val actualAkID = RecordFieldConverter<Record, UUID>("ActualAkID", { it.actualAkID }, { record, value -> record.actualAkID = value }, EntladestellenV5ActualAkIdIndexOf, UuidConverter.o)
                val auftraege = RecordFieldConverter<Record, Int>("Aufträge", { it.auftraege }, { record, value -> record.auftraege = value }, EntladestellenV5AuftraegeIndexOf, IntConverter.o)
                val dateiTourNr =
                    RecordFieldConverter<Record, String>("DateiTourNr", { it.dateiTourNr }, { record, value -> record.dateiTourNr = value }, EntladestellenV5DateiTourNrIndexOf, StringConverter.o)
                val id = RecordFieldConverter<Record, UUID>("ID", { it.id }, { record, value -> record.id = value }, IdIndexOf, UuidConverter.o)
                val status = RecordFieldConverter<Record, Int>("Status", { it.status }, { record, value -> record.status = value }, V5StatusFieldIndex, IntConverter.o)
                val statusText =
                    RecordFieldConverter<Record, String>("StatusText", { it.statusText }, { record, value -> record.statusText = value }, V5StatusTextFieldIndex, StringConverter.o)
                val teile = RecordFieldConverter<Record, Int>("Teile", { it.teile }, { record, value -> record.teile = value }, V5TeileFieldIndex, IntConverter.o)
                val ausgewaehltAm = RecordFieldConverter<Record, Instant>("AusgewaehltAm", { it.ausgewaehltAm }, { record, value -> record.ausgewaehltAm = value }, EntladestellenV5AusgewaehltAmIndexOf, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val abschlussAm = RecordFieldConverter<Record, Instant>("AbschlussAm", { it.abschlussAm }, { record, value -> record.abschlussAm = value }, EntladestellenV5AbschlussAmIndexOf, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val empfaenger = RecordFieldConverter<Record, String>("Empfaenger", { it.empfaenger }, { record, value -> record.empfaenger = value }, EmpfaengerIndexOf, StringConverter.o)
                /**
                 * A Boolean view of the gesendet flag in contentState. The getter reports the
                 * flag; the setter only calls setGesendet when the column is true, so a false
                 * value never clears a flag that is already set.
                 */
                val gesendet = RecordFieldConverter<Record, Boolean>("Gesendet", { it.contentState.isGesendet }, { record, value -> if (value) record.contentState.setGesendet() }, GesendetIndexOf, BooleanConverter.o)
                val gesendetAm = RecordFieldConverter<Record, Instant>("GesendetAm", { it.gesendetAm }, { record, value -> record.gesendetAm = value }, GesendetAmIndexOf, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val sgnFilenameColorized =
                    RecordFieldConverter<Record, String>("sgnFilenameColorized", { it.sgnFilenameColorized }, { record, value -> record.sgnFilenameColorized = value }, SgnFilenameColorizedIndex, StringConverter.o)
                val sgnFilenameOnebit = RecordFieldConverter<Record, String>(
                    "sgnFilenameOnebit",
                    { it.sgnFilenameOnebit },
                    { record, value -> record.sgnFilenameOnebit = value },
                    SgnFilenameOnebitIndex,
                    StringConverter.o
                )
                val kubikmeter = RecordFieldConverter<Record, BigDecimal>("Kubikmeter", { it.kubikmeter }, { record, value -> record.kubikmeter = value }, KubikmeterIndexOf, BigDecimalConverter.german)
                val kilogramm = RecordFieldConverter<Record, BigDecimal>("Kilogramm", { it.kilogramm }, { record, value -> record.kilogramm = value }, KilogrammIndexOf, BigDecimalConverter.german)
                val avisierungsdatum = RecordFieldConverter<Record, Instant>(
                    "Avisierungsdatum",
                    { it.avisierungsdatum },
                    { record, value -> record.avisierungsdatum = value },
                    EntladestellenV5AvisierungsdatumIndexOf,
                    CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                )
                val nachlieferung =
                    RecordFieldConverter<Record, Boolean>("Nachlieferung", { it.nachlieferung }, { record, value -> record.nachlieferung = value }, NachlieferungIndex, BooleanConverter.o)
                val standzeitMinuten = RecordFieldConverter<Record, Int>(
                    "StandzeitMinuten",
                    { it.standzeitMinuten },
                    { record, value -> record.standzeitMinuten = value },
                    StandzeitMinutenIndex,
                    Record.standzeitMinutenConverter
                )
                val standzeitUrsache = RecordFieldConverter<Record, String>(
                    "StandzeitUrsache",
                    { it.standzeitUrsache },
                    { record, value -> record.standzeitUrsache = value },
                    StandzeitUrsacheIndex,
                    StringConverter.o
                )
                val rampeVorhanden =
                    RecordFieldConverter<Record, Boolean>("RampeVorhanden", { it.rampeVorhanden }, { record, value -> record.rampeVorhanden = value }, RampeVorhandenIndex, BooleanConverter.o)
                val ptvTourId =
                    RecordFieldConverter<Record, String>("PTV-TourID", { it.ptvTourId }, { record, value -> record.ptvTourId = value }, EntladestellenV5PtvTourIdIndex, StringConverter.o)

                val fields =
                    listOf<RecordFieldConverterInterface<Record>>(
                        tabellenversion,
                        state,
                        actualAkID,
                        auftraege,
                        dateiTourNr,
                        id,
                        status,
                        statusText,
                        teile,
                        ausgewaehltAm,
                        abschlussAm,
                        empfaenger,
                        gesendet,
                        gesendetAm,
                        sgnFilenameColorized,
                        sgnFilenameOnebit,
                        kubikmeter,
                        kilogramm,
                        avisierungsdatum,
                        nachlieferung,
                        standzeitMinuten,
                        standzeitUrsache,
                        rampeVorhanden,
                        ptvTourId,
                    )
            }
        }

        /**
         * Version 4 defines only the CE layout. It has no StandzeitMinuten, StandzeitUrsache,
         * RampeVorhanden, PTV-TourID or VerarbeitungsStatus column, so those Record fields keep
         * their defaults (-1, "", false, "", and flags 0 apart from what Abgearbeitet and Gesendet
         * add).
         */
        class V4 {
            companion object {
                const val VERSION = 4
            }

            class CE {
                companion object {
                    val tabellenversion =
                        RecordFieldConverter<Record, Int>("Tabellenversion", { it.tabellenversion }, { record, value -> record.tabellenversion = value }, EntladestellenV4CETabellenversionIndexOf, IntConverter.o)
                    val id = RecordFieldConverter<Record, UUID>("ID", { it.id }, { record, value -> record.id = value }, EntladestellenCeIdIndex, UuidConverter.o)
                    val actualAkID = RecordFieldConverter<Record, UUID>("ActualAkID", { it.actualAkID }, { record, value -> record.actualAkID = value }, V4CEActualAkIDIndexOf, UuidConverter.o)
                    /**
                     * With no status column, completion comes from this flag: true calls
                     * setToKomplettErfasst, and false leaves contentState unchanged.
                     */
                    val abgearbeitet = RecordFieldConverter<Record, Boolean>("Abgearbeitet", { it.contentState.isKomplettErfasst }, { record, value -> if (value) record.contentState.setToKomplettErfasst() }, V4CEAbgearbeitetIndexOf, BooleanConverter.o)
                    val dateiTourNr =
                        RecordFieldConverter<Record, String>("DateiTourNr", { it.dateiTourNr }, { record, value -> record.dateiTourNr = value }, EntladestellenV4CEDateiTourNrFieldIndex, StringConverter.o)
                    val auftraege = RecordFieldConverter<Record, Int>("Aufträge", { it.auftraege }, { record, value -> record.auftraege = value }, AuftraegeFieldIndex, IntConverter.o)
                    val teile = RecordFieldConverter<Record, Int>("Teile", { it.teile }, { record, value -> record.teile = value }, TeileIndexOf, IntConverter.o)
                    val status = RecordFieldConverter<Record, Int>("Status", { it.status }, { record, value -> record.status = value }, EntladestellenCeStatusIndex, IntConverter.o)
                    val statusText = RecordFieldConverter<Record, String>("StatusText", { it.statusText }, { record, value -> record.statusText = value }, EntladestellenCeStatusTextIndex, StringConverter.o)
                    val ausgewaehltAm =
                        RecordFieldConverter<Record, Instant>("AusgewaehltAm", { it.ausgewaehltAm }, { record, value -> record.ausgewaehltAm = value }, EntladestellenV4CEAusgewaehltAmFieldIndex, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                    val abschlussAm =
                        RecordFieldConverter<Record, Instant>("AbschlussAm", { it.abschlussAm }, { record, value -> record.abschlussAm = value }, V4CEAbschlussAmIndexOf, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                    val empfaenger = RecordFieldConverter<Record, String>("Empfaenger", { it.empfaenger }, { record, value -> record.empfaenger = value }, EntladestellenV4CEEmpfaengerFieldIndex, StringConverter.o)
                    val gesendet = RecordFieldConverter<Record, Boolean>("Gesendet", { it.contentState.isGesendet }, { record, value -> if (value) record.contentState.setGesendet() }, EntladestellenV4CEGesendetFieldIndex, BooleanConverter.o)
                    val gesendetAm = RecordFieldConverter<Record, Instant>("GesendetAm", { it.gesendetAm }, { record, value -> record.gesendetAm = value }, EntladestellenV4CEGesendetAmFieldIndex, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                    /**
                     * This layout's single signature column fills sgnFilenameColorized when read,
                     * and its getter also reports sgnFilenameColorized.
                     */
                    val sgnFilename =
                        RecordFieldConverter<Record, String>(
                            "sgnFilename",
                            { it.sgnFilenameColorized },
                            { record, value ->
                                record.sgnFilenameColorized = value
                                // This layout has no onebit column, so the onebit name gets the
                                // SIGNATURE_NEEDCOPYFROM_COLOR marker, even when the colorized
                                // name just read is empty.
                                record.sgnFilenameOnebit = SIGNATURE_NEEDCOPYFROM_COLOR
                            },
                            EntladestellenCeSgnFilenameIndex,
                            StringConverter.o
                        )
                    val kubikmeter = RecordFieldConverter<Record, BigDecimal>("Kubikmeter", { it.kubikmeter }, { record, value -> record.kubikmeter = value }, EntladestellenCeKubikmeterIndex, BigDecimalConverter.german)
                    val kilogramm = RecordFieldConverter<Record, BigDecimal>("Kilogramm", { it.kilogramm }, { record, value -> record.kilogramm = value }, EntladestellenCeKilogrammIndex, BigDecimalConverter.german)
                    val avisierungsdatum = RecordFieldConverter<Record, Instant>(
                        "Avisierungsdatum",
                        { it.avisierungsdatum },
                        { record, value -> record.avisierungsdatum = value },
                        EntladestellenV4CEAvisierungsdatumFieldIndex,
                        CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                    )
                    val nachlieferung =
                        RecordFieldConverter<Record, Boolean>("Nachlieferung", { it.nachlieferung }, { record, value -> record.nachlieferung = value }, EntladestellenCeNachlieferungIndex, BooleanConverter.o)

                    /**
                     * 19 entries, so a version-4 line must have exactly 19 columns. Unlike V1, V2
                     * and V5, ID comes right after Tabellenversion here.
                     */
                    val fields =
                        listOf<RecordFieldConverterInterface<Record>>(
                            tabellenversion, id, actualAkID, abgearbeitet, dateiTourNr, auftraege, teile, status,
                            statusText, ausgewaehltAm, abschlussAm, empfaenger, gesendet, gesendetAm,
                            sgnFilename, kubikmeter, kilogramm, avisierungsdatum, nachlieferung
                        )
                }
            }
        }

        /**
         * Like V5, but with an Abgearbeitet flag where V5 has the VerarbeitungsStatus column; 24
         * columns in all.
         */
        class V2 {
            companion object {
                const val VERSION = 2

                val tabellenversion =
                    RecordFieldConverter<Record, Int>("Tabellenversion", { it.tabellenversion }, { record, value -> record.tabellenversion = value }, V2TabellenversionIndexOf, IntConverter.o)
                /**
                 * Adds KomplettErfasst only when true. Together with Gesendet below, it is the
                 * only source of flags for a version-2 record, whose contentState otherwise starts
                 * at 0.
                 */
                val abgearbeitet = RecordFieldConverter<Record, Boolean>("Abgearbeitet", { it.contentState.isKomplettErfasst }, { record, value -> if (value) record.contentState.setToKomplettErfasst() }, EntladestellenFieldsV2CompanionAbgearbeitet3, BooleanConverter.o)
                val actualAkID = RecordFieldConverter<Record, UUID>("ActualAkID", { it.actualAkID }, { record, value -> record.actualAkID = value }, EntladestellenFieldsV2CompanionActualAkID3, UuidConverter.o)
                val auftraege = RecordFieldConverter<Record, Int>("Aufträge", { it.auftraege }, { record, value -> record.auftraege = value }, EntladestellenFieldsV2CompanionAuftraege3, IntConverter.o)
                val dateiTourNr = RecordFieldConverter<Record, String>("DateiTourNr", { it.dateiTourNr }, { record, value -> record.dateiTourNr = value }, EntladestellenV2DateiTourNrFieldIndex, StringConverter.o)
                val id = RecordFieldConverter<Record, UUID>("ID", { it.id }, { record, value -> record.id = value }, EntladestellenV2IdFieldIndex, UuidConverter.o)
                val status = RecordFieldConverter<Record, Int>("Status", { it.status }, { record, value -> record.status = value }, V2StatusIndexOf, IntConverter.o)
                val statusText = RecordFieldConverter<Record, String>("StatusText", { it.statusText }, { record, value -> record.statusText = value }, V2StatusTextIndexOf, StringConverter.o)
                val teile = RecordFieldConverter<Record, Int>("Teile", { it.teile }, { record, value -> record.teile = value }, V2TeileIndexOf, IntConverter.o)
                val ausgewaehltAm = RecordFieldConverter<Record, Instant>("AusgewaehltAm", { it.ausgewaehltAm }, { record, value -> record.ausgewaehltAm = value }, EntladestellenFieldsV2CompanionAusgewaehltAm3, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val abschlussAm = RecordFieldConverter<Record, Instant>("AbschlussAm", { it.abschlussAm }, { record, value -> record.abschlussAm = value }, EntladestellenFieldsV2CompanionAbschlussAm3, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val empfaenger = RecordFieldConverter<Record, String>("Empfaenger", { it.empfaenger }, { record, value -> record.empfaenger = value }, EntladestellenV2EmpfaengerFieldIndex, StringConverter.o)
                val gesendet = RecordFieldConverter<Record, Boolean>("Gesendet", { it.contentState.isGesendet }, { record, value -> if (value) record.contentState.setGesendet() }, EntladestellenV2GesendetFieldIndex, BooleanConverter.o)
                val gesendetAm = RecordFieldConverter<Record, Instant>("GesendetAm", { it.gesendetAm }, { record, value -> record.gesendetAm = value }, EntladestellenV2GesendetAmFieldIndex, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val sgnFilenameColorized =
                    RecordFieldConverter<Record, String>("sgnFilenameColorized", { it.sgnFilenameColorized }, { record, value -> record.sgnFilenameColorized = value }, SgnFilenameColorizedIndexLookup, StringConverter.o)
                val sgnFilenameOnebit = RecordFieldConverter<Record, String>(
                    "sgnFilenameOnebit",
                    { it.sgnFilenameOnebit }, { record, value -> record.sgnFilenameOnebit = value }, SgnFilenameOnebitIndexLookup, StringConverter.o
                )
                val kubikmeter = RecordFieldConverter<Record, BigDecimal>("Kubikmeter", { it.kubikmeter }, { record, value -> record.kubikmeter = value }, KubikmeterIndexLookup, BigDecimalConverter.german)
                val kilogramm = RecordFieldConverter<Record, BigDecimal>("Kilogramm", { it.kilogramm }, { record, value -> record.kilogramm = value }, EntladestellenV2KilogrammFieldIndex, BigDecimalConverter.german)
                val avisierungsdatum =
                    RecordFieldConverter<Record, Instant>("Avisierungsdatum", { it.avisierungsdatum }, { record, value -> record.avisierungsdatum = value }, AvisierungsdatumFieldIndex, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val nachlieferung =
                    RecordFieldConverter<Record, Boolean>("Nachlieferung", { it.nachlieferung }, { record, value -> record.nachlieferung = value }, NachlieferungIndexLookup, BooleanConverter.o)
                val standzeitMinuten = RecordFieldConverter<Record, Int>(
                    "StandzeitMinuten", { it.standzeitMinuten }, { record, value -> record.standzeitMinuten = value }, StandzeitMinutenIndexLookup, Record.standzeitMinutenConverter
                )
                val standzeitUrsache = RecordFieldConverter<Record, String>("StandzeitUrsache", { it.standzeitUrsache }, { record, value -> record.standzeitUrsache = value }, StandzeitUrsacheIndexLookup, StringConverter.o)
                val rampeVorhanden =
                    RecordFieldConverter<Record, Boolean>("RampeVorhanden", { it.rampeVorhanden }, { record, value -> record.rampeVorhanden = value }, RampeVorhandenIndexLookup, BooleanConverter.o)
                val ptvTourId = RecordFieldConverter<Record, String>("PTV-TourID", { it.ptvTourId }, { record, value -> record.ptvTourId = value }, PtvTourIdIndexLookup, StringConverter.o)

                /**
                 * 24 entries, the same count as V5. fromLine picks the list by the version string
                 * and not by the count, so a version-2 line is never parsed with the V5
                 * converters.
                 */
                val fields =
                    listOf<RecordFieldConverterInterface<Record>>(
                        tabellenversion,
                        abgearbeitet,
                        actualAkID,
                        auftraege,
                        dateiTourNr,
                        id,
                        status,
                        statusText,
                        teile,
                        ausgewaehltAm,
                        abschlussAm,
                        empfaenger,
                        gesendet,
                        gesendetAm,
                        sgnFilenameColorized,
                        sgnFilenameOnebit,
                        kubikmeter,
                        kilogramm,
                        avisierungsdatum,
                        nachlieferung,
                        standzeitMinuten,
                        standzeitUrsache,
                        rampeVorhanden,
                        ptvTourId,
                    )
            }
        }

        /**
         * V2 without the PTV-TourID column: 23 columns, so ptvTourId stays "" for version-1 lines.
         */
        class V1 {
            companion object {
                const val VERSION = 1

                val tabellenversion =
                    RecordFieldConverter<Record, Int>("Tabellenversion", { it.tabellenversion }, { record, value -> record.tabellenversion = value }, EntladestellenFieldsV1CompanionTabellenversion3, IntConverter.o)
                val abgearbeitet = RecordFieldConverter<Record, Boolean>("Abgearbeitet", { it.contentState.isKomplettErfasst }, { record, value -> if (value) record.contentState.setToKomplettErfasst() }, AbgearbeitetIndexOf, BooleanConverter.o)
                val actualAkID = RecordFieldConverter<Record, UUID>("ActualAkID", { it.actualAkID }, { record, value -> record.actualAkID = value }, ActualAkIDIndexOf, UuidConverter.o)
                val auftraege = RecordFieldConverter<Record, Int>("Aufträge", { it.auftraege }, { record, value -> record.auftraege = value }, AuftraegeIndexOf, IntConverter.o)
                val dateiTourNr = RecordFieldConverter<Record, String>("DateiTourNr", { it.dateiTourNr }, { record, value -> record.dateiTourNr = value }, DateiTourNrIndexOf, StringConverter.o)
                val id = RecordFieldConverter<Record, UUID>("ID", { it.id }, { record, value -> record.id = value }, EntladestellenV1IdFieldIndex, UuidConverter.o)
                val status = RecordFieldConverter<Record, Int>("Status", { it.status }, { record, value -> record.status = value }, EntladestellenV1StatusFieldIndex, IntConverter.o)
                val statusText = RecordFieldConverter<Record, String>("StatusText", { it.statusText }, { record, value -> record.statusText = value }, EntladestellenV1StatusTextFieldIndex, StringConverter.o)
                val teile = RecordFieldConverter<Record, Int>("Teile", { it.teile }, { record, value -> record.teile = value }, EntladestellenFieldsV1CompanionTeile3, IntConverter.o)
                val ausgewaehltAm = RecordFieldConverter<Record, Instant>("AusgewaehltAm", { it.ausgewaehltAm }, { record, value -> record.ausgewaehltAm = value }, AusgewaehltAmIndexOf, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val abschlussAm = RecordFieldConverter<Record, Instant>("AbschlussAm", { it.abschlussAm }, { record, value -> record.abschlussAm = value }, AbschlussAmIndexOf, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val empfaenger = RecordFieldConverter<Record, String>("Empfaenger", { it.empfaenger }, { record, value -> record.empfaenger = value }, EmpfaengerFieldIndex, StringConverter.o)
                val gesendet = RecordFieldConverter<Record, Boolean>("Gesendet", { it.contentState.isGesendet }, { record, value -> if (value) record.contentState.setGesendet() }, GesendetFieldIndex, BooleanConverter.o)
                val gesendetAm = RecordFieldConverter<Record, Instant>("GesendetAm", { it.gesendetAm }, { record, value -> record.gesendetAm = value }, GesendetAmFieldIndex, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val sgnFilenameColorized =
                    RecordFieldConverter<Record, String>("sgnFilenameColorized", { it.sgnFilenameColorized }, { record, value -> record.sgnFilenameColorized = value }, SgnFilenameColorizedFieldIndex, StringConverter.o)
                val sgnFilenameOnebit = RecordFieldConverter<Record, String>(
                    "sgnFilenameOnebit",
                    { it.sgnFilenameOnebit },
                    { record, value -> record.sgnFilenameOnebit = value },
                    SgnFilenameOnebitFieldIndex,
                    StringConverter.o
                )
                val kubikmeter = RecordFieldConverter<Record, BigDecimal>("Kubikmeter", { it.kubikmeter }, { record, value -> record.kubikmeter = value }, EntladestellenV1KubikmeterFieldIndex, BigDecimalConverter.german)
                val kilogramm = RecordFieldConverter<Record, BigDecimal>("Kilogramm", { it.kilogramm }, { record, value -> record.kilogramm = value }, EntladestellenV1KilogrammFieldIndex, BigDecimalConverter.german)
                val avisierungsdatum =
                    RecordFieldConverter<Record, Instant>("Avisierungsdatum", { it.avisierungsdatum }, { record, value -> record.avisierungsdatum = value }, AvisierungsdatumIndexOf, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss)
                val nachlieferung =
                    RecordFieldConverter<Record, Boolean>("Nachlieferung", { it.nachlieferung }, { record, value -> record.nachlieferung = value }, NachlieferungFieldIndex, BooleanConverter.o)
                val standzeitMinuten = RecordFieldConverter<Record, Int>(
                    "StandzeitMinuten", { it.standzeitMinuten }, { record, value -> record.standzeitMinuten = value }, StandzeitMinutenFieldIndex, Record.standzeitMinutenConverter
                )
                val standzeitUrsache = RecordFieldConverter<Record, String>("StandzeitUrsache", { it.standzeitUrsache }, { record, value -> record.standzeitUrsache = value }, StandzeitUrsacheFieldIndex, StringConverter.o)
                val rampeVorhanden =
                    RecordFieldConverter<Record, Boolean>("RampeVorhanden", { it.rampeVorhanden }, { record, value -> record.rampeVorhanden = value }, RampeVorhandenFieldIndex, BooleanConverter.o)

                /**
                 * 23 entries, the same count as V6; only the version column decides which of the
                 * two lists a line is read with.
                 */
                val fields =
                    listOf<RecordFieldConverterInterface<Record>>(
                        tabellenversion,
                        abgearbeitet,
                        actualAkID,
                        auftraege,
                        dateiTourNr,
                        id,
                        status,
                        statusText,
                        teile,
                        ausgewaehltAm,
                        abschlussAm,
                        empfaenger,
                        gesendet,
                        gesendetAm,
                        sgnFilenameColorized,
                        sgnFilenameOnebit,
                        kubikmeter,
                        kilogramm,
                        avisierungsdatum,
                        nachlieferung,
                        standzeitMinuten,
                        standzeitUrsache,
                        rampeVorhanden
                    )
            }
        }
    }

    /**
     * Declared before find and edited, so it runs first. It installs LineConverter for all lines,
     * starts with an empty mutable list and treats the file's first line as a header, not as a
     * record.
     */
    init {
        this.file = file
        converter = LineConverter()
        records = mutableListOf()

        firstLine = CsvFile.FirstLine.IsHeader
    }

    /**
     * Looks up records by id. The records lambda reads the list at each search, so rows added or a
     * list swapped in after construction are still seen, and the last lambda renders the searched
     * id with toString.
     */
    val find = Find<Record, UUID>(
        LangText.byRes(R.string.find_unloadingpoint),
        { records },
        { record: Record, id: UUID -> record.id == id },
        { id: UUID -> id.toString() }
    )

    /**
     * Gives TableEdited a view of this table, so anything it saves goes through this table's own
     * write and therefore the V6 line format.
     */
    override val edited = TableEdited(
        object : TableEdited.TableInterface {
            // A getter, so each access returns the table's current records property and not a list
            // captured at construction.
            override val records: List<RecordEditedInterface>
                get() = this@Entladestellen.records

            override fun write() {
                this@Entladestellen.write()
            }

        }
    )

    /**
     * Exact string match on dateiTourNr, giving 0 for an unknown tour or an empty table. New
     * records default to "0", so countTour("0") also counts records whose tour number was never
     * set.
     */
    fun countTour(tourNr: String): Int {
        return records.count { it.dateiTourNr == tourNr }
    }

    /**
     * True as soon as one record lacks the gesendet flag. An empty table gives false, and so does
     * a table in which every row is flagged gesendet.
     */
    fun hasTourdaten(): Boolean {
        return records.any { !it.contentState.isGesendet }
    }


    /**
     * A converter that maps blank cells to a chosen default, so an empty column reads as a value
     * and not as a parse error.
     */
    class IntOrDefaultConverter(val defaultForEmpty: Int) : TypeConverterInterface<Int, String> {

        /**
         * Example with default -1: "" and "   " give -1, and "15" gives 15. Any other text goes to
         * toInt, which throws NumberFormatException for text such as "1,5" or " 15".
         */
        override fun toSelf(foreign: String): Int {
            return if (foreign.isBlank())
                defaultForEmpty
            else
                foreign.toInt()
        }

        /**
         * There is no reverse mapping for the default: -1 is written as "-1" and not as an empty
         * cell. Reading "-1" back still gives -1, so the value survives a save and reload.
         */
        override fun toForeign(self: Int): String {
            return self.toString()
        }
    }


    /**
     * Reads every supported layout but always writes V6, so a file loaded with version-1 lines is
     * saved in the V6 layout.
     */
    class LineConverter : LineConverterInterface<Record> {
        /**
         * Built from the V6 list so that the header names and order match what toLine writes below
         * it.
         */
        override fun toHeader(): String {
            return FieldsConverter.toHeader(Fields.V6.fields)
        }


        /**
         * The V6 tabellenversion field writes V6.VERSION whatever the record holds, so the written
         * version column matches the V6 layout.
         */
        override fun toLine(info: LineInfo.ToLine, record: Record): String {
            return FieldsConverter.toLine(info, record, Fields.V6.fields)
        }


        /**
         * Splits the raw line once and dispatches on its first column. Every branch builds a fresh
         * Record, so values a layout lacks keep the Record defaults.
         */
        override fun fromLine(info: LineInfo.FromLine, line: String): Record {
            // The same split elements go to FieldsConverter, so the count check and the conversion
            // look at exactly the same columns.
            val elements = line.split(LineConverterInterface.separator)
            // The trim lets " 5" select the version-5 converters; a blank first column gives "",
            // which matches no branch.
            val version = StringTools.splitValue(elements, 0, "").trim()
            // Each branch compares the column count with its list size before converting anything.
            // For example, a version-5 line with 23 columns throws invalidRecordCount. Version
            // "3", or any other text, throws invalidVersion.
            return when (version) {
                "1" -> {
                    if (elements.size != Fields.V1.fields.size)
                        throw LineError.invalidRecordCount(info, elements.size, Fields.V1.fields.size)
                    return FieldsConverter.fromLine(info, line, elements, { Record() }, Fields.V1.fields)
                }
                "2" -> {
                    if (elements.size != Fields.V2.fields.size)
                        throw LineError.invalidRecordCount(info, elements.size, Fields.V2.fields.size)
                    return FieldsConverter.fromLine(info, line, elements, { Record() }, Fields.V2.fields)
                }
                "4" -> {
                    // Version 4 is parsed with the CE list, the only one that V4 defines.
                    if (elements.size != Fields.V4.CE.fields.size)
                        throw LineError.invalidRecordCount(info, elements.size, Fields.V4.CE.fields.size)
                    return FieldsConverter.fromLine(info, line, elements, { Record() }, Fields.V4.CE.fields)
                }
                "5" -> {
                    if (elements.size != Fields.V5.fields.size)
                        throw LineError.invalidRecordCount(info, elements.size, Fields.V5.fields.size)
                    return FieldsConverter.fromLine(info, line, elements, { Record() }, Fields.V5.fields)
                }
                "6" -> {
                    if (elements.size != Fields.V6.fields.size)
                        throw LineError.invalidRecordCount(info, elements.size, Fields.V6.fields.size)
                    return FieldsConverter.fromLine(info, line, elements, { Record() }, Fields.V6.fields)
                }

                else -> throw LineError.invalidVersion(info, version)
            }
        }
    }


    /**
     * One table row. Some defaults double as "not set" values: Instant.MIN for abschlussAm, which
     * completionState checks, and -1 for standzeitMinuten, which standzeitIsSet checks.
     */
    class Record : RecordEditedInterface {
        /**
         * Starts at V5.VERSION for records built in code; every field list has a Tabellenversion
         * setter, so reading stores the value from the line's own version column.
         */
        var tabellenversion = Fields.V5.VERSION

        /**
         * Flag set starting at 0, meaning no flags. The Gesendet and Abgearbeitet setters only add
         * flags, while the VerarbeitungsStatus setter of V5 and V6 replaces the whole object.
         */
        var contentState = VerarbeitungsStatus.Variable(0)

        var actualAkID: UUID = UUIDTools.empty

        var auftraege = 0

        var dateiTourNr: String = "0"

        /**
         * Each new Record takes its own id from UUIDTools.create. Every layout has an ID column,
         * so records read from a file end up with the stored id, and only records built in code
         * keep the generated one.
         */
        var id: UUID = UUIDTools.create()

        var status = 0

        var statusText: String = ""

        var teile = 0

        /**
         * Instant.MIN is the default for each timestamp here; for abschlussAm, completionState
         * reads it as "no completion time".
         */
        var ausgewaehltAm: Instant = Instant.MIN

        var abschlussAm: Instant = Instant.MIN

        var empfaenger: String = ""

        var gesendetAm: Instant = Instant.MIN

        var sgnFilenameColorized: String = ""

        var sgnFilenameOnebit: String = ""

        var kubikmeter: BigDecimal = BigDecimal.ZERO

        var kilogramm: BigDecimal = BigDecimal.ZERO

        var avisierungsdatum: Instant = Instant.MIN

        var nachlieferung = false

        /**
         * Starts at the converter's default of -1, so a new record counts as having no stand time
         * until a value is set.
         */
        var standzeitMinuten = standzeitMinutenConverter.defaultForEmpty

        var standzeitUrsache = ""

        var rampeVorhanden = false

        var ptvTourId = ""


        /**
         * Works on a fresh Variable built from contentState.flags, so contentState itself is never
         * changed. A record flagged KomplettErfasst whose abschlussAm is still Instant.MIN is
         * reported as TeilErfasst; with any real abschlussAm, or without KomplettErfasst, the
         * flags pass through unchanged.
         */
        val completionState: VerarbeitungsStatus.Readonly
            get() {
                return VerarbeitungsStatus.Readonly(VerarbeitungsStatus.Variable(contentState.flags).apply {
                    if (isKomplettErfasst && abschlussAm == Instant.MIN)
                        setToTeilErfasst()
                }.flags)
            }
        /**
         * Formats the volume and the weight with Formatters and joins them as "<volume> -
         * <weight>". A new record formats BigDecimal.ZERO on both sides.
         */
        val maszeText: String
            get() {
                return with(Formatters) {
                    val volumeText = toKubikmeter(kubikmeter!!)
                    val gewichtText = toKilogramm(kilogramm!!)
                    "$volumeText - $gewichtText"
                }
            }

        /**
         * Per-record change marker, false on construction and changed only through setEdited.
         */
        private var mIsEdited = false
        override val isEdited: Boolean
            get() = mIsEdited
        override fun setEdited(value: Boolean) {
                mIsEdited = value
            }
        /**
         * 0 counts as set; only -1, which is also what a blank StandzeitMinuten cell reads as,
         * means unset.
         */
        val standzeitIsSet: Boolean
            get() = standzeitMinuten != standzeitMinutenConverter.defaultForEmpty


        /**
         * Built only from the given Auftraege record, as entladeStelle-entladestellenLadefolge;
         * none of this record's own fields are used.
         */
        fun idForLog(actualAk: Auftraege.Record): String {
            return "${actualAk.entladeStelle}-${actualAk.entladestellenLadefolge}"
        }

        /**
         * Auftraege.Record.belongsTo decides ownership. An empty input or no match gives an empty
         * list, and the input order is kept.
         */
        fun auftraegeOf(auftraege: List<Auftraege.Record>): List<Auftraege.Record> {
            return auftraege.filter { it.belongsTo(this) }
        }

        /**
         * Collects the parts of each matching Auftrag through its own teileOf and concatenates
         * them in the order of the auftraege list.
         */
        fun teileOf(auftraege: List<Auftraege.Record>, teile: List<Teile.Record>): List<Teile.Record> {
            return auftraegeOf(auftraege).flatMap { it.teileOf(teile) }
        }

        /**
         * Restricts the calculation to this record's Aufträge; Filling.compute combines the value
         * each one gets from its own fillingOf(teile).
         */
        fun fillingOf(auftraege: List<Auftraege.Record>, teile: List<Teile.Record>): Filling {
            return Filling.compute(
                auftraegeOf(auftraege),
                { auftrag: Auftraege.Record -> auftrag.fillingOf(teile) }
            )
        }

        /**
         * Passes this record and both lists unchanged to CollisEntlade.of, which builds the
         * result.
         */
        fun collisOf(auftraege: List<Auftraege.Record>, teile: List<Teile.Record>): CollisEntlade {
            return CollisEntlade.of(this, auftraege, teile)
        }


        /**
         * A single shared instance: the Record default, standzeitIsSet and the StandzeitMinuten
         * fields of V1, V2, V5 and V6 all use its defaultForEmpty, so changing the -1 here changes
         * them all together.
         */
        companion object {
            //-1 means not set
            val standzeitMinutenConverter = IntOrDefaultConverter(-1)
        }


    }


}
