/*
 * Walks the user settings menu under Robolectric, saving each section in turn and checking what
 * reached the device config file and the running app. The remote config is written first with one
 * client and two enabled connections, so the connection spinner has entries to pick from. After
 * each save the next menu entry is opened, and only then is the device file checked.
 */
package com.garrolor.furnitourrauch.ui.settings.user

import android.widget.EditText
import android.widget.SeekBar
import android.widget.Spinner
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.clients.Clients
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.await
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.click
import com.garrolor.furnitourrauch.ui.settings.user.common.CommonFragment
import com.garrolor.furnitourrauch.ui.settings.user.connection.ConnectionsFragment
import com.garrolor.furnitourrauch.ui.settings.user.documentation.DocumentationFragment
import com.garrolor.furnitourrauch.ui.settings.user.evaluation.EvaluationFragment
import com.github.barteksc.pdfviewer.PDFView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.garrolor.furnitourrauch.ui.settings.MenuFragment as SettingsMenuFragment

@RunWith(RobolectricTestRunner::class)
class UserSettingsTest {
    /**
     * Id of the second connection. The same string is written into the config and expected back as
     * the saved selection.
     */
    private val lagerId = "6c1f3a52-0b7e-4d1c-9a6e-00000000000b"

    /** The client with two enabled connections, as the office's config.json would give it. */
    private fun configWithTwoConnections() {
        // Builds one connection entry; both entries are enabled, so both follow the empty row in
        // the spinner.
        fun connection(id: String, name: String) = JSONObject().put("id", id).put("name", name).put("enabled", true)
        // Overwrites the remote config file before MenuScreens.start runs, so the app starts with
        // this single client.
        App.config.fromRemote.file.writeText(JSONObject().put("clients", JSONObject().put("list", JSONArray().put(
            JSONObject().put("id", Clients.ID_RAUCH.toString()).put("name", "Rauch").put("foldername", "rauch")
                .put("connections", JSONObject().put("list", JSONArray()
                    .put(connection("6c1f3a52-0b7e-4d1c-9a6e-00000000000a", "Zentrale"))
                    .put(connection(lagerId, "Lager"))))))).toString(2))
    }

    /**
     * Parses the device file anew on each call, so every assertion sees what the latest save
     * wrote.
     */
    private fun deviceJson() = JSONObject(App.config.device.file.readText())

    @Test
    fun theUserSettingsSaveVolumesConnectionAndSecretKeyAndShowTheManual() {
        configWithTwoConnections()
        val front = MenuScreens.start()
        MenuScreens.toMainmenu(front).click(R.id.settings_button)
        // SettingsMenuFragment is the general settings menu; the MenuFragment awaited next is this
        // package's user settings menu.
        front.await<SettingsMenuFragment>().click(R.id.user_button)
        val menu = front.await<MenuFragment>()

        menu.click(R.id.common_button)
        val common = front.await<CommonFragment>()
        // Progress is set directly, without touch events; the save must still pick up 40 for the
        // app volume and 60 for the device volume.
        common.requireView().findViewById<SeekBar>(R.id.volumeApp_seekBar).progress = 40
        common.requireView().findViewById<SeekBar>(R.id.volumeDevice_seekBar).progress = 60
        common.click(R.id.save_button)
        front.await<MenuFragment>().click(R.id.connection_button)
        // The app volume must reach the SoundPlayer as the same percent that is stored in the
        // device file.
        assertEquals(40, SoundPlayer.volumeAsPercent)
        assertEquals(40, deviceJson().getInt("volumeApp"))
        assertEquals(60, deviceJson().getInt("volumeDevice"))

        val connections = front.await<ConnectionsFragment>()
        // row 0 is the empty entry, then the client's enabled connections
        connections.requireView().findViewById<Spinner>(R.id.connection_spinner).setSelection(2)
        connections.click(R.id.save_button)
        front.await<MenuFragment>().click(R.id.evaluation_button)
        // The combined config's filter must now select Lager. The device file keeps the choice per
        // client, under the client's id and the connection's id.
        assertEquals("Lager", App.config.combined.connectionFilter.selectedOrNull()?.name?.value)
        val userclient = deviceJson().getJSONObject("clients").getJSONArray("list").getJSONObject(0)
        assertEquals(Clients.ID_RAUCH.toString(), userclient.getString("id"))
        assertEquals(lagerId, userclient.getString("selectedConnectionId"))

        val evaluation = front.await<EvaluationFragment>()
        evaluation.requireView().findViewById<EditText>(R.id.secretKey_input).setText("rating-key-7")
        evaluation.click(R.id.save_button)
        front.await<MenuFragment>().click(R.id.documentation_button)
        assertEquals("rating-key-7", deviceJson().getString("secretKey"))

        // the manual goes to the PDF viewer, whose renderer (pdfium) has no host build
        val documentation = front.await<DocumentationFragment>()
        // Only the viewer's visibility is checked; no page is rendered.
        assertTrue(documentation.requireView().findViewById<PDFView>(R.id.pdfView).isShown)
        // Back from the manual must return to the user settings menu, which the final await
        // requires.
        documentation.click(R.id.back_button)
        front.await<MenuFragment>()
    }
}
