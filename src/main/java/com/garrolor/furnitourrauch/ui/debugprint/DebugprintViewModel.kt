/*
 * Keeps the debug print screen's Data in live data, starting out null.
 */
package com.garrolor.furnitourrauch.ui.debugprint

import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.common.extensions.Globals

class DebugprintViewModel : ViewModel() {

    val data = Globals.getLiveData<DebugprintFragment.Data?>(null)
}
