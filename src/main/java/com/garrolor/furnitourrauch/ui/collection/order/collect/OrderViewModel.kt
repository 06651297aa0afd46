/*
 * Holds the order screen's data in LiveData, which starts as null until data is set.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.common.extensions.Globals

class OrderViewModel : ViewModel() {
  val data: MutableLiveData<OrderFragment.Data?>
    = Globals.getLiveData(null)
}
