/*
 * Makes sure every permission the app treats as vital is in place, and returns true only when all
 * of them are. A quick check covers the EMail, TakePicture and Zxing resources together with
 * battery optimisation. If anything is missing, the single requests run in a fixed order: battery
 * optimisation, ZXing, take picture, then EMail. The first refusal ends the run with false and no
 * sound. Each request is passed false for showGrantStart.
 */
package com.garrolor.furnitourrauch.common.permission.custom

import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.permission.core.PermissionOwner
import com.garrolor.furnitourrauch.common.permission.core.PermissionRequest
import com.garrolor.furnitourrauch.common.permission.core.Permissions

/**
 * Checks and requests all vital permissions
 */
class PermissionAllVital {
    companion object {
        suspend fun checkAndRequest(owner: PermissionOwner): Boolean {
            val resources = Permissions.Fun.resources(listOf(
                Permissions.Fun.ID.EMail,
                Permissions.Fun.ID.TakePicture,
                Permissions.Fun.ID.Zxing,
                ))
            // The non-short-circuit `and` evaluates both sides, so the battery check runs even
            // when the resources are not all granted.
            if(PermissionRequest.checkAllGranted(owner, resources) and PermissionBatteryOptimization.check(owner)) {
                return true
            } else {
                if(!PermissionBatteryOptimization.checkAndRequest(owner,false)) return false
                if(!PermissionZXing.checkAndRequest(owner,false)) return false
                if(!PermissionTakePicture.checkAndRequest(owner,false)) return false
                if(!PermissionEMail.checkAndRequest(owner,false)) return false
                // The success sound plays only after the slow path, not when everything was
                // already granted.
                SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy)
                return true
            }
        }
    }
}
