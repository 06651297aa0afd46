/*
 * Stateless singleton that shows the saved toast with the additionalDeliverySaved string on the
 * given fragment's toast handler.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.ui.common.ToastMessages

object NachlieferungSavedToast : (UnloadingFragment) -> Unit
{
	override fun invoke(fragment: UnloadingFragment)
	{
		ToastMessages.saved(fragment.handlers.toast, Strings.get(R.string.collection_unloading_additionalDeliverySaved))
	}
}
