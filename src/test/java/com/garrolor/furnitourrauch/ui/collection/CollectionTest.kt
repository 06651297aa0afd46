/*
 * Robolectric tests of the collecting flow on the tour that CollectScreens places. Each test
 * starts from the @Before setup and walks the screens through private helpers: unloadPoint or
 * openPoint go through the holding time to the order screen, unloadOrder goes to packing,
 * lastPackage and sign complete a point, and leaveWithoutRating dismisses the rating error. loaded
 * waits for a screen's wait lock before any input, and layoutWhile pumps the main looper and
 * forces layout where a settle alone is not enough. Assertions read App.db records directly after
 * the UI steps, and @After turns the global debug mode off.
 */
package com.garrolor.furnitourrauch.ui.collection

import android.provider.Settings
import android.os.Looper
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import com.garrolor.furnitourrauch.ui.collection.signature.collect.SignatureFragment
import org.robolectric.shadows.ShadowDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.ui.collection.CollectScreens.answerDialog
import com.garrolor.furnitourrauch.ui.collection.CollectScreens.dialogText
import com.garrolor.furnitourrauch.ui.collection.CollectScreens.row
import com.garrolor.furnitourrauch.ui.collection.CollectScreens.scan
import com.garrolor.furnitourrauch.ui.collection.CollectScreens.select
import com.garrolor.furnitourrauch.ui.collection.delete.DeleteFragment
import com.garrolor.furnitourrauch.ui.collection.holdingtime.HoldingtimeFragment
import com.garrolor.furnitourrauch.ui.collection.loadingquality.LoadingqualityFragment
import com.garrolor.furnitourrauch.ui.collection.order.collect.OrderFragment
import com.garrolor.furnitourrauch.ui.collection.packing.collect.PackingFragment
import com.garrolor.furnitourrauch.ui.collection.unloading.collect.UnloadingFragment
import com.garrolor.furnitourrauch.ui.front.FrontActivity
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.collection.CollectScreens.await
import com.garrolor.furnitourrauch.ui.collection.CollectScreens.click
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.view.TextureView
import com.garrolor.furnitourrauch.ui.common.camera.CameraCustomActivity
import com.garrolor.furnitourrauch.ui.common.camera.PhotolistingFragment
import com.garrolor.furnitourrauch.ui.common.camera.PhotopickerFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import android.view.Display
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDisplay

/**
 * Collecting the hand-made tour 4711: its first unloading point (Meier) holds the orders 100101
 * (a parent package and its child) and 100102 (one package), the second (Huber) the order 100201
 * with one package to unload and one not needed.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionTest {
    /** An activity's context has the display, as on a device (Robolectric's has none). */
    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    class ActivityDisplay : ShadowContextImpl() {
        @Implementation
        fun getDisplay(): Display = ShadowDisplay.getDefaultDisplay()
    }

    /**
     * Runs before each test: log output, sounds, a fixed secure id, then the tour and its point
     * options.
     */
    @Before
    fun tour() {
        // Sends the app's log to standard output, so it shows with the test results.
        org.robolectric.shadows.ShadowLog.stream = System.out
        // Robolectric's player plays the app's sounds, each at once
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(0, 0) }
        // Set before the tour is placed, so every step after it sees the same secure id on each
        // run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6071")
        // placeTour comes first; unloadingPoint then sets both point flags to false.
        CollectScreens.placeTour()
        CollectScreens.unloadingPoint()
    }

    /**
     * Walks the positions in order, laying each row out through row(), and returns the first whose
     * texts contain the text as a substring; an empty adapter goes straight to the error.
     */
    private fun RecyclerView.rowOf(text: String): View {
        for (position in 0 until (adapter?.itemCount ?: 0)) {
            val row = row(position)
            if (Screen.texts(row).any { it.contains(text) }) return row
        }
        throw AssertionError("no row shows \"$text\"")
    }

    private fun View.rv() = findViewById<RecyclerView>(R.id.rv)

    /**
     * single() fails if no package, or more than one, carries the barcode.
     */
    private fun package_(nve: String) = App.db.ps.records.single { it.nveBarcode == nve }

    /** Starts the tour and opens the unloading point of the name, choosing the holding time. */
    private fun unloadPoint(front: FrontActivity, name: String, minutes: Int = 0, reason: Int = 0): OrderFragment {
        // Row 0 is the only tour; its start button opens a dialog that OK confirms, leading to the
        // unloading points.
        val tours = front.await<com.garrolor.furnitourrauch.ui.collection.tour.TourFragment>()
        tours.requireView().rv().row(0).findViewById<View>(R.id.button_start_image).performClick()
        answerDialog(R.id.buttonOk)
        return openPoint(front, name, minutes, reason)
    }

    private fun openPoint(front: FrontActivity, name: String, minutes: Int = 0, reason: Int = 0): OrderFragment {
        // The point's row is searched only after its records are loaded, since before that the
        // list is not final.
        val points = loaded(front.await<UnloadingFragment>())
        points.requireView().rv().rowOf(name).findViewById<View>(R.id.button_unload_image).performClick()
        // The time entry is minutes / 5: 15 gives position 3, which the holding-time test reads
        // back, and 25 gives 5; the reason spinner is picked only when minutes is above zero.
        val holdingtime = front.await<HoldingtimeFragment>()
        // one entry per 5 minutes, 00:00 first; a holding time offers the reasons after an empty entry
        holdingtime.select(R.id.time_spinner, minutes / 5)
        // without a holding time the reason is the empty text, the only entry
        if (minutes > 0) holdingtime.select(R.id.reason_spinner, reason)
        // The order screen is awaited and loaded before it is returned, so callers can click its
        // rows at once.
        holdingtime.click(R.id.save_button)
        return loaded(front.await<OrderFragment>())
    }

    /** The screen once its records are loaded: till then it takes no button and no scan. */
    private fun <F : PlaneDataFragment.Interface> loaded(screen: F): F {
        // The first settle lets the screen start its load; the second waits until its wait lock
        // list is released.
        Screen.settle()
        Screen.settle { !screen.handlers.wait.locklist.isLocked }
        return screen
    }

    private fun unloadOrder(front: FrontActivity, order: OrderFragment, auftragNr: String): PackingFragment {
        // the order rows show the letter and loading list, not the number: the row at the record's place
        val position = order.data.records.indexOfFirst { it.auftrag.auftragNr == auftragNr }
        order.requireView().rv().row(position).findViewById<View>(R.id.button_unload_image).performClick()
        return loaded(front.await<PackingFragment>())
    }

    /**
     * Like CollectScreens' shown(), but without waiting, for conditions that poll whether a screen
     * is still there.
     */
    private inline fun <reified F : androidx.fragment.app.Fragment> FrontActivity.shownOrNull(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isVisible }

    /**
     * The whole tour from the screens: Meier's order 100102 by its row's button and 100101 by scans,
     * Huber's by a scan; each point's last package, its ramp and signature, and at the tour's last
     * point the loading quality, stored on the tour row.
     */
    @Test
    // the panel's labels measure by their text size, as the signature screen's resize loop needs
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTourIsUnloadedByButtonAndScanThroughEachSignatureToTheLoadingQuality() {
        // The tour list is not needed: unloadPoint awaits it again itself.
        val (front, _) = CollectScreens.toTours()
        val meier = unloadOrder(front, unloadPoint(front, "Meier"), "100102")
        // The order 100102 has one package, in row 0; its unload button takes it without a scan.
        meier.requireView().rv().row(0).findViewById<View>(R.id.button_unload_image).performClick()
        loaded(meier).click(R.id.back_button)
        assertTrue(package_("340000000000000021").state.isKomplettErfasst)
        // The back button returns to the order screen, which is loaded again before the next order
        // is opened.
        unloadOrder(front, loaded(front.await<OrderFragment>()), "100101")
        // The first package of order 100101 is a plain scan; the second is the point's last one
        // and goes through lastPackage's dialogs.
        scan("340000000000000011")
        lastPackage("340000000000000012")
        sign(front, "Erika Meier")
        // After the signature the app tries the rating service, which fails in tests.
        leaveWithoutRating()

        // openPoint rather than unloadPoint, since the tour is already started and no start dialog
        // comes.
        unloadOrder(front, openPoint(front, "Huber"), "100201")
        lastPackage("340000000000000031")
        // The order is processed after its only package to unload, though its other package was
        // never scanned.
        assertTrue(App.db.ak.records.single { it.auftragNr == "100201" }.state.isVerarbeitet)
        sign(front, "Erika Huber")

        // the tour's last point asks for the loading quality
        val quality = front.await<LoadingqualityFragment>()
        // The note and the quality set here are asserted on the tour record below.
        quality.requireView().findViewById<EditText>(R.id.note_input).setText("gut verladen")
        // Spinner position 2 is stored as the rating 2, as the assertion below checks.
        quality.select(R.id.quality_spinner, 2)
        quality.click(R.id.save_button)
        leaveWithoutRating()
        val tour = App.db.tour.records.single { it.tourNr == CollectScreens.TOUR }
        assertEquals(2, tour.verladequalitaetBewertung)
        assertEquals("gut verladen", tour.verladequalitaetBemerkung)
        // Every point of the tour must be complete, and the receivers typed on the two signature
        // screens are the only ones stored.
        assertTrue(App.db.entlade.records.all { it.completionState.isKomplettErfasst })
        assertEquals(setOf("Erika Meier", "Erika Huber"), App.db.entlade.records.map { it.empfaenger }.toSet())
    }

    /** The point's last package scanned: the point is complete, it has no ramp. */
    private fun lastPackage(nve: String) {
        // The scan of the last package brings a question that Yes confirms; the ramp question
        // follows and No answers it.
        scan(nve)
        answerDialog(R.id.buttonYes)
        Screen.settle { dialogText() != null }
        assertEquals(Strings.get(R.string.db_actions_rampDialog), dialogText())
        assertTrue(package_(nve).state.isKomplettErfasst)
        // No settle follows this click; the next step's waits run the looper on.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonNo).performClick()
    }

    /** Signs on the signature screen that follows and saves: both images land in the client's folder. */
    private fun sign(front: FrontActivity, receiver: String) {
        // the signature screen sizes its panel over layout passes, as a device lays out between tasks;
        // the sizing holds a wait lock only on the first screen (later ones take its size), so it is
        // also waited for the screen's first layout
        val shown = { front.shownOrNull<SignatureFragment>() }
        // Keeps going while no signature screen is shown (null is not false), while it holds its
        // wait lock, or while its panel still has zero width.
        layoutWhile(front) { shown()?.let { it.handlers.wait.locklist.isLocked() || it.signature.width == 0 } != false }
        val signature = shown()!!
        signature.requireView().findViewById<EditText>(R.id.receiver_input).setText(receiver)
        // One stroke with timestamps 1 ms apart: down at (10, 10), 20 moves of +8 x and +3 y
        // ending at (170, 70) when i is 20, then up there.
        val t = SystemClock.uptimeMillis()
        signature.signature.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        for (i in 1..20) signature.signature.onTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10f + 8 * i, 10f + 3 * i, 0))
        signature.signature.onTouchEvent(MotionEvent.obtain(t, t + 21, MotionEvent.ACTION_UP, 170f, 70f, 0))
        signature.requireView().findViewById<View>(R.id.save_button).performClick()
        // Pumps until the signature screen has gone, so saving has started.
        layoutWhile(front) { shown() != null }
        val signatures = AppDirectories.clients.currentForced.signatures
        val names = listOf(SignatureFragment.SAVED_BITMAP_COLORED_NAME, SignatureFragment.SAVED_BITMAP_ONEBIT_NAME)
        // File.length() is 0 for a file not yet written, so this waits until both images exist and
        // are non-empty; getFile returning null fails at !!.
        layoutWhile(front) { names.any { signatures.getFile(it)!!.length() == 0L } }
    }

    @After
    fun debugModeOff() {
        // Runs after each test: debug mode is global app state and would carry into the next test.
        App.debugMode.isActive = false
    }

    /**
     * Debug mode's auto-unload from the scan info: the holding time saves itself, the order opened
     * unloads its packages by itself, and the point's last one leads to the signature, which saves itself.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDebugAutoUnloadRunsThroughToTheSignature() {
        val (front, tours) = CollectScreens.toTours()
        tours.requireView().rv().row(0).findViewById<View>(R.id.button_start_image).performClick()
        answerDialog(R.id.buttonOk)
        // Debug mode is switched on only after the tour is started, so the start dialog is
        // answered as usual.
        App.debugMode.isActive = true
        // A click on the scan info starts the auto-unload once the unloading screen is loaded.
        loaded(front.await<UnloadingFragment>()).click(R.id.textScaninfo)
        val order = loaded(front.await<OrderFragment>())
        // The holding time that saved itself carries 15 minutes.
        assertEquals(15, order.data.entlade.standzeitMinuten)

        // The packing screen of 100102 unloads its package by itself; back is pressed once it is
        // loaded.
        loaded(unloadOrder(front, order, "100102")).click(R.id.back_button)
        unloadOrder(front, loaded(front.await<OrderFragment>()), "100101")
        // The point's last package leads to the ramp question, which No answers as lastPackage
        // does.
        Screen.settle { dialogText() == Strings.get(R.string.db_actions_rampDialog) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonNo).performClick()
        // The point is complete only once the signature has saved itself, so the looper and layout
        // are pumped until then.
        layoutWhile(front) { !order.data.entlade.completionState.isKomplettErfasst }
        leaveWithoutRating()
    }

    /** No rating service in these tests: its error, then the point is left without a rating. */
    private fun leaveWithoutRating() {
        // Waits for the rating error, confirms it with OK, then answers No to the question that
        // follows it.
        Screen.settle { dialogText() == Strings.get(R.string.evaluation_commonException) }
        answerDialog(R.id.buttonOk)
        Screen.settle { dialogText() == Strings.get(R.string.collection_packing_dialogLastEvaluationFailed) }
        answerDialog(R.id.buttonNo)
    }

    /**
     * Polls up to 6000 rounds: each round stops once going() is false, re-measures and lays out
     * the window's decor view if it asked for layout, then runs one main-looper task or sleeps 5
     * ms when the looper is idle, letting background threads move on; idle all through, that is
     * about 30 s before the error.
     */
    private fun layoutWhile(front: FrontActivity, going: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(6000) {
            if (!going()) return
            front.window.decorView.let { if (it.isLayoutRequested) { it.measure(exactly(it.width), exactly(it.height)); it.layout(0, 0, it.width, it.height) } }
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        throw AssertionError("the screen did not settle")
    }

    /**
     * EXACTLY keeps the decor view at its current size when it is measured again.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * Holding time 15 minutes with reason entry 1 is saved, read back on the point, reopened
     * through the order options and changed.
     */
    @Test
    fun aHoldingTimeEnteredIsStoredOnThePointAndReopensToBeChanged() {
        val (front, _) = CollectScreens.toTours()
        val order = unloadPoint(front, "Meier", minutes = 15, reason = 1)

        // The point is found through the order's entladeID, since the test knows the order number
        // and not the point's id.
        val point = App.db.entlade.records.single { it.id == App.db.ak.records.single { ak -> ak.auftragNr == "100102" }.entladeID }
        assertEquals(15, point.standzeitMinuten)
        assertEquals("Stau", point.standzeitUrsache)

        // the order options reopen it with its minutes and reason
        order.click(R.id.options_button)
        front.await<com.garrolor.furnitourrauch.ui.collection.order.options.OrderOptionsFragment>().click(R.id.holdingtime_button)
        val holdingtime = front.await<HoldingtimeFragment>()
        CollectScreens.frames()
        val spinner = { id: Int -> holdingtime.requireView().findViewById<android.widget.Spinner>(id) }
        // Position 3 is the 15 minutes saved, at one entry per 5 minutes.
        assertEquals(3, spinner(R.id.time_spinner).selectedItemPosition)
        assertTrue(Screen.texts(spinner(R.id.reason_spinner)).contains("Stau"))
        // Position 5 stands for 25 minutes, as asserted after saving.
        holdingtime.select(R.id.time_spinner, 5)
        holdingtime.select(R.id.reason_spinner, 2)
        holdingtime.click(R.id.save_button)
        // The point's values are asserted only once the holding-time screen has closed after its
        // save.
        Screen.settle { front.shownOrNull<HoldingtimeFragment>() == null }
        assertEquals(25, point.standzeitMinuten)
        assertEquals("Warten auf Kunde", point.standzeitUrsache)
    }

    /**
     * Deleting a package stores the chosen criterion's status and text on the package.
     */
    @Test
    fun aPackageDeletedWithACriterionCarriesIt() {
        val (front, _) = CollectScreens.toTours()
        val packing = unloadOrder(front, unloadPoint(front, "Meier"), "100102")

        // The package's row is found through the packing records, in the adapter's order.
        val position = packing.data.records.indexOfFirst { it.ps.nveBarcode == "340000000000000021" }
        packing.requireView().rv().row(position).findViewById<View>(R.id.button_package_delete_image).performClick()
        val delete = front.await<DeleteFragment>()
        // the criteria of the package level, then the entry that keeps the old status
        delete.select(R.id.status_spinner, 0)
        delete.click(R.id.save_button)
        // The package is read only after the delete screen has closed.
        Screen.settle { front.shownOrNull<DeleteFragment>() == null }

        val deleted = package_("340000000000000021")
        assertEquals(10, deleted.status)
        assertEquals("Beschaedigt", deleted.statusText)
    }

    /**
     * A photo of a package goes from the packing screen through the picker and a simulated camera
     * into the photo list.
     */
    @Test
    @Config(shadows = [ActivityDisplay::class])
    // real JPEG files, as the list decodes them
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoTakenIsListed() {
        val (front, _) = CollectScreens.toTours()
        val packing = unloadOrder(front, unloadPoint(front, "Huber"), "100201")
        // the photo is of the selected package
        packing.requireView().rv().row(0).performClick()
        packing.click(R.id.takephoto_button)
        val photos = front.await<PhotolistingFragment>()
        photos.click(R.id.add_button)
        // the picker opens the camera at once
        Screen.settle { shadowOf(front).peekNextStartedActivityForResult() != null }
        val started = shadowOf(front).nextStartedActivityForResult.intent

        // the device's back camera as camera2 reports it
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(ImageFormat.PRIVATE, Size(640, 480)).build())
        }
        shadowOf(front.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        // Built from the same intent the front activity started, so the result matches that
        // request.
        val camera = Robolectric.buildActivity(CameraCustomActivity::class.java, started).setup().get()
        // the preview's surface and its first frame, as the hardware drawing reports them
        val texture = camera.findViewById<TextureView>(R.id.texture_image)
        val surface = SurfaceTexture(0)
        texture.setSurfaceTexture(surface)
        // The listener is called by hand, since no drawing reports the surface or its frames here.
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, texture.width, texture.height)
        texture.surfaceTextureListener!!.onSurfaceTextureUpdated(surface)
        Screen.settle { camera.isReady("test") }
        // Saving is pressed only once the camera reports ready.
        camera.findViewById<View>(R.id.saveButton).performClick()
        Screen.settle { camera.isFinishing }
        // The camera's result code and intent are delivered to the front activity as the answer to
        // the started request.
        shadowOf(front).receiveResult(started, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)

        // the picker shows the photo (and enables saving) once the camera's result is taken in the background
        val picker = front.await<PhotopickerFragment>()
        // The save button is enabled only once the result has been taken in the background.
        Screen.settle { picker.requireView().findViewById<View>(R.id.saveButton).isEnabled }
        picker.click(R.id.saveButton)
        // the list decodes the photo in the background: given up to about 15 s
        repeat(3) { Screen.settle { photos.isVisible && photos.requireView().rv().adapter?.itemCount == 1 } }
        assertEquals(1, photos.requireView().rv().adapter?.itemCount)
    }

    /** With no camera to open, the camera screen still closes by its back button and by the system back. */
    @Test
    @Config(shadows = [ActivityDisplay::class])
    fun theCameraScreenClosesByBackWithoutACamera() {
        // no camera added to the CameraManager shadow
        val byButton = Robolectric.buildActivity(CameraCustomActivity::class.java).setup().get()
        // The back button alone must finish the activity.
        byButton.findViewById<View>(R.id.backButton).performClick()
        Screen.settle { byButton.isFinishing }
        assertTrue(byButton.isFinishing)

        val bySystem = Robolectric.buildActivity(CameraCustomActivity::class.java).setup().get()
        // onBackPressed is deprecated; it is called directly to take the system back path.
        @Suppress("DEPRECATION")
        bySystem.onBackPressed()
        Screen.settle { bySystem.isFinishing }
        assertTrue(bySystem.isFinishing)
    }

    /**
     * A package of the other point, scanned on Huber's packing screen, brings its message and
     * leaves every package unchanged.
     */
    @Test
    fun aBarcodeOfAnotherPointGivesItsMessageAndChangesNothing() {
        val (front, _) = CollectScreens.toTours()
        unloadOrder(front, unloadPoint(front, "Huber"), "100201")
        // A snapshot of every package's flags and status, compared after the scan.
        val before = App.db.ps.records.map { it.state.flags to it.status }

        // The package with this barcode is the one of Meier's order 100102, not of the point
        // shown.
        scan("340000000000000021")

        // scan() has already settled, so the message dialog is showing when it is read.
        assertEquals(Strings.get(R.string.collection_packing_wrongUnloadingPackage), dialogText())
        assertEquals(before, App.db.ps.records.map { it.state.flags to it.status })
    }
}
