/*
 * Checks the permissions the Zxing function needs and asks for them one by one, suspending while
 * each prompt is open. Every resource goes through PermissionRequest.checkAndRequest in list
 * order, including resources that are already granted.
 */
package com.garrolor.furnitourrauch.common.permission.custom

import com.garrolor.furnitourrauch.common.permission.core.PermissionOwner
import com.garrolor.furnitourrauch.common.permission.core.PermissionRequest
import com.garrolor.furnitourrauch.common.permission.core.Permissions

class PermissionZXing {
    companion object {
        /**
         * Requests the permissions listed for Fun.ID.Zxing and returns true only when every one of
         * them is granted.
         */
        suspend fun checkAndRequest(
            owner: PermissionOwner,
            showGrantStart: Boolean = true
        ): Boolean {
            val resources = Permissions.Fun.resources(Permissions.Fun.ID.Zxing)
            // Returns without prompting when all of them are already granted.
            if(PermissionRequest.checkAllGranted(owner, resources)) return true
            for (resource in resources) {
                // A fresh Options is made for each resource and filled by PermissionGeneric.setup,
                // so settings made for one resource do not carry over to the next.
                val options = PermissionRequest.Options()
                PermissionGeneric.setup(resource,options)
                val result = PermissionRequest.checkAndRequest(owner,resource,options)
                // The first result that is not Granted ends the whole request with false.
                if(result != PermissionRequest.Result.Granted) return false
            }
            return true
        }
    }
}
