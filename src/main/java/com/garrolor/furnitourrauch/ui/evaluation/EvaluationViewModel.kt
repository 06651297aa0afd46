/*
 * Holds the evaluation screen's note text from a string resource and its Data, which starts out
 * null.
 */
package com.garrolor.furnitourrauch.ui.evaluation

import androidx.lifecycle.ViewModel
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class EvaluationViewModel : ViewModel() {

    val noteText = Globals.getLiveDataText(R.string.evaluation_fragment_note)
    val data = Globals.getLiveData<EvaluationFragment.Data?>(null)
}
