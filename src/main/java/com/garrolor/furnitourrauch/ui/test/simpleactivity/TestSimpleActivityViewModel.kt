/*
 * Keeps TestSimpleActivity.Data in a ViewModel so onCreate can restore it through
 * PlaneData.setupOnCreate.
 */
package com.garrolor.furnitourrauch.ui.test.simpleactivity

import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.common.extensions.Globals

class TestSimpleActivityViewModel : ViewModel() {
    /**
     * Starts as null, so setupOnCreate gets null before any Data has been stored.
     */
    val data = Globals.getLiveData<TestSimpleActivity.Data?>(null)
}
