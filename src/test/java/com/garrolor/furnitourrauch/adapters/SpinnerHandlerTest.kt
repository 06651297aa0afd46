/*
 * Tests how SpinnerHandlerV2 reports selections to a screen's callback. Each test builds a plain
 * themed Activity that holds only a Spinner and wires the handler with a GenericSpinnerAdapter
 * over three ramp names plus an empty first row. Every callback is recorded, and the main looper
 * is drained before the record is checked. The first test uses Robolectric's default selection
 * events; the second switches on real ones through a system property and clears it again
 * afterwards.
 */
package com.garrolor.furnitourrauch.adapters

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.widget.Spinner
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.spinneradapters.GenericSpinnerAdapter
import com.garrolor.furnitourrauch.adapters.spinneradapters.SpinnerHandlerV2
import com.garrolor.furnitourrauch.adapters.spinneradapters.SpinnerStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A screen's spinner as the screens set it up: the selection event of the setup is not reported
 * to the screen, the user's pick is. (Robolectric's Spinner reports a pick twice, once at once and
 * once from the layout, so the flag for picks made by the program is not tested here.)
 */
@RunWith(RobolectricTestRunner::class)
class SpinnerHandlerTest {
    /**
     * Runs everything queued on the main looper, where the spinner's selection events are
     * delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSetupSelectionIsNotReportedTheUsersPickIs() {
        val controller = Robolectric.buildActivity(Activity::class.java)
        // The theme is set before setup creates the activity, so the spinner's style can resolve
        // the app's attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val spinner = Spinner(activity)
        activity.setContentView(spinner)
        // Each entry pairs the picked value with the byProgram flag the callback received.
        val picks = mutableListOf<Pair<String?, Boolean>>()
        val ramps = SpinnerHandlerV2<String?>()
        // addEmpty puts an empty row first, so the three ramps sit at rows 1 to 3.
        ramps.init(spinner, GenericSpinnerAdapter(activity, spinner,
            SpinnerStyle.fromStyle(spinner, R.style.SpinnerStyle_ExistingItem), displayTextMethod = { it ?: "" },
            values = AdapterItem.listOf(listOf("Rampe 1", "Rampe 2", "Rampe 3"), addEmpty = true)), null,
            { _, item, byProgram -> picks.add(item.value to byProgram) })
        idle()
        // Setting up the handler must not report the initial selection.
        assertEquals(emptyList<Pair<String?, Boolean>>(), picks)

        // Row 3 is "Rampe 3", because row 0 is the empty entry.
        spinner.setSelection(3)
        idle()
        // Compared as a set because Robolectric's default Spinner reports this pick twice; each
        // report must be a user pick, with byProgram false.
        assertEquals(setOf<Pair<String?, Boolean>>("Rampe 3" to false), picks.toSet())
        assertEquals("Rampe 3", ramps.selectedData)
    }

    /**
     * A pause and resume at the same row (the Resumer saves the bundle and reads it back) leaves
     * nothing to skip: the user's next pick is reported. Run with Robolectric's real selection
     * events, as on a device (from the layout, and only when the row changes).
     */
    @Test
    fun aPickAfterAPauseAndResumeAtTheSameRowIsReported() {
        // Makes Robolectric fire selection events only from layout and only on a row change; the
        // finally block clears the property so later tests get the default behaviour again.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            val controller = Robolectric.buildActivity(Activity::class.java)
            controller.get().setTheme(R.style.AppTheme)
            val activity = controller.setup().get()
            val spinner = Spinner(activity)
            activity.setContentView(spinner)
            val picks = mutableListOf<String?>()
            val ramps = SpinnerHandlerV2<String?>()
            ramps.init(spinner, GenericSpinnerAdapter(activity, spinner,
                SpinnerStyle.fromStyle(spinner, R.style.SpinnerStyle_ExistingItem), displayTextMethod = { it ?: "" },
                values = AdapterItem.listOf(listOf("Rampe 1", "Rampe 2", "Rampe 3"), addEmpty = true)), null,
                { _, item, _ -> picks.add(item.value) })
            idle()
            val bundle = Bundle()
            // Saving and reading back at the same row must not leave a pending selection to skip,
            // so the user's next real pick gets through.
            ramps.saveBundle(bundle)
            ramps.readBundle(bundle)
            idle()
            assertEquals(emptyList<String?>(), picks)

            // Row 2 differs from the current row, so exactly one real selection event fires; that
            // is why this test compares a list rather than a set.
            spinner.setSelection(2)
            idle()
            assertEquals(listOf<String?>("Rampe 2"), picks)
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
    }
}
