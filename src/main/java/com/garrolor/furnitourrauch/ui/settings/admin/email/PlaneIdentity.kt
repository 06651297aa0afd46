/*
 * A shared function that returns whatever Plane it is given, unchanged.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import com.garrolor.furnitourrauch.common.data.planenavigator.Plane

internal object PlaneIdentity : (Plane) -> Plane {
    override fun invoke(plane: Plane) = plane
}
