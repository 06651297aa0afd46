package com.garrolor.furnitourrauch.common.permission.core

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garrolor.furnitourrauch.common.data.repository.ObservableData
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable

/**
 * Requests runtime permissions for a registered [ComponentActivity] and
 * reports whether the request succeeded.
 */
class PermissionLauncher(
    /**
     * UI activity used for permission-result registration and launching.
     */
    val activity: ComponentActivity
)    {
    /**Result callback interface for permission-launch completion. */
    interface Callback {
        /** Receives whether the permission was [granted]. */
        fun onResult(granted: Boolean)
    }

    /**
     * Holds the current success result for a single permission request
     * managed by [launcherSingle].
     */
    private val resultSingle = ObservableData(false, "PermissionLauncher resultSingle success result")

    /**
     * Activity result launcher used for single permission requests.
     */
    private val launcherSingle: ActivityResultLauncher<String> = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { success ->
        if (success) {
            // Writing the value notifies the listener registered for the current request; it
            // receives true or false once per launch.
            resultSingle.value = true
        } else {
            resultSingle.value = false
        }
    }

    /**
     * Requests permission [resource] using the provided [callback].
     *
     * Inputs:
     * - [resource] receives the current permission resource value.
     * - [callback] receives the current callback.
     */
    fun launch(
        resource: Permissions.Resource,
        callback: Callback
    ) {
        // OS defaults to true, therefore no need to request it
        return if (resource.permission.isEmpty())
            // An empty permission name means nothing has to be requested on this OS version, so
            // the callback runs at once with granted true and no dialog is shown.
            callback.onResult(true)
        else {
            // Bind data to callback
            Listener(resource, callback).register(
                this
            )
            // The listener is registered before launching so the result cannot arrive before
            // anyone observes it.
            launcherSingle.launch(resource.permission)
        }
    }

    /**
     * Listens for the pending permission-request result, removes its observer,
     * and forwards the result to [callback] after the permission request finishes.
     */
    private class Listener(
        /** Permission resource currently being monitored by [binder]. */
        val resource: Permissions.Resource,

        /**
         * Callback invoked with the latest observed permission result.
         */
        val callback: Callback
    ) {

        /**
         * Registers listener
         *
         * Inputs:
         * - [launcher] receives the permission launcher that owns the shared result state.
         */
        fun register(
            launcher: PermissionLauncher,

        ) {
            // All listeners share resultSingle, so a request started while another is pending is
            // answered by whichever result comes first.
            binder.register(launcher.resultSingle.onChange)
        }

        /**
         * Unregisters listener.
         */
        fun unregister() {
            binder.removeAll()
        }
        /**
         * Declared after the methods but initialised at construction, so binder exists before
         * register can be called.
         */
        val binder = RepositoryObservable.binder<Boolean>{ result ->
            unregister()
            // The binder is removed before the callback runs, so each listener reports exactly one
            // result even if the callback starts a new request.
            callback.onResult(result)
        }
    }
}
