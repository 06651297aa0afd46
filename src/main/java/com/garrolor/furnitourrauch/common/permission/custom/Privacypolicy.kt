/*
 * Loads the privacy policy from raw resources and shows it to the user. The HTML is assembled from
 * two resources and can be turned into a spannable for plain text display. show works inside
 * owner.onMainGet and picks how to present the policy from the current activity: a navigator plane
 * hosting a PrivacypolicyFragment, or an info dialog with the plain text. In both paths the given
 * signal is completed when the user closes the policy.
 */
package com.garrolor.furnitourrauch.common.permission.custom

import android.text.Html
import android.text.SpannableString
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.permission.core.PermissionOwner
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.privacypolicy.PrivacypolicyFragment

class Privacypolicy {
    companion object {
        fun sandboxHtml(): String {
            // `use` closes the stream even if reading throws; the whole resource is read into
            // memory and decoded by BytesCv.
            App.getAppContext().resources.openRawResource(R.raw.privacypolicysandbox).use { `is` ->
                return BytesCv.toString(`is`.readBytes())
            }
        }

        // The body template contains a "[content]" placeholder that is replaced by the content resource.
        fun asHtml(): String {
            val body: String = App.getAppContext().resources.openRawResource(R.raw.privacypolicybody).use { `is` ->
                BytesCv.toString(`is`.readBytes())
            }
            val content: String = App.getAppContext().resources.openRawResource(R.raw.privacypolicycontent).use { `is` ->
                BytesCv.toString(`is`.readBytes())
            }
            // Every occurrence is replaced, so a body holding the placeholder twice would contain
            // the content twice.
            return body.replace("[content]", content)
        }

        fun asSpannable(): SpannableString {
            // Compact mode separates paragraphs with only a single line break, so extra breaks
            // restore visible gaps: "<p>A</p><p>B</p>" becomes
            // "<br/><p>A</p><br/><br/><p>B</p><br/>".
            val html: String = asHtml().replace("<p>", "<br/><p>").replace("</p>", "</p><br/>")
            val b = SpannableString(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT))
            return b
        }

        // Shows the policy as a plane when a navigator is available, otherwise as a plain text dialog.
        suspend fun show(owner: PermissionOwner) {
            owner.onMainGet { signal, handles ->
                val activity = handles.activity
                // The safe cast gives null when the activity does not implement
                // Navigator.Interface, so that case and a null navigator both fall back to the
                // dialog.
                val navigator = (activity as? Navigator.Interface)?.navigator
                if (navigator == null) {
                    // The dialog gets only the string form of the spannable, so its styling is
                    // lost; the callback ignores its argument and completes the signal.
                    ToastMessages.dialog(handles.toastHandler,
                        SoundPlayer.Sounds.None,
                        ToastMessages.DialogStyle.Info,
                        asSpannable().toString()
                        ) { _ ->
                            signal.done(Unit)
                    }
                }
                else {
                    navigator.forward(
                        NavigatorNode.create(object : Plane.UiBuilder<PrivacypolicyFragment.Data> {
                            override fun newData(plane: Plane): PrivacypolicyFragment.Data {
                                // The window is logged as loading when the plane's data is built,
                                // and as closing in the callback below.
                                LogAction.windowLoading(R.string.privacypolicy_title)
                                return PrivacypolicyFragment.Data(
                                    navigator,
                                    plane,
                                    object : PrivacypolicyFragment.Data.Callback {

                                        override fun closing(childdata: PrivacypolicyFragment.Data) {
                                            LogAction.windowClosing(R.string.privacypolicy_title)
                                            // In the navigator branch, this callback is the only
                                            // place the signal is completed, so the closing path
                                            // must keep this call.
                                            signal.done(Unit)
                                        }
                                    })
                            }

                            override fun newFragment(data: PrivacypolicyFragment.Data): Fragment {
                                return PrivacypolicyFragment.create(data)
                            }

                            override fun getOwnerUI(data: PrivacypolicyFragment.Data): PlaneOwner.UIInterface? {
                                // The owner UI comes from the navigator's owner and may be null.
                                return data.navigator.owner.nullableUi
                            }

                            override fun getContainer(): ViewGroup? {
                                return null
                            }
                        })
                    )
                }
            }
        }
    }
}
