/*
 * Grants the EMail permission group, returning true at once when every resource is already
 * granted. Otherwise it requests each resource in turn with options filled by PermissionGeneric.
 * It stops at the first resource whose result is not Granted.
 */
package com.garrolor.furnitourrauch.common.permission.custom

import com.garrolor.furnitourrauch.common.permission.core.PermissionOwner
import com.garrolor.furnitourrauch.common.permission.core.PermissionRequest
import com.garrolor.furnitourrauch.common.permission.core.Permissions

/**
 * Permission for E-Mail
 */
class PermissionEMail {
    companion object {
        suspend fun checkAndRequest(owner: PermissionOwner, showGrantStart: Boolean = true): Boolean {
            val resources = Permissions.Fun.resources(Permissions.Fun.ID.EMail)
            return if(PermissionRequest.checkAllGranted(owner, resources)) {
                true
            } else {
                for (resource in resources) {
                    // A fresh Options object per resource keeps settings from one resource from
                    // carrying into the next.
                    val options = PermissionRequest.Options()
                    PermissionGeneric.setup(resource, options)
                    // Any result other than Granted returns false, and later resources are not
                    // asked.
                    if(PermissionRequest.checkAndRequest(owner, resource, options) != PermissionRequest.Result.Granted) return false
                }
                true
            }
        }
    }
}
