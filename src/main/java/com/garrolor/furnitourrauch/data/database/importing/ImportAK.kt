/*
 * Maps the lines of a separator-delimited table onto mutable Record objects for the CsvTable base
 * class, and maps them back. Four column layouts, V3 to V6, are each an ordered list of
 * RecordFieldConverter entries. Each entry pairs a header name with a getter, a setter, an index
 * constant and a value converter. On reading, LineConverter splits a line, picks a layout by field
 * count and passes the pieces and that layout's list to FieldsConverter, which fills a fresh
 * Record. On writing, the header and the lines are always built from the V6 list, and the init
 * block wires file, converter, record list and first-line mode into the base class.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.CsvFile
import com.garrolor.furnitourrauch.common.data.csv.CsvTable
import com.garrolor.furnitourrauch.common.data.csv.records.FieldsConverter
import com.garrolor.furnitourrauch.common.data.csv.records.LineConverterInterface
import com.garrolor.furnitourrauch.common.data.csv.records.LineError
import com.garrolor.furnitourrauch.common.data.csv.records.LineInfo
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverterInterface
import com.garrolor.furnitourrauch.common.typeconverters.BigDecimalConverter
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.common.typeconverters.IntConverter
import com.garrolor.furnitourrauch.common.typeconverters.StringConverter
import java.io.File
import java.math.BigDecimal
import org.threeten.bp.Instant

/**
 * The file given here is not kept in a property of its own; the base class gets it in the init
 * block at the end of the class body. The type argument Record ties the table, the line converter
 * and all four field lists to the same row type.
 */
class ImportAK(file: File) : CsvTable<ImportAK.Record>() {
    /**
     * One row of the table, held as plain mutable properties, each with a default. A row read from
     * an older layout only overwrites the properties that layout lists. For example, a V3 row
     * keeps ladefolge = 0, ptvTourId = "" and all nine V6-only strings empty. Code that consumes
     * records cannot tell an absent column from a genuine default value.
     */
    class Record {
        /**
         * Set only through the AuftragNr setter of the active layout. That setter can rewrite the
         * incoming text before storing it, so the stored value is not always the raw column text.
         */
        var auftragNr = ""
        /**
         * Instant.MIN marks a date that was never set. It is the earliest possible Instant, so
         * sorting by this property puts such rows first. Both date properties use the same
         * dd_mm_yyyy format object in every layout.
         */
        var avisierungsdatum = Instant.MIN
        var prodDatum = Instant.MIN
        var kommName1 = ""
        var kommName2 = ""
        /**
         * Defaults to the string "0" rather than an empty string. This matches the TourNr setter,
         * which also turns an empty column into "0", so a blank tour number looks the same whether
         * or not the setter ran.
         */
        var tourNr = "0"
        /**
         * Numeric properties start at 0. When a layout lists the column, the Int value comes from
         * IntConverter.o.
         */
        var entladeStelle = 0
        var entladeStellePrio = 0
        /**
         * Filled from the column headed KundeNummer, so the header text and the property name
         * differ. A search by either name alone will miss the other.
         */
        var kundeNr = 0
        var versandzielNr = 0
        var versandzielName1 = ""
        var versandzielName2 = ""
        var versandzielOrt = ""
        /**
         * The postal code is a String rather than an Int, so no numeric parsing is applied to it
         * at this level.
         */
        var versandzielPLZ = ""
        var versandzielStrasse = ""
        var telefonKD = ""
        var telefonVA = ""
        var email = ""
        var wegbeschreibung1 = ""
        var wegbeschreibung2 = ""
        /**
         * BigDecimal.ZERO keeps weight and volume non-null for rows where nothing was parsed. Both
         * columns use the same BigDecimalConverter.german in every layout.
         */
        var kilogramm = BigDecimal.ZERO
        var kubikmeter = BigDecimal.ZERO
        /**
         * Only the V4, V5 and V6 layouts fill this property; V3 rows leave it at 0.
         */
        var ladefolge = 0
        /**
         * Only V5 and V6 fill this property, from the header spelled PTV-TourID.
         */
        var ptvTourId = ""
        /**
         * This property and the eight below it are filled only by the V6 layout. They are stored
         * as strings with no numeric conversion, even where the trailing comments show number-like
         * sample values.
         */
        var haengerMaschinenwagen = ""
        var ladefolge2 = "" // "4/4"
        var anzColliAbladestelle = "" // 9
        var nameAbladestelle = ""
        var buchstabenkuerzel = "" // abc
        var ab = "" // 01
        var laufendeNummerLadeliste = "" // 1
        var anzColliDerLfdNLadeliste = "" // 2
        var anzahlGescannterAbgeladenerColli = "" // 1
    }

    /**
     * Column layouts by version. Each is a companion object holding one converter per column and
     * an ordered fields list. The lists only grow: V4 inserts ladefolge after entladeStellePrio,
     * V5 adds ptvTourId before avisierungsdatum, and V6 appends nine strings. That gives 22, 23,
     * 24 and 33 entries. LineConverter.fromLine routes lines by comparing against these sizes, so
     * no two layouts may ever have the same length.
     */
    class Fields {
        /**
         * The V3 layout is the smallest, with 22 columns. It has no ladefolge, no ptvTourId and
         * none of the V6-only columns.
         */
        class V3 {
            companion object {
                /**
                 * Each RecordFieldConverter takes five things: the header text, a getter that
                 * reads the Record property, a setter that stores a converted value, an index
                 * constant, and the converter between text and the value type. Here the type
                 * arguments are inferred from the lambdas; the later entries spell them out, with
                 * the same result.
                 */
                val auftragNr = RecordFieldConverter(
                    "AuftragNr",
                    { r: Record -> r.auftragNr },
                    { r: Record, v: String -> r.auftragNr = if (v.matches(Regex("^[a-zA-Z]"))) v.lowercase() else v },
                    AuftragNrIndex,
                    StringConverter.o
                )
                /**
                 * ProdDatum and Avisierungsdatum share one format object. A change to
                 * CommonInstantFormats.dd_mm_yyyy therefore alters how both dates are handled in
                 * all four layouts.
                 */
                val prodDatum = RecordFieldConverter<Record, Instant>(
                    "ProdDatum",
                    { r: Record -> r.prodDatum },
                    { r: Record, v: Instant -> r.prodDatum = v },
                    ProdDatumIndexOf,
                    CommonInstantFormats.dd_mm_yyyy
                )
                val kommName1 = RecordFieldConverter<Record, String>(
                    "KommName1",
                    { r: Record -> r.kommName1 },
                    { r: Record, v: String -> r.kommName1 = v },
                    KommName1Index,
                    StringConverter.o
                )
                val kommName2 = RecordFieldConverter<Record, String>(
                    "KommName2",
                    { r: Record -> r.kommName2 },
                    { r: Record, v: String -> r.kommName2 = v },
                    KommName2IndexOf,
                    StringConverter.o
                )
                /**
                 * An empty TourNr becomes "0" before it is stored, matching the Record default.
                 * Any non-empty value is kept as given; for example, a single space " " is not
                 * empty and is stored unchanged.
                 */
                val tourNr = RecordFieldConverter<Record, String>(
                    "TourNr",
                    { r: Record -> r.tourNr },
                    { r: Record, v: String -> r.tourNr = if (v.isEmpty()) "0" else v },
                    TourNrIndexOf,
                    StringConverter.o
                )
                /**
                 * EntladeStelle and EntladeStellePrio are parsed as Int through IntConverter.o.
                 * Nothing in this entry handles non-numeric text itself; that outcome is left to
                 * the converter and FieldsConverter.
                 */
                val entladeStelle = RecordFieldConverter<Record, Int>(
                    "EntladeStelle",
                    { r: Record -> r.entladeStelle },
                    { r: Record, v: Int -> r.entladeStelle = v },
                    EntladeStelleIndex,
                    IntConverter.o
                )
                val entladeStellePrio = RecordFieldConverter<Record, Int>(
                    "EntladeStellePrio",
                    { r: Record -> r.entladeStellePrio },
                    { r: Record, v: Int -> r.entladeStellePrio = v },
                    EntladeStellePrioIndex,
                    IntConverter.o
                )
                /**
                 * The header is KundeNummer, but the property read and written is kundeNr.
                 * Renaming one does not rename the other.
                 */
                val kundeNummer = RecordFieldConverter<Record, Int>(
                    "KundeNummer",
                    { r: Record -> r.kundeNr },
                    { r: Record, v: Int -> r.kundeNr = v },
                    KundeNummerIndexOf,
                    IntConverter.o
                )
                /**
                 * Same header-to-property name shift as KundeNummer: VersandzielNummer fills
                 * versandzielNr.
                 */
                val versandzielNummer = RecordFieldConverter<Record, Int>(
                    "VersandzielNummer",
                    { r: Record -> r.versandzielNr },
                    { r: Record, v: Int -> r.versandzielNr = v },
                    ImportAKV3VersandzielNummerIndex,
                    IntConverter.o
                )
                val versandzielName1 = RecordFieldConverter<Record, String>(
                    "VersandzielName1",
                    { r: Record -> r.versandzielName1 },
                    { r: Record, v: String -> r.versandzielName1 = v },
                    ImportAKV3VersandzielName1Index,
                    StringConverter.o
                )
                val versandzielName2 = RecordFieldConverter<Record, String>(
                    "VersandzielName2",
                    { r: Record -> r.versandzielName2 },
                    { r: Record, v: String -> r.versandzielName2 = v },
                    ImportAKV3VersandzielName2Index,
                    StringConverter.o
                )
                /**
                 * The address parts, Ort, PLZ and Strasse, are three separate string columns. They
                 * are stored without being combined or checked against each other.
                 */
                val versandzielOrt = RecordFieldConverter<Record, String>(
                    "VersandzielOrt",
                    { r: Record -> r.versandzielOrt },
                    { r: Record, v: String -> r.versandzielOrt = v },
                    ImportAKV3VersandzielOrtIndex,
                    StringConverter.o
                )
                val versandzielPLZ = RecordFieldConverter<Record, String>(
                    "VersandzielPLZ",
                    { r: Record -> r.versandzielPLZ },
                    { r: Record, v: String -> r.versandzielPLZ = v },
                    ImportAKV3VersandzielPLZIndex,
                    StringConverter.o
                )
                val versandzielStrasse = RecordFieldConverter<Record, String>(
                    "VersandzielStrasse",
                    { r: Record -> r.versandzielStrasse },
                    { r: Record, v: String -> r.versandzielStrasse = v },
                    ImportAKV3VersandzielStrasseIndex,
                    StringConverter.o
                )
                val telefonKD = RecordFieldConverter<Record, String>(
                    "TelefonKD",
                    { r: Record -> r.telefonKD },
                    { r: Record, v: String -> r.telefonKD = v },
                    TelefonKDIndexOf,
                    StringConverter.o
                )
                val telefonVA = RecordFieldConverter<Record, String>(
                    "TelefonVA",
                    { r: Record -> r.telefonVA },
                    { r: Record, v: String -> r.telefonVA = v },
                    TelefonVAIndexOf,
                    StringConverter.o
                )
                val email = RecordFieldConverter<Record, String>(
                    "Email",
                    { r: Record -> r.email },
                    { r: Record, v: String -> r.email = v },
                    EmailIndex,
                    StringConverter.o
                )
                val wegbeschreibung1 = RecordFieldConverter<Record, String>(
                    "Wegbeschreibung1",
                    { r: Record -> r.wegbeschreibung1 },
                    { r: Record, v: String -> r.wegbeschreibung1 = v },
                    ImportAKV3Wegbeschreibung1Index,
                    StringConverter.o
                )
                val wegbeschreibung2 = RecordFieldConverter<Record, String>(
                    "Wegbeschreibung2",
                    { r: Record -> r.wegbeschreibung2 },
                    { r: Record, v: String -> r.wegbeschreibung2 = v },
                    ImportAKV3Wegbeschreibung2Index,
                    StringConverter.o
                )
                /**
                 * Weight and volume go through BigDecimalConverter.german rather than a plain
                 * BigDecimal parse. This holds in every layout, so any change to number formatting
                 * affects both columns everywhere.
                 */
                val kilogramm = RecordFieldConverter<Record, BigDecimal>(
                    "Kilogramm",
                    { r: Record -> r.kilogramm },
                    { r: Record, v: BigDecimal -> r.kilogramm = v },
                    KilogrammIndex,
                    BigDecimalConverter.german
                )
                val kubikmeter = RecordFieldConverter<Record, BigDecimal>(
                    "Kubikmeter",
                    { r: Record -> r.kubikmeter },
                    { r: Record, v: BigDecimal -> r.kubikmeter = v },
                    KubikmeterIndexOf,
                    BigDecimalConverter.german
                )
                /**
                 * Avisierungsdatum is declared second in Record but is the last converter in the
                 * V3 list. The declaration order in Record has no bearing on the layout; only the
                 * converter's place in the fields list and its index constant describe the column.
                 */
                val avisierungsdatum = RecordFieldConverter<Record, Instant>(
                    "Avisierungsdatum",
                    { r: Record -> r.avisierungsdatum },
                    { r: Record, v: Instant -> r.avisierungsdatum = v },
                    AvisierungsdatumIndex,
                    CommonInstantFormats.dd_mm_yyyy
                )

                /**
                 * The ordered list handed to FieldsConverter for V3 lines. Its size, 22, is the
                 * exact field count that routes a line to this layout. Adding or removing an entry
                 * changes which lines this layout accepts.
                 */
                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                    auftragNr,
                    prodDatum,
                    kommName1,
                    kommName2,
                    tourNr,
                    entladeStelle,
                    entladeStellePrio,
                    kundeNummer,
                    versandzielNummer,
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
                    kilogramm,
                    kubikmeter,
                    avisierungsdatum
                )
            }
        }

        /**
         * The V4 layout uses the same columns as V3 plus Ladefolge, for 23 columns. Every
         * converter is declared again instead of being shared with V3. Any change to one layout's
         * setters, such as the TourNr or AuftragNr handling, must be repeated in all four layouts
         * to keep them consistent.
         */
        class V4 {
            companion object {
                val auftragNr = RecordFieldConverter<Record, String>(
                    "AuftragNr",
                    { r: Record -> r.auftragNr },
                    { r: Record, v: String -> r.auftragNr = if (v.matches(Regex("^[a-zA-Z]"))) v.lowercase() else v },
                    ImportAKV4AuftragNrIndex,
                    StringConverter.o
                )
                val prodDatum = RecordFieldConverter<Record, Instant>(
                    "ProdDatum",
                    { r: Record -> r.prodDatum },
                    { r: Record, v: Instant -> r.prodDatum = v },
                    ProdDatumIndexer,
                    CommonInstantFormats.dd_mm_yyyy
                )
                val kommName1 = RecordFieldConverter<Record, String>(
                    "KommName1",
                    { r: Record -> r.kommName1 },
                    { r: Record, v: String -> r.kommName1 = v },
                    ImportAKV4KommName1Index,
                    StringConverter.o
                )
                val kommName2 = RecordFieldConverter<Record, String>(
                    "KommName2",
                    { r: Record -> r.kommName2 },
                    { r: Record, v: String -> r.kommName2 = v },
                    KommName2Indexer,
                    StringConverter.o
                )
                val tourNr = RecordFieldConverter<Record, String>(
                    "TourNr",
                    { r: Record -> r.tourNr },
                    { r: Record, v: String -> r.tourNr = if (v.isEmpty()) "0" else v },
                    TourNrFieldIndex,
                    StringConverter.o
                )
                val entladeStelle = RecordFieldConverter<Record, Int>(
                    "EntladeStelle",
                    { r: Record -> r.entladeStelle },
                    { r: Record, v: Int -> r.entladeStelle = v },
                    ImportAKV4EntladeStelleIndex,
                    IntConverter.o
                )
                val entladeStellePrio = RecordFieldConverter<Record, Int>(
                    "EntladeStellePrio",
                    { r: Record -> r.entladeStellePrio },
                    { r: Record, v: Int -> r.entladeStellePrio = v },
                    ImportAKV4EntladeStellePrioIndex,
                    IntConverter.o
                )
                /**
                 * New in V4, placed between EntladeStellePrio and KundeNummer. It is an integer,
                 * unlike the V6 string column Ladefolge2.
                 */
                val ladefolge = RecordFieldConverter<Record, Int>(
                    "Ladefolge",
                    { r: Record -> r.ladefolge },
                    { r: Record, v: Int -> r.ladefolge = v },
                    LadefolgeIndexer,
                    IntConverter.o
                )
                /**
                 * From here on, the V4 entries match V3 except for their index constants. Compare
                 * each index constant individually when the two layouts must agree on a column.
                 */
                val kundeNummer = RecordFieldConverter<Record, Int>(
                    "KundeNummer",
                    { r: Record -> r.kundeNr },
                    { r: Record, v: Int -> r.kundeNr = v },
                    KundeNummerIndexer,
                    IntConverter.o
                )
                val versandzielNummer = RecordFieldConverter<Record, Int>(
                    "VersandzielNummer",
                    { r: Record -> r.versandzielNr },
                    { r: Record, v: Int -> r.versandzielNr = v },
                    VersandzielNummerFieldIndex,
                    IntConverter.o
                )
                val versandzielName1 = RecordFieldConverter<Record, String>(
                    "VersandzielName1",
                    { r: Record -> r.versandzielName1 },
                    { r: Record, v: String -> r.versandzielName1 = v },
                    VersandzielName1FieldIndex,
                    StringConverter.o
                )
                val versandzielName2 = RecordFieldConverter<Record, String>(
                    "VersandzielName2",
                    { r: Record -> r.versandzielName2 },
                    { r: Record, v: String -> r.versandzielName2 = v },
                    VersandzielName2FieldIndex,
                    StringConverter.o
                )
                val versandzielOrt = RecordFieldConverter<Record, String>(
                    "VersandzielOrt",
                    { r: Record -> r.versandzielOrt },
                    { r: Record, v: String -> r.versandzielOrt = v },
                    VersandzielOrtFieldIndex,
                    StringConverter.o
                )
                val versandzielPLZ = RecordFieldConverter<Record, String>(
                    "VersandzielPLZ",
                    { r: Record -> r.versandzielPLZ },
                    { r: Record, v: String -> r.versandzielPLZ = v },
                    VersandzielPLZFieldIndex,
                    StringConverter.o
                )
                val versandzielStrasse = RecordFieldConverter<Record, String>(
                    "VersandzielStrasse",
                    { r: Record -> r.versandzielStrasse },
                    { r: Record, v: String -> r.versandzielStrasse = v },
                    VersandzielStrasseFieldIndex,
                    StringConverter.o
                )
                val telefonKD = RecordFieldConverter<Record, String>(
                    "TelefonKD",
                    { r: Record -> r.telefonKD },
                    { r: Record, v: String -> r.telefonKD = v },
                    TelefonKDIndexer,
                    StringConverter.o
                )
                val telefonVA = RecordFieldConverter<Record, String>(
                    "TelefonVA",
                    { r: Record -> r.telefonVA },
                    { r: Record, v: String -> r.telefonVA = v },
                    TelefonVAIndexer,
                    StringConverter.o
                )
                val email = RecordFieldConverter<Record, String>(
                    "Email",
                    { r: Record -> r.email },
                    { r: Record, v: String -> r.email = v },
                    ImportAKV4EmailIndex,
                    StringConverter.o
                )
                val wegbeschreibung1 = RecordFieldConverter<Record, String>(
                    "Wegbeschreibung1",
                    { r: Record -> r.wegbeschreibung1 },
                    { r: Record, v: String -> r.wegbeschreibung1 = v },
                    Wegbeschreibung1FieldIndex,
                    StringConverter.o
                )
                val wegbeschreibung2 = RecordFieldConverter<Record, String>(
                    "Wegbeschreibung2",
                    { r: Record -> r.wegbeschreibung2 },
                    { r: Record, v: String -> r.wegbeschreibung2 = v },
                    V4Wegbeschreibung2Index,
                    StringConverter.o
                )
                val kilogramm = RecordFieldConverter<Record, BigDecimal>(
                    "Kilogramm",
                    { r: Record -> r.kilogramm },
                    { r: Record, v: BigDecimal -> r.kilogramm = v },
                    ImportAKV4KilogrammIndex,
                    BigDecimalConverter.german
                )
                val kubikmeter = RecordFieldConverter<Record, BigDecimal>(
                    "Kubikmeter",
                    { r: Record -> r.kubikmeter },
                    { r: Record, v: BigDecimal -> r.kubikmeter = v },
                    KubikmeterIndexer,
                    BigDecimalConverter.german
                )
                val avisierungsdatum = RecordFieldConverter<Record, Instant>(
                    "Avisierungsdatum",
                    { r: Record -> r.avisierungsdatum },
                    { r: Record, v: Instant -> r.avisierungsdatum = v },
                    ImportAKV4AvisierungsdatumIndex,
                    CommonInstantFormats.dd_mm_yyyy
                )

                /**
                 * The list has 23 entries. Its only difference from the V3 list is ladefolge in
                 * the eighth position, which moves every later entry one place further down than
                 * in V3.
                 */
                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                    auftragNr,
                    prodDatum,
                    kommName1,
                    kommName2,
                    tourNr,
                    entladeStelle,
                    entladeStellePrio,
                    ladefolge,
                    kundeNummer,
                    versandzielNummer,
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
                    kilogramm,
                    kubikmeter,
                    avisierungsdatum
                )
            }
        }

        /**
         * The V5 layout is V4 plus PTV-TourID, for 24 columns. Apart from that one addition, its
         * converters and setters repeat V4's with their own index constants.
         */
        class V5 {
            companion object {

                val auftragNr = RecordFieldConverter<Record, String>(
                    "AuftragNr",
                    { r: Record -> r.auftragNr },
                    { r: Record, v: String -> r.auftragNr = if (v.matches(Regex("^[a-zA-Z]"))) v.lowercase() else v },
                    V5AuftragNrIndex,
                    StringConverter.o
                )
                val prodDatum = RecordFieldConverter<Record, Instant>(
                    "ProdDatum",
                    { r: Record -> r.prodDatum },
                    { r: Record, v: Instant -> r.prodDatum = v },
                    ProdDatumIndex,
                    CommonInstantFormats.dd_mm_yyyy
                )
                val kommName1 = RecordFieldConverter<Record, String>(
                    "KommName1",
                    { r: Record -> r.kommName1 },
                    { r: Record, v: String -> r.kommName1 = v },
                    ImportAKV5KommName1Index,
                    StringConverter.o
                )
                val kommName2 = RecordFieldConverter<Record, String>(
                    "KommName2",
                    { r: Record -> r.kommName2 },
                    { r: Record, v: String -> r.kommName2 = v },
                    KommName2Index,
                    StringConverter.o
                )
                val tourNr = RecordFieldConverter<Record, String>(
                    "TourNr",
                    { r: Record -> r.tourNr },
                    { r: Record, v: String -> r.tourNr = if (v.isEmpty()) "0" else v },
                    V5TourNrIndex,
                    StringConverter.o
                )
                val entladeStelle = RecordFieldConverter<Record, Int>(
                    "EntladeStelle",
                    { r: Record -> r.entladeStelle },
                    { r: Record, v: Int -> r.entladeStelle = v },
                    V5EntladeStelleIndex,
                    IntConverter.o
                )
                val entladeStellePrio = RecordFieldConverter<Record, Int>(
                    "EntladeStellePrio",
                    { r: Record -> r.entladeStellePrio },
                    { r: Record, v: Int -> r.entladeStellePrio = v },
                    V5EntladeStellePrioIndex,
                    IntConverter.o
                )
                val ladefolge = RecordFieldConverter<Record, Int>(
                    "Ladefolge",
                    { r: Record -> r.ladefolge },
                    { r: Record, v: Int -> r.ladefolge = v },
                    LadefolgeIndex,
                    IntConverter.o
                )
                val kundeNummer = RecordFieldConverter<Record, Int>(
                    "KundeNummer",
                    { r: Record -> r.kundeNr },
                    { r: Record, v: Int -> r.kundeNr = v },
                    KundeNummerIndex,
                    IntConverter.o
                )
                val versandzielNummer = RecordFieldConverter<Record, Int>(
                    "VersandzielNummer",
                    { r: Record -> r.versandzielNr },
                    { r: Record, v: Int -> r.versandzielNr = v },
                    V5VersandzielNummerIndex,
                    IntConverter.o
                )
                val versandzielName1 = RecordFieldConverter<Record, String>(
                    "VersandzielName1",
                    { r: Record -> r.versandzielName1 },
                    { r: Record, v: String -> r.versandzielName1 = v },
                    V5VersandzielName1Index,
                    StringConverter.o
                )
                val versandzielName2 = RecordFieldConverter<Record, String>(
                    "VersandzielName2",
                    { r: Record -> r.versandzielName2 },
                    { r: Record, v: String -> r.versandzielName2 = v },
                    V5VersandzielName2Index,
                    StringConverter.o
                )
                val versandzielOrt = RecordFieldConverter<Record, String>(
                    "VersandzielOrt",
                    { r: Record -> r.versandzielOrt },
                    { r: Record, v: String -> r.versandzielOrt = v },
                    V5VersandzielOrtIndex,
                    StringConverter.o
                )
                val versandzielPLZ = RecordFieldConverter<Record, String>(
                    "VersandzielPLZ",
                    { r: Record -> r.versandzielPLZ },
                    { r: Record, v: String -> r.versandzielPLZ = v },
                    V5VersandzielPLZIndex,
                    StringConverter.o
                )
                val versandzielStrasse = RecordFieldConverter<Record, String>(
                    "VersandzielStrasse",
                    { r: Record -> r.versandzielStrasse },
                    { r: Record, v: String -> r.versandzielStrasse = v },
                    V5VersandzielStrasseIndex,
                    StringConverter.o
                )
                val telefonKD = RecordFieldConverter<Record, String>(
                    "TelefonKD",
                    { r: Record -> r.telefonKD },
                    { r: Record, v: String -> r.telefonKD = v },
                    V5TelefonKDIndex,
                    StringConverter.o
                )
                val telefonVA = RecordFieldConverter<Record, String>(
                    "TelefonVA",
                    { r: Record -> r.telefonVA },
                    { r: Record, v: String -> r.telefonVA = v },
                    V5TelefonVAIndex,
                    StringConverter.o
                )
                val email = RecordFieldConverter<Record, String>(
                    "Email",
                    { r: Record -> r.email },
                    { r: Record, v: String -> r.email = v },
                    V5EmailIndex,
                    StringConverter.o
                )
                val wegbeschreibung1 = RecordFieldConverter<Record, String>(
                    "Wegbeschreibung1",
                    { r: Record -> r.wegbeschreibung1 },
                    { r: Record, v: String -> r.wegbeschreibung1 = v },
                    V5Wegbeschreibung1Index,
                    StringConverter.o
                )
                val wegbeschreibung2 = RecordFieldConverter<Record, String>(
                    "Wegbeschreibung2",
                    { r: Record -> r.wegbeschreibung2 },
                    { r: Record, v: String -> r.wegbeschreibung2 = v },
                    V5Wegbeschreibung2Index,
                    StringConverter.o
                )
                val kilogramm = RecordFieldConverter<Record, BigDecimal>(
                    "Kilogramm",
                    { r: Record -> r.kilogramm },
                    { r: Record, v: BigDecimal -> r.kilogramm = v },
                    V5KilogrammIndex,
                    BigDecimalConverter.german
                )
                val kubikmeter = RecordFieldConverter<Record, BigDecimal>(
                    "Kubikmeter",
                    { r: Record -> r.kubikmeter },
                    { r: Record, v: BigDecimal -> r.kubikmeter = v },
                    KubikmeterIndex,
                    BigDecimalConverter.german
                )
                /**
                 * New in V5. The header text PTV-TourID contains a hyphen, so it differs from the
                 * property name ptvTourId in more than case.
                 */
                val ptvTourId = RecordFieldConverter<Record, String>(
                    "PTV-TourID",
                    { r: Record -> r.ptvTourId },
                    { r: Record, v: String -> r.ptvTourId = v },
                    PtvTourIdIndex,
                    StringConverter.o
                )
                val avisierungsdatum = RecordFieldConverter<Record, Instant>(
                    "Avisierungsdatum",
                    { r: Record -> r.avisierungsdatum },
                    { r: Record, v: Instant -> r.avisierungsdatum = v },
                    V5AvisierungsdatumIndex,
                    CommonInstantFormats.dd_mm_yyyy
                )

                /**
                 * The list has 24 entries. ptvTourId sits second to last, directly before
                 * avisierungsdatum, so the date is still the final entry, as in V3 and V4.
                 */
                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                    auftragNr,
                    prodDatum,
                    kommName1,
                    kommName2,
                    tourNr,
                    entladeStelle,
                    entladeStellePrio,
                    ladefolge,
                    kundeNummer,
                    versandzielNummer,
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
                    kilogramm,
                    kubikmeter,
                    ptvTourId,
                    avisierungsdatum
                )
            }
        }

        /**
         * The V6 layout is the largest, at 33 columns, and the only one used for writing, through
         * toHeader and toLine. It is V5 unchanged plus nine string columns appended after
         * Avisierungsdatum.
         */
        class V6 {
            companion object {

                val auftragNr = RecordFieldConverter<Record, String>(
                    "AuftragNr",
                    { r: Record -> r.auftragNr },
                    { r: Record, v: String -> r.auftragNr = if (v.matches(Regex("^[a-zA-Z]"))) v.lowercase() else v },
                    ImportAKV6AuftragNrIndex,
                    StringConverter.o
                )
                val prodDatum = RecordFieldConverter<Record, Instant>(
                    "ProdDatum",
                    { r: Record -> r.prodDatum },
                    { r: Record, v: Instant -> r.prodDatum = v },
                    ImportAKFieldsV6CompanionProdDatumIndex,
                    CommonInstantFormats.dd_mm_yyyy
                )
                val kommName1 = RecordFieldConverter<Record, String>(
                    "KommName1",
                    { r: Record -> r.kommName1 },
                    { r: Record, v: String -> r.kommName1 = v },
                    ImportAKV6KommName1Index,
                    StringConverter.o
                )
                val kommName2 = RecordFieldConverter<Record, String>(
                    "KommName2",
                    { r: Record -> r.kommName2 },
                    { r: Record, v: String -> r.kommName2 = v },
                    ImportAKV6KommName2Index,
                    StringConverter.o
                )
                val tourNr = RecordFieldConverter<Record, String>(
                    "TourNr",
                    { r: Record -> r.tourNr },
                    { r: Record, v: String -> r.tourNr = if (v.isEmpty()) "0" else v },
                    ImportAKFieldsV6CompanionTourNrIndex,
                    StringConverter.o
                )
                val entladeStelle = RecordFieldConverter<Record, Int>(
                    "EntladeStelle",
                    { r: Record -> r.entladeStelle },
                    { r: Record, v: Int -> r.entladeStelle = v },
                    ImportAKV6EntladeStelleIndex,
                    IntConverter.o
                )
                val entladeStellePrio = RecordFieldConverter<Record, Int>(
                    "EntladeStellePrio",
                    { r: Record -> r.entladeStellePrio },
                    { r: Record, v: Int -> r.entladeStellePrio = v },
                    ImportAKV6EntladeStellePrioIndex,
                    IntConverter.o
                )
                val ladefolge = RecordFieldConverter<Record, Int>(
                    "Ladefolge",
                    { r: Record -> r.ladefolge },
                    { r: Record, v: Int -> r.ladefolge = v },
                    ImportAKV6LadefolgeIndex,
                    IntConverter.o
                )
                val kundeNummer = RecordFieldConverter<Record, Int>(
                    "KundeNummer",
                    { r: Record -> r.kundeNr },
                    { r: Record, v: Int -> r.kundeNr = v },
                    ImportAKV6KundeNummerIndex,
                    IntConverter.o
                )
                val versandzielNummer = RecordFieldConverter<Record, Int>(
                    "VersandzielNummer",
                    { r: Record -> r.versandzielNr },
                    { r: Record, v: Int -> r.versandzielNr = v },
                    ImportAKFieldsV6CompanionVersandzielNummerIndex,
                    IntConverter.o
                )
                val versandzielName1 = RecordFieldConverter<Record, String>(
                    "VersandzielName1",
                    { r: Record -> r.versandzielName1 },
                    { r: Record, v: String -> r.versandzielName1 = v },
                    ImportAKFieldsV6CompanionVersandzielName1Index,
                    StringConverter.o
                )
                val versandzielName2 = RecordFieldConverter<Record, String>(
                    "VersandzielName2",
                    { r: Record -> r.versandzielName2 },
                    { r: Record, v: String -> r.versandzielName2 = v },
                    ImportAKFieldsV6CompanionVersandzielName2Index,
                    StringConverter.o
                )
                val versandzielOrt = RecordFieldConverter<Record, String>(
                    "VersandzielOrt",
                    { r: Record -> r.versandzielOrt },
                    { r: Record, v: String -> r.versandzielOrt = v },
                    ImportAKFieldsV6CompanionVersandzielOrtIndex,
                    StringConverter.o
                )
                val versandzielPLZ = RecordFieldConverter<Record, String>(
                    "VersandzielPLZ",
                    { r: Record -> r.versandzielPLZ },
                    { r: Record, v: String -> r.versandzielPLZ = v },
                    ImportAKFieldsV6CompanionVersandzielPLZIndex,
                    StringConverter.o
                )
                val versandzielStrasse = RecordFieldConverter<Record, String>(
                    "VersandzielStrasse",
                    { r: Record -> r.versandzielStrasse },
                    { r: Record, v: String -> r.versandzielStrasse = v },
                    ImportAKFieldsV6CompanionVersandzielStrasseIndex,
                    StringConverter.o
                )
                val telefonKD = RecordFieldConverter<Record, String>(
                    "TelefonKD",
                    { r: Record -> r.telefonKD },
                    { r: Record, v: String -> r.telefonKD = v },
                    ImportAKFieldsV6CompanionTelefonKDIndex,
                    StringConverter.o
                )
                val telefonVA = RecordFieldConverter<Record, String>(
                    "TelefonVA",
                    { r: Record -> r.telefonVA },
                    { r: Record, v: String -> r.telefonVA = v },
                    ImportAKFieldsV6CompanionTelefonVAIndex,
                    StringConverter.o
                )
                val email = RecordFieldConverter<Record, String>(
                    "Email",
                    { r: Record -> r.email },
                    { r: Record, v: String -> r.email = v },
                    ImportAKV6EmailIndex,
                    StringConverter.o
                )
                val wegbeschreibung1 = RecordFieldConverter<Record, String>(
                    "Wegbeschreibung1",
                    { r: Record -> r.wegbeschreibung1 },
                    { r: Record, v: String -> r.wegbeschreibung1 = v },
                    ImportAKFieldsV6CompanionWegbeschreibung1Index,
                    StringConverter.o
                )
                val wegbeschreibung2 = RecordFieldConverter<Record, String>(
                    "Wegbeschreibung2",
                    { r: Record -> r.wegbeschreibung2 },
                    { r: Record, v: String -> r.wegbeschreibung2 = v },
                    ImportAKFieldsV6CompanionWegbeschreibung2Index,
                    StringConverter.o
                )
                val kilogramm = RecordFieldConverter<Record, BigDecimal>(
                    "Kilogramm",
                    { r: Record -> r.kilogramm },
                    { r: Record, v: BigDecimal -> r.kilogramm = v },
                    ImportAKV6KilogrammIndex,
                    BigDecimalConverter.german
                )
                val kubikmeter = RecordFieldConverter<Record, BigDecimal>(
                    "Kubikmeter",
                    { r: Record -> r.kubikmeter },
                    { r: Record, v: BigDecimal -> r.kubikmeter = v },
                    ImportAKV6KubikmeterIndex,
                    BigDecimalConverter.german
                )
                val ptvTourId = RecordFieldConverter<Record, String>(
                    "PTV-TourID",
                    { r: Record -> r.ptvTourId },
                    { r: Record, v: String -> r.ptvTourId = v },
                    ImportAKFieldsV6CompanionPtvTourIdIndex,
                    StringConverter.o
                )
                val avisierungsdatum = RecordFieldConverter<Record, Instant>(
                    "Avisierungsdatum",
                    { r: Record -> r.avisierungsdatum },
                    { r: Record, v: Instant -> r.avisierungsdatum = v },
                    ImportAKV6AvisierungsdatumIndex,
                    CommonInstantFormats.dd_mm_yyyy
                )
                /**
                 * The first of the nine V6-only columns. All nine use StringConverter.o and
                 * setters that store the converted string directly. Counts such as
                 * AnzColliAbladestelle are therefore not parsed as numbers at this level.
                 */
                val haengerMaschinenwagen = RecordFieldConverter<Record, String>(
                    "HaengerMaschinenwagen",
                    { r: Record -> r.haengerMaschinenwagen },
                    { r: Record, v: String -> r.haengerMaschinenwagen = v },
                    HaengerMaschinenwagenIndex,
                    StringConverter.o
                )
                /**
                 * Ladefolge2 is separate from the integer Ladefolge used from V4 onward. A V6 line
                 * fills both, and neither is derived from the other.
                 */
                val ladefolge2 = RecordFieldConverter<Record, String>(
                    "Ladefolge2",
                    { r: Record -> r.ladefolge2 },
                    { r: Record, v: String -> r.ladefolge2 = v },
                    Ladefolge2Index,
                    StringConverter.o
                )
                val anzColliAbladestelle = RecordFieldConverter<Record, String>(
                    "AnzColliAbladestelle",
                    { r: Record -> r.anzColliAbladestelle },
                    { r: Record, v: String -> r.anzColliAbladestelle = v },
                    V6AnzColliAbladestelleIndex,
                    StringConverter.o
                )
                val nameAbladestelle = RecordFieldConverter<Record, String>(
                    "NameAbladestelle",
                    { r: Record -> r.nameAbladestelle },
                    { r: Record, v: String -> r.nameAbladestelle = v },
                    ImportAKFieldsV6CompanionNameAbladestelleIndex,
                    StringConverter.o
                )
                val buchstabenkuerzel = RecordFieldConverter<Record, String>(
                    "Buchstabenkuerzel",
                    { r: Record -> r.buchstabenkuerzel },
                    { r: Record, v: String -> r.buchstabenkuerzel = v },
                    BuchstabenkuerzelIndex,
                    StringConverter.o
                )
                val ab = RecordFieldConverter<Record, String>(
                    "Ab",
                    { r: Record -> r.ab },
                    { r: Record, v: String -> r.ab = v },
                    V6AbIndex,
                    StringConverter.o
                )
                val laufendeNummerLadeliste = RecordFieldConverter<Record, String>(
                    "LaufendeNummerLadeliste",
                    { r: Record -> r.laufendeNummerLadeliste },
                    { r: Record, v: String -> r.laufendeNummerLadeliste = v },
                    LaufendeNummerLadelisteIndex,
                    StringConverter.o
                )
                val anzColliDerLfdNLadeliste = RecordFieldConverter<Record, String>(
                    "AnzColliDerLfdNLadeliste",
                    { r: Record -> r.anzColliDerLfdNLadeliste },
                    { r: Record, v: String -> r.anzColliDerLfdNLadeliste = v },
                    V6AnzColliDerLfdNLadelisteIndex,
                    StringConverter.o
                )
                /**
                 * The last column of V6. Appending another column raises the V6 list size above
                 * 33. Existing 33-field lines would then fail the lower bound in fromLine and be
                 * rejected instead of read.
                 */
                val anzahlGescannterAbgeladenerColli = RecordFieldConverter<Record, String>(
                    "AnzahlGescannterAbgeladenerColli",
                    { r: Record -> r.anzahlGescannterAbgeladenerColli },
                    { r: Record, v: String -> r.anzahlGescannterAbgeladenerColli = v },
                    V6AnzahlGescannterAbgeladenerColliIndex,
                    StringConverter.o
                )

                /**
                 * The list has 33 entries: the 24 of V5 followed by the nine V6-only columns.
                 * toHeader, toLine, the fromLine lower bound and the expected count in the error
                 * all use this list.
                 */
                val fields: List<RecordFieldConverterInterface<Record>> = listOf(
                    auftragNr,
                    prodDatum,
                    kommName1,
                    kommName2,
                    tourNr,
                    entladeStelle,
                    entladeStellePrio,
                    ladefolge,
                    kundeNummer,
                    versandzielNummer,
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
                    kilogramm,
                    kubikmeter,
                    ptvTourId,
                    avisierungsdatum,
                    haengerMaschinenwagen,
                    ladefolge2,
                    anzColliAbladestelle,
                    nameAbladestelle,
                    buchstabenkuerzel,
                    ab,
                    laufendeNummerLadeliste,
                    anzColliDerLfdNLadeliste,
                    anzahlGescannterAbgeladenerColli
                )
            }
        }
    }

    /**
     * Translates between one text line and one Record. Writing and reading are asymmetric: output
     * always uses the V6 layout, while input accepts V3, V4, V5 or V6. A file read in an older
     * layout and written back therefore comes out in V6 form, with default values in the columns
     * the old layout lacked. The class holds no fields of its own.
     */
    class LineConverter :
        LineConverterInterface<Record> {
        /**
         * The header text is derived from the V6 list alone, so its column order follows that
         * list.
         */
        override fun toHeader(): String = FieldsConverter.toHeader(Fields.V6.fields)
        /**
         * Every record is written with all 33 V6 columns, whatever layout it was read from. For
         * example, a record read from a V3 line is written with ladefolge, ptvTourId and the
         * V6-only properties at their Record defaults.
         */
        override fun toLine(info: LineInfo.ToLine, record: Record): String = FieldsConverter.toLine(info, record, Fields.V6.fields)
        /**
         * Returns a non-null Record or throws LineError. info is passed on unchanged, so both
         * FieldsConverter and the error receive the same description of the line being read.
         */
        override fun fromLine(info: LineInfo.FromLine, line: String): Record {
            // A plain split on the shared separator. An empty line still yields one empty field,
            // so its count is 1; that fails every check and ends in the error branch.
            val fields = line.split(LineConverterInterface.separator)
            // The field count decides which file version the line belongs to; V6 also accepts extra trailing fields
            val r: Record = when {
                // Exactly 22 fields selects V3. The counts 22, 23 and 24 differ and all lie below
                // 33, so at most one branch can match any line. The { Record() } factory starts
                // each line from a new Record with its defaults.
                fields.size == Fields.V3.fields.size -> FieldsConverter.fromLine(info, line, fields, { Record() }, Fields.V3.fields)
                // Exactly 23 fields selects V4. ladefolge is set, while ptvTourId and the V6-only
                // properties keep their defaults.
                fields.size == Fields.V4.fields.size -> FieldsConverter.fromLine(info, line, fields, { Record() }, Fields.V4.fields)
                // Exactly 24 fields selects V5. The nine V6-only properties keep their defaults.
                fields.size == Fields.V5.fields.size -> FieldsConverter.fromLine(info, line, fields, { Record() }, Fields.V5.fields)
                // 33 or more fields selects V6. A line with 25 to 32 fields matches no branch. For
                // example, a V6 line that lost its last column has 32 fields and is rejected
                // rather than read as V5. Lines with fewer than 22 fields are rejected too, and
                // the error reports 33 as the expected count even when the line was meant as an
                // older layout.
                fields.size >= Fields.V6.fields.size -> FieldsConverter.fromLine(info, line, fields, { Record() }, Fields.V6.fields)
                else -> throw LineError.invalidRecordCount(info, fields.size, Fields.V6.fields.size)
            }
            return r
        }
    }

    /**
     * Configures the state inherited from CsvTable. Kotlin runs the CsvTable constructor before
     * this block, so any use of these properties inside that constructor would see them not yet
     * assigned.
     */
    init {
        // The constructor's file is handed to the base class here and nowhere else.
        super.file = file
        // One LineConverter per table. It holds no state, since all layout data lives in the
        // Fields companion objects.
        super.converter = LineConverter()
        // Starts as an empty mutable list. This class never adds to it itself; filling it is left
        // to the CsvTable side.
        super.records = mutableListOf()
        // Chooses the IsRecord option of CsvFile.FirstLine for this table. This setting is
        // separate from the layouts, which toHeader and fromLine handle on their own.
        super.firstLine = CsvFile.FirstLine.IsRecord
    }
}
