/*
 * Asks for each OS permission behind the Notification feature in turn, building that resource's
 * messages through PermissionGeneric before each request, and reports whether all were granted.
 */
package com.garrolor.furnitourrauch.common.permission.custom

import com.garrolor.furnitourrauch.common.permission.core.PermissionOwner
import com.garrolor.furnitourrauch.common.permission.core.PermissionRequest
import com.garrolor.furnitourrauch.common.permission.core.Permissions

class PermissionNotification {
    companion object {

        suspend fun checkAndRequest(
            owner: PermissionOwner,
            showGrantStart: Boolean = true
        ): Boolean {
            val resources = Permissions.Fun.resources(Permissions.Fun.ID.Notification)
            // This early return skips building messages and requesting when every resource already
            // holds its permission.
            if(PermissionRequest.checkAllGranted(owner, resources)) return true
            for (resource in resources) {
                val options = PermissionRequest.Options()
                PermissionGeneric.setup(resource,options)
                val result = PermissionRequest.checkAndRequest(owner,resource,options)
                // The first non-Granted result ends the loop with false, and the remaining
                // resources are left unrequested.
                if(result != PermissionRequest.Result.Granted) return false
            }
            return true
        }
    }
}
