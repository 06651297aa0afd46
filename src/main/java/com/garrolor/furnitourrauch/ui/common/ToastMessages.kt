/*
 * Shows user messages as sound-accompanied toasts or modal dialogs, and logs each one to logcat
 * and to App.log. A Handler pairs the Activity with a LayouterForMessages, and every companion
 * entry point takes one. The shortcut methods pick a style, a sound and buttons, then funnel into
 * info or dialog, and dialog funnels into customDialog. info turns texts of 100 or more characters
 * into a dialog, so a caller's funReturn may run either when the toast's step ends or when a
 * dialog button is pressed. The UI work runs inside the first lambda passed to SoundPlayer.play.
 */
package com.garrolor.furnitourrauch.ui.common

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.Px
import com.garrolor.furnitourrauch.common.extensions.SetupVerticalScroller
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.extensions.getBe
import com.garrolor.furnitourrauch.common.extensions.getFullmessage
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.common.extensions.ifset
import com.garrolor.furnitourrauch.common.extensions.parallelize
import com.garrolor.furnitourrauch.common.extensions.setTextforeByColorR
import com.garrolor.furnitourrauch.common.math.UnitBoundary
import com.garrolor.furnitourrauch.common.ui.LayouterForMessages
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.ui.evaluation.ToastinfoView
import java.util.UUID


class ToastMessages
{
	// Bundles what every message call needs: the Activity, whose runOnUiThread shows dialogs, and
	// the layouter that hosts toast views and tracks open messages.
	class Handler(
		public val activity : Activity,
		public val layoutForMessages : LayouterForMessages)
	{
		/**
		 * Lets a screen expose its Handler so shared code can show messages without being handed
		 * one explicitly.
		 */
		interface Interface
		{
			val toastHandler : Handler
		}

		/**
		 * A fresh UUID per Handler instance, created once at construction.
		 */
		public val hash : UUID = UUIDTools.create()

		/**
		 * Shows the message as a silent info for its own duration.
		 */
		fun show(message : ToastMessage)
		{
			// Passes the message's own duration, which overrides the 800/1500 ms default that info
			// would otherwise derive from text length.
			info(this, InfoStyle.Info, SoundPlayer.Sounds.None, message.duration, message.text, {})
		}

		companion object
		{
			// requireActivity throws IllegalStateException when the fragment is not attached, so
			// call this only after attachment.
			fun createByFragment(fragment: Fragment, layoutForMessages: ViewGroup): Handler
			{
				val layouter : LayouterForMessages = LayouterForMessages.createByFragment(fragment, layoutForMessages)
				val activity : Activity = fragment.requireActivity()
				return Handler(activity, layouter)
			}

		}
	}

	companion object
	{
		// Resolves to "ToastMessages", the tag for the logcat dumps written by info, customDialog
		// and errorDialog.
		val LOG_TAG : String = ToastMessages::class.java.simpleName
		public fun todo(handler : Handler, funReturn: () -> Unit = {})
		{
			info(handler, InfoStyle.Todo, SoundPlayer.Sounds.Warning, null, Strings.get(R.string.common_todo), funReturn)
		}

		public fun info(handler : Handler, sound : SoundPlayer.Sounds, text : String, funReturn: () -> Unit = {})
		{
			info(handler, InfoStyle.Info, sound, null, text, funReturn)
		}

		public fun infoGood(handler : Handler, text : String, funReturn: () -> Unit = {})
		{
			info(handler, InfoStyle.Info, SoundPlayer.Sounds.Good, null, text, funReturn)
		}

		public fun infoSilent(handler : Handler, text : String, funReturn: () -> Unit = {})
		{
			info(handler, InfoStyle.Info, SoundPlayer.Sounds.None, null, text, funReturn)
		}

		public fun todoDialog(handler : Handler, textOrNull : String?, funResult: (DialogButton) -> Unit = {})
		{
			val text : String
			if(textOrNull == null)
			{
				text = "<null>"
			}
			else
			{
				text = textOrNull
			}
			Log.d("TODO", text)
			dialog(handler, SoundPlayer.Sounds.Warning, DialogStyle.Todo, text, listOf(DialogButton.Ok), funResult)
		}

		public fun infoDialogGood(handler : Handler, text : String, funResult: (DialogButton) -> Unit = {})
		{
			dialog(handler, SoundPlayer.Sounds.Good, DialogStyle.Info, text, listOf(DialogButton.Ok), funResult)
		}

		public fun error(handler : Handler, text : String, funReturn: () -> Unit = {})
		{
			info(handler, InfoStyle.Error, SoundPlayer.Sounds.Bad, null, text, funReturn)
		}

		public fun warning(handler : Handler, text : String, funReturn: () -> Unit = {})
		{
			info(handler, InfoStyle.Warning, SoundPlayer.Sounds.Warning, null, text, funReturn)
		}

		public fun deny(handler : Handler, text : String, funReturn: () -> Unit = {})
		{
			info(handler, InfoStyle.Warning, SoundPlayer.Sounds.Bad, null, text, funReturn)
		}

		// Milliseconds handed to parallelize together with the caller's callback by both saved
		// overloads.
		const val SAVED_RETURN_DELAY : Long = 400

		public fun saved(handler : Handler, funReturn: () -> Unit = {})
		{
			// The caller's funReturn is not passed straight through; it is wrapped so that info's
			// completion step hands it to parallelize with SAVED_RETURN_DELAY.
			info(handler, InfoStyle.Saved, SoundPlayer.Sounds.Good, null, Strings.get(R.string.common_saved),
				{parallelize(SAVED_RETURN_DELAY, { funReturn()} ) }
			)
		}

		public fun saved(handler : Handler, text : String, funReturn: () -> Unit = {})
		{
			info(handler, InfoStyle.Saved, SoundPlayer.Sounds.Good, null, text,
				{parallelize(SAVED_RETURN_DELAY, { funReturn()} ) }
			)
		}

		public fun warningDialog(handler : Handler, text : String, buttons : List<DialogButton> = listOf(DialogButton.Ok), funResult: (DialogButton) -> Unit = {})
		{
			dialog(handler, SoundPlayer.Sounds.Warning, DialogStyle.Warning, text, buttons, funResult)
		}

		public fun errorDialog(handler : Handler, text : String, funResult: (DialogButton) -> Unit = {})
		{
			dialog(handler, SoundPlayer.Sounds.Bad, DialogStyle.Error, text, listOf(DialogButton.Ok), funResult)
		}

		// Shows only the short text from getMessage, while the complete text from getFullmessage
		// goes to logcat as a warning.
		public fun errorDialog(handler : Handler, e : Exception, funResult: (DialogButton) -> Unit = {})
		{
			val text = e.getMessage()
			Log.w(this.LOG_TAG, "errorDialog:\n${e.getFullmessage()}")
			dialog(handler, SoundPlayer.Sounds.Bad, DialogStyle.Error, text, listOf(DialogButton.Ok), funResult)
		}

		// Unlike deny, which uses InfoStyle.Warning for a toast, this always opens a dialog, in
		// the Warning style with the bad sound.
		public fun denyDialog(handler : Handler, text : String, funResult: (DialogButton) -> Unit = {})
		{
			dialog(handler, SoundPlayer.Sounds.Bad, DialogStyle.Warning, text, listOf(DialogButton.Ok), funResult)
		}

		// Turns each DialogButton into its default ButtonParameter in the order given; values
		// without a branch are dropped. It always passes no alignment and DEFAULT_FONTSIZE, so
		// customDialog sizes the text from its length.
		public fun dialog(handler : Handler, sound: SoundPlayer.Sounds, style : DialogStyle, text : String, buttons: List<DialogButton> = listOf(DialogButton.Ok), funResult: (DialogButton) -> Unit = {})
		{
			val buttonParameters : MutableList<ButtonParameter> = mutableListOf()
			for(button in buttons)
			{
				when(button)
				{
					DialogButton.Ok -> buttonParameters.add(ButtonParameter.createOk())
					DialogButton.Yes -> buttonParameters.add(ButtonParameter.createYes())
					DialogButton.No -> buttonParameters.add(ButtonParameter.createNo())
					DialogButton.Cancel -> buttonParameters.add(ButtonParameter.createCancel())
					DialogButton.PrivacyPolicy -> buttonParameters.add(ButtonParameter.createPrivacyPolicy())
					else -> {}
				}
			}
			customDialog(handler, sound, style, text, null, 0.0f, buttonParameters, funResult)
		}

		// Builds and shows a modal dialog from R.layout.dialog. The logging and
		// layoutForMessages.show() happen at once; inflating, styling, sizing and showing happen
		// in the SoundPlayer callback. funResult receives the pressed button, or Cancel when the
		// dialog is cancelled.
		public fun customDialog(handler : Handler, sound: SoundPlayer.Sounds, style : DialogStyle, text : String, textAlignment : Int?=null, fontSizeSP: Float = 0.0f, buttons: List<ButtonParameter> = listOf(ButtonParameter.createOk()), funResult: (DialogButton) -> Unit)
		{
			//background
			run {
				// Writes the text and the button labels, as "[Ok][Cancel]", framed by separator
				// lines into one logcat entry.
				var logText = StringBuilder()
				logText.append("====Dialog======================").append('\n')
				logText.append(text).append('\n')
				logText.append("--------------------------------").append('\n')
				for(button in buttons)
				{
					logText.append("[${button.text}]")
				}
				logText.append("").append('\n')
				logText.append("================================").append('\n');
				Log.d(this.LOG_TAG, logText.toString())
			}
			App.log.add(LogModule.MessageDialog, LogType.Message, text)
			handler.layoutForMessages.show()
			SoundPlayer.play(sound, SoundPlayer.Sync.Lazy,
				{
					//foreground
					val context : Context = handler.layoutForMessages.context
					val builder = AlertDialog.Builder(context)
					// Marks a dialog as open on the layouter; the dismiss listener below removes
					// the same shared LockItem and triggers again, so the two calls must stay
					// paired.
					handler.layoutForMessages.currentMessages.add(liLayouterDialog)
					handler.layoutForMessages.triggerChanged()
					val inflater : LayoutInflater = LayoutInflater.from(handler.layoutForMessages.context)
					// Inflated with the message layout as parent only for layout params;
					// attachToRoot is false, so the AlertDialog, not the layout, hosts the view.
					val view : View = inflater.inflate(R.layout.dialog, handler.layoutForMessages.layout, false)
					//setup scroller
					val scrollView: NestedScrollView = view.findViewById(R.id.scrollView_workArea)
					val linearLayoutGroupFields : LinearLayout = view.findViewById(R.id.linearLayout_groupFields)
					val scrollBar : View = view.findViewById(R.id.scrollView_workArea_scroller_bar)
					val buttonScrollerUp : ImageButton = view.findViewById(R.id.scrollView_workArea_scroller_up)
					val buttonScrollerDown : ImageButton = view.findViewById(R.id.scrollView_workArea_scroller_down)
					SetupVerticalScroller(scrollView, linearLayoutGroupFields, scrollBar, buttonScrollerUp, buttonScrollerDown)
					var textView: TextView
					var linearLayout: LinearLayout = view.findViewById(R.id.custom_toast_container)
					var dialogGrid: ConstraintLayout = view.findViewById(R.id.custom_toast_container_inner)
					textView = view.findViewById(R.id.text)
					textView.setText(text)
					// Sets the background drawable and text color per style; Deny and any style
					// without its own branch both use the error drawable and error text color.
					when(style)
					{
						DialogStyle.Info ->
						{
							linearLayout.setBackground(AppCompatResources.getDrawable(App.appContext, R.drawable.layered_dialog_info))
							textView.setTextforeByColorR(R.color.colorMessage_Info_Text_Fore)
						}
						DialogStyle.Warning ->
						{
							linearLayout.setBackground(AppCompatResources.getDrawable(App.appContext, R.drawable.layered_dialog_warning))
							textView.setTextforeByColorR(R.color.colorMessage_Warning_Text_Fore)
						}
						DialogStyle.Todo ->
						{
							linearLayout.setBackground(AppCompatResources.getDrawable(App.appContext, R.drawable.layered_dialog_todo))
							textView.setTextforeByColorR(R.color.colorMessage_Todo_Text_Fore)
						}
						DialogStyle.Saved ->
						{
							linearLayout.setBackground(AppCompatResources.getDrawable(App.appContext, R.drawable.layered_dialog_saved))
							textView.setTextforeByColorR(R.color.colorMessage_Saved_Text_Fore)
						}
						DialogStyle.Deny ->
						{
							linearLayout.setBackground(AppCompatResources.getDrawable(App.appContext, R.drawable.layered_dialog_error))
							textView.setTextforeByColorR(R.color.colorMessage_Error_Text_Fore)
						}
						else ->
						{
							linearLayout.setBackground(AppCompatResources.getDrawable(App.appContext, R.drawable.layered_dialog_error))
							textView.setTextforeByColorR(R.color.colorMessage_Error_Text_Fore)
						}
					}
					if(textAlignment != null)
					{
						textView.setTextAlignment(textAlignment)
					}
					val buttonOk: Button = view.findViewById(R.id.buttonOk)
					val buttonYes: Button = view.findViewById(R.id.buttonYes)
					val buttonNo: Button = view.findViewById(R.id.buttonNo)
					val buttonCancel: Button = view.findViewById(R.id.buttonCancel)
					val buttonPrivacyNote: Button = view.findViewById(R.id.button_privacy_note)
					// Only the DEFAULT_FONTSIZE sentinel (0.0f) triggers automatic sizing, so a
					// caller cannot request a literal size of 0.
					if(fontSizeSP == DEFAULT_FONTSIZE)
					{
						// map text length 200..800 to font size 24..16; shorter texts keep the layout size
						val textLengthBoundary = UnitBoundary(200f, 800f)
						val textLength : Float = text.length.toFloat()
						val textSizeBoundary = UnitBoundary(24f, 16f)
						// Texts shorter than 200 characters keep the size set in the layout.
						// Lengths between 200 and 800 go through UnitBoundary.transform, and
						// longer texts get textSizeBoundary.max.
						if(!(textLength < textLengthBoundary.min))
						{
							if(textLengthBoundary.between.isIn(textLength))
							{
								textView.setTextSize(UnitBoundary.transform(textLengthBoundary, textSizeBoundary, textLength))
							}
							else
							{
								textView.setTextSize(textSizeBoundary.max)
							}
						}
					}
					else
					{
						textView.setTextSize(fontSizeSP)
					}
					val px = Px(dialogGrid.context)
					// map text length 100..300 to dialog height 250..450 dp
					val heightTextBoundary = UnitBoundary(100f, 300f)
					val heightTextLength : Float = text.length.toFloat()
					val heightDpBoundary = UnitBoundary(250f, 450f)
					// Example: a 50-character text is below 100 and gets 250 dp, and a
					// 1000-character text is beyond 300 and gets 450 dp. Lengths in between are
					// transformed between the two ranges, then converted to pixels through Px.
					val heightPx = when
					{
						heightTextLength < heightTextBoundary.min -> px.fromDp(heightDpBoundary.min)
						heightTextBoundary.between.isIn(heightTextLength) -> px.fromDp(UnitBoundary.transform(heightTextBoundary, heightDpBoundary, heightTextLength))
						else -> px.fromDp(heightDpBoundary.max)
					}
					var height: Int = heightPx.toInt()
					// A privacy-policy button adds 60 dp of height, so a short text with that
					// button gets 310 dp in total.
					if(buttons.firstOrNull { it.id === DialogButton.PrivacyPolicy }.getBe())
					{
						height += px.fromDp(60f).toInt()
					}
					if(height != 0)
					{
						// This cast requires the inner container's parent in R.layout.dialog to be
						// a LinearLayout; if the layout changes, it throws ClassCastException.
						var params: LinearLayout.LayoutParams = dialogGrid.layoutParams as LinearLayout.LayoutParams
						params.height = height
						dialogGrid.setLayoutParams(params)
					}
					//setting dialog
					builder.setView(view)
					val alertDialog = builder.create()
					// Tapping outside does nothing, so the dialog closes only through a button or
					// a cancel, such as the back key.
					alertDialog.setCanceledOnTouchOutside(false)
					// Each of the five fixed layout buttons is either wired to the matching
					// ButtonParameter or hidden, so every layout button ends up either visible
					// with a listener or gone.
					this._dialogSetButton(alertDialog, buttonOk, DialogButton.Ok, buttons, funResult)
					this._dialogSetButton(alertDialog, buttonYes, DialogButton.Yes, buttons, funResult)
					this._dialogSetButton(alertDialog, buttonNo, DialogButton.No, buttons, funResult)
					this._dialogSetButton(alertDialog, buttonCancel, DialogButton.Cancel, buttons, funResult)
					this._dialogSetButton(alertDialog, buttonPrivacyNote, DialogButton.PrivacyPolicy, buttons, funResult)
					val window = alertDialog.getWindow()
					if(window != null)
					{
						// The transparent window background lets the styled layered drawable on
						// the container be the only visible frame.
						window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
					}
					// Any cancel is reported to funResult as DialogButton.Cancel and logged as a
					// Cancel click, even when no Cancel button was offered.
					alertDialog.setOnCancelListener(
						{ it.cancel()
							LogAction.buttonClick(DialogButton.Cancel.text)
							funResult(DialogButton.Cancel)
						} )
					// Runs after both button clicks and cancels, undoing the bookkeeping done when
					// the dialog was built.
					alertDialog.setOnDismissListener(
						{

							handler.layoutForMessages.layout.removeView(view)
							handler.layoutForMessages.currentMessages.remove(liLayouterDialog)
							handler.layoutForMessages.triggerChanged()
						} )

					//show dialog
					handler.activity.runOnUiThread({
						alertDialog.show()
					})
				},
				{
				}
			)
		}

		public fun serviceErrorDialog(handler : Handler, e : Exception, funResult: (DialogButton) -> Unit = {})
		{
			// Behaves the same as errorDialog for an exception, except that nothing extra is
			// written to logcat.
			this.dialog(handler, SoundPlayer.Sounds.Bad, DialogStyle.Error, e.getMessage(), mutableListOf(DialogButton.Ok), funResult)
		}

		public fun serviceErrorDialog(handler : Handler, text : String, funResult: (DialogButton) -> Unit = {})
		{
			this.dialog(handler, SoundPlayer.Sounds.Bad, DialogStyle.Error, text, mutableListOf(DialogButton.Ok), funResult)
		}

		// Shows a text as a toast or, if it is long, as a dialog. The chosen sound is played
		// through SoundPlayer, and the visible work happens in its first callback. duration
		// applies only to the toast path.
		public fun info(handler : Handler, style : InfoStyle, sound: SoundPlayer.Sounds, duration : Long? = null, text : String, funReturn: () -> Unit)
		{
			//background
			run()
			{
				var logText = StringBuilder()
				logText.append("====Info========================").append('\n')
				logText.append(text).append('\n')
				logText.append("================================").append('\n');
				Log.d(this.LOG_TAG, logText.toString())
			}
			App.log.add(LogModule.MessageInfo, LogType.Message, text)
			handler.layoutForMessages.show()
			// short texts are shown as toast, longer ones as dialog
			val showToast : Boolean = (text.length < 100)
			SoundPlayer.play(sound, SoundPlayer.Sync.Lazy,
				{
					if(showToast)
					{
						//foreground
						val layoutResId : Int
						val fontColorId : Int
						when(style)
						{
							InfoStyle.Info ->
							{
								layoutResId = R.drawable.layered_toast_info
								fontColorId = R.color.colorMessage_Info_Text_Fore
							}
							InfoStyle.Warning ->
							{
								layoutResId = R.drawable.layered_toast_warning
								fontColorId = R.color.colorMessage_Warning_Text_Fore
							}
							InfoStyle.Todo ->
							{
								layoutResId = R.drawable.layered_toast_todo
								fontColorId = R.color.colorMessage_Todo_Text_Fore
							}
							InfoStyle.Saved ->
							{
								layoutResId = R.drawable.layered_toast_saved
								fontColorId = R.color.colorMessage_Saved_Text_Fore
							}
							InfoStyle.Deny ->
							{
								layoutResId = R.drawable.layered_toast_error
								fontColorId = R.color.colorMessage_Error_Text_Fore
							}
							else ->
							{
								layoutResId = R.drawable.layered_toast_error
								fontColorId = R.color.colorMessage_Error_Text_Fore
							}
						}
						// Uses the explicit duration when given; otherwise under 30 characters
						// gives 800 ms, so a 20-character text shows for 800 ms and a 60-character
						// one for 1500 ms.
						var durationResolved = duration.ifset({ it }, { (text.length < 30).iif(800L, 1500L) } )
						ToastinfoView.build(
							handler.layoutForMessages.context,
							layoutResId,
							fontColorId,
							text, durationResolved,
							object : ToastinfoView.Callback {
								// Called by ToastinfoView when it starts showing; it makes sure
								// the message layout is visible and adds the toast view to it.
								override fun displaying(view: ToastinfoView)
								{
									handler.layoutForMessages.show()
									val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
									params.addRule(RelativeLayout.CENTER_IN_PARENT)
									handler.layoutForMessages.add(view)
								}

								override fun dismissed(view: ToastinfoView)
								{
									// Detaches the toast view from the message layout once
									// ToastinfoView reports it gone.
									handler.layoutForMessages.remove(view)
								}
							}
						)
					}
					else
					{
						// The dialog gets Sounds.None because this info call's sound has already
						// been passed to SoundPlayer, and any button press, whatever it is, then
						// runs funReturn. Styles without a branch here open an Error-styled
						// dialog.
						when(style)
						{
							InfoStyle.Info -> this.dialog(handler, SoundPlayer.Sounds.None, DialogStyle.Info, text, listOf(DialogButton.Ok), { funReturn() } )
							InfoStyle.Warning -> this.dialog(handler, SoundPlayer.Sounds.None, DialogStyle.Warning, text, listOf(DialogButton.Ok), { funReturn() } )
							InfoStyle.Saved -> this.dialog(handler, SoundPlayer.Sounds.None, DialogStyle.Saved, text, listOf(DialogButton.Ok), { funReturn() } )
							InfoStyle.Deny -> this.dialog(handler, SoundPlayer.Sounds.None, DialogStyle.Deny, text, listOf(DialogButton.Ok), { funReturn() } )
							else -> this.dialog(handler, SoundPlayer.Sounds.None, DialogStyle.Error, text, listOf(DialogButton.Ok), { funReturn() } )
						}
					}
				},
				{
					// In the dialog case funReturn is deliberately skipped here, because the
					// dialog's result callback runs it instead, so it runs once per path.
					if(showToast)
					{
						funReturn()
					}
				}
			)
		}

		// Wires one layout button to the first ButtonParameter whose id matches, using its label
		// and, unless it is DEFAULT_FONTSIZE, its font size. Without a match the button is GONE.
		private fun _dialogSetButton(alertDialog: AlertDialog, button: Button, dialogButton : DialogButton, buttons : List<ToastMessages.ButtonParameter>, funResult: (DialogButton) -> Unit)
		{
			var params : ButtonParameter? = buttons.firstOrNull { it.id === dialogButton }
			if((params != null))
			{
				button.setText(params.text)
				if(params.fontSizeSP != DEFAULT_FONTSIZE)
				{
					button.setTextSize(params.fontSizeSP)
				}
				button.setOnClickListener(
					{
						// Dismisses before reporting, so the dismiss listener's cleanup and the
						// log entry both happen before funResult runs.
						if(alertDialog.isShowing())
						{
							alertDialog.dismiss()
						}
						LogAction.buttonClick(dialogButton.text)
						funResult(dialogButton)
					}
				)
				button.setVisibility(View.VISIBLE)
			}
			else
			{
				button.setVisibility(View.GONE)
			}
		}

		// Sentinel meaning "no explicit size": customDialog then sizes the text by length, and
		// _dialogSetButton leaves the label at its layout size.
		const val DEFAULT_FONTSIZE : Float = 0.0f

		private val _toasts : MutableList<Toast> = mutableListOf()

		// One shared marker for every open dialog, which customDialog adds to and removes from the
		// layouter's currentMessages.
		val liLayouterDialog : LockItem = LockItem("ToastMessages.dialog")
	}

	/**
	 * A text shown as an info toast for the given time in milliseconds.
	 */
	class ToastMessage(val text : String, val duration : Long)
	{
		/**
		 * Holds the ready-made duration for the ToastMessage constructor.
		 */
		companion object
		{
			/** As long as Android's long toast. */
			const val Long : Long = 3500
		}
	}

	// Describes one dialog button: which DialogButton it reports, its label, an optional font size
	// (DEFAULT_FONTSIZE means the layout size) and a weight.
	class ButtonParameter(
		public var id : DialogButton,
		public var text : String,
		public var fontSizeSP : Float = DEFAULT_FONTSIZE,
		public var weight : Float = 1.0f)
	{
		companion object
		{
			public fun createOk() : ButtonParameter
			{
				return ButtonParameter(DialogButton.Ok, Strings.get(R.string.dialog_ok))
			}

			public fun createYes() : ButtonParameter
			{
				return ButtonParameter(DialogButton.Yes, Strings.get(R.string.dialog_yes))
			}

			public fun createNo() : ButtonParameter
			{
				return ButtonParameter(DialogButton.No, Strings.get(R.string.dialog_no))
			}

			public fun createCancel() : ButtonParameter
			{
				// Cancel is the only factory that sets a weight other than the default 1.0.
				return ButtonParameter(DialogButton.Cancel, Strings.get(R.string.dialog_cancel), weight=1.4f)
			}

			public fun createPrivacyPolicy() : ButtonParameter
			{
				return ButtonParameter(DialogButton.PrivacyPolicy, Strings.get(R.string.dialog_privacypolicy))
			}
		}
	}

	// Selects the dialog background and text color in customDialog; Deny and Error share the error
	// look.
	enum class DialogStyle
	{
		Info,
		Warning,
		Todo,
		Error,
		Saved,
		Deny,
	}

	// Selects the toast drawable and color in info; for long texts it is mapped to the DialogStyle
	// of the same name, and styles without a branch map to Error.
	enum class InfoStyle
	{
		Info,
		Warning,
		Todo,
		Error,
		Saved,
		Deny,
	}
}
