/*
 * Checks that scan broadcasts sent through the application reach an observer bound to
 * ScannerBroadcast's observable as ScanResults, and that scanner status broadcasts make the
 * receiver send plugin commands. Each test binds a collecting observer, registers the receiver
 * with settings read from the device config at that moment, then sends intents and runs the main
 * looper so they are delivered before the asserts. A test that changes the config must do so
 * before register(). After each test the receiver is unregistered from the application.
 */
package com.garrolor.furnitourrauch.common.barcodescanner

import android.content.Intent
import android.os.Looper
import com.garrolor.furnitourrauch.common.barcodescanner.miscellaneous.MiscellaneousSettings
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.scanresult.BarcodeTyps
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.extensions.print
import com.garrolor.furnitourrauch.data.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Scans as the scanner apps broadcast them reach the observer of ScannerBroadcast, the way
 * FrontActivity registers it: Zebra DataWedge and Datalogic with their barcode type, the
 * configurable receiver with the action and extra set in the device config.
 */
@RunWith(RobolectricTestRunner::class)
class ScannerBroadcastTest {
    /**
     * Both registering and sending go through this application; its shadow also records every
     * broadcast sent, which the status test reads back.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val scanner = ScannerBroadcast()
    /**
     * Collects every notified ScanResult in arrival order; the tests assert on its size, order,
     * contents and types.
     */
    private val received = mutableListOf<ScanResult>()

    /**
     * The binder is returned so that a test can later remove the observer and play a scanner that
     * nobody listens to.
     */
    private fun register(): RepositoryObservable.Binder<ScanResult> {
        val binder = RepositoryObservable.Binder.bind(object : RepositoryObserver<ScanResult> {
            override fun onNotify(notifyData: ScanResult) {
                received.add(notifyData)
            }
        }, scanner.observable)
        // as FrontActivity does it
        val config = App.config.device.root.scanner
        // The action, category and barcode extra are read here, once, and are not read again for
        // the rest of the test.
        scanner.register(app, BroadcastSettings(MiscellaneousSettings(
            config.intentAction.value, config.intentCategory.value, config.intentBarcode.value)))
        return binder
    }

    private fun send(intent: Intent) {
        app.sendBroadcast(intent)
        // Under Robolectric a broadcast is only queued on the main looper; idling runs the
        // receiver, so received is up to date when send returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun unregister() = scanner.unregister(app)

    @Test
    fun aZebraScanArrivesWithItsBarcodeType() {
        register()
        // The data string ends in "\r\n", but the assert expects the bare digits, so the line end
        // is stripped on the way to the ScanResult.
        send(Intent("com.garrolor.furnitourrauch.SCAN").addCategory(Intent.CATEGORY_DEFAULT)
            .putExtra("com.symbol.datawedge.source", "scanner")
            .putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-EAN13")
            .putExtra("com.symbol.datawedge.data_string", "4006381333931\r\n"))

        assertEquals(1, received.size)
        // assertSame requires the shared BarcodeTyps instance itself, not just an equal one.
        assertSame(BarcodeTyps.D1.ean13, received[0].typ)
        assertEquals("4006381333931", received[0].content)
    }

    @Test
    fun aDatalogicScanArrivesWithItsBarcodeType() {
        register()
        send(Intent("com.datalogic.decodewedge.decode_action").addCategory("com.datalogic.decodewedge.decode_category")
            .putExtra("com.datalogic.decode.intentwedge.barcode_type", "QR Code")
            .putExtra("com.datalogic.decode.intentwedge.barcode_string", "NVE 00340434161234567890"))

        assertEquals(1, received.size)
        assertSame(BarcodeTyps.D2.qrCode, received[0].typ)
        assertEquals("NVE 00340434161234567890", received[0].content)
    }

    @Test
    fun datalogicKixAndMicroPdf417ScansAreShownUnderTheirOwnNames() {
        register()
        // Each send idles the looper, so the two scans arrive in the order of the list.
        for (type in listOf("KIX", "Micro PDF417")) send(Intent("com.datalogic.decodewedge.decode_action")
            .addCategory("com.datalogic.decodewedge.decode_category")
            .putExtra("com.datalogic.decode.intentwedge.barcode_type", type)
            .putExtra("com.datalogic.decode.intentwedge.barcode_string", "2500GG30250"))

        assertEquals(listOf("KIX", "Micro PDF417"), received.map { it.typ.name })
    }

    @Test
    fun anIntentsIntLongBooleanAndNullExtrasPrintWithTheirValues() {
        // The print extension renders each extra as "key => value;", and a null extra as "<null>".
        val printed = Intent("com.symbol.datawedge.api.RESULT_ACTION")
            .putExtra("count", 3).putExtra("time", 1700000000000L).putExtra("ok", true).putExtra("none", null as String?).print()

        listOf("count => 3;", "time => 1700000000000;", "ok => true;", "none => <null>;").forEach { assertTrue(printed, printed.contains(it)) }
    }

    @Test
    fun theConfiguredReceiverTakesActionAndExtraFromTheConfig() {
        App.config.device.root.scanner.intentAction.value = "com.example.scanner.ACTION"
        // An empty category goes with intents that carry no category, like the ones sent below.
        App.config.device.root.scanner.intentCategory.value = ""
        App.config.device.root.scanner.intentBarcode.value = "barcode"
        register()

        // A String extra and a byte array under the same key both give a scan; a different action
        // or a different extra key gives none. Every scan from this receiver has typeNotAvailable.
        send(Intent("com.example.scanner.ACTION").putExtra("barcode", "A-4711"))
        // the same extra as bytes, as some scanners send it
        send(Intent("com.example.scanner.ACTION").putExtra("barcode", "B-4712".toByteArray()))
        // another action or another extra is not this scanner
        send(Intent("com.example.other.ACTION").putExtra("barcode", "C-1"))
        send(Intent("com.example.scanner.ACTION").putExtra("data", "C-2"))

        assertEquals(listOf("A-4711", "B-4712"), received.map { it.content })
        assertTrue(received.all { it.typ === BarcodeTyps.typeNotAvailable })
    }

    @Test
    fun unknownLabelsGiveUndefinedAndEmptyOrFailedReadsAreDropped() {
        App.config.device.root.scanner.intentAction.value = "com.example.scanner.ACTION"
        App.config.device.root.scanner.intentBarcode.value = "barcode"
        register()

        // An unknown label type is still delivered, with the type undefined.
        send(Intent("com.garrolor.furnitourrauch.SCAN").addCategory(Intent.CATEGORY_DEFAULT)
            .putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-NEW-SYMBOLOGY")
            .putExtra("com.symbol.datawedge.data_string", "X1"))
        // Data that is only a line end leaves nothing after stripping and is dropped.
        send(Intent("com.garrolor.furnitourrauch.SCAN").addCategory(Intent.CATEGORY_DEFAULT)
            .putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-EAN13")
            .putExtra("com.symbol.datawedge.data_string", "\n"))
        // READ_FAIL through the configured receiver is dropped as a failed read, so only the first
        // of the three intents arrives.
        send(Intent("com.example.scanner.ACTION").putExtra("barcode", "READ_FAIL"))

        assertEquals(1, received.size)
        assertSame(BarcodeTyps.undefined, received[0].typ)
    }

    @Test
    fun theZebraScannerIsOnWhileSomeoneListensAndSuspendedThreeTimesBeforeItIsDisabled() {
        fun status(state: String) = send(Intent("com.symbol.datawedge.api.RESULT_ACTION")
            .addCategory(Intent.CATEGORY_DEFAULT).putExtra("com.symbol.datawedge.api.RESULT_SCANNER_STATUS", state))
        // The listener is kept so it can be removed midway through the test.
        val listener = register()
        // Two statuses are sent while the observer is bound and five after it is removed. The
        // expected list holds five commands in all: the enable first, three suspends, and the
        // disable last.
        status("DISABLED")
        status("WAITING")
        listener.removeAll()
        repeat(4) { status("SCANNING") }
        status("DISABLED")

        // The recorded broadcasts include the test's own status intents; only those with the
        // plugin extra are commands, so mapNotNull leaves out the rest.
        val commands = shadowOf(app).broadcastIntents.mapNotNull { it.getStringExtra("com.symbol.datawedge.api.SCANNER_INPUT_PLUGIN") }
        assertEquals(listOf("ENABLE_PLUGIN", "SUSPEND_PLUGIN", "SUSPEND_PLUGIN", "SUSPEND_PLUGIN", "DISABLE_PLUGIN"), commands)
    }
}
