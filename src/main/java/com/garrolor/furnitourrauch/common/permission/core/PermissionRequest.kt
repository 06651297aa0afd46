/*
 * Decides whether an Android permission is granted and guides the user through optional dialogs
 * before and after asking the system for it. checkAndRequest first runs checkInternal on the main
 * thread through the owner's onMainGet. Depending on the Result, it then shows the Messengers of
 * Options in order, and any dialog that answers false ends the flow with Denied. Only when every
 * shown dialog passed does it launch the owner's permission launcher, suspending until its
 * callback, and then it shows changedToGranted or denied. Each dialog suspends the caller until a
 * button is pressed, so messages appear strictly one after another.
 */
package com.garrolor.furnitourrauch.common.permission.core

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.LangText
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.common.extensions.isNull
import com.garrolor.furnitourrauch.common.permission.core.PermissionRequest.Messenger.Style
import com.garrolor.furnitourrauch.common.permission.custom.Privacypolicy
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * Checks and requests Android permissions through a [PermissionOwner] and shows
 * the optional messages of [Options] to the user along the way.
 */
internal class PermissionRequest {
    /**
     * All operations live in the companion and take the PermissionOwner as an argument, so the
     * class keeps no per-instance state between calls.
     */
    companion object {


        /**
         * Checks the permission on the main thread and returns the result.
         *
         * @param resource The Resource of the permission to check.
         * @return The result of the permission check.
         */
        suspend fun check(
            owner: PermissionOwner,
            resource: Permissions.Resource
        ) = owner.onMainGet { signal, handles ->
            signal.done(
                checkInternal(
                    handles.activity,
                    resource
                )
            )
        }


        /**
         * Returns true only if checkInternal reports Granted for each resource; all stops at the
         * first one that is not, and an empty list gives true, with every check run inside one
         * main-thread block.
         */
        suspend fun checkAllGranted(
            owner: PermissionOwner,
            resources: List<Permissions.Resource>
        ) = owner.onMainGet { signal, handles ->
            signal.done(
                resources.all {
                    checkInternal(
                        handles.activity,
                        it
                    ) == Result.Granted
                }
            )
        }

        /**
         * Granted returns at once without any dialog. Otherwise dialogs run first. For example, in
         * the ShowRationale case with notGranted set and rationale null, notGranted is shown, the
         * rationale step passes as null, no fallback appears and the system request runs.
         */
        suspend fun checkAndRequest(
            owner: PermissionOwner,
            resource: Permissions.Resource,
            options: Options
        ): Result {
            // check suspends until checkInternal has run on the main thread with the owner's
            // activity.
            when (check(owner, resource)) {
                Result.Granted -> return Result.Granted
                Result.Denied -> {
                    // The answer to the denied messages is ignored; Denied is returned either way.
                    showMessenger(owner, options.denied)
                    return Result.Denied
                }

                Result.ShowRationale -> {
                    // A null messenger counts as accepted, so only a shown dialog that returns
                    // false stops the flow here.
                    if (!showMessenger(owner, options.notGranted)) {
                        return Result.Denied
                    }


                    if (!showMessenger(owner, options.rationale)) {
                        return Result.Denied
                    }

                    // Fallback used only when neither notGranted nor rationale was configured: an
                    // Accept dialog with the resource's own description still explains the request
                    // before the system is asked again.
                    if (options.notGranted.isNull() and options.rationale.isNull()) {
                        if (!showMessengerMessage(
                                owner,
                                Messenger.Message(Messenger.Style.Accept, resource.description)
                            )
                        ) {
                            return Result.Denied
                        }
                    }

                    return request(owner, resource, options)
                }

                // Unlike ShowRationale, this branch has no fallback dialog, so with notGranted and
                // request both null the system request is launched directly.
                Result.Request -> {
                    if (!showMessenger(owner, options.notGranted)) {
                        return Result.Denied
                    }
                    if (!showMessenger(owner, options.request)) {
                        return Result.Denied
                    }
                    return request(owner, resource, options)
                }
            }
        }

        /**
         * Requests the permission and shows [Options.changedToGranted] if it was granted.
         *
         * @return The result of the request.
         */
        private suspend fun request(
            owner: PermissionOwner,
            resource: Permissions.Resource,
            options: Options = Options()
        ): Result {
            // On refusal this call already shows options.denied, so it is not shown again here.
            val result = requestWithoutCheckingResult(
                owner,
                options,
                resource
            )

            // changedToGranted appears only after a grant made by this request, and its answer
            // does not change the returned result.
            if (result == Result.Granted) {
                showMessenger(owner, options.changedToGranted)
            }

            return result
        }


        /**
         * Measures the span between launching the system permission request and receiving its
         * callback.
         */
        private class Stopwatch {
            var startedAt: Instant? = null
            var stoppedAt: Instant? = null

            fun start() {
                startedAt = Instant.now()
            }

            fun stop() {
                stoppedAt = Instant.now()
            }

            /**
             * Returns ZERO when start or stop was never called; for example, a start at 10.000 s
             * and a stop at 10.450 s give 450 ms.
             */
            fun getDuration(): Duration {
                return startedAt?.let { started ->
                    stoppedAt?.let { stopped ->
                        Duration.between(started, stopped)
                    }
                } ?: Duration.ZERO
            }
        }

        private suspend fun executePermissionLauncher(
            owner: PermissionOwner,
            resource: Permissions.Resource
        ):LauncherResult {
            // With the 300 ms cut-off, a callback 120 ms after launch yields
            // permissionchoiceWasShown false, and one after 900 ms yields true.
            val stopwatch = Stopwatch()

            // Suspends until the launcher callback calls signal.done, so granted is read only
            // after the system has answered.
            val granted = owner.onMainGet { signal, handles ->
                stopwatch.start()
                Log.d(LOG_TAG, "PermissionLauncher start")
                handles.launcher.launch(
                    resource,
                    object : PermissionLauncher.Callback {
                        override fun onResult(granted: Boolean) {
                            // Stopped before signal.done so that the duration is final when the
                            // suspended caller resumes and reads it.
                            stopwatch.stop()
                            Log.d(LOG_TAG, "PermissionLauncher end")
                            signal.done(granted)
                        }
                    }
                )
            }

            // A very fast answer means the system did not show the permission choice
            return LauncherResult(
                granted = granted,
                permissionchoiceWasShown = stopwatch.getDuration().toMillis() > 300
            )
        }



        /**
         * The result follows launchResult.granted alone; on refusal options.denied is shown and
         * Denied is returned regardless of how that dialog is answered.
         */
        private suspend fun requestWithoutCheckingResult(
            owner: PermissionOwner,
            options: Options,
            resource: Permissions.Resource
        ): Result {
            val launchResult = executePermissionLauncher(
                owner,
                resource
            )

            if (launchResult.granted) {
                return Result.Granted

            }

            showMessenger(owner, options.denied)

            return Result.Denied
        }

        /**
         * Shows a dialog and, when the user confirms with Ok, opens the system
         * settings screen of the application details.
         */
        suspend fun showApplicationDetailsSettings(owner: PermissionOwner) {
            // The dialog's three buttons map to DialogButton values. The privacy-policy button is
            // relabelled "Info" and leads to a separate text dialog rather than to the settings
            // screen.
            when (owner.onMainGet<DialogButton> { signal, handles ->
                ToastMessages.customDialog(
                    handles.toastHandler,
                    SoundPlayer.Sounds.Warning,
                    ToastMessages.DialogStyle.Warning,
                    Strings.get(R.string.permission_showApplicationDetailsSettings_dialog),
                    buttons = listOf(
                        ToastMessages.ButtonParameter.createOk(),
                        ToastMessages.ButtonParameter.createCancel(),
                        ToastMessages.ButtonParameter.createPrivacyPolicy().also { it.text = "Info"  }
                    )
                ) { signal.done(it) }
            }) {
                DialogButton.PrivacyPolicy -> {
                    // The answer to this dialog goes to signal.done but is not used, and the
                    // method returns afterwards without opening settings.
                    owner.onMainGet<Boolean> { signal, handles ->
                        ToastMessages.todoDialog(
                            handles.toastHandler,
                            "Erklären Sie dem Benutzer, dass die Funktion nicht verfügbar ist, weil die Funktion eine Berechtigung erfordert, die der Benutzer verweigert hat. " +
                                    "Respektieren Sie aber gleichzeitig die Entscheidung des Nutzers. " +
                                    "Verweisen Sie nicht auf Systemeinstellungen, um den Benutzer zu überzeugen, seine Entscheidung zu ändern."
                        ) { signal.done(it == DialogButton.Ok) }
                    }
                }

                DialogButton.Ok -> {
                    owner.onMainGet { signal, handles ->
                        val launcher = handles.applicationDetailsSettings
                        // The callback is bound before launch so the settings result is delivered;
                        // signal.done(Unit) resumes the caller once the user returns, whatever the
                        // result.
                        launcher.bind(
                            object : ActivityRegister.Callback {
                                override fun done(result: ActivityRegister.Result) {
                                    signal.done(Unit)
                                }

                            }
                        )

                        launcher.launch(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
                                // The package URI carrying the app's own package name makes the
                                // settings screen open on this application's details page.
                                it.data = Uri.fromParts(
                                    "package",
                                    handles.activity.applicationContext.packageName,
                                    null
                                )
                            }
                        )
                    }
                }

                else -> Unit
            }
        }



        /**
         * Shows [text] in a dialog matching [style] and returns whether the user accepted
         * or continued. After the privacy policy was opened, the dialog is shown again.
         */
        suspend fun showMessage(
            owner: PermissionOwner,
            style: Style,
            text: String
        ): Boolean {
            // Sound is chosen only while this is true, so a dialog shown again after the privacy
            // policy passes SoundPlayer.Sounds.None through iif.
            var firstShown = true
            // Loops only when the privacy-policy button is pressed, which only the Accept style
            // offers; every other button returns from the method.
            while (true) {
                when (owner.onMainGet<DialogButton> { signal, handles ->
                    ToastMessages.customDialog(
                        handles.toastHandler,
                        firstShown.iif(
                            when (style) {
                                Style.InformativeSuccess -> SoundPlayer.Sounds.Good
                                Style.InformativeDenied -> SoundPlayer.Sounds.Bad
                                else -> SoundPlayer.Sounds.Warning
                            },
                            SoundPlayer.Sounds.None
                        ),
                        when (style) {
                            Style.InformativeSuccess -> ToastMessages.DialogStyle.Info
                            Style.InformativeDenied -> ToastMessages.DialogStyle.Deny
                            else -> ToastMessages.DialogStyle.Warning
                        },
                        text,
                        buttons = when (style) {
                            // Informative styles offer only an Ok button.
                            Style.InformativeSuccess,
                            Style.InformativeDenied,
                            Style.InformativeContinue -> listOf(ToastMessages.ButtonParameter.createOk())

                            // For Accept, Ok acts as accept and Cancel as deny, while the
                            // privacy-policy button makes the loop repeat.
                            Style.Accept -> listOf(
                                ToastMessages.ButtonParameter.createOk().also {
                                    it.text =
                                        Strings.get(R.string.dialog_custom_accept)
                                },
                                ToastMessages.ButtonParameter.createCancel().also {
                                    it.text =
                                        Strings.get(R.string.dialog_custom_deny)
                                },
                                ToastMessages.ButtonParameter.createPrivacyPolicy()
                            )
                        }
                    ) { signal.done(it) }
                }) {
                    DialogButton.PrivacyPolicy -> {
                        // Waits for Privacypolicy.show to finish before the loop shows the same
                        // dialog again.
                        Privacypolicy.show(owner)
                        firstShown = false
                    }


                    // Ok yields true for every style except InformativeDenied, which yields false
                    // whatever the button.
                    DialogButton.Ok -> return when (style) {
                        Style.InformativeSuccess,
                        Style.InformativeContinue,
                        Style.Accept -> true

                        Style.InformativeDenied -> false
                    }

                    else -> return when (style) {
                        // Any other button, such as Cancel, yields true for InformativeSuccess and
                        // InformativeContinue and false for InformativeDenied and Accept, so
                        // Accept returns true only through Ok.
                        Style.InformativeSuccess,
                        Style.InformativeContinue -> true

                        Style.InformativeDenied,
                        Style.Accept -> false

                    }
                }
            }
        }


        /**
         * A null message counts as accepted; otherwise only the plain text of the LangText is
         * passed to the dialog.
         */
        private suspend fun showMessengerMessage(
            owner: PermissionOwner,
            message: Messenger.Message?
        ): Boolean {
            if (message == null) {
                return true
            }

            return showMessage(
                owner = owner,
                style = message.style,
                text = message.text.text
            )
        }

        /**
         * A null messenger returns true without any dialog. message2 is shown only after message1
         * returned true; for example, an Accept message1 answered with Cancel returns false and
         * message2 never appears.
         */
        suspend fun showMessenger(owner: PermissionOwner, messenger: Messenger?): Boolean {
            if (!showMessengerMessage(
                    owner,
                    messenger?.message1
                )
            ) {
                return false
            }

            if (!showMessengerMessage(
                    owner,
                    messenger?.message2
                )
            ) {
                return false
            }

            return true
        }








        /**
         * Tag for every Log.d call in this class and in checkInternal.
         */
        val LOG_TAG = "PermissionRequest"

 }

    /**
     * Each field is one step of checkAndRequest; null skips that step and counts as accepted.
     */
    data class Options(
        var notGranted: Messenger? = null,
        var rationale: Messenger? = null,
        var request: Messenger? = null,
        var denied: Messenger? = null,
        var changedToGranted: Messenger? = null,
    )

    /**
     * message1 is required, while message2 is optional and shown only after message1 passed.
     */
    data class Messenger(
        var message1: Message,
        var message2: Message? = null
    ) {
        /**
         * style selects the sound, dialog look and buttons, and how the answer maps to a Boolean
         * in showMessage.
         */
        data class Message(var style: Style, var text: LangText)

        enum class Style {
            Accept, InformativeSuccess, InformativeContinue, InformativeDenied
        }
    }

    /**
     * The result of the permission check is one of Granted, Denied, Request or ShowRationale.
     *
     *  * Granted: The user has granted the permission.
     *  * Denied: The permission has been denied by the user.
     *  * Request: The permission has not been requested yet.
     *  * ShowRationale: The user has denied the permission but it's okay to ask again.
     *
     */
    enum class Result {
        /**
         * checkAndRequest branches on all four values, while checkInternal produces only Granted,
         * ShowRationale and Request.
         */
        Granted, ShowRationale, Request, Denied
    }
}

/**
 * Needs a live Activity, which check and checkAllGranted supply from the owner's main-thread
 * handles. It tests for a grant first, then for a rationale, and otherwise returns Request.
 */
private fun PermissionRequest.Companion.checkInternal(activity: Activity, resource: Permissions.Resource): PermissionRequest.Result {
    Log.d(PermissionRequest.Companion.LOG_TAG, "checkAndRequest \"${resource.permission}\" called")
    // A resource with an empty permission name is reported as Granted without asking the system.
    if (resource.permission.isEmpty() || ContextCompat.checkSelfPermission(
            activity,
            resource.permission
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        Log.d(
            PermissionRequest.Companion.LOG_TAG,
            "checkAndRequest \"${resource.permission}\" granted"
        )
        return PermissionRequest.Result.Granted
    } else if (ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            resource.permission
        )
    ) {
        // shouldShowRequestPermissionRationale returned true, meaning the user refused before and
        // may be asked again.
        Log.d(
            PermissionRequest.Companion.LOG_TAG,
            "checkAndRequest \"${resource.permission}\" showDescription"
        )
        return PermissionRequest.Result.ShowRationale
    } else {
        // Neither granted nor a rationale case: a first request, or one the system will no longer
        // show a dialog for.
        Log.d(
            PermissionRequest.Companion.LOG_TAG,
            "checkAndRequest \"${resource.permission}\" requestPermission"
        )
        return PermissionRequest.Result.Request
    }
}
