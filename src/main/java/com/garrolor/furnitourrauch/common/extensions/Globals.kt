/*
 * Companion helpers for text and UI state: untranslated forwards a key and its format arguments to
 * Untranslated.getText with the app context, the two LiveData factories return a MutableLiveData
 * that already holds its first value, and the rest wrap a null check and view visibility.
 */
package com.garrolor.furnitourrauch.common.extensions

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.garrolor.furnitourrauch.common.data.Untranslated
import com.garrolor.furnitourrauch.data.App

class Globals {
	companion object {
		fun untranslated(xmlKey: String, vararg formatArgs: Any?): String {
			return Untranslated.getText(App.appContext, xmlKey, *formatArgs)
		}

		fun getLiveDataText(stringId: Int): MutableLiveData<String> {
			// Setting value, unlike postValue, must happen on the main thread, so both factories
			// must be called from it.
			val liveData = MutableLiveData<String>()
			liveData.value = Strings.get(stringId)
			return liveData
		}

		fun <DataType> getLiveData(initValue: DataType): MutableLiveData<DataType> {
			val liveData = MutableLiveData<DataType>()
			liveData.value = initValue
			return liveData
		}

		inline fun <T : Any> require(nullableValue: T?, errorMessage: String): T = requireNotNull(nullableValue) { errorMessage }

		/**
		 * false yields GONE, so the hidden view also gives up its layout space.
		 */
		fun boolToVisibility(isVisible: Boolean): Int = if (isVisible) View.VISIBLE else View.GONE
	}
}
