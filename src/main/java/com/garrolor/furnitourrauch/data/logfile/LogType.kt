/*
 * Classifies log entries and maps each kind to a background color and a text color, resolved
 * through the given Context.
 */
package com.garrolor.furnitourrauch.data.logfile

import android.content.Context
import com.garrolor.furnitourrauch.R

enum class LogType {
	Default,
	RecordChange,
	Transfer,
	InfoGood,
	InfoBad,
	Message,
	Action,
	App;

	/**Gibt die Hintergrundfarbe des Typs zurück
	 * @param context Der Kontext
	 */
	fun backgroundColor(context:Context):Int = context.getColor(
		when(this) {
			Default -> R.color.color_log_type_default_back
			Message -> R.color.color_log_type_message_back
			RecordChange -> R.color.color_log_type_recordchange_back
			Transfer -> R.color.color_log_type_transfer_back
			InfoGood -> R.color.color_log_type_infogood_back
			InfoBad -> R.color.color_log_type_infobad_back
			App -> R.color.color_log_type_app_back
			Action -> R.color.color_log_type_action_back
		}
	)

	/**
	 * Pairs with backgroundColor. Both whens are exhaustive, so a new constant will not compile
	 * until it is mapped in both.
	 */
	fun textforeColor(context:Context):Int = context.getColor(
		when(this) {
			Default -> R.color.color_log_type_default_text
			Message -> R.color.color_log_type_message_text
			RecordChange -> R.color.color_log_type_recordchange_text
			Transfer -> R.color.color_log_type_transfer_text
			InfoGood -> R.color.color_log_type_infogood_text
			InfoBad -> R.color.color_log_type_infobad_text
			App -> R.color.color_log_type_app_text
			Action -> R.color.color_log_type_action_text
		}
	)

	companion object {
		// Returns the alpha byte of the color, which is the top 8 bits of the ARGB int. shr copies
		// the sign bit, so the mask is needed. For example, 0x80FFFFFF shifts to 0xFFFFFF80 and
		// masks to 0x80, which is 128.
		fun secondaryTransparencyAlpha(context:Context):Int = context.getColor(
			R.color.color_log_type_secondary_transparency
		) shr 24 and 0xff
	}

}
