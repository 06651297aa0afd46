package com.garrolor.furnitourrauch.transfer

import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import java.io.File
import java.nio.charset.Charset

/**
 * A small tour as the office's server holds it: two unloading points with one order and one
 * package each, in the Windows charset the office writes, plus the criteria and program files.
 */
object TestTour {
    const val TOUR = "4711"
    /** A second tour of the office: the same two points, with its own orders (B1001, B1002) and packages. */
    const val SECOND_TOUR = "4712"
    private val windows: Charset = Charset.forName("windows-1252")

    // AK, 22 columns (V3): AuftragNr;ProdDatum;KommName1;KommName2;TourNr;EntladeStelle;EntladeStellePrio;
    // KundeNummer;VersandzielNummer;VersandzielName1;VersandzielName2;VersandzielOrt;VersandzielPLZ;
    // VersandzielStrasse;TelefonKD;TelefonVA;Email;Wegbeschreibung1;Wegbeschreibung2;Kilogramm;Kubikmeter;
    // Avisierungsdatum
    val orders = listOf(
        "A1001;03.03.2025;Müller;;$TOUR;1;1;12345;7;Möbel Müller;Filiale Süd;Ulm;89073;Hauptstraße 1;0731-1;;kunde1@example.com;;;125,5;1,8;04.03.2025",
        "A1002;03.03.2025;Schmid;;$TOUR;2;2;23456;3;Wohnen Schmid;;Neu-Ulm;89231;Bahnhofstraße 9;0731-2;;kunde2@example.com;;;80,0;0,9;04.03.2025",
    )

    // PS, 22 columns (V6; the import needs the colli numbering of the last column): NveBarcode;AuftragNr;
    // AuftragPos;StueckNr;ArtikelKurzbez;Anschlag;ArtikelBez1;ArtikelBez2;FLSStatus;VerladeAusfallGrund;
    // VaterNveBarcode;Sortierung;Masze;HaengerMaschinenwagen;Ladefolge;AnzColliAbladestelle;Buchstabenkuerzel;
    // Ab;LaufendeNummerLadeliste;Artikelnummer;Bezeichnung;ColliNummerierungZurLfdNrLadeliste
    val packages = listOf(
        "003401234500000017;A1001;1;1;SCHR;L;Kleiderschrank;Eiche;0;;;1;200x100x60;M1;1;1;a;01;1;K-1;Kleiderschrank;1/1",
        "003401234500000024;A1002;1;1;TISCH;;Esstisch;Buche;0;;;1;160x90x75;M1;2;1;b;01;2;T-1;Esstisch;1/1",
    )

    // Another tour's lines: its number in the orders' tour column, order numbers B100x and barcodes of its own
    private fun ofTour(lines: List<String>, tour: String) = if (tour == TOUR) lines else
        lines.map { it.replace(";$TOUR;", ";$tour;").replace("A100", "B100").replace("0034012345000000", "0034012345000010") }

    fun place(root: File, deviceInTourPass: Boolean = true, tour: String = TOUR) {
        File(root, "OUT/$tour.csv").writeText(ofTour(orders, tour).joinToString("\r\n", postfix = "\r\n"), windows)
        File(root, "OUT/$tour-PS.csv").writeText(ofTour(packages, tour).joinToString("\r\n", postfix = "\r\n"), windows)
        val device = if (deviceInTourPass) LicenseInfo.deviceID else "DA-0000-0000-0000"
        File(root, "MDEKriterien/TourPass.csv").writeText("$device;Testgerät\r\n", windows)
        File(root, "MDEKriterien/StandzeitUrsachen.csv").writeText("Stau\r\nKunde nicht angetroffen\r\n", windows)
        File(root, "MDEKriterien/Kriterien.csv").writeText("3;1;Beschädigt\r\n1;2;Keine Rampe\r\n", windows)
        File(root, "MDEKriterien/MailTemplate.txt").writeText(
            "[BETREFF]\r\nIhre Lieferung\r\n[BODYHEADER]\r\nGuten Tag,\r\nIhre Lieferung ist angekommen.\r\n", windows)
        // config version 0.0.0.0 is older than the device's own, so the app keeps its config.json
        File(root, "MDEProgramme/version.json").writeText("""{"config":{"checkDeviceId":false,"configVersion":"0.0.0.0"}}""")
        File(root, "MDEProgramme/config.json").writeText("{}")
    }
}
