package com.garrolor.furnitourrauch.data.config

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.CatchedAction
import com.garrolor.furnitourrauch.ui.init.InitActivity
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.receivetour.Sandbox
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
 * The server's config.json and version.json, received into the sandbox, replace the local
 * config.json only for a listed device and a strictly newer config version; ReloadConfig then
 * brings the new values into App.config.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    /**
     * Set by start and passed to ReloadConfig.reload.
     */
    private lateinit var activity: Activity

    @Before
    fun start() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        Settings.Secure.putString(
            RuntimeEnvironment.getApplication().contentResolver,
            Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6071"
        )
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        activity = Robolectric.buildActivity(InitActivity::class.java, launcher).setup().get()
        Screen.settle()
        // Deleting and reading again gives every test the default config, whatever earlier tests
        // wrote.
        App.config.fromRemote.file.delete()
        App.config.fromRemote.read()
    }

    /** Receives the server's files into the sandbox, commits them when allowed and reloads. */
    private fun receive(deviceId: String, version: String): Boolean {
        val sandbox = Sandbox()
        // version.json turns on the device check with a single listed device. config.json sets
        // ftpDirs.out, which is read as remoteDirs.out_.
        sandbox.versionFromRemote.writeText(
            """{"config":{"checkDeviceId":true,"devices":{"list":[{"deviceId":"$deviceId"}]},"configVersion":"$version"}}"""
        )
        sandbox.configFromRemote.writeText(
            """{"common":{"configVersion":"$version","useReporting":true},"ftpDirs":{"out":"OUT-NEU"}}"""
        )
        // A refused commit returns false before any reload, so App.config keeps its values.
        if (!sandbox.checkAndCommitConfig()) return false
        val action = CatchedAction()
        ReloadConfig.reload(action, activity)
        // reload reports problems into the CatchedAction instead of throwing, so they are checked
        // here.
        assertFalse(action.hasErrors)
        return true
    }

    @Test
    fun aNewerConfigForThisDeviceReplacesTheLocalOne() {
        assertTrue(receive(LicenseInfo.deviceID, "1.0.1.0"))
        assertEquals("1.0.1.0", App.config.fromRemote.root.common.configVersion.value)
        assertEquals("OUT-NEU", App.config.fromRemote.root.remoteDirs.out_.value)
        assertTrue(App.config.fromRemote.root.common.useReporting.value)
    }

    @Test
    fun aConfigForAnotherDeviceIsNotTaken() {
        assertFalse(receive("DA-0000-0000-0000", "2.0.0.0"))
        assertEquals("1.0.0.0", App.config.fromRemote.root.common.configVersion.value)
        assertEquals("OUT", App.config.fromRemote.root.remoteDirs.out_.value)
    }

    @Test
    fun aConfigOfTheSameVersionIsNotTaken() {
        App.config.fromRemote.root.common.configVersion.value = "1.0.1.0"
        App.config.fromRemote.write()
        assertFalse(receive(LicenseInfo.deviceID, "1.0.1.0"))
        assertEquals("OUT", App.config.fromRemote.root.remoteDirs.out_.value)
    }
}
