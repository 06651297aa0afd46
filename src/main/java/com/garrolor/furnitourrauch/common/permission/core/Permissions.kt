/*
 * Turns app features into the Android permissions they need, adjusted to the running SDK level.
 * Each feature ID expands through toOsIds into one or more OS IDs. OS.permission resolves each OS
 * ID to a manifest permission string, and the two are packed into a Resource together with a user
 * message. An empty permission string marks an entry that needs no request on this device, and
 * PermissionLauncher.launch reports such entries as granted without asking.
 */
package com.garrolor.furnitourrauch.common.permission.core

import android.Manifest
import android.os.Build
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.LangText
import com.garrolor.furnitourrauch.common.extensions.Strings

/**
 * Maps app functions to the OS permissions they need.
 */
class Permissions {
    class Fun {
        enum class ID {
            Zxing,
            TakePicture,
            EMail,
            Location,
            Notification
        }

        companion object {
            /**
             * Concatenates the per-feature lists in input order without merging repeats, so
             * [Zxing, TakePicture] yields two Camera entries, one tagged with each feature.
             */
            fun resources(
                ids: List<ID>
            ): List<Resource> {
                val list = mutableListOf<Resource>()
                for (id in ids) {
                    list.addAll(resources(id))
                }
                return list
            }

            /**
             * Builds one Resource per OS ID, in the order toOsIds returns them, so a single
             * feature can produce several entries that are requested separately.
             */
            fun resources(
                id: ID
            ): List<Resource> {
                val ids = id.toOsIds()
                var list = mutableListOf<Resource>()
                for (osId in ids) {
                    list.add(
                        Resource(
                            id,
                            osId,
                            OS.permission(osId),
                            LangText(object : LangText.Display {
                                // Formats the message each time display() runs, combining the
                                // feature name and the OS resource name, rather than fixing the
                                // text when the Resource is built.
                                override fun display(): String {
                                    return Strings.get(
                                        R.string.permission_fun_needs_os,
                                        text(id).text,
                                        OS.text(osId).text
                                    )
                                }
                            })
                        )
                    )
                }
                return list
            }

            fun text(id: ID): LangText {
                val text = when (id) {
                    ID.Zxing -> LangText.byRes(R.string.permission_fun_name_Zxing)
                    ID.TakePicture -> LangText.byRes(R.string.permission_fun_name_TakePicture)
                    ID.EMail -> LangText.byRes(R.string.permission_fun_name_Email)
                    ID.Location -> LangText.byRes(R.string.permission_fun_name_Location)
                    ID.Notification -> LangText.byRes(
                        R.string.permission_fun_name_Notification
                    )
                }
                return text
            }

            /**
             * Defines which OS resources each feature depends on; add a new Fun.ID here as well as
             * in text, since both when expressions must cover every value.
             */
            private fun ID.toOsIds(): List<OS.ID> {
                val ids = when (this) {
                    ID.Zxing -> listOf(
                        OS.ID.Camera
                    )

                    // A mutable list is needed so the storage entry can be appended conditionally:
                    // on SDK 33 and above this gives [Camera, ReadMediaImages], and below it gives
                    // [Camera, ReadMediaImages, WriteExternal].
                    ID.TakePicture -> {
                        var list = mutableListOf(
                            OS.ID.Camera, OS.ID.ReadMediaImages
                        )
                        list.addOsIdWriteExternal()
                        list
                    }

                    ID.EMail -> listOf(
                        OS.ID.Internet
                    )

                    // All three location entries are always returned, but below Android 10 the
                    // background entry resolves to an empty permission and is treated as already
                    // granted.
                    ID.Location -> listOf(
                        OS.ID.FineLocation, OS.ID.BackgroundLocation, OS.ID.CoarseLocation
                    )

                    ID.Notification -> listOf(
                        OS.ID.Notification
                    )
                }
                return ids
            }

            /** Write access to external storage is only requested below Android 13 */
            private fun MutableList<OS.ID>.addOsIdWriteExternal() {
                // TIRAMISU is API level 33, so only devices below it receive the WriteExternal
                // entry.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    add(OS.ID.WriteExternal)
                }
            }
        }

    }

    class OS {

        enum class ID {
            ReadMediaImages,
            WriteExternal,
            Internet,
            Camera,
            FineLocation,
            CoarseLocation,
            BackgroundLocation,
            Notification
        }

        companion object {
            /** Returns the Android permission name, or an empty string when none is needed on this OS version */
            fun permission(id: ID): String {
                // Starting from an empty string is what lets the version-gated branches below fall
                // through to "no request needed" on older SDKs.
                var result = ""
                when (id) {
                    ID.ReadMediaImages -> {
                        // From API 33 the image read permission is READ_MEDIA_IMAGES; older
                        // devices fall back to READ_EXTERNAL_STORAGE, so the OS ID stays the same
                        // while the requested string changes.
                        result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Manifest.permission.READ_MEDIA_IMAGES
                        } else {
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        }
                    }

                    ID.WriteExternal -> {
                        result = Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }

                    ID.Internet -> {
                        result = Manifest.permission.INTERNET
                    }

                    ID.Camera -> {
                        result = Manifest.permission.CAMERA
                    }

                    ID.FineLocation -> {
                        result = Manifest.permission.ACCESS_FINE_LOCATION
                    }

                    ID.CoarseLocation -> {
                        result = Manifest.permission.ACCESS_COARSE_LOCATION
                    }

                    ID.BackgroundLocation -> {
                        // ACCESS_BACKGROUND_LOCATION exists only from API 29 (Q), so below that
                        // this entry returns an empty string.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            result = Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        }
                    }

                    ID.Notification -> {
                        // POST_NOTIFICATIONS is requested only from API 33; below that,
                        // notifications need no runtime grant and an empty string is returned.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            result = Manifest.permission.POST_NOTIFICATIONS
                        }
                    }
                }
                return result
            }

            /**
             * Maps each OS ID to the localized name that is inserted into the Resource
             * description.
             */
            fun text(id: ID): LangText {
                val text = when (id) {
                    ID.ReadMediaImages -> LangText.byRes(
                        R.string.permission_os_name_ReadMediaImages
                    )

                    ID.WriteExternal -> LangText.byRes(R.string.permission_os_name_WriteExternal)
                    ID.Internet -> LangText.byRes(R.string.permission_os_name_Internet)
                    ID.Camera -> LangText.byRes(R.string.permission_os_name_Camera)
                    ID.FineLocation -> LangText.byRes(R.string.permission_os_name_FineLocation)
                    ID.CoarseLocation -> LangText.byRes(R.string.permission_os_name_CoarseLocation)
                    ID.BackgroundLocation -> LangText.byRes(
                        R.string.permission_os_name_BackgroundLocation
                    )

                    ID.Notification -> LangText.byRes(R.string.permission_os_name_Notification)
                }
                return text
            }
        }


    }

    /**
     * Pairs one feature with one of its OS resources; it is the unit that
     * PermissionLauncher.launch requests, one at a time.
     */
    data class Resource(
        /** ID of the business need */
        val funID: Permissions.Fun.ID,
        /** ID of the operating system resource behind */
        val osID: OS.ID,
        /**
         * Android permission name, empty when no request is needed
         */
        val permission: String,
        /** User message describing the need */
        val description: LangText
    )

}
