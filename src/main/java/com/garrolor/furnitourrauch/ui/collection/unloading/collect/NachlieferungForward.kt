/*
 * Pushes a new navigator node that opens the DeleteFragment screen through NachlieferungUiBuilder,
 * handing it the shared status Refs and the signal so the screen's close result flows back to the
 * caller.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.data.Execute
import kotlin.jvm.internal.Ref

class NachlieferungForward(
	private val data: UnloadingFragment.Data,
	private val status: Ref.IntRef,
	private val statusText: Ref.ObjectRef<String>,
) : (Execute.Signal<Boolean>) -> Unit
{
	override fun invoke(signal: Execute.Signal<Boolean>)
	{
		data.navigator.forward(NavigatorNode.create(NachlieferungUiBuilder(data, status, statusText, signal)))
	}
}
