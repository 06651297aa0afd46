/*
 * Exposes the fragment's addProviderItem as a no-argument function that returns the resulting
 * Plane.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import com.garrolor.furnitourrauch.common.data.planenavigator.Plane

internal class AddItemAction(
    val emailFragment: EmailFragment,
) : () -> Plane {
    override fun invoke() = emailFragment.addProviderItem()
}
