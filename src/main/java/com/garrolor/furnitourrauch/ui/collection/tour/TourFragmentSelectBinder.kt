/*
 * Implements RepositoryObserver for adapter items of TourViewAdapter.Record; because onNotify has
 * an empty body, each notification returns without effect.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver

class TourFragmentSelectBinder : RepositoryObserver<AdapterItem<TourViewAdapter.Record>> {
    override fun onNotify(notifyData: AdapterItem<TourViewAdapter.Record>) {
    }

}
