/*
 * Works on copies of the client data in the sandbox directory. begin resets the sandbox, copies
 * five files in from App.db, reads them into this object's fields and points App.db's current
 * NReport at the sandbox one. commit copies the four table files back to the current client
 * directory, clears that redirect and rereads App.db. The NReport file is not copied back by
 * commit.
 */
package com.garrolor.furnitourrauch.ui.send

import com.garrolor.furnitourrauch.common.data.FileTools
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.appdirectories.DirBase
import com.garrolor.furnitourrauch.data.appdirectories.DirClient
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.NReport
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.internal.Touren

class Sandbox {
    val box: DirBase = AppDirectories.sandbox

    var tour = Touren(box.getFile("tour.csv"))          // Tourenzettel
    var entlade = Entladestellen(box.getFile("ablade.csv")) // Entladestellen
    var ak = Auftraege(box.getFile("ak.csv"))           // Auftragsdatei
    var ps = Teile(box.getFile("ps.csv"))               // Teileliste
    var nreport = NReport(box.getFile(NReport.defaultName))

    /**
     * Has no logic of its own and only delegates to begin.
     */
    fun preset() {
        this.begin()
    }

    fun begin() {
        // The reset has to come before the copies below, or it could remove the files just copied
        // in.
        box.directory.reset()

        App.db.readAll()
        // If App.db.nreport has no file yet, appending to the current NReport gives the NReport
        // copy below a source.
        if (!App.db.nreport.file.exists()) App.db.currentNReport.append()

        FileTools.copyToDirectory(App.db.tour.file, box, true)
        FileTools.copyToDirectory(App.db.entlade.file, box, true)
        FileTools.copyToDirectory(App.db.ak.file, box, true)
        FileTools.copyToDirectory(App.db.ps.file, box, true)
        FileTools.copyToDirectory(App.db.nreport.file, box, true)

        // Reading is only valid after the copies, since these objects point at the sandbox files.
        this.tour.read()
        this.entlade.read()
        this.ak.read()
        this.ps.read()
        this.nreport.createOnDemand()

        // From here on, App.db's current NReport is the sandbox one until commit passes null.
        App.db.setCurrentNReportSandbox(nreport)
    }

    fun commit() {
        // copy the files back to the current client directory and reload the database
        val clientbox: DirClient = AppDirectories.clients.currentForced
        FileTools.copyToDirectory(tour.file, clientbox, true)
        FileTools.copyToDirectory(entlade.file, clientbox, true)
        FileTools.copyToDirectory(ak.file, clientbox, true)
        FileTools.copyToDirectory(ps.file, clientbox, true)

        // The redirect is cleared before readAll, so the reload uses the client files again.
        App.db.setCurrentNReportSandbox(null)

        App.db.readAll()
    }
}
