/*
 * Fragment callback that calls refreshRv on the given fragment with the stored unloading id.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import java.util.UUID

class RefreshRvAction(private val entladeId:UUID) : (UnloadingFragment) -> Unit {
    override fun invoke(fragment: UnloadingFragment) {
        fragment.refreshRv(entladeId)
    }
}
