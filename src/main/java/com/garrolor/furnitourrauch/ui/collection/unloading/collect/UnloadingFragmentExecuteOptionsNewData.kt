/*
 * Handles callbacks from the unloading options screen. Saving refreshes the owner fragment's list
 * for the selected unloading point. Closing writes a log entry.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.unloading.options.UnloadingOptionsFragment

class UnloadingFragmentExecuteOptionsNewData(private val unloadingFragment: UnloadingFragment) : UnloadingOptionsFragment.Data.Callback {
	override fun saving(childdata: UnloadingOptionsFragment.Data) {
		// If nothing is selected, or the selection has no entlade, the empty UUID from UUIDTools
		// is passed on.
		val id = unloadingFragment.presenter.adapter.selectedItem?.value?.entlade?.id ?: UUIDTools.empty
		unloadingFragment.data.owner.current!!.refreshRv(id)
	}

	override fun closing(childdata: UnloadingOptionsFragment.Data){
	    LogAction.windowClosing(R.string.collection_unloading_options_fragment_title)
	}

}
