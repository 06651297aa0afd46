/*
 * Keeps InitActivity's Data, starting at null, and the data2 marker string for reuse across
 * activity re-creations.
 */
package com.garrolor.furnitourrauch.ui.init

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.common.extensions.Globals

class InitViewModel : ViewModel() {
    val data = Globals.getLiveData<InitActivity.Data?>(null)
    val data2 = MutableLiveData<String>()
}
