/*
 * Holds the options screen's Data in live data, starting as null, for the fragment to read on
 * creation.
 */
package com.garrolor.furnitourrauch.ui.collection.order.options

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.common.extensions.Globals

class OrderOptionsViewModel : ViewModel()
{
    val data: MutableLiveData<OrderOptionsFragment.Data?> = Globals.getLiveData(null)
}
