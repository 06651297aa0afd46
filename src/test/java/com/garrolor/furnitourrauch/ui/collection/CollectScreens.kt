package com.garrolor.furnitourrauch.ui.collection

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.controls.progress.CombinedProgressRange
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.data.transfer.TransferItem
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.database.importing.Fueller
import com.garrolor.furnitourrauch.data.database.importing.ImportAK
import com.garrolor.furnitourrauch.data.database.importing.ImportPS
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.database.importing.StandzeitUrsachen
import com.garrolor.furnitourrauch.ui.collection.tour.TourFragment
import com.garrolor.furnitourrauch.ui.front.FrontActivity
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.mainmenu.MainmenuFragment
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.await
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.click
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The way to the collecting screens with the database part's hand-made tour 4711
 * (src/test/resources/database): imported into the client folder as the receive screen does, then
 * FrontActivity (started as a launcher does after the licence check), the client, the main menu's
 * "collect".
 */
object CollectScreens {
    const val TOUR = "4711"

    /** The tour's tables in the folder of the client the start menu offers. */
    fun placeTour() = runBlocking {
        AppDirectories.clients.setCurrent("rauch")
        val dir = File(App.directory, "tour-import").apply { mkdirs() }
        fun resource(name: String) = File(dir, name).also { file ->
            javaClass.getResourceAsStream("/database/$name")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        val standzeitUrsachen = StandzeitUrsachen(resource("StandzeitUrsachen.csv")).apply { read() }
        val kriterien = Kriterien(resource("Kriterien.csv")).apply { read() }
        val importAK = ImportAK(resource("$TOUR.csv")).apply { read() }
        val importPS = ImportPS(resource("$TOUR-PS.csv")).apply { read() }
        val fueller = Fueller(TransferItem.Controller(TransferController(), CombinedProgressRange(), 0, 1),
            TOUR, importAK, importPS, standzeitUrsachen, kriterien)
        fueller.fuelleStandzeitUrsachen()
        fueller.fuelleKriterien()
        fueller.fuelleAk()
        fueller.db.ak.sort()
        fueller.fuellePs()
        fueller.db.ps.sort(fueller.db.ak)
        fueller.fuelleAblade()
        fueller.fuelleTour()
        do {
            fueller.updatePs()
            fueller.updateAk()
            fueller.updateAblade()
        } while (!fueller.checkAll())
        fueller.updateCurrentPvtTourID()
        with(fueller.db) {
            tour.write(); ak.write(); ps.write(); entlade.write(); standzeitUrsachen.write(); kriterien.write()
        }
    }

    /** Options of the unloading point as the remote config holds them. */
    fun unloadingPoint(pitchAllocation: Boolean = false, setAllChilds: Boolean = false) {
        val options = App.config.fromRemote.root.unloadingPoint
        options.pitchAllocation.value = pitchAllocation
        options.setAllChilds.value = setAllChilds
        App.config.fromRemote.write()
    }

    /** The tour list, reached by the main menu's "collect". */
    fun toTours(): Pair<FrontActivity, TourFragment> {
        val front = MenuScreens.start()
        MenuScreens.toMainmenu(front).click(R.id.collect_button)
        return front to front.await<TourFragment>()
    }

    /** The row view of the list at the position, laid out. */
    fun RecyclerView.row(position: Int): View {
        Screen.settle { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Presses the dialog button with the id on the dialog the app shows next. */
    fun answerDialog(buttonId: Int) {
        Screen.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(buttonId).performClick()
        Screen.settle()
    }

    /** The text of the dialog shown last. */
    fun dialogText(): String? = ShadowDialog.getLatestDialog()
        ?.takeIf { it.isShowing }?.findViewById<android.widget.TextView>(R.id.text)?.text?.toString()

    /** A scan as a Zebra scanner's DataWedge broadcasts it. */
    fun scan(code: String) {
        ApplicationProvider.getApplicationContext<App>().sendBroadcast(
            Intent(Strings.get(R.string.zebra_datawedge_scanner_action)).addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("com.symbol.datawedge.source", "scanner")
                .putExtra("com.symbol.datawedge.data_string", code)
                .putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-CODE128"))
        Screen.settle()
    }
}
