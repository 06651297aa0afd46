/*
 * Keeps an ordered list of planes and moves them between SHOWN, HIDDEN, DETACHED and NULL through
 * each plane's change or dispose call, using the FragmentManager from nullableUi. While nullableUi
 * is null, the list is still updated but no plane is changed. onPause records each plane's state
 * and detaches the visible ones, and onResume puts those recorded states back, so the two must be
 * called in that order.
 */
package com.garrolor.furnitourrauch.common.data.planenavigator

import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

// region class PlaneOwner
class PlaneOwner
{
	interface UIInterface
	{
		fun manager(): FragmentManager
		fun container(): ViewGroup
		fun isBindingReady(): Boolean
	}
	// region constants
	companion object
	{
		val LOG_TAG: String = PlaneOwner::class.java.simpleName
	}
	// endregion

	// region members
	var nullableUi: UIInterface? = null
	@JvmName("nullableUiOf") fun getNullableUi() = nullableUi
	val planes = mutableListOf<Plane>()
	// Each plane paired with the state it had at the last onPause. onResume reads these entries
	// and then clears them.
	private val mSavePaused = mutableListOf<Pair<Plane, Plane.State>>()
	// endregion

	// region add and remove functions
	fun show(plane: Plane?, detachOthers: Boolean = true)
	{
		plane ?: return
		if (detachOthers)
			// Planes already in the list are hidden too, including the given one, before it is
			// shown, so it always ends up SHOWN.
			planes.forEach { other -> nullableUi?.let { other.change(it.manager(), ::show.name, Plane.State.HIDDEN) } }
		nullableUi?.let { plane.change(it.manager(), ::show.name, Plane.State.SHOWN) }
	}

	fun addAndShow(plane: Plane?, detachOthers: Boolean = true)
	{
		plane ?: return
		if (detachOthers)
			planes.forEach { other -> nullableUi?.let { other.change(it.manager(), ::addAndShow.name, Plane.State.HIDDEN) } }
		// A plane that is already listed is appended a second time.
		planes.add(plane)
		nullableUi?.let { plane.change(it.manager(), ::addAndShow.name, Plane.State.SHOWN) }
	}

	fun remove(plane: Plane?)
	{
		plane ?: return
		// The plane is disposed before it leaves the list. Without a UI it is dropped from the
		// list and never disposed.
		planeChangeRemove(plane, ::remove.name)
		planes.remove(plane)
	}

	fun removeAll()
	{
		planes.forEach {  planeChangeRemove(it, ::removeAll.name) }
		planes.clear()
	}

	fun planeChangeRemove(plane: Plane, caller: String)
	{
		nullableUi?.let { plane.dispose(it.manager(), caller) }
	}
	// endregion

	// region lifecycle function
	fun onPause()
	{
		mSavePaused.clear()
		planes.forEach { plane ->
			mSavePaused.add(Pair(plane, plane.getState()))
			// States other than SHOWN and HIDDEN are still recorded but left unchanged.
			when (plane.getState())
			{
				Plane.State.SHOWN -> nullableUi?.let { plane.change(it.manager(), ::onPause.name, Plane.State.DETACHED) }
				Plane.State.HIDDEN -> nullableUi?.let { plane.change(it.manager(), ::onPause.name, Plane.State.DETACHED) }
				else -> {}
			}
		}
	}

	fun onResume()
	{
		planes.forEach { plane ->
			val paused = mSavePaused.firstOrNull { it.first == plane }
			// Planes added after onPause have no saved entry and keep their current state.
			if (paused != null)
			{
				nullableUi?.let {
					paused.first.change(it.manager(), ::onResume.name, paused.second)
				}
			}
		}
		mSavePaused.clear()
	}

	fun onDestroy()
	{
		planes.forEach { plane ->
			nullableUi?.let {
				plane.change(it.manager(), ::onDestroy.name, Plane.State.NULL)
			}
		}
	}
	// endregion

	// region experimental/debugging
	fun debugPrintState(caller: String)
	{
		Log.d(LOG_TAG, "${::debugPrintState.name} (by $caller):")
		for (item in planes)
			Log.d(LOG_TAG, "  ${item.getName()}=${item.getState()}")
	}
	// endregion
}
// endregion
