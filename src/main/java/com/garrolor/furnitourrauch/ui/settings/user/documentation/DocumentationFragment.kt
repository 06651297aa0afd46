/*
 * Shows the user manual as a PDF inside a plane-navigator screen that has a single back button.
 * create() attaches the Data before the fragment has a view. onCreateView then reconciles that
 * Data with the copy in DocumentationViewModel, builds the message handlers and wires up the back
 * button. Going back first reports the closing to the Data's callback and then asks the navigator
 * to step back. onDestroyView drops the binding and disposes the plane's UI.
 */
package com.garrolor.furnitourrauch.ui.settings.user.documentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsUserDocumentationFragmentBinding

class DocumentationFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {
    companion object {
        /**
         * Stores the Data in a field rather than a Bundle; onCreateView later passes this field
         * and the view model's slot to PlaneData.setupOnCreate.
         */
        fun create(data: Data): DocumentationFragment {
            val fragment = DocumentationFragment()
            fragment.mData = data
            return fragment
        }
    }

    /**
     * Navigation state for this screen; its callback receives this same Data when the screen
     * closes.
     */
    class Data(navigator: Navigator, plane: Plane, val callback: Callback) :
        PlaneDataNavigatable(navigator, plane) {
        override val owner = PlaneDataFragment<DocumentationFragment>()

        interface Callback {
            fun closing(childdata: Data)
        }
    }

    override val title: String get() {
        return Strings.get(R.string.settings_user_documentation_title)
    }

    /**
     * Non-null only between onCreateView and onDestroyView, and the binding getter throws outside
     * that window.
     */
    private var _binding: SettingsUserDocumentationFragmentBinding? = null
    private var mData: Data? = null
    private lateinit var mHandlers: PlaneDataHandlers
    private lateinit var viewModel: DocumentationViewModel
    /**
     * Throws if no Data was supplied by create() or by the setup step in onCreateView.
     */
    private val data: Data
        get() = mData!!
    private val binding: SettingsUserDocumentationFragmentBinding
        get() = _binding!!

    /**
     * mHandlers is lateinit, so reading handlers before onCreateView has run throws.
     */
    override val handlers: PlaneDataHandlers get() {
        return mHandlers
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(DocumentationViewModel::class.java)
        _binding = SettingsUserDocumentationFragmentBinding.inflate(inflater, container, false)
        //observe plane data
        mData = PlaneData.setupOnCreate(mData, viewModel.data) as Data
        // The handlers use a layout from the inflated binding, so this step must come after
        // inflation.
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        viewModel.backButtonText.observe(viewLifecycleOwner) { s: String ->
            binding.backButtonText.text = s
        }

        // Logs the label currently shown, then runs the same back action used by the navigator's
        // back interface.
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            backAction()
        }

        // Configures the PDF view with the user manual file from App.db and opens it at page index
        // 0; load() comes last because the earlier calls only set options on the loader.
        val documentationPdfLoader = binding.pdfView.fromFile(App.db.usermanual)
        documentationPdfLoader.defaultPage(0)
        documentationPdfLoader.spacing(10)
        documentationPdfLoader.spacing(10)
        documentationPdfLoader.load()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so any later use of the binding getter fails instead of reaching
        // the destroyed view.
        _binding = null
        data.plane!!.disposeUI()
    }

    override fun backAction() {
        data.callback.closing(data)
        // The callback runs before navigator.back(), so it receives the Data before any navigation
        // happens.
        data.navigator!!.back()
    }
}
