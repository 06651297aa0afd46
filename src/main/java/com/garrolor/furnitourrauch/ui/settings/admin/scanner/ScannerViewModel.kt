/*
 * Holds the scanner admin screen's state, all set up when the ViewModel is constructed. Labels,
 * hints and button captions each come from Globals.getLiveDataText with one string resource id,
 * and data comes from Globals.getLiveData with null, typed as a nullable ScannerFragment.Data. The
 * intent action, category and barcode entries each have both a text and a hint property.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.scanner

import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals

class ScannerViewModel : ViewModel() {

    val title = Globals.getLiveDataText(R.string.settings_admin_scanner_fragment_title)
    val descriptionText = Globals.getLiveDataText(R.string.settings_admin_scanner_fragment_description_text)
    val intentActionText = Globals.getLiveDataText(R.string.settings_admin_scanner_fragment_intentAction_text)
    val intentCategoryText = Globals.getLiveDataText(R.string.settings_admin_scanner_fragment_intentCategory_text)
    val intentBarcodeText = Globals.getLiveDataText(R.string.settings_admin_scanner_fragment_intentBarcode_text)
    val intentActionHint = Globals.getLiveDataText(R.string.settings_admin_scanner_fragment_intentAction_hint)
    val intentCategoryHint = Globals.getLiveDataText(R.string.settings_admin_scanner_fragment_intentCategory_hint)
    val intentBarcodeHint = Globals.getLiveDataText(R.string.settings_admin_scanner_fragment_intentBarcode_hint)
    /**
     * The save and back captions use common resources; the back one is also used by
     * LogfileViewModel and ScanimportViewModel, so editing it changes those screens too.
     */
    val saveButtonText = Globals.getLiveDataText(R.string.common_save_button_text)
    val backButtonText = Globals.getLiveDataText(R.string.common_back_button_text)
    val data = Globals.getLiveData<ScannerFragment.Data?>(null)
}
