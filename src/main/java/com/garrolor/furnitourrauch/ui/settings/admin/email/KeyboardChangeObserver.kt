package com.garrolor.furnitourrauch.ui.settings.admin.email

import android.view.View

import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver

/**
 * Reacts to keyboard visibility changes on the email screen.
 */
class KeyboardChangeObserver(private val emailFragment: EmailFragment) : RepositoryObserver<Boolean> {

    // Hides the button bar while the keyboard is shown
    override fun onNotify(data: Boolean) {
        // Safe calls make this a no-op once the binding is gone.
        emailFragment._binding?.buttons?.visibility = if (data) View.GONE else View.VISIBLE
    }
}
