/*
 * Builds the plane that NachlieferungForward pushes: newData creates DeleteFragment.Data bound to
 * the PositionsebeneNachlieferung type, and newFragment turns that data into the fragment. The
 * attached NachlieferungDataCallback later writes the result into the shared Refs and completes
 * the signal.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.delete.DeleteFragment
import kotlin.jvm.internal.Ref

class NachlieferungUiBuilder(
	private val data: UnloadingFragment.Data,
	private val status: Ref.IntRef,
	private val statusText: Ref.ObjectRef<String>,
	private val signal: Execute.Signal<Boolean>,
) : Plane.UiBuilder<DeleteFragment.Data>
{
	override fun newData(plane: Plane): DeleteFragment.Data
	{
		// Logged with the same title that NachlieferungDataCallback logs on closing, so loading
		// and closing of this window appear together in the log.
		LogAction.windowLoading(DeleteFragment.titleOf(Kriterien.Typen.PositionsebeneNachlieferung))
		return DeleteFragment.Data(
			data.navigator,
			plane,
			Kriterien.Typen.PositionsebeneNachlieferung,
			0,
			"",
			NachlieferungDataCallback(status, statusText, signal)
		)
	}

	/**
	 * The parameter shadows the data field, so the navigator read here is the one newData copied
	 * from the field.
	 */
	override fun getOwnerUI(data: DeleteFragment.Data): PlaneOwner.UIInterface? = data.navigator.owner.nullableUi

	override fun newFragment(data: DeleteFragment.Data): Fragment = DeleteFragment.create(data)

	override fun getContainer(): ViewGroup? = null
}
