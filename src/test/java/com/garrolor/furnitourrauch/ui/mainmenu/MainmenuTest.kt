package com.garrolor.furnitourrauch.ui.mainmenu

import android.view.View
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.clients.Clients
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens.toMainmenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainmenuTest {
    @Test
    fun aChosenClientOpensTheMainMenuWithTheButtonsItsDatabaseAllows() {
        val front = MenuScreens.start()
        val menu = toMainmenu(front, "Erika Muster").requireView()

        assertEquals("Erika Muster", App.config.device.root.driver.value)
        assertEquals(Clients.ID_RAUCH, App.config.device.root.selectedClientId.value)
        assertTrue(Screen.texts(menu).any { it.contains("Erika Muster") && it.contains("Rauch") })

        fun enabled(id: Int) = menu.findViewById<View>(id).isEnabled
        // the client's database is empty: nothing to collect, send or hand over yet
        assertFalse(enabled(R.id.collect_button))
        assertFalse(enabled(R.id.send_button))
        assertFalse(enabled(R.id.handover_button))
        assertTrue(enabled(R.id.receive_button))
        assertTrue(enabled(R.id.takeover_button))
        assertTrue(enabled(R.id.settings_button))
        assertTrue(enabled(R.id.info_button))
    }
}
