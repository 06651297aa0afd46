package com.garrolor.furnitourrauch.common.permission.core

import android.app.Activity
import androidx.activity.ComponentActivity
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.ui.common.ToastMessages

/**
 * Holds the Android framework handles needed to request permissions and
 * to open system settings pages.
 */
class PermissionHandles(
    /**
     * UI activity used as the permission-request launch context.
     */
    val activity: ComponentActivity,

    /**
     * Toast display handler for permission-related user feedback.
     */
    val toastHandler: ToastMessages.Handler,

    /**
     * Registry used to register system-settings return callbacks.
     */
    val activityRegister: ActivityRegister,

    /**
     * Action used to return from the application-details settings page.
     */
    val applicationDetailsSettings: ActivityRegister.Action,

    /**
     * Action used to return from battery-optimization settings.
     */
    val batteryOptimisation: ActivityRegister.Action,

    /**Action used to return from auto-revoke settings. */
    val autoRevoke: ActivityRegister.Action
) {
    /**
     * Launcher wrapper for requesting runtime permissions through [activity].
     */
    val launcher = PermissionLauncher(activity)

    /**
     * Gives access to permission-related Android framework handles and actions.
     */
    interface Interface {
        /**
         * Foundation object holding launcher and settings actions.
         */
        val permissionHandles: PermissionHandles
    }

    /**
     * Each settings action gets a fixed id; the three ids are distinct so their return callbacks
     * can be kept apart in the shared registry.
     */
    companion object {
        /**
         * Creates a permission-handle set for [activity] during activity startup, using the
         * provided [activityRegister] and [toastHandler].
         *
         * Inputs:
         * - [activity] receives the current activity; it must be a [ComponentActivity].
         * - [activityRegister] receives the current activity-result registry.
         * - [toastHandler] receives the current toast display handler.
         *
         * Returns:
         * - Returns a freshly constructed [PermissionHandles] instance.
         */
        fun create(
            activity: Activity,
            activityRegister: ActivityRegister,
            toastHandler: ToastMessages.Handler
        ): PermissionHandles
        {
            // The unchecked cast throws ClassCastException when activity is not a
            // ComponentActivity, so callers must pass one; there is no fallback.
            val permissionActivity = activity as ComponentActivity

            // Constructing the instance also builds its PermissionLauncher, which registers an
            // activity-result callback on the activity, so create should run during activity
            // startup before the activity is started.
            return PermissionHandles(
                activity = permissionActivity,
                toastHandler = toastHandler,
                activityRegister = activityRegister,
                applicationDetailsSettings = ActivityRegister.Action(
                    register = activityRegister,
                    trackerName = "actionApplicationDetailsSettings"
                ),
                batteryOptimisation = ActivityRegister.Action(
                    register = activityRegister,
                    trackerName = "actionBatteryOptimisation"
                ),
                autoRevoke = ActivityRegister.Action(
                    register = activityRegister,
                    trackerName = "actionAutoRevoke"
                ),

                )
        }


    }
}
