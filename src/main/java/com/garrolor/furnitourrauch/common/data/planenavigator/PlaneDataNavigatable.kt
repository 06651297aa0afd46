package com.garrolor.furnitourrauch.common.data.planenavigator

import android.os.Bundle
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.extensions.parallelize
import com.garrolor.furnitourrauch.data.logfile.LogAction

abstract class PlaneDataNavigatable(val navigator: Navigator, val plane: Plane): PlaneData()
{
	companion object
	{
		val LOCK_BUTTONCLICK = "buttonClick"
	}
	// region members
	fun isCurrentPlane(): Boolean =
		plane == navigator.current()?.plane
	// endregion

	//region Lock
	abstract val owner: PlaneDataFragmentBase

	fun isLocked(): Boolean {
		// The button-click lock alone does not count as locked, so a plane stays usable while its
		// own click is being handled.
		val locks = lockActions.snapshot.toMutableList() //copy to allow removing without affecting the source-collection
		val buttonClickLock = locks.firstOrNull {it.description == LOCK_BUTTONCLICK}
		buttonClickLock?.let { locks.remove(it) }
		return locks.isNotEmpty()
	}
	//endregion

	// region useful functions
	fun buttonClick(actionName: String?, scope: (locklist: LockList) -> Unit) {
		LogAction.buttonClick(actionName)
		owner.currentBase ?: return
		if (lockActions.isLocked)
			return

		//----LOCK---- add ButtonClick-Lock to prevent others from executing
		val lockItem = LockItem(LOCK_BUTTONCLICK)
		lockActions.add(lockItem)
		// If applyOnMainBase throws, the lock is removed at once and the exception rethrown; the
		// inner finally only covers the block itself.
		try {
			owner.applyOnMainBase {
				try {
					if (it.handlers.wait.locklist.isLocked)
						return@applyOnMainBase // dont allow a ButtonClick while Waiter is waiting
					// Our own button-click lock is one entry, so more than one means some other
					// lock is active.
					if (lockActions.lockedCount > 1)
						return@applyOnMainBase // another Lock-Item is active besides the ButtonClick-Lock
					// The lock list is handed to the action so it can add its own locks while
					// running.
					scope(lockActions)
				} finally {
					// ----UNLOCK---- keep the lock a little longer to debounce further clicks (200ms)
					parallelize(200) { lockActions.remove(lockItem) }
					// ----UNLOCK----
				}
			}
		} catch (e: Exception) {
			//----UNLOCK---- remove ButtonClick-Lock
			lockActions.remove(lockItem)
			throw e
		}
	}
	// endregion


	// region Resumer functions
	fun isPaused() = lockActions.containsDescription("paused")
	fun createResumerItem(): Resumer.Item = object : Resumer.Item
	{
		override fun pause()
		{
			// Each pause adds one "paused" item; resume removes only the items matching that
			// description.
			lockActions.add(LockItem("paused"))
		}

		override fun resume()
		{
			lockActions.remove { it.description == "paused" }

		}

		override fun saveBundle(bundle: Bundle)
		{
			// not used
		}

		override fun readBundle(bundle: Bundle)
		{
			// not used
		}
	}
	// endregion
}
