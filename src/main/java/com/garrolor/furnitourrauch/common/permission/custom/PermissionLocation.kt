/*
 * Requests, one at a time, every OS permission that the Location feature maps to, and returns true
 * only when all of them end up granted.
 */
package com.garrolor.furnitourrauch.common.permission.custom

import com.garrolor.furnitourrauch.common.permission.core.PermissionOwner
import com.garrolor.furnitourrauch.common.permission.core.PermissionRequest
import com.garrolor.furnitourrauch.common.permission.core.Permissions

class PermissionLocation {
    companion object {
        suspend fun checkAndRequest(
            owner: PermissionOwner,
            showGrantStart: Boolean = true
        ): Boolean {
            val resources = Permissions.Fun.resources(Permissions.Fun.ID.Location)
            // If everything is already granted, no options are built and no request is made.
            if(PermissionRequest.checkAllGranted(owner, resources)) return true
            for (resource in resources) {
                val options = PermissionRequest.Options()
                PermissionGeneric.setup(resource,options)
                val result = PermissionRequest.checkAndRequest(owner,resource,options)
                // Returns at the first result that is not Granted, so resources later in the list
                // are never requested.
                if(result != PermissionRequest.Result.Granted) return false
            }
            return true
        }
    }
}
