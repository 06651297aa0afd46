/*
 * Registers a broadcast receiver on the given context through ContextCompat.
 */
package com.garrolor.furnitourrauch.common.barcodescanner

import android.content.BroadcastReceiver
import android.content.ContextWrapper
import android.content.IntentFilter

import androidx.core.content.ContextCompat

class BroadcastHelper {
    companion object {
        fun registerReceiver(
            contextWrapper: ContextWrapper,
            receiver: BroadcastReceiver,
            filter: IntentFilter
        ) {
            ContextCompat.registerReceiver(
                contextWrapper,
                receiver,
                filter,
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

}
