/*
 * Fills a permission request's options with the messages to show for one OS permission. A caller
 * creates a fresh PermissionRequest.Options, passes it here with the Permissions.Resource it is
 * about to request, and then hands the same options to PermissionRequest.checkAndRequest, so setup
 * has to run before that call. Each branch chooses messages by the resource's osID and wraps
 * string resource ids with LangText.byRes. The options object is changed in place and nothing is
 * returned.
 */
package com.garrolor.furnitourrauch.common.permission.custom

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.LangText
import com.garrolor.furnitourrauch.common.permission.core.PermissionRequest
import com.garrolor.furnitourrauch.common.permission.core.Permissions

class PermissionGeneric {
    companion object {
        /**
         * Overwrites notGranted and denied, and for WriteExternal also changedToGranted, on the
         * given options; whatever those fields held before is replaced, and fields the matched
         * branch does not touch keep their current values. An osID with no branch leaves options
         * exactly as the caller built it.
         */
        internal fun setup(resource: Permissions.Resource, options: PermissionRequest.Options) {
            // Dispatch is on the OS-level identifier rather than on the app feature, so every
            // feature that requests a given resource through setup gets the same messages for it.
            when (resource.osID) {
                // Fine and coarse location share this branch and so get identical grant and denial
                // texts.
                Permissions.OS.ID.FineLocation,
                Permissions.OS.ID.CoarseLocation -> {
                    // notGranted receives two messages in this order: an Accept-style prompt and
                    // then an InformativeContinue note; denied below holds a single
                    // InformativeDenied message.
                    options.notGranted = PermissionRequest.Messenger(
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.Accept,
                            text = LangText.byRes(R.string.permission_fun_grant_Location_fine_1)
                        ),
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.InformativeContinue,
                            text = LangText.byRes(R.string.permission_fun_grant_Location_fine_2)
                        )
                    )
                    options.denied = PermissionRequest.Messenger(
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.InformativeDenied,
                            text = LangText.byRes(R.string.permission_os_denied_Location)
                        )
                    )
                }

                // Background location has its own two grant texts but reuses
                // permission_os_denied_Location, so editing that string changes the denial text
                // for foreground and background location alike.
                Permissions.OS.ID.BackgroundLocation -> {
                    options.notGranted = PermissionRequest.Messenger(
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.Accept,
                            text = LangText.byRes(R.string.permission_fun_grant_Location_background_1)
                        ),
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.InformativeContinue,
                            text = LangText.byRes(R.string.permission_fun_grant_Location_background_2)
                        )
                    )
                    options.denied = PermissionRequest.Messenger(
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.InformativeDenied,
                            text = LangText.byRes(R.string.permission_os_denied_Location)
                        )
                    )
                }

                // Notification, ReadMediaImages, Camera and Internet follow the same pattern as
                // location: two notGranted messages plus one denied message, each with its own
                // strings.
                Permissions.OS.ID.Notification -> {
                    options.notGranted = PermissionRequest.Messenger(
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.Accept,
                            text = LangText.byRes(R.string.permission_fun_grant_Notification_1)
                        ),
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.InformativeContinue,
                            text = LangText.byRes(R.string.permission_fun_grant_Notification_2)
                        )
                    )
                    options.denied = PermissionRequest.Messenger(
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.InformativeDenied,
                            text = LangText.byRes(R.string.permission_os_denied_Notification)
                        )
                    )
                }

                // Only the image-read permission has a media-read branch; any other osID reaches
                // the empty else and leaves options as created.
                Permissions.OS.ID.ReadMediaImages -> {
                    options.notGranted = PermissionRequest.Messenger(
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.Accept,
                            text = LangText.byRes(R.string.permission_fun_grant_Media_read_1)
                        ),
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.InformativeContinue,
                            text = LangText.byRes(R.string.permission_fun_grant_Media_read_2)
                        )
                    )
                    options.denied = PermissionRequest.Messenger(
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.InformativeDenied,
                            text = LangText.byRes(R.string.permission_os_denied_Media_read)
                        )
                    )
                }

                // WriteExternal differs from the other branches: its notGranted holds just one
                // Accept message, and it is the only branch that sets changedToGranted.
                Permissions.OS.ID.WriteExternal -> {
                    options.notGranted = PermissionRequest.Messenger(
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.Accept,
                            text = LangText.byRes(R.string.permission_fun_grant_Media_write_notgranted_1)
                        )
                    )
                    // An InformativeSuccess message is stored here; for every other resource this
                    // field is not set by setup and keeps its default from Options().
                    options.changedToGranted = PermissionRequest.Messenger(
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.InformativeSuccess,
                            text = LangText.byRes(R.string.permission_fun_grant_Media_write_success)
                        )
                    )
                    options.denied = PermissionRequest.Messenger(
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.InformativeDenied,
                            text = LangText.byRes(R.string.permission_os_denied_Media_write)
                        )
                    )
                }

                Permissions.OS.ID.Camera -> {
                    options.notGranted = PermissionRequest.Messenger(
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.Accept,
                            text = LangText.byRes(R.string.permission_fun_grant_Camera_1)
                        ),
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.InformativeContinue,
                            text = LangText.byRes(R.string.permission_fun_grant_Camera_2)
                        )
                    )
                    options.denied = PermissionRequest.Messenger(
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.InformativeDenied,
                            text = LangText.byRes(R.string.permission_os_denied_Camera)
                        )
                    )
                }

                Permissions.OS.ID.Internet -> {
                    options.notGranted = PermissionRequest.Messenger(
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.Accept,
                            text = LangText.byRes(R.string.permission_fun_grant_Internet_1)
                        ),
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.InformativeContinue,
                            text = LangText.byRes(R.string.permission_fun_grant_Internet_2)
                        )
                    )
                    options.denied = PermissionRequest.Messenger(
                        PermissionRequest.Messenger.Message(
                            style = PermissionRequest.Messenger.Style.InformativeDenied,
                            text = LangText.byRes(R.string.permission_os_denied_Internet)
                        )
                    )
                }

                else -> {}
            }

        }
    }

}
