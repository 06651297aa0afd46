/*
 * Relays events from single provider item fragments back to the owning EmailFragment and its
 * providerController. A value change is matched against the known SMTP parameters, while add,
 * delete and select-next requests act on the controller's list of planes.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpParameter

class EmailProviderItemCallback(
    private val emailFragment: EmailFragment,
) : EmailProviderItemFragment.Data.Callback {
    override fun changed(fragment: EmailProviderItemFragment) {
        val parameter = fragment.data.parameter
        // Every known entry is checked, and an item whose key matches none of them changes nothing
        // here.
        for (known in SmtpParameter.Known.values()) {
            if (parameter.isKey(known.key)) {
                emailFragment.setKnownOption(known, parameter.value.value)
            }
        }
    }

    override fun requestAddItem() {
        emailFragment.addProviderItem()
    }

    override fun isAddItem(fragment: EmailProviderItemFragment): Boolean {
        // Only the last plane counts as the add-item row; with no planes the comparison is against
        // null, so the result is false.
        return emailFragment.providerController.owner.planes
            .lastOrNull()
            ?.getUi()?.fragment == fragment
    }

    override fun deleteItem(fragment: EmailProviderItemFragment) {
        // A fragment with no plane in the controller is ignored; otherwise states are refreshed
        // after the removal.
        emailFragment.providerController.find(fragment)?.let { plane ->
            emailFragment.providerController.remove(plane)
            emailFragment.providerController.updateStates()
        }
    }

    override fun selectNext(fragment: EmailProviderItemFragment) {
        // Nothing happens when findNext, getUi or the cast yields null.
        emailFragment.providerController.findNext(fragment)?.let { plane ->
            plane.getUi()
                ?.castFragment<EmailProviderItemFragment>()
                ?.selectByExternal()
        }
    }
}
