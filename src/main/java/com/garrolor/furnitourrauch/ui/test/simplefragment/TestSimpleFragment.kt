/*
 * Shows a simple test screen inside the plane navigator: a text line observed from the view model
 * and a back button that navigates back. The fragment gets its Data through create and passes it,
 * together with the view model's data holder, to setupOnCreate in onCreateView. Only after that
 * does it build the message handlers and listeners. onDestroyView clears the binding and disposes
 * the plane's UI.
 */
package com.garrolor.furnitourrauch.ui.test.simplefragment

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
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.TestSimplefragmentBinding

/**
 * Supplies the title, back handling and handlers that the navigator and plane data types ask for;
 * the title is read from string resources on every access.
 */
class TestSimpleFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface, PlaneDataFragment.Interface {

    private var _binding: TestSimplefragmentBinding? = null
    override val title: String get() {return Strings.get(R.string.test_title)}

    // region Data
    private var mData: Data? = null
    /**
     * Throws while mData is still null; mData is set by create and replaced in onCreateView, so
     * any earlier read fails.
     */
    private val data get() = mData!!

    /**
     * Navigation state handed in by whoever opens this screen; each Data object creates its own
     * PlaneDataFragment owner.
     */
    class Data(
        navigator: Navigator,
        plane: Plane,
        val callback: Callback
    ) : PlaneDataNavigatable(navigator, plane) {
        interface Callback {
            fun closing(childdata: Data)
        }

        override val owner: PlaneDataFragment<TestSimpleFragment> get() {return mOwner}
        private val mOwner= PlaneDataFragment<TestSimpleFragment>()
    }

    companion object {
        /**
         * Sets mData directly on the new instance rather than through arguments, so a fragment
         * made any other way has mData null until setupOnCreate runs.
         */
        fun create(data: Data): TestSimpleFragment {
            val fragment = TestSimpleFragment()
            fragment.mData = data
            return fragment
        }
    }

    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers: PlaneDataHandlers get() {return mHandlers}

    private val binding get() = _binding!!
    private lateinit var viewModel: TestSimpleFragmentViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewModel = ViewModelProvider(this).get(TestSimpleFragmentViewModel::class.java)
        _binding = TestSimplefragmentBinding.inflate(inflater, container, false)

        // Runs before the handlers and listeners are built, so later code that reads data sees the
        // value returned here rather than the one from create.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        // UI
        viewModel.text.observe(viewLifecycleOwner) { binding.text.setText(it) }
        // The click is logged under the back button's label text before navigating.
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.common_back_button_text))
            backAction()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point binding throws, because the view it pointed to is gone.
        _binding = null
        data.plane.disposeUI()
    }

    /**
     * Shared by the navigator's back handling and the back button's click listener.
     */
    override fun backAction() {
        data.navigator.back()
    }
    // endregion
}
