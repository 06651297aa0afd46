package com.garrolor.furnitourrauch.ui.front

import android.view.KeyEvent
import android.widget.EditText
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.ui.common.password.Password
import com.garrolor.furnitourrauch.ui.common.password.PasswordFragment
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.init.ShadowActivityInfoFlags
import com.garrolor.furnitourrauch.ui.startmenu.StartmenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * FrontActivity launched directly, as a launcher would after the licence check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowActivityInfoFlags::class])
class FrontActivityTest {
    @Before
    fun sounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }

    private fun FrontActivity.shows(fragment: Class<*>) =
        supportFragmentManager.fragments.any { fragment.isInstance(it) && it.isVisible }

    private fun FrontActivity.typePassword(text: String) {
        val input = findViewById<EditText>(R.id.password_input)
        input.setText(text)
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    @Test
    fun theStartMenuShowsAndQuitsOnlyWithTheQuitPassword() {
        val front = Robolectric.buildActivity(FrontActivity::class.java).setup().get()
        Screen.settle { front.shows(StartmenuFragment::class.java) }
        assertTrue(front.shows(StartmenuFragment::class.java))
        assertTrue(Screen.texts(front).containsAll(listOf(
            Strings.get(R.string.startmenu_client_text),
            Strings.get(R.string.startmenu_info_text),
            Strings.get(R.string.common_quit_button_text))))

        front.onBackPressedDispatcher.onBackPressed()
        Screen.settle { front.shows(PasswordFragment::class.java) }
        assertTrue(front.shows(PasswordFragment::class.java))

        front.typePassword(Password.DEFAULT.value)
        Screen.settle { Screen.texts(front).contains(Strings.get(R.string.password_deny_wrong_password)) }
        assertTrue(Screen.texts(front).contains(Strings.get(R.string.password_deny_wrong_password)))
        assertFalse(front.isFinishing)
        assertTrue(front.shows(PasswordFragment::class.java))

        front.typePassword("17935")
        Screen.settle { front.isFinishing }
        assertTrue(front.isFinishing)
        assertEquals(false, FrontActivity.ReturnValue.intender.getIt(shadowOf(front).resultIntent)?.restart)
    }
}
