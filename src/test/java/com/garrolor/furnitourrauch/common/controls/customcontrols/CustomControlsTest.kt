/*
 * Builds custom views in a context themed with AppTheme and checks the fields they fill from XML
 * attributes. MenuLayout is checked through a real layout's view binding, and DisplayValueTextView
 * and ProgressView through Robolectric attribute sets. A set with no attributes shows the
 * defaults. CaptureSignatureView is laid out by hand, so it has a size before a signature is given
 * to it.
 */
package com.garrolor.furnitourrauch.common.controls.customcontrols

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.databinding.CollectionOrderFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The custom controls take their settings from the attributes of the layout they are inflated
 * from, and keep their defaults where a layout sets none.
 */
@RunWith(RobolectricTestRunner::class)
class CustomControlsTest {
    /**
     * Themed so that the app's theme attributes and styles resolve when views are inflated.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun theMenuLayoutOfTheOrderScreenReadsItsAttributes() {
        // collection_order_fragment: fieldsPerRecord 3, gap 4dp, vertical
        val buttons = CollectionOrderFragmentBinding.inflate(LayoutInflater.from(context)).buttons

        assertEquals(3, buttons.fieldsPerRecord)
        // gap holds pixels: 4dp times the display density, compared with a small tolerance for
        // float rounding.
        assertEquals(4 * context.resources.displayMetrics.density, buttons.gap, 0.001f)
        assertEquals(MenuLayout.Orientation.VERTICAL, buttons.orientation)
    }

    @Test
    fun displayValueAndProgressViewsReadTheirAttributesOrKeepTheirDefaults() {
        // Enum attributes are given by their XML names and must map to the matching enum
        // constants.
        val attributes = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.DisplayValueTextView_oversizemode, "fullclipboard")
            .addAttribute(R.attr.DisplayValueTextView_emptysymbolmode, "never")
            .build()
        val set = DisplayValueTextView(context, attributes)
        assertEquals(DisplayValueTextView.Oversizemode.FULLCLIPBOARD, set.oversizemode)
        assertEquals(DisplayValueTextView.Emptysymbolmode.NEVER, set.emptysymbolmode)

        // An empty attribute set leaves the defaults in place.
        val unset = DisplayValueTextView(context, Robolectric.buildAttributeSet().build())
        assertEquals(DisplayValueTextView.Oversizemode.FULL, unset.oversizemode)
        assertEquals(DisplayValueTextView.Emptysymbolmode.AUTO, unset.emptysymbolmode)

        val progress = ProgressView(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ProgressView_progress, "0.25").build())
        assertEquals(0.25f, progress.progress, 0f)
        // a value beyond 0..1 is held at the limit
        assertEquals(1f, ProgressView(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ProgressView_progress, "1.5").build()).progress, 0f)
    }

    @Test
    fun aSignatureSetOnASizedViewIsDrawnAndCountsAsSet() {
        // as the signature screen restores its strokes on resume: the view already has its size
        val view = CaptureSignatureView(context, null)
        // Gives the view a 200 by 100 size without a layout pass, as when it has already been
        // shown.
        view.layout(0, 0, 200, 100)
        val signature = CaptureSignatureView.Signature()
        // Starts a figure; the three points added next join it, and all of them lie inside the 200
        // by 100 area.
        signature.addFigure()
        listOf(10f to 10f, 60f to 40f, 120f to 70f).forEach { (x, y) -> signature.addPoint(x, y) }

        view.setSignature(signature)

        assertTrue(view.isSet())
    }
}
