/*
 * Checks what choosing a client and a driver on the client selection leads to. This covers the
 * main menu with the buttons the client's database allows, and two special passwords typed as the
 * driver name that switch debug and install mode. Each test starts from an empty client database.
 * Both modes are switched off on App after every test, so one that turned a mode on does not leave
 * it set for the tests after it.
 */
package com.garrolor.furnitourrauch.ui.mainmenu

import android.view.View
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.clients.Clients
import com.garrolor.furnitourrauch.ui.clientselection.ClientselectionFragment
import com.garrolor.furnitourrauch.ui.common.password.DebugMode
import com.garrolor.furnitourrauch.ui.common.password.InstallDevice
import com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings.transfer.TransferMenuFragment
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.await
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.click
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.toMainmenu
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.type
import com.garrolor.furnitourrauch.ui.startmenu.StartmenuFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainmenuTest {
    /** The client folders outlive a test: this one starts with an empty database. */
    @Before
    fun emptyDatabase() = AppDirectories.resetAll()

    @After
    fun debugModeOff() {
        App.debugMode.isActive = false
        App.installDevice.isActive = false
    }

    @Test
    fun aChosenClientOpensTheMainMenuWithTheButtonsItsDatabaseAllows() {
        val front = MenuScreens.start()
        // toMainmenu types the driver name, picks the first configured client row and presses
        // next.
        val menu = toMainmenu(front, "Erika Muster").requireView()

        // The choice is kept in the device config: the typed driver name and the id of the chosen
        // client, whose name the menu shows together with the driver in one text.
        assertEquals("Erika Muster", App.config.device.root.driver.value)
        assertEquals(Clients.ID_RAUCH, App.config.device.root.selectedClientId.value)
        assertTrue(Screen.texts(menu).any { it.contains("Erika Muster") && it.contains("Rauch") })

        fun enabled(id: Int) = menu.findViewById<View>(id).isEnabled
        // the client's database is empty: nothing to collect, send or hand over yet
        assertFalse(enabled(R.id.collect_button))
        assertFalse(enabled(R.id.send_button))
        assertFalse(enabled(R.id.handover_button))
        // With an empty database, receive, takeover, settings and info stay enabled.
        assertTrue(enabled(R.id.receive_button))
        assertTrue(enabled(R.id.takeover_button))
        assertTrue(enabled(R.id.settings_button))
        assertTrue(enabled(R.id.info_button))
    }

    @Test
    fun theDebugPasswordAsDriverNameSwitchesTheDebugModeOn() {
        val front = MenuScreens.start()
        front.await<StartmenuFragment>().click(R.id.client_button)
        // The debug password is entered as the driver name and enter is pressed without a client
        // being chosen. The main menu still opens, the config stores DebugMode.driver in place of
        // the typed text, and the debug label is visible.
        front.await<ClientselectionFragment>().type(R.id.driver_input, DebugMode.password)
        val menu = front.await<MainmenuFragment>().requireView()

        assertTrue(App.debugMode.isActive)
        assertEquals(DebugMode.driver, App.config.device.root.driver.value)
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.textDebugmode).visibility)
    }

    @Test
    fun theInstallPasswordAsDriverNameOpensTheScreensUpToTheTransferMenu() {
        val front = MenuScreens.start()
        front.await<StartmenuFragment>().click(R.id.client_button)
        // The install password leads through further screens; only the transfer menu at the end of
        // that chain is awaited.
        front.await<ClientselectionFragment>().type(R.id.driver_input, InstallDevice.password)
        front.await<TransferMenuFragment>()

        // the transfer menu, the chain's end, switches the install mode off again
        assertFalse(App.installDevice.isActive)
        assertEquals(InstallDevice.driver, App.config.device.root.driver.value)
    }
}
