/*
 * Writes user interface events into the app log. Each helper formats a localized message from a
 * string resource and passes it to App.log.add, tagged with LogModule.Action and LogType.Action.
 * Scan and spinner events also pass a list of detail lines.
 */
package com.garrolor.furnitourrauch.data.logfile

import androidx.annotation.StringRes
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.spinneradapters.GenericSpinnerAdapter
import com.garrolor.furnitourrauch.adapters.spinneradapters.SpinnerHandlerV2
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.castToAnythingNullable
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.input.InputField

class LogAction {
	companion object {
		fun windowLoading(title:String) {
			App.log.add(LogModule.Action, LogType.Action, Strings.get(R.string.action_window_loading,title))
		}

		/**
		 * The resource is resolved to text first, so both overloads log the same message.
		 */
		fun windowLoading(@StringRes titleResId:Int) {
			windowLoading(Strings.get(titleResId))
		}

		fun windowClosing(title:String) {
			App.log.add(LogModule.Action, LogType.Action, Strings.get(R.string.action_window_closing,title))
		}

		fun windowClosing(@StringRes titleResId:Int) {
			windowClosing(Strings.get(titleResId))
		}

		fun buttonClick(name:String?) {
			// A null name is logged as an empty string.
			App.log.add(LogModule.Action, LogType.Action, Strings.get(R.string.action_button_click,name.orEmpty()))
		}

		fun buttonBackPressed() {
			App.log.add(LogModule.Action, LogType.Action, Strings.get(R.string.action_backpressed))
		}

		fun inputEnter(inputField:InputField) {
			// For confidential inputs, three asterisks are logged instead of the entered value, so
			// the value stays out of this entry.
			val value = if(inputField.isConfidential) {
				"***"
			} else {
				inputField.field.value
			}
			App.log.add(LogModule.Action, LogType.Action, Strings.get(R.string.action_input_enter, inputField.displayName.display(), value))
		}

		fun inputScan(data:ScanResult) {
			App.log.add(LogModule.Action, LogType.Action, Strings.get(R.string.action_input_scan_message), listOf(
				Strings.get(R.string.action_input_scan_type, data.typ.name),
				Strings.get(R.string.action_input_scan_content, data.content)
			))
		}

		fun <TItem> spinnerItemChanged(handler:SpinnerHandlerV2<TItem>, position:Int, itemObject:AdapterItem<TItem>) {
			// This is null when the handler's adapter is not a GenericSpinnerAdapter. In that case
			// only the position can be logged, because the display-text methods live on that
			// adapter.
			val adapter = handler.adapter.castToAnythingNullable<GenericSpinnerAdapter<TItem>>()
			if(adapter == null) {
				App.log.add(LogModule.Action, LogType.Action, Strings.get(R.string.action_input_spinner_item_changed), listOf(
					Strings.get(R.string.action_input_spinner_item_changed_index, position)
				))
				return
			}

			// A selected value is shown through displayTextMethod, and a null value through
			// displayTextMethodNoSelection. If neither gives text, an empty string is logged.
			val displayText = (itemObject.value
				?.let { adapter.displayTextMethod(it) }
				?: adapter.displayTextMethodNoSelection?.invoke()).orEmpty()

			App.log.add(LogModule.Action, LogType.Action, Strings.get(R.string.action_input_spinner_item_changed), listOf(
				Strings.get(R.string.action_input_spinner_item_changed_index, position),
				Strings.get(R.string.action_input_spinner_item_changed_text, displayText)
			))
		}
	}
}
