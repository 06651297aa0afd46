/*
 * Calls handlers.wait.setIt on the invoked fragment with the stored flag, the owner's li and the
 * Visible style.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.common.data.WaitHandler

internal class UnloadingFragmentExecuteSignatureSetWait2(
	private val setIt: Boolean,
	private val owner: ExecuteSignatureProcess
) : Function1<UnloadingFragment, Unit> {
	override fun invoke(fragment: UnloadingFragment) {
		fragment.handlers.wait.setIt(
			setIt,
			owner.li,
			WaitHandler.Style.Visible
		)
	}
}
