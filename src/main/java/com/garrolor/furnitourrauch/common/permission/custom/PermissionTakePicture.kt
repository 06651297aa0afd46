/*
 * Obtains the OS permissions needed for the TakePicture feature by checking them all first, then
 * requesting each missing one with messages from PermissionGeneric, and yields true only if every
 * request is granted.
 */
package com.garrolor.furnitourrauch.common.permission.custom

import com.garrolor.furnitourrauch.common.permission.core.PermissionOwner
import com.garrolor.furnitourrauch.common.permission.core.PermissionRequest
import com.garrolor.furnitourrauch.common.permission.core.Permissions

class PermissionTakePicture {
    companion object {
        suspend fun checkAndRequest(
            owner: PermissionOwner,
            showGrantStart: Boolean = true
        ): Boolean {
            val resources = Permissions.Fun.resources(Permissions.Fun.ID.TakePicture)
            if(PermissionRequest.checkAllGranted(owner, resources)) return true
            for (resource in resources) {
                // Each resource gets a new Options object because setup writes its messages into
                // the object passed to it.
                val options = PermissionRequest.Options()
                PermissionGeneric.setup(resource,options)
                val result = PermissionRequest.checkAndRequest(owner,resource,options)
                // Any result other than Granted aborts the loop immediately, so no further
                // permissions are requested.
                if(result != PermissionRequest.Result.Granted) return false
            }
            return true
        }
    }
}
