/*
 * Function object that passes the fragment and executer option on to
 * PackingFragment.Companion.onClose, so the close step can be passed around as a value.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter

internal object InitializeLoadingClose : (PackingFragment, PlaneDataExecuter.Option) -> Unit {
    override operator fun invoke(fragment: PackingFragment, option: PlaneDataExecuter.Option) =
        PackingFragment.Companion.onClose(fragment, option)
}
