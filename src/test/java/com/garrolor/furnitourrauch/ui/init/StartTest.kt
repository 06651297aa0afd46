/*
 * Exercises the launch path through InitActivity and the screens it starts. These are the licence
 * screen when no key is stored, the refusal of an invalid key, and the device-id error when
 * neither ANDROID_ID nor the identity service yields an id. Robolectric does not run started
 * activities by itself, so each test takes the recorded intent and builds the target with it.
 * Where the start waits for a result, the child's code and intent are handed back through
 * receiveResult, and the test settles until InitActivity finishes.
 */
package com.garrolor.furnitourrauch.ui.init

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.common.lic.dis.DisRetrieve
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.ui.common.DeviceIdErrorActivity
import com.garrolor.furnitourrauch.ui.common.LicenseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun androidIdAndSounds() {
        // Every test starts with a fixed non-empty ANDROID_ID; the device-id test overwrites it
        // with null before launching.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        Settings.Secure.putString(
            RuntimeEnvironment.getApplication().contentResolver,
            Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6071"
        )
    }

    private fun launchStart(): InitActivity {
        // A MAIN/LAUNCHER intent, as a home screen sends it, so InitActivity gets the same intent
        // as on a real start.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return Robolectric.buildActivity(InitActivity::class.java, launcher).setup().get().also { Screen.settle() }
    }

    @Test
    fun withoutKeyTheStartEndsOnTheLicenceScreenShowingTheDeviceId() {
        val init = launchStart()
        // With no licence key stored, the next activity InitActivity starts is expected to be the
        // licence screen; follow builds it and settles.
        val licence = Screen.follow(init)
        assertTrue(licence is LicenseActivity)
        val deviceId = licence!!.findViewById<TextView>(R.id.deviceIdValue).text.toString()
        assertEquals(LicenseInfo.deviceID, deviceId)
        assertTrue(deviceId.isNotEmpty())
        assertEquals(LicenseInfo.projectNr, licence.findViewById<TextView>(R.id.projectNrValue).text.toString())
    }

    @Test
    fun anInvalidKeyIsRefusedWithItsMessageAndNothingIsStored() {
        // Built without an intent from InitActivity, so only the licence screen's own handling of
        // the entered key is tested.
        val licence = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        licence.findViewById<EditText>(R.id.licensekey_input).setText("0123-4567-89AB")
        licence.findViewById<Button>(R.id.buttonOk).performClick()
        val message = Strings.get(R.string.device_license_dialog_isinvalid)
        Screen.settle { Screen.texts(licence).contains(message) }

        assertTrue(Screen.texts(licence).contains(message))
        assertFalse(licence.isFinishing)
        assertEquals("", App.config.license.key.value)
    }

    @Test
    fun cancelOnTheLicenceScreenQuitsTheStart() {
        val init = launchStart()
        // Reading the request removes it from the record; its intent is used both to build the
        // licence screen and to route the result back.
        val request = shadowOf(init).nextStartedActivityForResult
        val licence = Robolectric.buildActivity(LicenseActivity::class.java, request.intent).setup().get()
        // Back finishes the licence screen with RESULT_CANCELED, and InitActivity is expected to
        // finish once it receives that result.
        licence.onBackPressedDispatcher.onBackPressed()
        assertTrue(licence.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(licence).resultCode)

        shadowOf(init).receiveResult(request.intent, shadowOf(licence).resultCode, shadowOf(licence).resultIntent)
        Screen.settle { init.isFinishing }
        assertTrue(init.isFinishing)
    }

    /** The device-identity service answering that it holds no record of this device. */
    @Implements(DisRetrieve.Companion::class)
    class DisWithoutRecords {
        @Implementation
        fun execute(activity: Activity) = DisRetrieve.Result(false, "", DisRetrieve.ErrorCode.NO_RECORDS, "")
    }

    /**
     * No ANDROID_ID and no record at the identity service: the start shows why and quits on back.
     * (The shadow also gives this test a sandbox of its own, where the device id was never read.)
     */
    @Test
    @Config(shadows = [DisWithoutRecords::class])
    fun withoutADeviceIdTheStartShowsTheErrorAndQuits() {
        // With the id set to null, the start cannot take the device id from ANDROID_ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, null)
        val init = launchStart()
        val request = shadowOf(init).nextStartedActivityForResult
        // The start requests the error screen for a result; its class name is checked before the
        // screen is built with the same intent.
        assertEquals(DeviceIdErrorActivity::class.java.name, request.intent.component!!.className)
        val error = Robolectric.buildActivity(DeviceIdErrorActivity::class.java, request.intent).setup().get()
        // The text shown is the one for the no-records state, which ties the screen to the
        // shadowed answer.
        assertEquals(Strings.get(R.string.deviceinternal_dis_state_noRecords),
            error.findViewById<TextView>(R.id.errorText).text.toString())

        error.findViewById<Button>(R.id.backButton).performClick()
        assertTrue(error.isFinishing)
        // The back button finishes the error screen. Its code and intent go back to InitActivity,
        // which must then finish.
        shadowOf(init).receiveResult(request.intent, shadowOf(error).resultCode, shadowOf(error).resultIntent)
        Screen.settle { init.isFinishing }
        assertTrue(init.isFinishing)
    }
}
