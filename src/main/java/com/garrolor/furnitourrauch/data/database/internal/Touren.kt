/*
 * Stores tour records as a CSV table with a header line, and reads lines in table versions 1, 2
 * and 3, where version 2 has two layouts told apart only by column count. Each column is a
 * RecordFieldConverter that pairs a column name with a getter, a setter, an index constant and a
 * value converter; LineConverter picks the right list of them per line. Writing always uses the
 * version 3 list, so older files are upgraded on their next write. Record carries an edited flag
 * that TableEdited reads, and TableEdited writes back through this table's own write. find looks
 * tours up by number, and deleteOldTour and addRangeNoDuplicate keep the list in step with the
 * order list.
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
import com.garrolor.furnitourrauch.common.extensions.ifSet
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.common.typeconverters.IntConverter
import com.garrolor.furnitourrauch.common.typeconverters.StringConverter
import com.garrolor.furnitourrauch.data.database.common.Find
import com.garrolor.furnitourrauch.data.database.records.RecordEditedInterface
import com.garrolor.furnitourrauch.data.database.records.TableEdited

import java.io.File

import org.threeten.bp.Instant

/**
 * The init block sets the inherited file, converter, records and firstLine; find and edited are
 * initialized after it in declaration order, and both reach records only through lambdas or
 * getters, so they see whatever list records holds at call time.
 */
class Touren(file: File) : CsvTable<Touren.Record>(), TableEdited.Interface {
    /**
     * Groups one list of column converters per table version and layout; a line is accepted by a
     * layout only when its field count equals that list's size.
     */
    @Suppress("PropertyName")
    class Fields {
        class V1 {
            companion object {
                const val VERSION = 1
                val tabellenversion = RecordFieldConverter<Record, Int>("Tabellenversion",
                        { it.tabellenversion },
                        { record, value -> record.tabellenversion = value },
                        TourenFieldsV1CompanionTabellenversion3,
                        IntConverter.o
                )
                val tourNr = RecordFieldConverter<Record, String>("TourNr",
                        { it.tourNr },
                        { record, value -> record.tourNr = value },
                        TourenFieldsV1CompanionTourNr3,
                        StringConverter.o
                )
                val geladenAm = RecordFieldConverter<Record, Instant>("GeladenAm",
                        { it.geladenAm },
                        { record, value -> record.geladenAm = value },
                        TourenFieldsV1CompanionGeladenAm3,
                        CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                )
                val verladequalitaetBewertung = RecordFieldConverter<Record, Int>("VerladequalitaetBewertung",
                        { it.verladequalitaetBewertung },
                        { record, value -> record.verladequalitaetBewertung = value },
                        TourenFieldsV1CompanionVerladequalitaetBewertung3,
                        IntConverter.o
                )
                val verladequalitaetBemerkung = RecordFieldConverter<Record, String>("VerladequalitaetBemerkung",
                        { it.verladequalitaetBemerkung },
                        { record, value -> record.verladequalitaetBemerkung = value },
                        TourenFieldsV1CompanionVerladequalitaetBemerkung3,
                        StringConverter.o
                )
                /**
                 * Five columns; a version 1 line with any other field count is rejected before
                 * parsing, and the record keeps its defaults for PTV id, the three time stamps and
                 * status.
                 */
                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                        tabellenversion,
                        tourNr,
                        geladenAm,
                        verladequalitaetBewertung,
                        verladequalitaetBemerkung
                )
            }
        }

        /**
         * Version 2 has two layouts with six (Android) and eight (CE) columns, so the field count
         * alone picks the layout in fromLine.
         */
        class V2 {
            companion object {
                const val VERSION = 2
            }

            class Android {
                companion object {
                    val tabellenversion = RecordFieldConverter<Record, Int>("Tabellenversion",
                            { it.tabellenversion },
                            { record, value -> record.tabellenversion = value },
                            AndroidTabellenversionIndex,
                            IntConverter.o
                    )
                    val tourNr = RecordFieldConverter<Record, String>("TourNr",
                            { it.tourNr },
                            { record, value -> record.tourNr = value },
                            AndroidTourNrIndex,
                            StringConverter.o
                    )
                    val geladenAm = RecordFieldConverter<Record, Instant>("GeladenAm",
                            { it.geladenAm },
                            { record, value -> record.geladenAm = value },
                            TourenFieldsV2AndroidCompanionGeladenAm3,
                            CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                    )
                    @Suppress("unused")
                    val verladequalitaetBewertung = RecordFieldConverter<Record, Int>("VerladequalitaetBewertung",
                            { it.verladequalitaetBewertung },
                            { record, value -> record.verladequalitaetBewertung = value },
                            AndroidVerladequalitaetBewertungIndex,
                            IntConverter.o
                    )
                    @Suppress("unused")
                    val verladequalitaetBemerkung = RecordFieldConverter<Record, String>("VerladequalitaetBemerkung",
                            { it.verladequalitaetBemerkung },
                            { record, value -> record.verladequalitaetBemerkung = value },
                            AndroidVerladequalitaetBemerkungIndex,
                            StringConverter.o
                    )
                    /**
                     * The column name is "PTV-TourID" while the record property is ptvTourId; both
                     * versions 2 and 3 use this same header name.
                     */
                    @Suppress("unused")
                    val ptvId = RecordFieldConverter<Record, String>("PTV-TourID",
                            { it.ptvTourId },
                            { record, value -> record.ptvTourId = value },
                            TourenFieldsV2AndroidCompanionPtvId3,
                            StringConverter.o
                    )
                    val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                            tabellenversion,
                            tourNr,
                            geladenAm,
                            verladequalitaetBewertung,
                            verladequalitaetBemerkung,
                            ptvId
                    )
                }
            }

            // The FTP columns are read but not kept in the record
            @Suppress("unused")
            class CE {
                companion object {
                    val tabellenversion = RecordFieldConverter<Record, Int>("Tabellenversion",
                            { it.tabellenversion },
                            { record, value -> record.tabellenversion = value },
                            V2CeTabellenversionIndexOf,
                            IntConverter.o
                    )
                    val tourNr = RecordFieldConverter<Record, String>("TourNr",
                            { it.tourNr },
                            { record, value -> record.tourNr = value },
                            V2CeTourNrIndexOf,
                            StringConverter.o
                    )
                    val geladenAm = RecordFieldConverter<Record, Instant>("GeladenAm",
                            { it.geladenAm },
                            { record, value -> record.geladenAm = value },
                            V2CeGeladenAmIndexOf,
                            CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                    )
                    /**
                     * The getter yields an empty string and the setter ignores its value, so a CE
                     * line's FTP fields leave no trace on the record, and the CE layout also has
                     * no quality columns, which keep 0 and an empty string.
                     */
                    val useFtpSetting = RecordFieldConverter<Record, String>("UseFtpSetting",
                            { "" },
                            { _, _ -> },
                            V2CeUseFtpSettingIndexOf,
                            StringConverter.o
                    )
                    val ftpHost = RecordFieldConverter<Record, String>("FtpHost",
                            { "" },
                            { _, _ -> },
                            CeFtpHostIndex,
                            StringConverter.o
                    )
                    val ftpUsername = RecordFieldConverter<Record, String>("FtpUsername",
                            { "" },
                            { _, _ -> },
                            V2CeFtpUsernameIndexOf,
                            StringConverter.o
                    )
                    val ftpPassword = RecordFieldConverter<Record, String>("FtpPassword",
                            { "" },
                            { _, _ -> },
                            CeFtpPasswordIndex,
                            StringConverter.o
                    )
                    val ftpActivemode = RecordFieldConverter<Record, String>("FtpActivemode",
                            { "" },
                            { _, _ -> },
                            CeFtpActivemodeIndex,
                            StringConverter.o
                    )
                    /**
                     * Eight entries, which differs from the Android six, so a CE line of exactly
                     * eight fields is never mistaken for the Android layout.
                     */
                    val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                            tabellenversion,
                            tourNr,
                            geladenAm,
                            useFtpSetting,
                            ftpHost,
                            ftpUsername,
                            ftpPassword,
                            ftpActivemode
                    )
                }
            }
        }

        /**
         * Ten columns; this is the only layout LineConverter writes, so any record read from
         * version 1 or 2 is written back in this form.
         */
        class V3 {
            companion object {
                const val VERSION = 3
                /**
                 * Unlike every other layout, the getter here is TabellenversionValue instead of
                 * reading record.tabellenversion, while the setter still stores the parsed number
                 * in the record.
                 */
                @Suppress("unused")
                val tabellenversion = RecordFieldConverter<Record, Int>("Tabellenversion",
                        TabellenversionValue,
                        { record, value -> record.tabellenversion = value },
                        TourenV3TabellenversionIndexOf,
                        IntConverter.o
                )
                val tourNr = RecordFieldConverter<Record, String>("TourNr",
                        { it.tourNr },
                        { record, value -> record.tourNr = value },
                        TourenV3TourNrIndexOf,
                        StringConverter.o
                )
                val geladenAm = RecordFieldConverter<Record, Instant>("GeladenAm",
                        { it.geladenAm },
                        { record, value -> record.geladenAm = value },
                        GeladenAmIndexOf,
                        CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                )
                val verladequalitaetBewertung = RecordFieldConverter<Record, Int>("VerladequalitaetBewertung",
                        { it.verladequalitaetBewertung },
                        { record, value -> record.verladequalitaetBewertung = value },
                        VerladequalitaetBewertungIndexOf,
                        IntConverter.o
                )
                val verladequalitaetBemerkung = RecordFieldConverter<Record, String>("VerladequalitaetBemerkung",
                        { it.verladequalitaetBemerkung },
                        { record, value -> record.verladequalitaetBemerkung = value },
                        VerladequalitaetBemerkungIndexOf,
                        StringConverter.o
                )
                val ptvId = RecordFieldConverter<Record, String>("PTV-TourID",
                        { it.ptvTourId },
                        { record, value -> record.ptvTourId = value },
                        PtvIdIndexOf,
                        StringConverter.o
                )
                @Suppress("MemberVisibilityCanBePrivate")
                val gestartetAm = RecordFieldConverter<Record, Instant>("GestartetAm",
                        { it.gestartetAm },
                        { record, value -> record.gestartetAm = value },
                        GestartetAmIndexOf,
                        CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                )
                @Suppress("MemberVisibilityCanBePrivate")
                val abgeschlossenAm = RecordFieldConverter<Record, Instant>("AbgeschlossenAm",
                        { it.abgeschlossenAm },
                        { record, value -> record.abgeschlossenAm = value },
                        V3AbgeschlossenAmIndexOf,
                        CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                )
                @Suppress("MemberVisibilityCanBePrivate")
                val beendetAm = RecordFieldConverter<Record, Instant>("BeendetAm",
                        { it.beendetAm },
                        { record, value -> record.beendetAm = value },
                        V3BeendetAmIndexOf,
                        CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                )
                /**
                 * Uses Status.converter, so an empty Status field reads as Neu and any other text
                 * must match a constant name exactly.
                 */
                val status = RecordFieldConverter<Record, Status>("Status",
                        { it.status },
                        { record, value -> record.status = value },
                        TourenV3StatusIndexOf,
                        Status.converter
                )
                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                        tabellenversion,
                        tourNr,
                        geladenAm,
                        verladequalitaetBewertung,
                        verladequalitaetBemerkung,
                        ptvId,
                        gestartetAm,
                        abgeschlossenAm,
                        beendetAm,
                        status
                )
            }
        }
    }

    /**
     * Tour lifecycle states stored in the Status column of version 3; records read from versions 1
     * and 2 stay Neu because those layouts have no status column.
     */
    enum class Status {
        Neu,
        GestartetOffen,
        GestartetAbgeschlossen,
        Beendet;

        val isNeu: Boolean get() = this == Neu
        val isGestartetOffen: Boolean get() = this == GestartetOffen
        val isGestartetAbgeschlossen: Boolean get() = this == GestartetAbgeschlossen
        val isBeendet: Boolean get() = this == Beendet
        /**
         * True for both started states, e.g. GestartetAbgeschlossen gives true, while Neu and
         * Beendet give false.
         */
        val isGestartet: Boolean get() = isGestartetOffen or isGestartetAbgeschlossen

        companion object {
            val converter: TypeConverterInterface<Status, String> = object : TypeConverterInterface<Status, String> {
                // An empty field maps to Neu; any other text goes through the enum valueOf, which
                // is case-sensitive and throws IllegalArgumentException for unknown text, so
                // "beendet" fails while "Beendet" parses.
                override fun toSelf(foreign: String): Status {
                    return if (foreign.isEmpty()) {
                        Neu
                    } else {
                        valueOf(foreign)
                    }
                }

                // Writes the constant name, which valueOf reads back unchanged, so a written
                // status survives a read.
                override fun toForeign(self: Status): String {
                    return self.toString()
                }
            }
        }
    }

    @Suppress("unused")
    class LineConverter : LineConverterInterface<Record> {
        override fun toHeader(): String {
            return FieldsConverter.toHeader(Fields.V3.fields)
        }

        override fun toLine(info: LineInfo.ToLine, record: Record): String {
            return FieldsConverter.toLine(info, record, Fields.V3.fields)
        }

        override fun fromLine(info: LineInfo.FromLine, line: String): Record {
            // The whole line is split on the shared separator; the resulting list is used both for
            // the count checks and as the fields passed to FieldsConverter.
            val data = line.split(LineConverterInterface.Companion.separator)
            // The version comes from the first field with spaces trimmed, so " 3" is accepted as
            // "3"; a line with no usable first field ends in the invalidVersion branch.
            val version = StringTools.splitValue(data, 0, "").trim()
            // Trace: a line whose first field is "2" and which splits into 8 fields matches the CE
            // size and is parsed with the CE list; with 7 fields it matches neither layout and
            // throws.
            return when (version) {
                "1" -> {
                    if (data.size != Fields.V1.fields.size) {
                        throw LineError.invalidRecordCount(info, data.size, Fields.V1.fields.size)
                    }
                    // Each branch builds a fresh Record with defaults, so columns missing from
                    // older versions keep the defaults declared in Record.
                    FieldsConverter.fromLine(info, line, data, { Record() }, Fields.V1.fields)
                }
                "2" -> {
                    when (data.size) {
                        Fields.V2.Android.fields.size -> {
                            FieldsConverter.fromLine(info, line, data, { Record() }, Fields.V2.Android.fields)
                        }
                        Fields.V2.CE.fields.size -> {
                            FieldsConverter.fromLine(info, line, data, { Record() }, Fields.V2.CE.fields)
                        }
                        else -> {
                            // The expected count reported here is the Android size, even though
                            // eight fields would also have been accepted.
                            throw LineError.invalidRecordCount(info, data.size, Fields.V2.Android.fields.size)
                        }
                    }
                }
                "3" -> {
                    if (data.size != Fields.V3.fields.size) {
                        throw LineError.invalidRecordCount(info, data.size, Fields.V3.fields.size)
                    }
                    FieldsConverter.fromLine(info, line, data, { Record() }, Fields.V3.fields)
                }
                else -> {
                    // Any other version text, such as "4" or an empty first field, rejects the
                    // whole line.
                    throw LineError.invalidVersion(info, version)
                }
            }
        }
    }

    /**
     * Default values stand in for columns that a line's version does not carry, e.g. a version 1
     * line leaves ptvTourId empty, the started, closed and ended times at Instant.MIN and status
     * at Neu.
     */
    class Record : RecordEditedInterface {
        //region FIELDS
        var tabellenversion = 1
        /**
         * Stays "0" only until a parsed line sets it; every shown layout has a TourNr column, so
         * parsed records always overwrite it.
         */
        var tourNr = "0"
        /**
         * Instant.MIN is the value for every time stamp that no column has set, so callers that
         * compare times should expect it.
         */
        var geladenAm = Instant.MIN
        var verladequalitaetBewertung = 0
        var verladequalitaetBemerkung = ""
        var ptvTourId = ""
        var gestartetAm = Instant.MIN
        var abgeschlossenAm = Instant.MIN
        var beendetAm = Instant.MIN
        var status = Status.Neu

        //endregion
        //region FUNCTIONS
        fun idForLog(): String {
            // Identifies the record in log output by its tour number alone.
            return tourNr
        }

        //endregion
        //region Edited
        private var mIsEdited = false

        /**
         * Backed by a private flag that starts false, so a freshly parsed or created record counts
         * as unedited until setEdited(true) is called.
         */
        override val isEdited: Boolean
            get() = mIsEdited
        override fun setEdited(value: Boolean) {
                mIsEdited = value
            }
        //endregion
    }

    /**
     * FirstLine.IsHeader makes the first file line the column header rather than a record, which
     * matches the header that toHeader writes.
     */
    init {
        this.file = file
        converter = LineConverter()
        records = mutableListOf()
        firstLine = CsvFile.FirstLine.IsHeader
    }

    /**
     * The records lambda is evaluated on each search, so searches follow later additions and
     * removals; matching goes through funIsSame and key text through funIdToString.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val find = Find(LangText.byRes(R.string.find_tour), { records }, ::funIsSame, ::funIdToString)

    /**
     * TableEdited sees the records through a getter and saves through this table's write, so it
     * works on the current list and writes the whole file.
     */
    override val edited = TableEdited(object : TableEdited.TableInterface {
        override val records: List<RecordEditedInterface>
            get() = this@Touren.records

        override fun write() {
            this@Touren.write()
        }
    })

    companion object {
        // Default file name for this table.
        const val DEFAULTNAME = "tour.csv"

        // Two records count as the same tour when TourID.isSame accepts the record's tourNr and
        // the key, so duplicate detection in addRangeNoDuplicate follows that rule and not plain
        // string equality.
        private fun funIsSame(record: Record, key: String): Boolean {
            return TourID.isSame(record.tourNr, key)
        }

        private fun funIdToString(key: String): String {
            return ifSet(key,
                    { key },
                    { "" }
            )
        }
    }

    /**
     * Keeps only tours whose tourNr equals some dateiTourNr in ak.records; every record is scanned
     * against the whole order list, so the cost grows with both sizes.
     */
    fun deleteOldTour(ak: Auftraege) {
        // Entfernen Touren, die es nicht mehr in ak gibt
        var i = 0
        while (i < records.size) {
            // wenn die Tour in Auftragsliste nicht existiert
            if (!ak.records.any { it.dateiTourNr == records[i].tourNr }) {
                // löschen
                records.removeAt(i)
                // After removeAt the next record slides into index i, so i is stepped back to
                // recheck that slot; with [A, B, C] and B missing, B is removed at 1, i becomes 0
                // then 1, and C is checked next.
                i -= 1
            }
            i += 1
        }
    }

    /**
     * Appends each incoming record whose tour number find does not already know; existing records
     * are neither replaced nor updated, and the incoming order is kept.
     */
    fun addRangeNoDuplicate(range: List<Record>) {
        for (i in range.indices) {
            // Because find reads the live records list, a record added earlier in this loop is
            // already visible here, so a tour number repeated within range is added only once.
            if (find.notExists(range[i].tourNr)) {
                records.add(range[i])
            }
        }
    }
}
