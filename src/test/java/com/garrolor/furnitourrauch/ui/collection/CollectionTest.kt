package com.garrolor.furnitourrauch.ui.collection

import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.controls.customcontrols.CaptureSignatureView
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.ui.collection.CollectScreens.answerDialog
import com.garrolor.furnitourrauch.ui.collection.CollectScreens.dialogText
import com.garrolor.furnitourrauch.ui.collection.CollectScreens.row
import com.garrolor.furnitourrauch.ui.collection.CollectScreens.scan
import com.garrolor.furnitourrauch.ui.collection.delete.DeleteFragment
import com.garrolor.furnitourrauch.ui.collection.holdingtime.HoldingtimeFragment
import com.garrolor.furnitourrauch.ui.collection.order.collect.OrderFragment
import com.garrolor.furnitourrauch.ui.collection.packing.collect.PackingFragment
import com.garrolor.furnitourrauch.ui.collection.signature.collect.SignatureFragment
import com.garrolor.furnitourrauch.ui.collection.unloading.collect.UnloadingFragment
import com.garrolor.furnitourrauch.ui.front.FrontActivity
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.await
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.click
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Collecting the hand-made tour 4711: its first unloading point (Meier) holds the orders 100101
 * (a parent package and its child) and 100102 (one package), the second (Huber) the order 100201
 * with one package to unload and one not needed.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionTest {
    @Before
    fun tour() {
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<App>().contentResolver,
            Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6071")
        CollectScreens.placeTour()
        CollectScreens.unloadingPoint()
    }

    private fun RecyclerView.rowOf(text: String): View {
        for (position in 0 until (adapter?.itemCount ?: 0)) {
            val row = row(position)
            if (Screen.texts(row).any { it.contains(text) }) return row
        }
        throw AssertionError("no row shows \"$text\"")
    }

    private fun View.rv() = findViewById<RecyclerView>(R.id.rv)

    private fun package_(nve: String) = App.db.ps.records.single { it.nveBarcode == nve }

    /** Starts the tour and opens the unloading point of the name, choosing the holding time. */
    private fun unloadPoint(front: FrontActivity, name: String, minutes: Int = 0, reason: Int = 0): OrderFragment {
        val tours = front.await<com.garrolor.furnitourrauch.ui.collection.tour.TourFragment>()
        tours.requireView().rv().row(0).findViewById<View>(R.id.button_start).performClick()
        answerDialog(R.id.buttonOk)
        val points = front.await<UnloadingFragment>()
        points.requireView().rv().rowOf(name).findViewById<View>(R.id.button_unload).performClick()
        val holdingtime = front.await<HoldingtimeFragment>()
        // one entry per 5 minutes, 00:00 first; a holding time offers the reasons after an empty entry
        holdingtime.requireView().findViewById<Spinner>(R.id.time_spinner).setSelection(minutes / 5)
        Screen.settle()
        holdingtime.requireView().findViewById<Spinner>(R.id.reason_spinner).setSelection(reason)
        holdingtime.click(R.id.save_button)
        return front.await<OrderFragment>()
    }

    private fun unloadOrder(front: FrontActivity, order: OrderFragment, auftragNr: String): PackingFragment {
        order.requireView().rv().rowOf(auftragNr).findViewById<View>(R.id.button_unload).performClick()
        return front.await<PackingFragment>()
    }

    private fun sign(front: FrontActivity, name: String) {
        val signature = front.await<SignatureFragment>()
        signature.requireView().findViewById<EditText>(R.id.receiver_input).setText(name)
        val pad = signature.signature
        val t = SystemClock.uptimeMillis()
        pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        for (i in 1..20) pad.onTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10f + 8 * i, 10f + 3 * i, 0))
        pad.onTouchEvent(MotionEvent.obtain(t, t + 21, MotionEvent.ACTION_UP, 170f, 70f, 0))
        signature.click(R.id.save_button)
        Screen.settle { front.shownOrNull<SignatureFragment>() == null }
    }

    private inline fun <reified F : androidx.fragment.app.Fragment> FrontActivity.shownOrNull(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isVisible }

    @Test
    fun aScannedPackageIsUnloadedAndTheLastOneCompletesThePointWithTheSignature() {
        val (front, _) = CollectScreens.toTours()
        val packing = unloadOrder(front, unloadPoint(front, "Huber"), "100201")

        scan("340000000000000031")
        sign(front, "Erika Huber")

        val unloaded = package_("340000000000000031")
        assertTrue(unloaded.state.isKomplettErfasst)
        val point = App.db.entlade.records.single { it.id == App.db.ak.records.single { ak -> ak.auftragNr == "100201" }.entladeID }
        assertTrue(point.completionState.isVerarbeitet)
        assertEquals("Erika Huber", point.empfaenger)
        val signatures = AppDirectories.clients.currentForced.signatures
        assertTrue(File(signatures.directory.forced, point.sgnFilenameColorized).exists())
        assertTrue(File(signatures.directory.forced, point.sgnFilenameOnebit).exists())
        assertFalse(packing.isVisible)
    }

    @Test
    fun aHoldingTimeEnteredIsStoredOnThePoint() {
        val (front, _) = CollectScreens.toTours()
        unloadPoint(front, "Meier", minutes = 15, reason = 1)

        val point = App.db.entlade.records.single { it.id == App.db.ak.records.single { ak -> ak.auftragNr == "100102" }.entladeID }
        assertEquals(15, point.standzeitMinuten)
        assertEquals("Stau", point.standzeitUrsache)
    }

    @Test
    fun aPackageDeletedWithACriterionCarriesIt() {
        val (front, _) = CollectScreens.toTours()
        val packing = unloadOrder(front, unloadPoint(front, "Meier"), "100102")

        packing.requireView().rv().rowOf("340000000000000021").findViewById<View>(R.id.button_package_delete).performClick()
        val delete = front.await<DeleteFragment>()
        // row 0 is the empty entry, then the criteria of the package level
        delete.requireView().findViewById<Spinner>(R.id.status_spinner).setSelection(1)
        delete.click(R.id.save_button)
        Screen.settle { front.shownOrNull<DeleteFragment>() == null }

        val deleted = package_("340000000000000021")
        assertEquals(10, deleted.status)
        assertEquals("Beschaedigt", deleted.statusText)
    }

    @Test
    fun aBarcodeOfAnotherPointGivesItsMessageAndChangesNothing() {
        val (front, _) = CollectScreens.toTours()
        unloadOrder(front, unloadPoint(front, "Huber"), "100201")
        val before = App.db.ps.records.map { it.state.flags to it.status }

        scan("340000000000000021")

        assertEquals(Strings.get(R.string.collection_packing_wrongUnloadingPackage), dialogText())
        assertEquals(before, App.db.ps.records.map { it.state.flags to it.status })
    }
}
