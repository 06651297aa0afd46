/*
 * Stateless callback that passes the fragment and the executer option unchanged to
 * UnloadingFragment.onClose.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter

class ExecuteUndoOnClose : (UnloadingFragment, PlaneDataExecuter.Option) -> Unit {
    override fun invoke(fragment: UnloadingFragment, option: PlaneDataExecuter.Option) {
        UnloadingFragment.onClose(fragment, option)
    }
}
