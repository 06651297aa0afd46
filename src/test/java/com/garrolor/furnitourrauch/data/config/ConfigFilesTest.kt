/*
 * Checks the two JSON files behind App.config, device (device.json) and fromRemote (config.json).
 * Each file is deleted, read back to its defaults, changed, written, and then read into a fresh
 * instance, which shows that the values come from disk and not from the shared object. Every test
 * needs start to have launched InitActivity, because App, its directory and the device id are set
 * up by that start. Further tests cover how encrypted fields are read and written, and how
 * combined joins the client chosen in device.json with the connection chosen for it.
 */
package com.garrolor.furnitourrauch.data.config

import android.content.Intent
import android.provider.Settings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.ConfigJson
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.clients.Clients
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.config.files.devicejson.DeviceJson
import com.garrolor.furnitourrauch.data.config.files.devicejson.entries.Userclient
import com.garrolor.furnitourrauch.ui.init.InitActivity
import com.garrolor.furnitourrauch.ui.init.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * config.json and device.json as the app writes and reads them below App.directory.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigFilesTest {
    @Before
    fun start() {
        // Robolectric's media player needs media info for each source it plays, so every player
        // the start creates gets one with a duration of 100 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // The encrypted values are keyed by the device id, which the start determines
        Settings.Secure.putString(
            RuntimeEnvironment.getApplication().contentResolver,
            Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6071"
        )
        // The launcher intent runs the start as from the home screen, and setup drives the
        // activity through create, start and resume. Screen.settle is called before any test
        // touches App.config.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(InitActivity::class.java, launcher).setup()
        Screen.settle()
    }

    @Test
    fun deviceJsonIsReadBackAsWrittenAndAbsentGivesTheDefaults() {
        val device = App.config.device
        // With the file gone, read falls back to these defaults: app volume 100, device volume -1,
        // an empty terminal id and not configured.
        device.file.delete()
        device.read()
        assertEquals(100, device.root.volumeApp.value)
        assertEquals(-1, device.root.volumeDevice.value)
        assertEquals("", device.root.terminalId.value)
        assertFalse(device.root.isConfigured.value)

        device.root.driver.value = "Meier"
        device.root.terminalId.value = "MDE-07"
        device.root.volumeApp.value = 35
        device.root.selectedClientId.value = Clients.ID_RAUCH
        device.root.scanner.intentAction.value = "com.scanner.ACTION"
        device.write()

        // A new DeviceJson reads the file itself, so each match below proves the value was written
        // and not only kept in memory.
        val again = DeviceJson().apply { read() }
        assertEquals("Meier", again.root.driver.value)
        assertEquals("MDE-07", again.root.terminalId.value)
        assertEquals(35, again.root.volumeApp.value)
        assertEquals(Clients.ID_RAUCH, again.root.selectedClientId.value)
        assertEquals("com.scanner.ACTION", again.root.scanner.intentAction.value)
        assertEquals("MDE-07", App.terminalID)
    }

    @Test
    fun configJsonIsReadBackAsWrittenAndAbsentGivesTheDefaults() {
        val config = App.config.fromRemote
        config.file.delete()
        config.read()
        assertEquals("1.0.0.0", config.root.common.configVersion.value)
        assertEquals("OUT", config.root.remoteDirs.out_.value)
        val client = config.root.clients.list.items.single()
        assertEquals(Clients.ID_RAUCH, client.id.value)
        assertEquals("Rauch", client.name.value)

        config.root.common.configVersion.value = "1.2.0.0"
        config.root.unloadingPoint.chaoticUnload.value = true
        // createNew gives the connection its own id, which the read-back below must keep.
        val connection = Connection.createNew().apply {
            name.value = "Zentrale"
            type.value = Connection.Type.SFTP
            enabled.value = true
        }
        client.connections.list.items.add(connection)
        // The connection list is written before the file, so the item just added is part of what
        // config.write saves.
        client.connections.list.write()
        config.write()

        val again = ConfigJson().apply { read() }
        assertEquals("1.2.0.0", again.root.common.configVersion.value)
        assertTrue(again.root.unloadingPoint.chaoticUnload.value)
        val read = again.root.clients.list.items.single().connections.list.items.single()
        assertEquals(connection.id.value, read.id.value)
        assertEquals("Zentrale", read.name.value)
        assertEquals(Connection.Type.SFTP, read.type.value)
        assertTrue(read.enabled.value)
    }

    @Test
    fun aPlainValueIsReadAsItIsAndAnEncryptedOneIsNeverStoredInPlain() {
        // a hand-written config.json may hold the encrypted fields in plain text
        val config = App.config.fromRemote
        // The port is given as a string and is read as the number 2121. Host and password are
        // taken as they stand, although the password is one of the encrypted fields.
        config.file.writeText("""{"clients":{"list":[{"name":"Hand","connections":{"list":[
            {"ftp":{"host":"ftp.plain.example","port":"2121","password":"offen","user":"#encrypted:00ff"}}]}}]}}""")
        config.read()
        val ftp = config.root.clients.list.items.single().connections.list.items.single().ftp
        assertEquals("ftp.plain.example", ftp.host.value)
        assertEquals(2121, ftp.port.value)
        assertEquals("offen", ftp.password.value)
        // a value that can't be decrypted gives the default
        assertEquals("user", ftp.user.value)

        // a value set is written encrypted and reads back
        ftp.password.value = "geheim"
        config.write()
        // After write the plain password occurs nowhere in the file, yet a fresh read decrypts it
        // back.
        assertFalse(config.file.readText().contains("geheim"))
        assertEquals("geheim", ConfigJson().apply { read() }.root.clients.list.items.single()
            .connections.list.items.single().ftp.password.value)
    }

    @Test
    fun theCombinedViewGivesTheClientAndConnectionDeviceJsonSelects() {
        // Both files are reset so no client is selected, and the combined view then gives null
        // rather than the first client.
        App.config.fromRemote.file.delete()
        App.config.fromRemote.read()
        App.config.device.file.delete()
        App.config.device.read()
        // combined is taken before any change, and the assertions at the end show that it answers
        // from the current state of both files.
        val combined = App.config.combined
        assertEquals(null, combined.clientFilter.selectedOrNull())

        val client = App.config.fromRemote.root.clients.list.items.single()
        val first = Connection.createNew()
        // Two connections are added, so choosing the second proves that the selection is followed
        // and the first item is not simply taken.
        val second = Connection.createNew()
        client.connections.list.apply { items.add(first); items.add(second); write() }
        App.config.device.root.selectedClientId.value = client.id.value
        App.config.device.root.clients.list.apply {
            items.add(Userclient.createNew(client.id.value).apply { selectedConnectionId.value = second.id.value })
            write()
        }

        assertEquals(client, combined.clientFilter.selectedOrThrow())
        assertEquals(second.id.value, combined.connectionFilter.selectedOrThrow().id.value)
    }
}
