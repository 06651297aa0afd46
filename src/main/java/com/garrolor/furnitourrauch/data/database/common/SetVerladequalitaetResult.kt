/*
 * Answers a signal expecting LoadingqualityFragment data by pushing a navigator node built from
 * SetVerladequalitaetUiBuilder. The signal is not completed here; it is handed to that builder
 * together with the tour and the allowCancel flag.
 */
package com.garrolor.furnitourrauch.data.database.common

import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.internal.Touren
import com.garrolor.furnitourrauch.ui.collection.loadingquality.LoadingqualityFragment

internal class SetVerladequalitaetResult(
    private val navigator: Navigator,
    private val allowCancel: Boolean,
    private val tour: Touren.Record,
) : (Execute.Signal<LoadingqualityFragment.Data>) -> Unit
{
    override fun invoke(signal: Execute.Signal<LoadingqualityFragment.Data>)
    {
        navigator.forward(NavigatorNode.create(SetVerladequalitaetUiBuilder(navigator, allowCancel, tour, signal)))
    }
}
