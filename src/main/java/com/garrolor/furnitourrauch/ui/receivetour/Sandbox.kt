/*
 * Stages database files in the sandbox directory before they replace the live ones. begin resets
 * the sandbox, rereads App.db, copies its files in and reads the staged tables. commit copies the
 * sandbox files into the current forced client directory and reloads App.db. Separately,
 * checkAndCommitConfig installs a downloaded config.json only when version.json allows this device
 * and names a newer config version.
 */
package com.garrolor.furnitourrauch.ui.receivetour

import com.garrolor.furnitourrauch.common.data.FileTools.Companion.copyToDirectory
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.appdirectories.DirBase
import com.garrolor.furnitourrauch.data.appdirectories.DirClient
import com.garrolor.furnitourrauch.data.config.files.configjson.ConfigJson
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.VersionComparer
import com.garrolor.furnitourrauch.data.config.files.versionjson.VersionJson
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.database.importing.MailTemplate
import com.garrolor.furnitourrauch.data.database.importing.StandzeitUrsachen
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.internal.Touren

import java.io.File

class Sandbox {
    val box: DirBase = AppDirectories.sandbox

    /**
     * Each table object is tied to a fixed file name inside the sandbox. readAll and commit both
     * use these objects.
     */
    var tour : Touren = Touren(box.getFile("tour.csv"))
    var entlade = Entladestellen(box.getFile("ablade.csv"))
    var ak = Auftraege(box.getFile("ak.csv"))
    var ps = Teile(box.getFile("ps.csv"))
    var standzeitUrsachen = StandzeitUrsachen(box.getFile("StandzeitUrsache.csv"))
    var kriterien = Kriterien(box.getFile("kriterien.csv"))
    var mailTemplate = MailTemplate(box.getFile("MailTemplate.txt"))
    /**
     * The manual and its hash are plain files: readAll never parses them, and they are only
     * copied.
     */
    var usermanual = box.getFile("Benutzerhandbuch.pdf")
    var usermanualHash = box.getFile("Benutzerhandbuch.pdf.hash")

    var versionFromRemote = box.getFile("version.json")
    var configFromRemote = box.getFile("config.json")

    /**
     * commit appends its nine jobs here on each call and then copies every entry in the list.
     */
    val comittings = mutableListOf<Comitting>()


    /**
     * Both flags are passed unchanged to copyToDirectory as its third and fourth arguments.
     */
    class Comitting(val sourceFile: File, val overwrite: Boolean, val sourceMustExists: Boolean)

    fun begin() {
        // The reset comes before the copies, so the files copied in below are the ones the staged
        // tables read.
        box.directory.reset()
        // App.db is reread first, then its current files are copied.
        App.db.readAll()

        // All nine copies pass overwrite true and sourceMustExists false.
        copyToDirectory(App.db.tour.file, box, true, false)
        copyToDirectory(App.db.entlade.file, box, true, false)
        copyToDirectory(App.db.ak.file, box, true, false)
        copyToDirectory(App.db.ps.file, box, true, false)
        copyToDirectory(App.db.standzeitUrsachen.file, box, true, false)
        copyToDirectory(App.db.kriterien.file, box, true, false)
        copyToDirectory(App.db.mailTemplate.file, box, true, false)
        copyToDirectory(App.db.usermanual, box, true, false)
        copyToDirectory(App.db.usermanualHash, box, true, false)

        readAll()
    }



    /**
     * This only rereads the staged tables from their sandbox files.
     */
    fun checkForCommittment() {
        readAll()
    }

    fun commit() {
        val forced: DirClient = AppDirectories.clients.currentForced

        // The seven tables are copied with sourceMustExists true, while the manual and its hash
        // below pass false.
        comittings.add(Comitting(tour.file, true, true))
        comittings.add(Comitting(entlade.file, true, true))
        comittings.add(Comitting(ak.file, true, true))
        comittings.add(Comitting(ps.file, true, true))
        comittings.add(Comitting(standzeitUrsachen.file, true, true))
        comittings.add(Comitting(kriterien.file, true, true))
        comittings.add(Comitting(mailTemplate.file, true, true))

        comittings.add(Comitting(usermanual, true, false))
        comittings.add(Comitting(usermanualHash, true, false))

        for (comitting in comittings) {
            copyToDirectory(comitting.sourceFile, forced, comitting.overwrite, comitting.sourceMustExists)
        }

        // App.db is reloaded so it reflects the files just copied into the client directory.
        App.db.readAll()
    }

    fun checkAndCommitConfig(): Boolean {
        // Both downloaded files must exist. If either is absent, the method returns false and
        // copies nothing.
        if (!versionFromRemote.exists()) {
            return false
        }
        if (!configFromRemote.exists()) {
            return false
        }

        //read versionInfo
        var versionInfo = VersionJson(versionFromRemote)
        versionInfo.read()

        //check whether this is a target device
        if (versionInfo.root.config.checkDeviceId.value) {
            val device =
                versionInfo.root.config.devices.list.items.firstOrNull { it.deviceId.value == LicenseInfo.deviceID }
                    ?: return false
        }

        //check for version
        val appConfigVersion = App.config.fromRemote.root.common.configVersion.value
        val commitConfigVersion = versionInfo.root.config.configVersion.value

        // Only a negative comparison of the app's version against the remote version installs the
        // file. A comparison of zero or above returns false without copying.
        if (VersionComparer.compare(appConfigVersion, commitConfigVersion) < 0) {
            //new Config from Remote
            var configInfo = ConfigJson(configFromRemote)
            configInfo.read()

            // config.json is copied into App.directory with overwrite set, only after it has been
            // read above.
            copyToDirectory(configFromRemote, App.directory, true, true)
            return true
        } else {
            return false
        }
    }

    /**
     * The manual files are not read here. Tables are read in the order tour, ak, ps, entlade, then
     * the three imported files.
     */
    private fun readAll() {
        tour.read()
        ak.read()
        ps.read()
        entlade.read()

        standzeitUrsachen.read()
        kriterien.read()
        mailTemplate.read()
    }

}
