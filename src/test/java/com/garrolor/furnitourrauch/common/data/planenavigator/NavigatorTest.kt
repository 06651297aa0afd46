/*
 * Checks Navigator's stack of NavigatorNode screens, each wrapping a new Plane, while the
 * PlaneOwner holds the planes of the screens still open. The first two tests use the navigator
 * alone: forward pushes a screen, back pops one and reports whether it could, and changes fire the
 * navigator's event. The third starts FrontActivity with sounds of fixed length and goes from the
 * start menu to the password screen with back. It then pauses and resumes the activity to see
 * which fragments are visible.
 */
package com.garrolor.furnitourrauch.common.data.planenavigator

import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.ui.common.password.PasswordFragment
import com.garrolor.furnitourrauch.ui.front.FrontActivity
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.startmenu.StartmenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The screen stack the app's jobs run on: a screen opens under the deepest one, back closes the
 * deepest and frees the buttons that opened it, backAll closes them all.
 */
@RunWith(RobolectricTestRunner::class)
class NavigatorTest {
    private val owner = PlaneOwner()
    private val navigator = Navigator(owner)
    /**
     * Each call gives a new screen with its own plane.
     */
    private fun screen() = NavigatorNode(Plane())

    @Test
    fun backClosesTheDeepestScreenAndFreesTheButtonsThatOpenedIt() {
        val menuButtons = LockList("menu buttons")
        val menu = screen()
        val options = screen()
        val details = screen()
        navigator.forward(menu)
        // Passing menuButtons locks them while options is open; only closing options frees them
        // again.
        navigator.forward(menuButtons, options)
        navigator.forward(details)
        assertTrue(menuButtons.isLocked)
        // A screen opened while options is deepest becomes its child.
        assertSame(options, details.getParent())

        assertTrue(navigator.back())
        assertSame(options, navigator.current())
        assertTrue(menuButtons.isLocked)
        assertTrue(navigator.back())
        assertSame(menu, navigator.current())
        assertFalse(menuButtons.isLocked)
        // Closed screens leave the owner, so only the menu's plane remains.
        assertEquals(listOf(menu.plane), owner.planes)
    }

    @Test
    fun backAllClosesEveryScreenAndTellsTheObserversWhenNoneIsLeft() {
        // FrontActivity closes on the event that finds nothing left to go back to
        val canBackAtEvents = mutableListOf<Boolean>()
        // Records canBack at each event; the five events cover the two forwards and backAll, and
        // canBack turns false once no screen is left.
        RepositoryObservable.binder<Unit> { canBackAtEvents.add(navigator.canBack()) }.register(navigator.event)
        navigator.forward(screen())
        navigator.forward(screen())
        navigator.backAll()

        assertEquals(listOf(true, true, true, false, false), canBackAtEvents)
        assertTrue(owner.planes.isEmpty())
        // With nothing left, back reports false.
        assertFalse(navigator.back())
    }

    @Test
    fun afterAPauseTheTopScreenIsShownAgainAndTheOneBelowStaysHidden() {
        // Gives every sound the shadow plays a length of 100 ms.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val controller = Robolectric.buildActivity(FrontActivity::class.java).setup()
        val front = controller.get()
        fun shows(fragment: Class<*>) = front.supportFragmentManager.fragments.any { fragment.isInstance(it) && it.isVisible }
        Screen.settle { shows(StartmenuFragment::class.java) }
        // Back from the start menu leads to the password screen.
        front.onBackPressedDispatcher.onBackPressed()
        Screen.settle { shows(PasswordFragment::class.java) }

        // After the resume only the top screen may be visible, and the count shows that neither
        // fragment was added twice.
        controller.pause().resume()
        Screen.settle { shows(PasswordFragment::class.java) }
        assertTrue(shows(PasswordFragment::class.java))
        assertFalse(shows(StartmenuFragment::class.java))
        assertEquals(2, front.supportFragmentManager.fragments.count { it is PasswordFragment || it is StartmenuFragment })
    }
}
