/*
 * Shows a read-only diagnostic text screen as a plane pushed onto a Navigator. showDebugPrint
 * builds the text from App.appID, every debugTracker entry and each owner plane's name and state,
 * then forwards a NavigatorNode whose UiBuilder makes a Data holding that text and a fragment
 * through create. The fragment gets its Data from create before it is shown. onCreateView passes
 * that Data with the view model's live data to PlaneData.setupOnCreate, sets up handlers and the
 * back button, and fills the text view. Both the back button and backAction go to
 * navigator.back(), and onDestroyView drops the binding and disposes the plane's UI.
 */
package com.garrolor.furnitourrauch.ui.debugprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.DebugprintFragmentBinding

class DebugprintFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
        PlaneDataFragment.Interface {

    private lateinit var viewModel: DebugprintViewModel

    private var _binding: DebugprintFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, since _binding is null outside that span
     * and the !! throws.
     */
    private val binding get() = _binding!!

    private var mData: Data? = null
    /**
     * Throws if mData was neither set by create nor returned non-null by PlaneData.setupOnCreate.
     */
    private val data: Data
        get() = mData!!

    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers: PlaneDataHandlers
        get() = mHandlers

    override val title: String
        get() = Strings.get(R.string.debugprint_title)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewModel = ViewModelProvider(this).get(DebugprintViewModel::class.java)
        _binding = DebugprintFragmentBinding.inflate(inflater, container, false)

        // Must run before data is read for the message text and before onDestroyView reaches
        // data.plane.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)

        // Needs the inflated binding, because messages go into layoutForMessages.
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        binding.backButton.setOnClickListener {
            // Logs the click under the back button's label text before navigating.
            LogAction.buttonClick(Strings.get(R.string.common_back_button_text))
            backAction()
        }
        binding.text.setText(data.message)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no view is held after destruction; the plane's UI is disposed afterwards
        // through data.
        _binding = null
        data.plane.disposeUI()
    }

    override fun backAction() {
        data.navigator.back()
    }

    class Data(navigator: Navigator, plane: Plane, val message: String, val callback: Callback) :
        PlaneDataNavigatable(navigator, plane) {
        interface Callback {
            fun closing(childdata: Data)
        }

        override val owner = PlaneDataFragment<DebugprintFragment>()
    }

    companion object {
        /**
         * Sets the Data directly on the new instance, which onCreateView then hands to
         * PlaneData.setupOnCreate.
         */
        fun create(data: Data): DebugprintFragment {
            val fragment = DebugprintFragment()
            fragment.mData = data
            return fragment
        }

        fun showDebugPrint(nullableNavigator: Navigator?) {
            if (nullableNavigator == null) {
                Toast.makeText(
                    App.currentActivity,
                    "navigator is null.\ntext",
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            // With two tracker entries and planes A and B the text reads "AppID = …", blank line,
            // each entry followed by a blank line, then "A=s1", blank line, "B=s2".
            val sb: StringBuilder = java.lang.StringBuilder()
            sb.append("AppID = " + App.appID)
            sb.appendLine()
            sb.appendLine()

            for (track in App.debugTracker.list()) {
                sb.append(track.text)
                sb.appendLine()
                sb.appendLine()
            }
            // Puts the blank-line separator only between planes, so no trailing blank lines follow
            // the last one.
            var isFirst = true
            for (plane in nullableNavigator.owner.planes) {
                if (!isFirst) {
                    sb.appendLine()
                    sb.appendLine()
                }
                sb.append(plane.getName() + "=" + plane.getState())
                isFirst = false
            }

            val text = sb.toString()
            // The debug print is not opened on top of the root plane
            val currentNode = nullableNavigator.current() ?: nullableNavigator.root
            // A null current() is treated as the root, so that case also only shows the toast.
            if (currentNode == nullableNavigator.root) {
                Toast.makeText(
                    App.currentActivity,
                    "navigator is root.\ntext",
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            // The text is built before the node exists, and the builder below captures it together
            // with the navigator.
            nullableNavigator.forward(NavigatorNode.create(object : Plane.UiBuilder<Data> {

                override fun getContainer(): ViewGroup? = null

                override fun newData(plane: Plane): Data {
                    LogAction.windowLoading(R.string.debugprint_title)

                    // The callback only logs the window closing and does not touch navigation.
                    return Data(nullableNavigator, plane, text, object : Data.Callback {
                        override fun closing(childdata: Data) {
                            LogAction.windowClosing(R.string.debugprint_title)
                        }
                    })
                }

                override fun getOwnerUI(data: Data): PlaneOwner.UIInterface? {
                    // May be null when the navigator's owner has no UI attached.
                    return data.navigator.owner.nullableUi
                }


                override fun newFragment(data: Data): Fragment {
                    return create(data)
                }
            }))
        }
    }
}
