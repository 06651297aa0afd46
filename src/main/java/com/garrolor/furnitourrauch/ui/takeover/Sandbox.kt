/*
 * Stages the tour, unloading-point, order and parts CSV tables in a separate sandbox directory so
 * they can be changed there before the copies go to the current client folder. begin() must run
 * first. It resets the sandbox, makes sure the live files exist, copies them in, loads the sandbox
 * tables and points the app's current N report at the sandbox copy. commit() copies all five
 * sandbox files into the client folder, drops that routing and reloads the live database.
 */
package com.garrolor.furnitourrauch.ui.takeover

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
    var tour = Touren(box.getFile("tour.csv"))
    var entlade = Entladestellen(box.getFile("ablade.csv"))
    var ak = Auftraege(box.getFile("ak.csv"))
    var ps = Teile(box.getFile("ps.csv"))
    var nreport = NReport(box.getFile(NReport.defaultName))

    fun begin() {
        // The sandbox directory is reset before anything is copied into it for this run.
        box.directory.reset()
        App.db.readAll()
        // A live file that does not exist yet is written from the table just read, so each of the
        // four copies below has a source file.
        if (!App.db.tour.file.exists()) App.db.tour.write()
        if (!App.db.entlade.file.exists()) App.db.entlade.write()
        if (!App.db.ak.file.exists()) App.db.ak.write()
        if (!App.db.ps.file.exists()) App.db.ps.write()
        FileTools.copyToDirectory(App.db.tour.file, box, true)
        FileTools.copyToDirectory(App.db.entlade.file, box, true)
        FileTools.copyToDirectory(App.db.ak.file, box, true)
        FileTools.copyToDirectory(App.db.ps.file, box, true)
        App.db.currentNReport.createOnDemand()

        tour.read()
        entlade.read()
        ak.read()
        ps.read()
        nreport.createOnDemand()

        // From here until commit passes null, the app's current N report is the sandbox copy.
        App.db.setCurrentNReportSandbox(nreport)
    }

    fun commit() {
        val folder: DirClient = AppDirectories.clients.currentForced

        FileTools.copyToDirectory(tour.file, folder, true)
        FileTools.copyToDirectory(entlade.file, folder, true)
        FileTools.copyToDirectory(ak.file, folder, true)
        FileTools.copyToDirectory(ps.file, folder, true)
        FileTools.copyToDirectory(nreport.file, folder, true)

        // Reloading after the copy makes App.db reflect the committed files.
        App.db.setCurrentNReportSandbox(null)
        App.db.readAll()
    }
}
