/*
 * Holds the texts and the current data for the loading quality screen as MutableLiveData, so a
 * view can observe them. Each text field is filled once, when the view model is created, from a
 * string resource id passed to Globals.getLiveDataText, and data starts as null.
 */
package com.garrolor.furnitourrauch.ui.collection.loadingquality

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class LoadingqualityViewModel : ViewModel() {

    val title: MutableLiveData<String> = Globals.getLiveDataText(R.string.collection_loadingquality_title)
    val qualityText: MutableLiveData<String> = Globals.getLiveDataText(R.string.collection_loadingquality_quality_text)
    val noteText: MutableLiveData<String> = Globals.getLiveDataText(R.string.collection_loadingquality_note_text)
    /**
     * There are six grade labels, one field per resource id, numbered 1 to 6.
     */
    val qualityGrade1: MutableLiveData<String> = Globals.getLiveDataText(R.string.collection_loadingquality_quality_grade_1)
    val qualityGrade2: MutableLiveData<String> = Globals.getLiveDataText(R.string.collection_loadingquality_quality_grade_2)
    val qualityGrade3: MutableLiveData<String> = Globals.getLiveDataText(R.string.collection_loadingquality_quality_grade_3)
    val qualityGrade4: MutableLiveData<String> = Globals.getLiveDataText(R.string.collection_loadingquality_quality_grade_4)
    val qualityGrade5: MutableLiveData<String> = Globals.getLiveDataText(R.string.collection_loadingquality_quality_grade_5)
    val qualityGrade6: MutableLiveData<String> = Globals.getLiveDataText(R.string.collection_loadingquality_quality_grade_6)
    val saveButtonText: MutableLiveData<String> = Globals.getLiveDataText(R.string.common_save_button_text)
    val backButtonText: MutableLiveData<String> = Globals.getLiveDataText(R.string.common_back_button_text)

    /**
     * Null means no LoadingqualityFragment.Data has been assigned yet, so observers must handle
     * that case.
     */
    val data: MutableLiveData<LoadingqualityFragment.Data?> = Globals.getLiveData<LoadingqualityFragment.Data?>(null)
}
