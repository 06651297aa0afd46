/*
 * Keeps front-screen state in two LiveData values and, when the view model is cleared, calls
 * backAll on the current data's navigator, if any.
 */
package com.garrolor.furnitourrauch.ui.front

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.common.extensions.Globals

class FrontViewModel : ViewModel() {
	val data: MutableLiveData<FrontActivity.Data?> = Globals.getLiveData(null)
	val data2 = MutableLiveData<String?>()

	override fun onCleared() {
		super.onCleared()
		data.value?.navigator?.backAll()
	}
}
