/*
 * Holds the texts for the info screen as LiveData. Five come from Globals.getLiveDataText with a
 * string resource. Three are formatted from a resource plus LicenseInfo.projectNr,
 * LicenseInfo.deviceID or App.info_version. The data field starts at null.
 */
package com.garrolor.furnitourrauch.ui.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Globals
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.data.App

class InfoViewModel : ViewModel() {
    val info_company = Globals.getLiveDataText(R.string.info_company)
    val info_street = Globals.getLiveDataText(R.string.info_street)
    val info_zipandcity = Globals.getLiveDataText(R.string.info_zipandcity)
    val info_contact1 = Globals.getLiveDataText(R.string.info_contact1)
    val info_contact2 = Globals.getLiveDataText(R.string.info_contact2)

    /**
     * This text and the two below are formatted once, when the view model is constructed. Later
     * changes to their sources show up only if the value is set again.
     */
    val info_productname = MutableLiveData(
        Strings.get(
            R.string.info_projectnr,
            LicenseInfo.projectNr
        )
    )
    val info_deviceid =
        MutableLiveData(Strings.get(R.string.info_deviceid, LicenseInfo.deviceID))
    val info_productversion =
        MutableLiveData(Strings.get(R.string.info_productversion, App.info_version))
    val data = Globals.getLiveData<InfoFragment.Data?>(null)
}
