/*
 * Works on copies of the tour, entlade, ak, ps and nreport files in a sandbox directory. begin
 * reloads the database, copies each file into the sandbox, reads the copies and hands the sandbox
 * report to the database. commit copies four of the files to the current client directory, hands
 * null to the database for the report and reloads the database. begin has to run before commit,
 * because the copies are written and read only in begin.
 */
package com.garrolor.furnitourrauch.ui.handover

import com.garrolor.furnitourrauch.common.data.FileTools
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.NReport
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.internal.Touren

class Sandbox {
    val box = AppDirectories.sandbox

    /**
     * These objects are bound to sandbox file paths at construction, but their contents are loaded
     * only in begin.
     */
    var tour = Touren(box.getFile("tour.csv"));
    var entlade = Entladestellen(box.getFile("ablade.csv"));
    var ak = Auftraege(box.getFile("ak.csv"));
    var ps = Teile(box.getFile("ps.csv"));
    var nreport = NReport(box.getFile(NReport.defaultName));


    fun begin()
    {
        box.directory.reset();
        App.db.readAll();

        // The report file may not exist yet, so the current report is appended first to give the
        // copy below a source file.
        if (!App.db.nreport.file.exists())
            App.db.currentNReport.append();

        FileTools.copyToDirectory(App.db.tour.file, box, true);
        FileTools.copyToDirectory(App.db.entlade.file, box, true);
        FileTools.copyToDirectory(App.db.ak.file, box, true);
        FileTools.copyToDirectory(App.db.ps.file, box, true);
        FileTools.copyToDirectory(App.db.nreport.file, box, true);

        tour.read();
        entlade.read();
        ak.read();
        ps.read();
        nreport.createOnDemand();

        // commit later passes null here, which undoes this hand-over.
        App.db.setCurrentNReportSandbox(nreport)
    }

    fun commit()
    {
        // The copies go to the current client directory, obtained through currentForced.
        var client = AppDirectories.clients.currentForced;
        FileTools.copyToDirectory(tour.file, client, true);
        FileTools.copyToDirectory(entlade.file, client, true);
        FileTools.copyToDirectory(ak.file, client, true);
        FileTools.copyToDirectory(ps.file, client, true);
        // nreport kommt nicht zurück

        App.db.setCurrentNReportSandbox(null);
        // The sandbox report is detached before this reload, which re-reads the database after the
        // copies are in place.
        App.db.readAll();
    }
}
