/*
 * Refreshes the list around oData.selectedAkId when options close, and calls updateDone unless
 * displayOnly.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

internal class OptionsClosingLambda(private val oData : OrderFragment.Data) : (OrderFragment) -> Unit
{
	override fun invoke(fragment : OrderFragment)
	{
		fragment.refreshRv(oData.selectedAkId)
		if (!oData.displayOnly)
		{
			fragment.updateDone()
		}
	}
}
