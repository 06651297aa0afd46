/*
 * Groups the toast, wait, permission and blank-cover handlers that plane data code reaches through
 * one object. Both create overloads only differ in how the toast handler is built, from a fragment
 * or from an activity. createInternal then derives everything else from that toast handler: the
 * wait handler from its message layout, and the permission and blank-cover handlers from its
 * activity. Clipboard copies text and confirms it with an info toast.
 */
package com.garrolor.furnitourrauch.common.data.planenavigator

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.permission.core.PermissionHandles
import com.garrolor.furnitourrauch.common.ui.LayouterForMessages
import com.garrolor.furnitourrauch.ui.common.BlankCover
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class PlaneDataHandlers(
    val toast: ToastMessages.Handler,
    val wait: WaitHandler,
    val permission: PermissionHandles,
    val blankCover: BlankCover)
{
    /**
     * Needs a distinct JVM name because the wait property already generates a getter with the
     * signature getWait().
     */
    @JvmName("waitOf") fun getWait() = wait

    companion object
    {
        fun create(fragment: Fragment, layoutForMessages: ViewGroup) : PlaneDataHandlers
        {
            val toastHandler = ToastMessages.Handler.createByFragment(fragment, layoutForMessages)
            return createInternal(toastHandler)
        }

        fun create(activity: Activity, layoutForMessages: LayouterForMessages): PlaneDataHandlers
        {
            val toastHandler = ToastMessages.Handler(activity, layoutForMessages)
            return createInternal(toastHandler)
        }

        private fun createInternal (toast: ToastMessages.Handler) : PlaneDataHandlers
        {
            val wait = WaitHandler(toast.layoutForMessages)
            // The toast handler's activity must implement PermissionHandles.Interface and
            // BlankCover.Interface, or these casts throw ClassCastException.
            val permission = (toast.activity as PermissionHandles.Interface).permissionHandles
            val blankCover = (toast.activity as BlankCover.Interface).blankCover
            return PlaneDataHandlers(toast, wait, permission, blankCover)
        }
    }

    class Clipboard(val manager : ClipboardManager,
                    val toast : ToastMessages.Handler)
    {
        fun setText (text : String)
        {
            // "Text" is only the clip label; the copied text also goes into the confirmation
            // message.
            val clip = ClipData.newPlainText("Text", text)
            manager.setPrimaryClip(clip)
            ToastMessages.info(toast, SoundPlayer.Sounds.Good, Strings.get(R.string.common_copied_to_clipboard, text))
        }
    }
}
