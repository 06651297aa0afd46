/*
 * Builds one provider item plane for a key and value pair. newData wraps the pair into an
 * SmtpParameter and bundles it with the fragment's navigator, toast handler and
 * providerItemCallback, and newFragment turns that data into an EmailProviderItemFragment. Because
 * newFragment takes the data as input, the data must be built first.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpParameter

class ProviderItemUiBuilder(private val emailFragment: EmailFragment,
                            private val key: String,
                            private val value: String) :
    Plane.UiBuilder<EmailProviderItemFragment.Data> {

    /**
     * Null container; no layout of its own is supplied here.
     */
    override fun getContainer(): ViewGroup? = null

    /**
     * SmtpParameter.get maps the raw key and value strings to a parameter each time new data is
     * built.
     */
    override fun newData(plane: Plane) = EmailProviderItemFragment.Data(emailFragment.data.navigator,
                                                                     plane,
                                                                     emailFragment.handlers.toast,
                                                                     SmtpParameter.get(key, value),
                                                                     emailFragment.providerItemCallback)

    override fun newFragment(data: EmailProviderItemFragment.Data): Fragment = EmailProviderItemFragment.create(data)

    /**
     * The email fragment's own UI (child fragment manager, provider item layout), the same UI its
     * provider controller owner shows the item planes with.
     */
    override fun getOwnerUI(data: EmailProviderItemFragment.Data): PlaneOwner.UIInterface? = emailFragment.ui
}
