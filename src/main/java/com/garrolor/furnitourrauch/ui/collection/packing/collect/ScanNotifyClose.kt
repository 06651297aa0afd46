/*
 * Close step for the scan-notify flow, which passes the fragment and option on to
 * PackingFragment.Companion.onClose, just like InitializeLoadingClose.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter

internal object ScanNotifyClose: (PackingFragment, PlaneDataExecuter.Option) -> Unit {
    override operator fun invoke(fragment: PackingFragment, option: PlaneDataExecuter.Option) =
        PackingFragment.Companion.onClose(fragment, option)
}
