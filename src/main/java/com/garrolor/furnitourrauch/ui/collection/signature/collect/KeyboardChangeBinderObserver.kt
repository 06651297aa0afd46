/*
 * Observer of Boolean repository notifications whose handler takes no action on any value.
 */
package com.garrolor.furnitourrauch.ui.collection.signature.collect

import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver

class KeyboardChangeBinderObserver : RepositoryObserver<Boolean> {
    override fun onNotify(notifyData: Boolean) {
    }
}
