/*
 * Checks whether the app is exempt from battery optimisation and, if it is not, leads the user to
 * the system settings to turn it off. The check reads PowerManager on the main thread through
 * owner.onMainGet. checkAndRequest first shows a two-message messenger. It then launches the
 * settings screen through the owner's batteryOptimisation handle. On return it reads the exemption
 * state again instead of using the activity result. A granted exemption plays the Good sound. A
 * refusal shows a denied message.
 */
package com.garrolor.furnitourrauch.common.permission.custom

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.LangText
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.permission.core.PermissionOwner
import com.garrolor.furnitourrauch.common.permission.core.PermissionRequest
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute

/**
 * Permission for Battery Optimization (Turn it off)
 */
class PermissionBatteryOptimization {
    companion object{
        /**
         * Uses the application context, so no activity is needed; true only when this package is
         * on the system's ignore list.
         */
        private fun hasBatteryOptimizationDisabled(): Boolean {
            val packageName = App.appContext.packageName
            val powerManager = App.appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            return powerManager.isIgnoringBatteryOptimizations(packageName)
        }

        suspend fun check(owner: PermissionOwner): Boolean {
            // Suspends until the main-thread block calls signal.done with the current state.
            return owner.onMainGet{ signal, _ ->
                signal.done(hasBatteryOptimizationDisabled())
            }
        }

        suspend fun checkAndRequest(owner: PermissionOwner, showGrantStart: Boolean = true): Boolean {
            return if(check(owner)) true
            else{
                val messenger = PermissionRequest.Messenger(
                    PermissionRequest.Messenger.Message(PermissionRequest.Messenger.Style.Accept, LangText.byRes(R.string.permission_fun_grant_Batteryoptimisation_1)),
                    PermissionRequest.Messenger.Message(PermissionRequest.Messenger.Style.InformativeContinue, LangText.byRes(R.string.permission_fun_grant_Batteryoptimisation_2)),
                )
                // If the user turns down the messenger, the settings screen is never opened.
                if(!PermissionRequest.showMessenger(owner, messenger)) return false

                val result = owner.onMainGet { signal, handles ->
                    val batteryOptimisation = handles.batteryOptimisation
                    // The callback is bound before launch so the return from settings completes
                    // the signal; the ActivityRegister.Result is ignored because only the
                    // PowerManager state tells whether the user changed anything.
                    batteryOptimisation.bind(object : ActivityRegister.Callback{
                        override fun done(result: ActivityRegister.Result) {
                            signal.done(hasBatteryOptimizationDisabled())
                        }
                    })
                    val intent = Intent()
                    // This action opens the general optimisation settings list, where the user
                    // must pick the app, rather than a per-app prompt.
                    intent.action = android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                    batteryOptimisation.launch(intent)
                }

                if(result){
                    // Execute.onCurrent is completed through the sound's funDone callback, so with
                    // Full sync the call returns only after the sound has finished.
                    Execute.onCurrent { signal ->
                        SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Full, funDone = {
                            signal.done(Unit)
                        })
                    }
                } else if(PermissionRequest.showMessage(owner, PermissionRequest.Messenger.Style.InformativeDenied, Strings.get(R.string.permission_fun_grant_Batteryoptimisation_denied))){
                    // On this branch result is false, so false is returned whether or not the
                    // denied message reports true.
                    return false
                }

                return result
            }
        }
    }
}
