/*
 * Maps a colour style and an optional progress onto two kinds of view: an ImageView that shows
 * either a fixed state icon or a drawn pending graphic, and a ProgressView with a needle position
 * and five colours. Both update methods hide the view for Hidden, and otherwise make it visible
 * before styling it. The private holder classes carry colour resource ids chosen per style, which
 * are resolved against the view's context when applied.
 */
package com.garrolor.furnitourrauch.data.database.states

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.controls.customcontrols.PendingStateDrawer
import com.garrolor.furnitourrauch.common.controls.customcontrols.ProgressView
import com.garrolor.furnitourrauch.common.controls.progress.ProgressRange
import com.garrolor.furnitourrauch.common.extensions.setImageDrawableR

/**
 * A null progress means a settled state: the image shows a static icon and the progress bar is
 * drawn full.
 */
class Statusanzeige(val style: Style, val progress: ProgressRange? = null)
{
  enum class Style
  {
    Hidden, Green, Gray, Orange, Red
  }

  fun updateImage(image: ImageView)
  {
    if(style == Style.Hidden)
    {
      // INVISIBLE rather than GONE keeps the view's space in the layout.
      image.visibility = View.INVISIBLE

      return
    }

    image.visibility = View.VISIBLE

    if(progress == null)
    {
      val r = when(style)
      {
        // Never reached, since Hidden returns above; the branch only keeps the when exhaustive.
        Style.Hidden -> R.drawable.svg_transparent
        Style.Green -> R.drawable.svg_state_good_shadowed
        Style.Gray -> R.drawable.svg_state_singlemanual_shadowed
        Style.Orange -> R.drawable.svg_state_adequate_shadowed
        Style.Red -> R.drawable.svg_state_bad_shadowed
      }
      image.setImageDrawableR(r)
    }
    else
    {
      val imageStyle = when(style)
      {
        Style.Hidden -> updateImageStyle(R.color.colorTransparent, R.color.colorTransparent)
        Style.Green -> updateImageStyle(R.color.state_image_pending_green_fore_edge, R.color.state_image_pending_green_fore_base)
        Style.Gray -> updateImageStyle(R.color.state_image_pending_gray_fore_edge, R.color.state_image_pending_gray_fore_base)
        Style.Orange -> updateImageStyle(R.color.state_image_pending_orange_fore_edge, R.color.state_image_pending_orange_fore_base)
        Style.Red -> updateImageStyle(R.color.state_image_pending_red_fore_edge, R.color.state_image_pending_red_fore_base)
      }

      // Border and background colours are the same for every style; only the two foreground
      // colours follow the style, and progress is passed on to the drawer.
      PendingStateDrawer.setImage(image) { cv, bd ->
        val style = PendingStateDrawer.Style(); with(style) {
          border.color = ContextCompat.getColor(image.context, R.color.state_image_pending_border)
          backBase.color = ContextCompat.getColor(image.context, R.color.state_image_pending_back_base)
          backEdge.color = ContextCompat.getColor(image.context, R.color.state_image_pending_back_edge)
          foreEdge.color = ContextCompat.getColor(image.context, imageStyle.foreEdge)
          foreBase.color = ContextCompat.getColor(image.context, imageStyle.foreBase)
        }
        PendingStateDrawer.draw(cv, bd, style, progress)
      }
    }
  }

  fun updateProgress(view: ProgressView)
  {
    if(style == Style.Hidden)
    {
      view.visibility = View.INVISIBLE

      return
    }

    val progressStyle = when(style)
    {
      // Never reached, since Hidden has already returned.
      Style.Hidden -> updateProgressStyle(R.color.colorTransparent, R.color.colorTransparent, R.color.colorTransparent, R.color.colorTransparent, R.color.colorTransparent)
      Style.Green -> updateProgressStyle(R.color.progressview_green_back_busy_start, R.color.progressview_green_back_busy_end, R.color.progressview_green_back_done, R.color.progressview_green_needle, R.color.progressview_green_border)
      Style.Gray -> updateProgressStyle(R.color.progressview_gray_back_busy_start, R.color.progressview_gray_back_busy_end, R.color.progressview_gray_back_done, R.color.progressview_gray_needle, R.color.progressview_gray_border)
      Style.Orange -> updateProgressStyle(R.color.progressview_orange_back_busy_start, R.color.progressview_orange_back_busy_end, R.color.progressview_orange_back_done, R.color.progressview_orange_needle, R.color.progressview_orange_border)
      Style.Red -> updateProgressStyle(R.color.progressview_red_back_busy_start, R.color.progressview_red_back_busy_end, R.color.progressview_red_back_done, R.color.progressview_red_needle, R.color.progressview_red_border)
    }

    view.visibility = View.VISIBLE
    // Without progress the bar is shown full at 1f, matching the static icon case; otherwise the
    // range's progress value is converted to Float.
    if(progress == null)
      view.progress = 1f
    else
      view.progress = progress.progress.toFloat()

    // The argument order must match setColors: busy start, busy end, done background, needle,
    // border.
    with(view){ setColors(
      ContextCompat.getColor(context, progressStyle.backColorBusyStart),
      ContextCompat.getColor(context, progressStyle.backColorBusyEnd),
      ContextCompat.getColor(context, progressStyle.backColorDone),

      ContextCompat.getColor(context, progressStyle.needleColor),

      ContextCompat.getColor(context, progressStyle.borderColor)
    ) }
  }

  /**
   * Despite their names, these are plain holders of colour resource ids, not colour values.
   */
  private class updateImageStyle(val foreEdge: Int, val foreBase: Int)
  private class updateProgressStyle(
    val backColorBusyStart: Int,
    val backColorBusyEnd: Int,
    val backColorDone: Int,
    val needleColor: Int,
    val borderColor: Int)
}
