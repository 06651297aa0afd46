/*
 * Completes the loading-quality signal when that screen closes. It first logs the window close
 * under the screen's title.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.data.Execute.Signal
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.loadingquality.LoadingqualityFragment

class SetVerladequalitaetCallback(private val signal: Signal<LoadingqualityFragment.Data>) : LoadingqualityFragment.Data.Callback {

	override fun closing(childdata: LoadingqualityFragment.Data) {
		LogAction.windowClosing(R.string.collection_loadingquality_title)
		// The signal receives the data object passed in by the closing screen as it is.
		signal.done(childdata)
	}
}
