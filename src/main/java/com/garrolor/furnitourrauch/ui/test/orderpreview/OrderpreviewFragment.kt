/*
 * Shows an order preview screen as one node of the plane navigator, with a back button and one
 * inflated collection-order record row. onCreateView gets the view model, settles the screen's
 * Data through PlaneData.setupOnCreate, attaches message handlers to the layout and wires the back
 * button. Resume and pause are forwarded to the Data's owner, and onDestroyView disposes the
 * plane's UI before it drops the binding.
 */
package com.garrolor.furnitourrauch.ui.test.orderpreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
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
import com.garrolor.furnitourrauch.databinding.CollectionOrderRvrecordBinding
import com.garrolor.furnitourrauch.databinding.CollectionOrderRvrecordColliBinding
import com.garrolor.furnitourrauch.databinding.OrderpreviewFragmentBinding

class OrderpreviewFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {

    override val title get() = Strings.get(R.string.orderpreview_title)


    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers get() = mHandlers

    private var mData: Data? = null
    /**
     * Throws a NullPointerException if read while mData is still null, so it is only read after
     * create or setupOnCreate has supplied a value.
     */
    private val data get() = mData!!

    private var _binding: OrderpreviewFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and then cleared.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: OrderpreviewViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(OrderpreviewViewModel::class.java)

        _binding = OrderpreviewFragmentBinding.inflate(inflater, container, false)

        // The result replaces mData, and back navigation and lifecycle forwarding all read it
        // through the non-null data getter.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        // Needs the inflated binding because messages are shown in layoutForMessages.
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        binding.backButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.common_back_button_text))
            backAction()
        }

        initPreview()
        return binding.root
    }


    override fun backAction() {
        // Leaving this screen is left to the navigator held in Data, not to the fragment manager.
        data.navigator.back()
    }

    /**
     * Pairs the navigator and plane with a callback whose closing method receives this Data.
     */
    class Data(navigator: Navigator, plane: Plane, val callback: Callback) :
        PlaneDataNavigatable(navigator, plane) {
        override val owner = PlaneDataFragment<OrderpreviewFragment>()
        interface Callback {
            fun closing(childdata: Data)
        }
    }

    override fun onDestroyView() {
        // Runs before _binding is cleared, so the plane releases its UI while the views still
        // exist.
        data.plane.disposeUI()
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        data.owner.resume(this)
    }

    override fun onPause() {
        super.onPause()

        data.owner.pause()
    }



    companion object {
        /**
         * Sets mData directly on the new instance, because the no-argument constructor alone
         * leaves it null.
         */
        fun create(data: Data): OrderpreviewFragment {
            val fragment = OrderpreviewFragment()
            fragment.mData = data
            return fragment
        }
    }

    fun initPreview(){
        val layout = binding.centeredLayout
        addCollectionOrderRvrecord(layout)
    }

    fun addCollectionOrderRvrecord(parent : ViewGroup){
        // With attachToParent set to true, the root is added to parent here, and its layout params
        // are then replaced with full width and wrapped height.
        val container = CollectionOrderRvrecordBinding.inflate(layoutInflater, parent, true).root
        container.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

    }

    fun CollectionOrderRvrecordUnit(parent : ViewGroup){
        // Inflates the colli row into parent the same way, with full width and wrapped height.
        val container = CollectionOrderRvrecordColliBinding.inflate(layoutInflater, parent, true).root
        container.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

    }
}
