/*
 * Builds the loading-quality screen for a tour inside the plane navigator. newData creates the
 * screen's data, prefilled from the tour, and newFragment turns that data into the fragment. The
 * owner UI is read from the navigator held in that data. The callback stored in the data completes
 * the given signal when the screen closes.
 */
package com.garrolor.furnitourrauch.data.database.common

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.data.Execute.Signal
import com.garrolor.furnitourrauch.data.database.internal.Touren
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.loadingquality.LoadingqualityFragment

class SetVerladequalitaetUiBuilder(private val navigator: Navigator,
									private val allowCancel: Boolean,
									private val tour: Touren.Record,
									private val signal: Signal<LoadingqualityFragment.Data>
) : Plane.UiBuilder<LoadingqualityFragment.Data> {

	override fun newData(plane: Plane): LoadingqualityFragment.Data {
		LogAction.windowLoading(R.string.collection_loadingquality_title)
		// Prefills the screen with the tour's stored rating and remark. allowCancel and the plane
		// are passed through unchanged.
		return LoadingqualityFragment.Data(
			navigator, plane, allowCancel,
			tour.verladequalitaetBewertung, tour.verladequalitaetBemerkung,
			SetVerladequalitaetCallback(signal)
		)
	}

	/**
	 * Reads the navigator stored in the data, which newData sets to this builder's navigator.
	 */
	override fun getOwnerUI(data: LoadingqualityFragment.Data) = data.navigator.owner.nullableUi

	override fun newFragment(data: LoadingqualityFragment.Data): Fragment = LoadingqualityFragment.create(data)

	override fun getContainer(): ViewGroup? = null
}
