/*
 * Prepares the app for a transfer test and runs transfers the way the app does. fresh resets
 * global state that outlives a test, and configure writes config.json and device.json so that the
 * combined config's selected connection points at the test server. run executes a processor
 * directly, without any UI, and pumps the main looper with settle until the controller holds a
 * result. TransferScreen instead drives the real TransferFragment on a FrontActivity and presses
 * OK or Yes on any dialog the job shows.
 */
package com.garrolor.furnitourrauch.transfer

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.data.transfer.TransferUI
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.front.FrontActivity
import com.garrolor.furnitourrauch.ui.transfer.TransferFragment
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Points the app at the test servers the way a run does: a hand-written config.json (plain values
 * are read as they are) with one client and one connection, and a device.json that selects both.
 */
object TransferSetup {
    /**
     * These ids tie the two files together: device.json selects the client and the connection that
     * config.json lists under these ids.
     */
    const val CLIENT_ID = "6c1f3a52-0b7e-4d1c-9a6e-000000000007"
    const val CONNECTION_ID = "6c1f3a52-0b7e-4d1c-9a6e-000000000008"
    const val SECRET_KEY = "device-secret-7"
    const val TERMINAL_ID = "MDE-07"

    /** The sounds, the device's Android id and permission, and empty app folders (they outlive a test) with the client folder "rauch" chosen. */
    fun fresh() {
        // Robolectric's player plays the app's sounds (a dialog shows after its sound), each at once;
        // none of an earlier test still waits in the player's queue
        SoundPlayer.current.removeAll()
        // Every media file reports zero length and zero preparation delay, so each sound ends at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(0, 0) }
        // A fixed ANDROID_ID, so the value read back is the same in every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6071")
        // INTERNET is a normal permission, granted at install
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        // The reset comes first, so that setCurrent selects the client folder in the emptied tree.
        AppDirectories.resetAll()
        AppDirectories.clients.setCurrent("rauch")
    }

    /**
     * The defaults give an FTP connection with the right password and no mail sections; tests
     * override only what they vary.
     */
    class Options(
        val type: Connection.Type = Connection.Type.FTP,
        val port: Int = 21,
        val password: String = TestServers.PASSWORD,
        val smtpPort: Int? = null,
        val mailTo: String = "disponent@example.com",
        val webservice: String? = null,
        val secretKey: String = SECRET_KEY,
        val clientFolder: String = "rauch",
    )

    fun configure(o: Options) {
        /**
         * The port is stored as a string value.
         */
        val server = JSONObject().put("host", "127.0.0.1").put("port", o.port.toString())
            .put("user", TestServers.USER).put("password", o.password)
        /**
         * server.put changes and returns the same object, so for FTP the PASSIVE mode is added to
         * server itself. A webservice is enabled only when a URL is given, and that URL fills both
         * of its fields.
         */
        val connection = JSONObject().put("id", CONNECTION_ID).put("name", "Zentrale").put("enabled", true)
            .put("type", o.type.name)
            .put(if (o.type == Connection.Type.SFTP) "sftp" else "ftp",
                if (o.type == Connection.Type.SFTP) server else server.put("mode", "PASSIVE"))
            .put("webservice", JSONObject().put("enabled", o.webservice != null)
                .put("urlToken", o.webservice ?: "").put("urlPortal", o.webservice ?: ""))
        val config = JSONObject()
            .put("clients", JSONObject().put("list", JSONArray().put(JSONObject()
                .put("id", CLIENT_ID).put("name", "Rauch").put("foldername", o.clientFolder)
                .put("connections", JSONObject().put("list", JSONArray().put(connection))))))
        /**
         * Both mail sections are written only when an SMTP port is given.
         */
        if (o.smtpPort != null) {
            // Being a local function, server() builds a new object on each call, so smtp and
            // smtplogfile each extend their own copy.
            fun server() = JSONObject()
                .put("authenticator", JSONObject().put("user", "tour").put("password", "mail-geheim"))
                .put("provider", JSONObject().put("parameters", JSONArray()
                    .put(JSONObject().put("key", "mail.transport.protocol").put("value", "smtp"))
                    .put(JSONObject().put("key", "mail.smtp.host").put("value", "127.0.0.1"))
                    .put(JSONObject().put("key", "mail.smtp.port").put("value", o.smtpPort.toString()))))
            // testmode.to is set to mailTo, the recipient the send test asserts on.
            config.put("smtp", server().put("enabled", true).put("from", "tour@example.com")
                .put("testmode", JSONObject().put("enabled", true).put("to", o.mailTo)))
            config.put("smtplogfile", server().put("from", "log@example.com").put("to", o.mailTo))
        }
        /**
         * Written to the app's file and then read, so the app takes the settings from the file.
         */
        App.config.fromRemote.file.writeText(config.toString(2))
        App.config.fromRemote.read()

        App.config.device.file.writeText(JSONObject()
            .put("selectedClientId", CLIENT_ID)
            .put("clients", JSONObject().put("list", JSONArray().put(
                JSONObject().put("id", CLIENT_ID).put("selectedConnectionId", CONNECTION_ID))))
            .put("driver", "Meier").put("terminalId", TERMINAL_ID).put("secretKey", o.secretKey)
            .toString(2))
        /**
         * device.json is read after config.json, because it selects ids that config.json lists.
         */
        App.config.device.read()
    }

    /**
     * A getter, so each access reads the selection made by the latest configure.
     */
    val connection: Connection get() = App.config.combined.connectionFilter.selectedOrThrow()

    /** Runs the main looper until done() holds, giving the transfer up to about 30 s. */
    fun settle(done: () -> Boolean) {
        // 600 rounds with a 50 ms sleep give roughly 30 s; the looper runs before each check so
        // that posted work is done before done() is tested.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        // A last idle after the timeout; settle never fails on its own, so callers assert
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs a transfer processor as TransferFragment starts it, and returns its result. */
    fun run(processor: TransferController.Processor): ResultData<String, String> {
        val controller = TransferController()
        // The processor reports into the controller's result, which settle watches for.
        processor.execute(controller)
        settle { controller.result.value != null }
        // A null result after settle means the 30 s ran out.
        return controller.result.value ?: error("the transfer did not finish")
    }
}

/**
 * The transfer screen (TransferFragment) opened on the front activity's navigator with a job's
 * processor, as the job screens open it; dialogs the job shows are answered on the screen.
 */
class TransferScreen(val front: FrontActivity) {
    companion object {
        fun start(): TransferScreen {
            // setup takes the activity through create, start and resume.
            val front = Robolectric.buildActivity(FrontActivity::class.java).setup().get()
            // Waits until the navigator has a current plane, before any screen is pushed onto it.
            TransferSetup.settle { front.navigator.current() != null }
            return TransferScreen(front)
        }
    }

    /** Opens the transfer screen with the processor [create] gives, and waits for its result. */
    fun run(create: (TransferFragment.Data) -> TransferController.Processor): TransferFragment.Data {
        // Set inside newData; it stays null if the navigator never builds the plane.
        var opened: TransferFragment.Data? = null
        front.navigator.forward(NavigatorNode.create(object : Plane.UiBuilder<TransferFragment.Data> {
            // The plane's data gets the selected connection and passes itself to create, so
            // processors can use its connection and owner. The result-options callback returns
            // defaults, and the closing callback does nothing.
            override fun newData(plane: Plane) = TransferFragment.Data(
                front.navigator, plane, TransferSetup.connection,
                { create(it) },
                { _, _ -> TransferUI.ResultOptions() },
                object : TransferFragment.Data.CloseCallback {
                    override fun closing(childdata: TransferFragment.Data) {}
                }).also { opened = it }

            override fun newFragment(data: TransferFragment.Data): Fragment = TransferFragment.create(data)
            override fun getOwnerUI(data: TransferFragment.Data): PlaneOwner.UIInterface? = data.navigator.owner.nullableUi
        }))
        // answerDialog runs in every round and always returns false, so this loop ends only when
        // the result is set, pressing any dialog shown in the meantime.
        TransferSetup.settle { opened?.controller?.result?.value != null || answerDialog() }
        // Waits once more for the result, without pressing dialogs.
        TransferSetup.settle { opened?.controller?.result?.value != null }
        // Fails the test if newData was never called.
        return opened ?: error("the transfer screen did not open")
    }

    /** Presses OK or Yes on a dialog the screen shows. */
    private fun answerDialog(): Boolean {
        // Only the latest dialog is looked at, and one no longer showing is skipped.
        val dialog = ShadowDialog.getLatestDialog() ?: return false
        if (!dialog.isShowing) return false
        val wanted = setOf(DialogButton.Ok.text, DialogButton.Yes.text)
        // Walks the view tree depth first and clicks the first visible button whose text is OK or
        // Yes; any stops at the first press.
        fun press(view: View): Boolean = when {
            view is Button && view.isShown && view.text.toString() in wanted -> view.performClick().let { true }
            view is ViewGroup -> (0 until view.childCount).any { press(view.getChildAt(it)) }
            else -> false
        }
        // The decor view holds the dialog's whole view tree, buttons included.
        press(dialog.window!!.decorView)
        // Always false, so a press never ends the caller's settle loop.
        return false
    }
}
