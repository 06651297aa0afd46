/*
 * Function object that reloads the fragment's list by calling refreshRv with UUIDTools.empty.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.common.extensions.UUIDTools

internal object InitializeLoadingRefresh : (PackingFragment) -> Unit {
    override operator fun invoke(fragment: PackingFragment) =
        fragment.refreshRv(UUIDTools.empty)
}
