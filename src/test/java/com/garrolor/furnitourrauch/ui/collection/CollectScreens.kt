/*
 * Sets up and drives the app's collecting screens under Robolectric for the collection tests.
 * placeTour puts the tour into the current client's tables by running the receive processor's
 * sandbox, merge and commit steps over resource files copied to where its download would leave
 * them. unloadingPoint writes two remote-config flags. toTours clicks from the front activity
 * through start menu, client selection and main menu to the tour list. So a test calls placeTour
 * first, then toTours, then the click, select, scan and dialog helpers, each of which settles the
 * screen after acting.
 */
package com.garrolor.furnitourrauch.ui.collection

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.controls.progress.CombinedProgressRange
import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.data.transfer.TransferItem
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.ui.receivetour.ReceivetourTransferProcessor
import org.json.JSONObject
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.ui.collection.tour.TourFragment
import com.garrolor.furnitourrauch.ui.front.FrontActivity
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.clientselection.ClientselectionFragment
import com.garrolor.furnitourrauch.ui.mainmenu.MainmenuFragment
import com.garrolor.furnitourrauch.ui.startmenu.StartmenuFragment
import android.Manifest
import android.os.PowerManager
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The way to the collecting screens with the database part's hand-made tour 4711
 * (src/test/resources/database): imported into the client folder as the receive screen does, then
 * FrontActivity (started as a launcher does after the licence check), the client, the main menu's
 * "collect".
 */
object CollectScreens {
    /**
     * The tour number names the received local files (the number plus ".csv" and "-PS.csv") and is
     * handed to the receive processor; tests find the tour record by it.
     */
    const val TOUR = "4711"

    /** The tour's tables in the folder of the client the start menu offers. */
    fun placeTour() = runBlocking {
        // Chosen before any table file is touched, so the deletes and the receive below work in
        // this client's folder.
        AppDirectories.clients.setCurrent("rauch")
        // the folders outlive a test: the tour is received into empty tables
        for (file in listOf(App.db.tour.file, App.db.ak.file, App.db.ps.file, App.db.entlade.file)) file.delete()
        // the device id (in the tour pass) is read through the front activity a launcher starts
        Robolectric.buildActivity(FrontActivity::class.java).setup()
        // A progress item passed to each receive step; nothing here reads it afterwards.
        val item = TransferItem.Controller(TransferController(), CombinedProgressRange(), 0, 1)
        // the receive job from its sandbox to its commit, with the files its download leaves laid there by hand
        ReceivetourTransferProcessor(Connection(JSONObject()), TOUR).apply {
            // The AK and PS commands are replaced so their local names are the tour's resource
            // files, with conversion to UTF-8 asked for and the file required to exist.
            rxImportAK = TransferCommand.FileReceive(filenameLocal = "$TOUR.csv", convertToUtf8 = true, mustExists = true)
            rxImportPS = TransferCommand.FileReceive(filenameLocal = "$TOUR-PS.csv", convertToUtf8 = true, mustExists = true)
            // Each of the four inputs gets the resource of its own local name copied into its
            // local file; a missing resource fails at the !! before any step runs.
            for (rx in listOf(rxImportAK!!, rxImportPS!!, rxStandzeitUrsachen, rxKriterien)) rx.filenaming.localFile().outputStream().use { out ->
                javaClass.getResourceAsStream("/database/${rx.filenaming.local}")!!.use { it.copyTo(out) }
            }
            // LicenseInfo.deviceID is read only here, after the front activity above has been set
            // up.
            rxTourPass.filenaming.localFile().writeText("${LicenseInfo.deviceID};Test\r\n")
            rxMailTemplate.filenaming.localFile().writeText("[BETREFF]\r\nIhre Lieferung\r\n")
            // The steps run in the receive job's order, sandbox opened, merged, then committed,
            // all with the same item.
            actionSandboxBegin(item)
            actionMerge(item)
            actionSandboxCommit(item)
        }
    }

    /** Options of the unloading point as the remote config holds them. */
    fun unloadingPoint(pitchAllocation: Boolean = false, setAllChilds: Boolean = false) {
        // Both flags default to false, so a call without arguments turns both off; write() stores
        // the config only after both are set.
        val options = App.config.fromRemote.root.unloadingPoint
        options.pitchAllocation.value = pitchAllocation
        options.setAllChilds.value = setAllChilds
        App.config.fromRemote.write()
    }

    /**
     * Only a visible fragment counts, so one kept hidden in the back stack is not found; with
     * several, the first wins.
     */
    inline fun <reified F : Fragment> FrontActivity.shown(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isVisible }

    /**
     * Settles until a visible F appears, then returns it; if none shows, the error lists the
     * visible fragments, the screen's texts and any showing dialog's text.
     */
    inline fun <reified F : Fragment> FrontActivity.await(): F {
        Screen.settle { shown<F>() != null }
        return shown<F>() ?: throw AssertionError("${F::class.java.simpleName} is not shown: " +
            supportFragmentManager.fragments.filter { it.isVisible }.map { it::class.java.simpleName } + " " + Screen.texts(this) +
            " dialog: " + dialogText())
    }

    /**
     * The settle after the click lets the next step see the screen the click leads to.
     */
    fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        Screen.settle()
    }

    /**
     * The tour list: FrontActivity with the vital permissions given, the start menu's client, the
     * driver and the configured client chosen, and the main menu's "collect".
     */
    fun toTours(): Pair<FrontActivity, TourFragment> {
        // The permissions and the battery-optimization exemption are set before the activity is
        // built, so its start already finds them.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.INTERNET)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val front = Robolectric.buildActivity(FrontActivity::class.java).setup().get()
        // Each screen is awaited before it is clicked, because a fragment change is only visible
        // once the main looper has run it.
        front.await<StartmenuFragment>().click(R.id.client_button)
        val selection = front.await<ClientselectionFragment>()
        selection.requireView().findViewById<EditText>(R.id.driver_input).setText("Erika Muster")
        // row 0 is the empty entry, row 1 the configured client
        selection.requireView().findViewById<Spinner>(R.id.client_spinner).setSelection(1)
        selection.click(R.id.next_button)
        front.await<MainmenuFragment>().click(R.id.collect_button)
        // Returned as a pair so tests can destructure activity and tour list.
        return front to front.await<TourFragment>()
    }

    /** Lets the frames pass that lay out the views and report their selections. */
    fun frames() {
        // idleFor runs the main-looper tasks posted with delays of up to 300 ms, then the settle
        // waits for the rest.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        Screen.settle()
    }

    /**
     * Picks the entry of the spinner. The spinner handler lets the first selection event after its
     * setup pass unreported (on a device the one of the first layout, which Robolectric does not
     * always send), so the pick first moves to another entry.
     */
    fun Fragment.select(spinnerId: Int, position: Int) {
        frames()
        val spinner = requireView().findViewById<Spinner>(spinnerId)
        // The intermediate entry always differs from the wanted one, so the final setSelection is
        // a change the handler reports: position 0 goes through 1, position 3 through 0.
        spinner.setSelection(if (position == 0) 1 else 0)
        frames()
        spinner.setSelection(position)
        frames()
    }

    /** The row view of the list at the position, laid out. */
    fun RecyclerView.row(position: Int): View {
        // Scrolling comes first because a RecyclerView only binds holders for positions it has
        // laid out; the settle then waits until the holder exists.
        scrollToPosition(position)
        Screen.settle { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Presses the dialog button with the id on the dialog the app shows next. */
    fun answerDialog(buttonId: Int) {
        // Only the latest dialog is taken, and only once it is showing, so an older dialog still
        // open is never the one pressed.
        Screen.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(buttonId).performClick()
        Screen.settle()
    }

    /** The text of the dialog shown last. */
    fun dialogText(): String? = ShadowDialog.getLatestDialog()
        ?.takeIf { it.isShowing }?.findViewById<android.widget.TextView>(R.id.text)?.text?.toString()

    /** A scan as a Zebra scanner's DataWedge broadcasts it. */
    fun scan(code: String) {
        // The action comes from a string resource; the extras name the source, the scanned text
        // and a Code 128 label type, and the settle lets the receivers run before the test goes
        // on.
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(Strings.get(R.string.zebra_datawedge_scanner_action)).addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("com.symbol.datawedge.source", "scanner")
                .putExtra("com.symbol.datawedge.data_string", code)
                .putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-CODE128"))
        Screen.settle()
    }
}
