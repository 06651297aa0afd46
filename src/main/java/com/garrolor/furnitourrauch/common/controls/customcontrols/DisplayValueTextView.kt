/*
 * Shows a value as text and adds extra visuals: an empty symbol when there is nothing to show,
 * and, when the text is ellipsized, a button that opens a dialog with the full text, optionally
 * with a copy-to-clipboard button. initialize reads the two modes from XML and installs the touch
 * listener unless the mode is NONE. Each onDraw pass recomputes the touch-sensitive area in
 * mShowcontent.boundary, and the touch listener reads it to decide whether a gesture opens the
 * dialog. performOversizeClick uses mShowcontent.locker so that a second dialog is not opened
 * while one is still showing. onMeasure enlarges the view so the empty symbol fits.
 */
package com.garrolor.furnitourrauch.common.controls.customcontrols

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.Limit
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.controls.Align1D
import com.garrolor.furnitourrauch.common.controls.Boundary
import com.garrolor.furnitourrauch.common.controls.Way
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.Px
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.extensions.ONTOUCHLISTENER_CONSUMED
import com.garrolor.furnitourrauch.common.extensions.ONTOUCHLISTENER_UNPROCESSED
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.common.extensions.owningActivity
import com.garrolor.furnitourrauch.common.extensions.tintDrawableByR
import com.garrolor.furnitourrauch.common.extensions.transaction
import com.garrolor.furnitourrauch.common.extensions.translateToVisibleArea
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

import kotlin.math.max

/** Integrates a TextView with an implementation
 * of an [OnTouchListener][android.view.View.OnTouchListener],
 * which realizes the content display for a copy to the clipboard.
 *
 * @param context Default
 * @param attrs Default
 * @param defStyle Default */
class DisplayValueTextView : AppCompatTextView
{

    /** Initialize.*/
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    {
        initialize(attrs)
    }

    /** Initialize.*/
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    {
        initialize(attrs)
    }

    /** Initialize.*/
    constructor(context: Context) : super(context, null, 0)
    {
        // With no attributes the XML modes are not read, so the defaults FULL and AUTO stay and
        // the oversize touch listener is still installed.
        initialize(null)
    }

    /** Handling of text that exceeds the visible size. */
    enum class Oversizemode
    {
        /** no functionality. */
        NONE,

        /** display dongle button to show the full content. */
        DONGLE,

        /** the complete content area shows the full content. */
        FULL,

        /** like FULL but additional with copy-button. */
        FULLCLIPBOARD
    }

    /** Set empty symbol.*/
    enum class Emptysymbolmode
    {
        /** set empty symbol when text is empty.*/
        AUTO,

        /** no empty symbol.*/
        NEVER,

        /** always set empty symbol.*/
        ALWAYS
    }

    /** Definiere Ausrichtung.*/
    data class TextAlign(val h: Align1D, val v: Align1D)

    /** Mode of oversize handling.*/
    val oversizemode : Oversizemode
        get()
        {
            return mOversizemode
        }
    // Default used when no XML attribute is given; initialize may overwrite it once, and nothing
    // else writes it.
    private var mOversizemode : Oversizemode = Oversizemode.FULL
    /** Mode of empty symbol.*/
    val emptysymbolmode : Emptysymbolmode
        get()
        {
            return mEmptysymbolmode
        }
    /** Does text have empty symbol?
     * @return Does text have empty symbol? */
    val hasEmptysymbol : Boolean
        get()
        {
            // AUTO follows the current text, so the result changes as the text changes; onDraw and
            // onMeasure both ask it again on every pass.
            return when (mEmptysymbolmode)
            {
                Emptysymbolmode.AUTO ->
                    text.isEmpty()
                Emptysymbolmode.NEVER ->
                    false
                Emptysymbolmode.ALWAYS ->
                    true
            }
        }
    private var mEmptysymbolmode : Emptysymbolmode = Emptysymbolmode.AUTO

    /** public show members. */
    val mShowcontent : Showcontent = Showcontent()

    // Read only by processDefaultTouch, which reports the touch as consumed when this is null; the
    // listener installed by setOversizeClickFunctionality does not call it.
    var  defaultTouchListener : OnTouchListener? = null

    private fun initialize(attrs : AttributeSet?)
    {
        if (attrs != null)
        {
            // The finally block recycles the TypedArray even if reading an attribute throws.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DisplayValueTextView, 0, 0)
            try
            {
                // The stored integer is used directly as an index into entries, so the XML enum
                // values must follow the declaration order here; a value outside 0..3 throws from
                // the index.
                mOversizemode = Oversizemode.entries[typedArray.getInt(R.styleable.DisplayValueTextView_DisplayValueTextView_oversizemode,
                                                                       Oversizemode.FULL.ordinal)]
                mEmptysymbolmode = Emptysymbolmode.entries[typedArray.getInt(R.styleable.DisplayValueTextView_DisplayValueTextView_emptysymbolmode,
                                                                             Emptysymbolmode.AUTO.ordinal)]
            }
            finally {
                typedArray.recycle()
            }
        }

        // With NONE no touch listener is set, so the view keeps the default TextView touch
        // handling.
        if (oversizemode != Oversizemode.NONE)
            setOversizeClickFunctionality()

    }

   private fun performOversizeClick() : Boolean
    {
        // Resolves the toast handler from the owning activity; with no activity, an activity that
        // does not implement the interface, or a null handler, the touch is reported as
        // unprocessed and no dialog opens.
        val toastHandler : ToastMessages.Handler? = run {
            val activity = owningActivity(this)
            if (activity == null)
                return ONTOUCHLISTENER_UNPROCESSED
            activity as? ToastMessages.Handler.Interface ?: return ONTOUCHLISTENER_UNPROCESSED
        }.toastHandler
        if (toastHandler == null)
            return ONTOUCHLISTENER_UNPROCESSED

        // A non-empty locker means a dialog from an earlier tap is still open; the tap is then
        // ignored but still reported as consumed.
        if (mShowcontent.locker.isEmpty())
        {
            // Reserve communication window.
            val item = LockItem("performOversizeClick")
            // The item is added before the dialog opens and removed only in the dialog callback,
            // so repeated taps while it shows cannot stack further dialogs.
            mShowcontent.locker.add(item)

            // Emulating onClick().
            emulatePerformClick()

            // The text is taken at tap time, so both the dialog and a later copy use this snapshot
            // even if the view text changes meanwhile.
            val LP_s = text.toString()
            // FULLCLIPBOARD gets an OK button plus a copy button; DONGLE and FULL get only OK.
            if (oversizemode == Oversizemode.FULLCLIPBOARD)
                ToastMessages.customDialog(toastHandler,
                       SoundPlayer.Sounds.None,
                       ToastMessages.DialogStyle.Info,
                       LP_s,
                       null,
                       0.0f,
                       listOf(ToastMessages.ButtonParameter.createOk(), ToastMessages.ButtonParameter(DialogButton.Yes, Strings.get(R.string.dialog_copy)))
                       ) { result ->
                    if (result == DialogButton.Yes) {
                        // The clipboard service comes from the handler's activity; the non-null
                        // assertion throws if the system returns no ClipboardManager.
                        val iab = toastHandler.activity
                        val clipboard = PlaneDataHandlers.Clipboard(
                            iab.getSystemService(ClipboardManager::class.java)!!,
                            toastHandler
                        )
                        clipboard.setText(LP_s)
                    }
                    // Release to communication window.
                    mShowcontent.locker.remove(item)
                }
            else
                ToastMessages.dialog(toastHandler,
                       SoundPlayer.Sounds.None,
                       ToastMessages.DialogStyle.Info,
                       LP_s,
                       listOf(DialogButton.Ok)) {
                    // Release to communication window.
                    mShowcontent.locker.remove(item)
                }
        }
        return ONTOUCHLISTENER_CONSUMED
    }

    // Plays the click sound and sends the accessibility click event without calling performClick,
    // so no OnClickListener runs for an oversize tap.
    private fun emulatePerformClick()
    {
        playSoundEffect(SoundEffectConstants.CLICK)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED)
    }


    /** Enable onTouchListener. */
    fun setOversizeClickFunctionality()
    {
        // Replaces any OnTouchListener set earlier on this view.
        setOnTouchListener { _, motionEvent ->

            // Mapping type of events.
            val isDown = motionEvent.actionMasked == MotionEvent.ACTION_DOWN
            val isUp = motionEvent.actionMasked == MotionEvent.ACTION_UP
            val isMove = motionEvent.actionMasked == MotionEvent.ACTION_MOVE
            // CANCEL and OUTSIDE end a press without opening the dialog; only UP can do that.
            val isTouchEnd = motionEvent.actionMasked == MotionEvent.ACTION_CANCEL ||
                    motionEvent.actionMasked == MotionEvent.ACTION_OUTSIDE

            // A none boundary means onDraw found nothing to tap, because the text was neither
            // oversized nor shown in FULLCLIPBOARD mode, so the gesture goes straight to normal
            // click handling.
            if (mShowcontent.boundary != Boundary.none)
            {
                // Calculate event in or outside of copy-to-clipboard-boundary.
                val isInActiveHorizontal = calcIsInShowcontentBoundary(mShowcontent.boundary.horizontal,
                                                                       motionEvent.x)
                // The point counts as inside only when both axes lie within the boundary.
                val isInActive = calcIsInShowcontentBoundary(mShowcontent.boundary.vertical,
                                                             motionEvent.y) and isInActiveHorizontal

                // If it is a down or move event in the boundary.
                if ((isDown or isMove) and
                    mShowcontent.isTouchDown.not() and
                    isInActive)
                {
                    // Set only on the change to pressed, so a move that enters the area also
                    // presses; moving back out does not release it. invalidate makes onDraw switch
                    // to the pressed colour.
                    mShowcontent.isTouchDown = true
                    invalidate()
                }

                // If the touch ends while pressed down.
                val isUpOrTouchend = isUp or isTouchEnd
                var handleClickInOversize = false
                // Any end of the gesture clears the press and redraws it in the normal colour.
                if (isUpOrTouchend and
                    mShowcontent.isTouchDown)
                {
                    handleClickInOversize = true

                    // Set status to not-pressed-down.
                    mShowcontent.isTouchDown = false
                    invalidate()
                }
                // Only the boundary of the DOWN or MOVE is checked: DOWN inside sets isTouchDown,
                // and a later UP anywhere, even outside the area, opens the dialog.
                if (isUp and
                    handleClickInOversize)
                {
                    // Perform our oversize-click.
                    if (performOversizeClick())
                        // If performOversizeClick reports unprocessed, for example with no toast
                        // handler, the UP falls through to performClick.
                        return@setOnTouchListener ONTOUCHLISTENER_CONSUMED
                }
            }

            // An UP not taken by the oversize path runs performClick and returns its result, so an
            // OnClickListener still works.
            if (isUp)
                // Performed click.
                return@setOnTouchListener performClick()

            // All other events are consumed so that the view keeps receiving the rest of the
            // gesture.
            return@setOnTouchListener ONTOUCHLISTENER_CONSUMED
        }
    }

    @Suppress("unused")
    private fun processDefaultTouch(context: DisplayValueTextView,
                                    v : View,
                                    event : MotionEvent) : Boolean
    {
        // Delegates to defaultTouchListener and reports the touch as consumed when none is set.
        return context.defaultTouchListener?.onTouch(v,
                                                     event) ?: ONTOUCHLISTENER_CONSUMED
    }


    /// <summary>
    /// Checks whether a coordinate lies inside the given way.
    /// </summary>
    /// <param name="way">Way to check against.</param>
    /// <param name="d">
    /// The coordinate of the touch, e.g. 'event.x' or 'event.y'.
    /// </param>
    /// <returns>
    /// True when the coordinate lies inside the way.
    /// </returns>
    private fun calcIsInShowcontentBoundary(way: Way,
                                            d: Float) : Boolean
    {
        // A none way never contains a point.
        if (way.isNone())
            return false
        // The coordinate is truncated to an integer before the range test, e.g. 12.9 becomes 12.
        return Limit(way.start,
                     way.end).isIn(d.toInt())
    }

    /** Size of text exceeds visible size
     * @return Size of text exceeds visible size. */
    val isOversized : Boolean
        get()
        {
            // Only the ellipsis count of the last line is checked, so text counts as oversized
            // only when it is ellipsized there; clipped text that is not ellipsized does not
            // count.
            val layout = layout
            val lines = layout.lineCount
            return lines > 0 && layout.getEllipsisCount(lines - 1) > 0
        }

    /** Read text alignment from `android:gravity` and the layout direction.
     * @return Read text alignment from `android:gravity` and the layout direction. */
    val textAlign : TextAlign
        get()
        {
            // Absolute gravity turns START and END into LEFT or RIGHT by layout direction, so
            // START in a right-to-left layout becomes RIGHT and therefore FAR.
            val gravity : Int = Gravity.getAbsoluteGravity(gravity, layoutDirection)
            val gh = gravity and Gravity.HORIZONTAL_GRAVITY_MASK
            val gv = gravity and Gravity.VERTICAL_GRAVITY_MASK

            // Any other horizontal value, such as FILL_HORIZONTAL, falls back to CENTER; the
            // vertical mapping below does the same.
            val h =
                when(gh)
                {
                    Gravity.LEFT -> Align1D.NEAR

                    Gravity.CENTER_HORIZONTAL -> Align1D.CENTER

                    Gravity.RIGHT -> Align1D.FAR

                    else -> Align1D.CENTER
                }

            val v =
                when(gv)
                {
                    Gravity.TOP -> Align1D.NEAR

                    Gravity.CENTER_VERTICAL -> Align1D.CENTER

                    Gravity.BOTTOM -> Align1D.FAR

                    else -> Align1D.CENTER
                }

            return TextAlign(h, v)
        }

    /** Height of line in pixels.
     * @return Height of line in pixels. */
    val measuredLineHeight: Float
        get()
        {
            return lineHeight.toFloat()
        }

    /** Height of the text box in pixels.
     * @return Height of the text box in pixels. */
    val measuredLinesHeight : Float
        get()
        {
            // At least one line is counted, so empty text still reserves one line height, e.g. 0
            // lines at lineHeight 40 gives 40.
            return max(1, layout.lineCount) * measuredLineHeight
        }

    /// <summary>
    /// Paddings of the view as boundary.
    /// </summary>
    val paddingBoundary: Boundary
        get()
        {
            // onDraw subtracts these paddings from the view rectangle to get the content box it
            // places symbols in.
            return Boundary.fromBorder(paddingStart, paddingTop, paddingRight, paddingBottom)
        }

    override fun onDraw(canvas: Canvas)
    {
        // The text is drawn first; the empty symbol and buttons are painted over it.
        super.onDraw(canvas)

        canvas.transaction {

            // Correct visual offsets.
            canvas.translateToVisibleArea(this)

            // The content box: the full view rectangle reduced by the paddings; all symbol and
            // button positions are offsets into it.
            var boundary = Boundary.fromLTWH(0, 0, width, height)
            boundary = Boundary.deflate(boundary, this@DisplayValueTextView.paddingBoundary)

            // Paint empty-symbol.
            if (hasEmptysymbol)
            {
                val drawableEmpty = ResourcesCompat.getDrawable(resources, R.drawable.vector_displayvaluetextview_empty, null)
                if (drawableEmpty != null)
                {
                    // Calculate painting region of empty symbol.

                    val es = EmptySymbol(this@DisplayValueTextView)
                    // The symbol's outer box is placed in the content box by the text gravity, and
                    // its drawable is then inset by the symbol's own paddings.
                    val esX = boundary.left + textAlign.h.calc(boundary.width, es.outerWidth)
                    val esY = boundary.top + textAlign.v.calc(boundary.height, es.outerHeight)
                    val esBoundary = Boundary.fromLTWH(esX + es.paddingLeft,
                                                       esY + es.paddingTop,
                                                       es.innerWidth,
                                                       es.innerHeight)

                    // Paint empty symbol.
                    drawableEmpty.setBounds(esBoundary.left,
                                            esBoundary.top,
                                            esBoundary.right,
                                            esBoundary.bottom)
                    drawableEmpty.draw(canvas)
                }
            }

            // Reset the sensitive area.
            mShowcontent.boundary = Boundary.none
            // The sensitive area is reset on every draw, so it follows the current text and size
            // rather than a previous frame.
            val oversizemodeHasClipboard = oversizemode == Oversizemode.FULLCLIPBOARD
            // In FULLCLIPBOARD mode non-empty text makes the whole content box tappable even when
            // it is not oversized.
            if (oversizemode == Oversizemode.FULLCLIPBOARD &&
                text.isNotEmpty())
                // Take currently page boundary to signalize that
                // the clipboard to copy button is selectable by the user.
                mShowcontent.boundary = boundary

            if (oversizemode != Oversizemode.NONE)
            {
                // Paint  over size buttons:
                //- copy to clipboard button
                //-spillover button copy

                val px = Px(context)
                // Buttons are 50 dp wide and 25 dp high.
                val buttonWidthPx = px.fromDp(50.0f)
                val buttonHeightPx = px.fromDp(25.0f)
                val buttonSpace = buttonWidthPx.toInt()
                // buttonHeight is used only for vertical placement and is at least the height of
                // all text lines, e.g. three 40 px lines give 120; the drawn buttons keep the 25
                // dp height.
                val buttonHeight = max(buttonHeightPx.toInt(), measuredLinesHeight.toInt())
                // The oversize button sits at the far edge (FAR) and the clipboard button at the
                // near edge (NEAR) of the content box.
                val buttonRightPadding = Align1D.FAR
                val buttonLeftX = buttonRightPadding.calc(boundary.width, buttonSpace)
                val buttonShowContentX = Align1D.NEAR.calc(boundary.width, buttonSpace)
                val buttonMiddleY = textAlign.v.calc(boundary.height, buttonHeight)
                // The colour follows isTouchDown, which the touch listener sets and then redraws.
                var letterColor = iif(mShowcontent.isTouchDown,
                                      R.color.colorLabel_Default_Pressed,
                                      R.color.colorLabel_Default_Text)
                val boundaryShowOversizeButton = Boundary.fromLTWH(boundary.left + buttonLeftX,
                                                                   boundary.top + buttonMiddleY,
                                                                   buttonSpace,
                                                                   buttonHeightPx.toInt())

                val isOversizeButton = isOversized
                // DONGLE limits the tappable area to the button itself; FULL and FULLCLIPBOARD
                // make the whole content box tappable. The NONE arm cannot be reached inside the
                // enclosing check.
                if (isOversizeButton)
                {
                    // Activate sensible-area of this button.
                    mShowcontent.boundary = when(oversizemode)
                                            {
                                                Oversizemode.NONE -> Boundary.none

                                                Oversizemode.DONGLE -> boundaryShowOversizeButton

                                                Oversizemode.FULL,
                                                Oversizemode.FULLCLIPBOARD -> boundary
                                            }

                    // Draw oversize-button.
                    val drawable = this@DisplayValueTextView.tintDrawableByR(
                                                   when(oversizemode)
                                                   {
                                                       Oversizemode.DONGLE -> R.drawable.vector_displayvaluetextview_oversize_dongle_button

                                                       else -> R.drawable.vector_displayvaluetextview_oversize_full_button
                                                   }
                    , letterColor)
                    if (drawable != null)
                    {
                        drawable.setBounds(boundaryShowOversizeButton.left,
                                           boundaryShowOversizeButton.top,
                                           boundaryShowOversizeButton.right,
                                           boundaryShowOversizeButton.bottom)
                        drawable.draw(canvas)
                    }
                }

                // Paint copy-to-clipboard-button.
                if ((!mShowcontent.boundary.isNone()) and
                    oversizemodeHasClipboard)
                {
                    val drawable = this@DisplayValueTextView.tintDrawableByR(
                                                   R.drawable.vector_displayvaluetextview_oversize_clipboard_button,
                                                   letterColor)
                    if (drawable != null)
                    {
                        // Paint symbol.
                        val boundaryBtnClipboard = Boundary.fromLTWH(boundary.left + buttonShowContentX,
                                                                     boundary.top + buttonMiddleY,
                                                                     buttonSpace,
                                                                     buttonHeightPx.toInt())
                        drawable.setBounds(boundaryBtnClipboard.left,
                                           boundaryBtnClipboard.top,
                                           boundaryBtnClipboard.right,
                                           boundaryBtnClipboard.bottom)
                        drawable.draw(canvas)
                    }
                }
            }
        }
    }

    /// <summary>
    /// Calculating contents of control.
    /// </summary>
    /// <param name="widthMeasureSpec">
    /// Width constraints given by the parent.
    /// </param>
    /// <param name="heightMeasureSpec">
    /// Height constraints given by the parent.
    /// </param>
    override fun onMeasure(widthMeasureSpec: Int,
                           heightMeasureSpec: Int)
    {
        // The TextView measures first; the empty symbol can then only enlarge the result, never
        // shrink it.
        super.onMeasure(widthMeasureSpec,
                        heightMeasureSpec)

        if (hasEmptysymbol)
        {
            val es = EmptySymbol(this)
            // Set minimum width and height for the content of control.
            val newWidth = max(measuredWidth,
                               es.outerWidth + paddingStart + paddingEnd)
            val newHeight = max(measuredHeight,
                                es.outerHeight + paddingTop + paddingBottom)

            // Apply our required size to the view.
            if ((measuredWidth < newWidth) || (measuredHeight < newHeight))
                setMeasuredDimension(newWidth, newHeight)
        }
    }

    class Showcontent
    {
        var  boundary : Boundary = Boundary.none
        var  isTouchDown : Boolean = false

        // Holds an item only while a dialog opened by performOversizeClick is showing.
        var locker : LockList = LockList("Showcontent")
    }

    // Sizes the empty symbol from the current paint's bounds of the letter "m", so it scales with
    // the text size.
    class EmptySymbol
    {
        constructor(view: DisplayValueTextView)
        {
            val bounds = android.graphics.Rect()
            view.paint.getTextBounds("m",
                                     0,
                                     1,
                                     bounds)

            // The symbol is twice as wide as the letter is high, e.g. a letter height of 20 px
            // gives 40x20.
            innerWidth = 2 * bounds.height()
            innerHeight = bounds.height()

            val fontPaint = view.paint.fontMetrics
            // fontMetrics.top is negative, so this is the gap above the glyph height; e.g. top -30
            // and height 20 give 10, and bottom 8 gives an outer height of 38.
            paddingTop = (-bounds.height() - fontPaint.top).toInt()
            paddingBottom = (fontPaint.bottom).toInt()

            outerWidth = paddingLeft + innerWidth + paddingRight
            outerHeight = paddingTop + innerHeight + paddingBottom
        }

        val innerWidth: Int
        val innerHeight: Int
        val outerWidth: Int
        val outerHeight: Int
        // With no side padding, outerWidth equals innerWidth.
        val paddingLeft: Int = 0
        val paddingRight: Int = 0
        val paddingTop: Int
        val paddingBottom: Int
    }
}
