/*
 * Holds tour screen state in a ViewModel so it outlives configuration changes: the fragment data,
 * the shown records and the current tour number, starting as null, an empty list and "0".
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.common.extensions.Globals

class TourViewModel: ViewModel() {
    val data: MutableLiveData<TourFragment.Data?> = Globals.getLiveData(null)
    val records: MutableLiveData<MutableList<TourViewAdapter.Record>> = Globals.getLiveData(ArrayList())
    val currentTourNr: MutableLiveData<String> = Globals.getLiveData("0")
}
