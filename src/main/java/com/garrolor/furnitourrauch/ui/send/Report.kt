/*
 * Bundles the clients directory with Touren, Entladestellen, Auftraege and Teile objects over its
 * tour.csv, ablade.csv, ak.csv and ps.csv files; the shown code constructs them but never reads
 * them.
 */
package com.garrolor.furnitourrauch.ui.send

import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.appdirectories.DirClients
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.internal.Touren

class Report {
    /**
     * Must stay above the table fields, because property initializers run in declaration order and
     * each one resolves its file through box.
     */
    val box: DirClients = AppDirectories.clients

    var touren = Touren(box.getFile("tour.csv"))        // Tourenzettel
    var entlade = Entladestellen(box.getFile("ablade.csv")) // Entladestellen
    var ak = Auftraege(box.getFile("ak.csv"))           // Auftragsdatei
    var ps = Teile(box.getFile("ps.csv"))               // Teileliste
}
