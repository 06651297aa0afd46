/*
 * Builds the delete plane for one unloading stop. newData creates DeleteFragment.Data of type
 * Abladestelle from the record's status and status text, and newFragment turns that data into the
 * fragment. The data's callback is the way back: on closing it logs and completes the signal with
 * the child data.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.delete.DeleteFragment

internal class ShowDeleteUiBuilder(
	private val unloadingFragment: UnloadingFragment,
	private val entlade: Entladestellen.Record,
	private val signal: Execute.Signal<DeleteFragment.Data>,
) : Plane.UiBuilder<DeleteFragment.Data> {

	/**
	 * No container view is supplied.
	 */
	override fun getContainer(): ViewGroup? =
		null

	override fun getOwnerUI(data: DeleteFragment.Data): PlaneOwner.UIInterface? =
		data.navigator.owner.nullableUi

	override fun newData(plane: Plane): DeleteFragment.Data {
		// Loading is logged under the same title that is logged on closing.
		LogAction.windowLoading(DeleteFragment.titleOf(Kriterien.Typen.Abladestelle))
		return DeleteFragment.Data(
			unloadingFragment.data.navigator,
			plane,
			Kriterien.Typen.Abladestelle,
			entlade.status,
			entlade.statusText,
			object : DeleteFragment.Data.Callback {

				override fun closing(childdata: DeleteFragment.Data) {
					LogAction.windowClosing(DeleteFragment.titleOf(Kriterien.Typen.Abladestelle))
					// Completing the signal hands the child data to whoever is waiting on it,
					// after the log entry.
					signal.done(childdata)
				}
			},
		)
	}

	override fun newFragment(data: DeleteFragment.Data): Fragment =
		DeleteFragment.create(data)
}
