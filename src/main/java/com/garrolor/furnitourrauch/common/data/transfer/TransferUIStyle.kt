/*
 * Maps a transfer's Running, Success or Error state to colour resources and applies them to a
 * progress bar's two tints or to a progress or status text view. Each method switches over State
 * with a when and writes the colour at once, so nothing is kept between calls. Colours are
 * resolved through the application context rather than the view's own context.
 */
package com.garrolor.furnitourrauch.common.data.transfer

import android.content.res.ColorStateList
import android.widget.ProgressBar
import android.widget.TextView

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.setTextforeByColorR
import com.garrolor.furnitourrauch.data.App

class TransferUIStyle
{
	enum class State
	{
		Running,
		Success,
		Error
	}

	companion object
	{
		// Resolves a colour resource to an ARGB int, passing a null theme so no theme is applied
		// to the lookup.
		private fun colorOf(resID : Int) : Int
		{
			return App.appContext.resources.getColor(resID, null)
		}

		// The Fore colour tints the filled progress and the Back colour tints the secondary
		// progress; ColorStateList.valueOf gives one colour for every view state.
		fun setStyleProgressBar(state : State, progressBar : ProgressBar)
		{
			when (state)
			{
				State.Running -> {
					progressBar.setProgressTintList(ColorStateList.valueOf(colorOf(R.color.colorProgressBar_Running_Tint_Fore)))
					progressBar.setSecondaryProgressTintList(ColorStateList.valueOf(colorOf(R.color.colorProgressBar_Running_Tint_Back)))
				}
				State.Success -> {
					progressBar.setProgressTintList(ColorStateList.valueOf(colorOf(R.color.colorProgressBar_Success_Tint_Fore)))
					progressBar.setSecondaryProgressTintList(ColorStateList.valueOf(colorOf(R.color.colorProgressBar_Success_Tint_Back)))
				}
				State.Error -> {
					progressBar.setProgressTintList(ColorStateList.valueOf(colorOf(R.color.colorProgressBar_Error_Tint_Fore)))
					progressBar.setSecondaryProgressTintList(ColorStateList.valueOf(colorOf(R.color.colorProgressBar_Error_Tint_Back)))
				}
			}
		}

		fun setStyleProgressText(state : State, progressText : TextView)
		{
			when (state)
			{
				State.Running -> setTextforeByColorR(progressText, R.color.colorProgressText_Running_Text)
				State.Success -> setTextforeByColorR(progressText, R.color.colorProgressText_Success_Text)
				State.Error -> setTextforeByColorR(progressText, R.color.colorProgressText_Error_Text)
			}
		}

		// Running uses the default label colour rather than a transfer colour, so a running status
		// looks like an ordinary label.
		fun setStyleStatusText(state : State, statusText : TextView)
		{
			when (state)
			{
				State.Running -> setTextforeByColorR(statusText, R.color.colorLabel_Default_Text)
				State.Success -> setTextforeByColorR(statusText, R.color.colorLabel_Transfer_Success_Text)
				State.Error -> setTextforeByColorR(statusText, R.color.colorLabel_Transfer_Error_Text)
			}
		}
	}
}
