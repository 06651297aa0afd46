package com.garrolor.furnitourrauch.ui.test.orderpreview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.common.extensions.Globals

/**
 * Keeps the order preview Data in LiveData that starts as null and outlives fragment view
 * recreation.
 */
class OrderpreviewViewModel : ViewModel() {
    val data: MutableLiveData<OrderpreviewFragment.Data?> = Globals.getLiveData(null)
}
