/*
 * Holds the data tables and side files of one data directory, each bound to a fixed file name
 * inside that directory when the DB is created. readAll first makes sure the report file exists,
 * then loads tour, ak, ps, entlade, the standstill causes, the criteria and the mail template. The
 * battery monitor and the user manual files are not read there. writeChanges saves only the edited
 * state of ps, ak, entlade and tour. The report that readers get through currentNReport can be
 * swapped for a sandbox report and back.
 */
package com.garrolor.furnitourrauch.data.database

import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.data.BatteryMonitor
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate
import com.garrolor.furnitourrauch.data.database.importing.StandzeitUrsachen
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.NReport
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.internal.Touren
import java.io.File
import java.util.UUID

class DB(
    val directory: File,
) {
    var auftragsreinOffAkID: UUID = UUIDTools.empty
    /**
     * These fields are var, so a caller can replace a table, but a replacement is tied to
     * directory only if it is built with it.
     */
    var tour = Touren(file = File(directory, "tour.csv"))
    var ak = Auftraege(file = File(directory, "ak.csv"))
    var ps = Teile(file = File(directory, "ps.csv"))
    var entlade = Entladestellen(file = File(directory, "ablade.csv"))

    var nreport = NReport(file = File(directory, NReport.defaultName))
    var batteryMonitor = BatteryMonitor(file = File(directory, BatteryMonitor.defaultName))

    var standzeitUrsachen = StandzeitUrsachen(file = File(directory, "StandzeitUrsache.csv"))
    var kriterien = Kriterien(file = File(directory, "kriterien.csv"))
    var mailTemplate = MailTemplate(file = File(directory, "MailTemplate.txt"))
    /**
     * Only File handles are kept for the manual and its hash; nothing in this class reads or
     * checks them.
     */
    var usermanual = File(directory, "Benutzerhandbuch.pdf")
    var usermanualHash = File(directory, "Benutzerhandbuch.pdf.hash")

    fun readAll(withFallback: Boolean = false) {
        this.nreport.createOnDemand()
        this.tour.read()
        this.ak.read()
        this.ps.read()
        this.entlade.read()
        this.standzeitUrsachen.read()
        this.kriterien.read()
        this.mailTemplate.read()
    }

    fun writeChanges() {
        this.ps.edited.writeChanges()
        this.ak.edited.writeChanges()
        this.entlade.edited.writeChanges()
        this.tour.edited.writeChanges()
    }

    /**
     * Starts as null, which means no sandbox is active.
     */
    private val mCurrentNReport = ThreadedStruct<NReport?>(null)

    // Sandbox report if one is set, otherwise the regular report
    val currentNReport: NReport get() {
        val report = mCurrentNReport.actual
        return report ?: this.nreport
    }

    fun setCurrentNReportSandbox(sandbox: NReport?) {
        // Passing null ends the sandbox, so currentNReport falls back to nreport.
        this.mCurrentNReport.actual = sandbox
    }
}
