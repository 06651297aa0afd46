/*
 * Shows a large centred spinner through a LayouterForMessages and removes it again. Whether a
 * ProgressBar is currently held decides whether show and hide do anything, so a repeated call is
 * ignored. scope wraps a block and hides the spinner even when the block throws.
 */
package com.garrolor.furnitourrauch.common.data

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.garrolor.furnitourrauch.common.ui.LayouterForMessages

class ProgressBarWait(private val layouterForMessages:LayouterForMessages)
{
	private var mProgressBar:ProgressBar? = null
	/**
	 * The same lock item is handed to the layouter on both add and remove.
	 */
	val liLayouter = LockItem("ProgressBarWait")

	fun show()
	{
		if (mProgressBar != null)
			return

		layouterForMessages.show()

		mProgressBar = ProgressBar(layouterForMessages.context, null, android.R.attr.progressBarStyleLarge)
		val progressBarLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		progressBarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

		// The callback makes the bar visible, and its null check covers the case where hide has
		// already cleared the field by the time it runs.
		layouterForMessages.add(mProgressBar!!,
										progressBarLayoutParams,
										liLayouter,
										{ if(mProgressBar != null) mProgressBar!!.visibility = View.VISIBLE })
	}

	fun hide()
	{
		if (mProgressBar == null)
			return

		// The field becomes null only inside this callback, after which show can create a new bar.
		layouterForMessages.remove(mProgressBar!!, liLayouter, {
			if(mProgressBar != null)
				mProgressBar!!.visibility = View.GONE
			mProgressBar = null
		})
	}

	fun scope(funScoped:() -> Unit)
	{
		show()
		try
		{
			funScoped()
		}
		finally
		{
			hide()
		}
	}

	companion object
	{
		fun scope(layouterForMessages:LayouterForMessages, funScoped:() -> Unit)
		{
			ProgressBarWait(layouterForMessages).scope(funScoped)
		}
	}
}
