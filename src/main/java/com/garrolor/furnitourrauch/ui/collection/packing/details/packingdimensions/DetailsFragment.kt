/*
 * Lists, as a flat tree, the dimensions of each order in App.db.ak whose unloading ID matches the
 * Data given to the screen. The order whose number also matches gets a selected package icon and
 * the others an unchecked one. The fragment is meant to be made through create(data), which sets
 * mData. In onCreateView that value and the view model's LiveData go to PlaneData.setupOnCreate,
 * and the result becomes mData. The back button and backAction first call the caller's
 * Callback.closing, then navigator.back(), and onDestroyView calls disposeUI on the plane.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.details.packingdimensions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.tree.TreeAdapter
import com.garrolor.furnitourrauch.adapters.tree.TreeImage
import com.garrolor.furnitourrauch.adapters.tree.data.TreeNode
import com.garrolor.furnitourrauch.adapters.tree.data.TreeRoot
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
import com.garrolor.furnitourrauch.databinding.CollectionDetailsPackingdimensionsFragmentBinding

import java.util.UUID

class DetailsFragment() : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface, PlaneDataFragment.Interface {
    override val title: String
        get() {
            return Strings.get(R.string.collection_details_packingdimensions_title)
        }

    /**
     * The order matters here: Callback.closing receives this Data before navigator.back() is asked
     * to leave the screen.
     */
    override fun backAction() {
        data.callback.closing(data)
        data.navigator.back()
    }
    private var _binding: CollectionDetailsPackingdimensionsFragmentBinding? = null
    private var mData: Data? = null
    private lateinit var mHandlers: PlaneDataHandlers
    private lateinit var viewModel: DetailsViewModel
    /**
     * This is a non-null view of mData, and it throws NullPointerException if mData is still null,
     * for example when setupOnCreate returned null.
     */
    private val data: Data
        get() {
            return mData!!
        }
    override val handlers: PlaneDataHandlers
        get() {
            return mHandlers
        }
    /**
     * Only valid between onCreateView and onDestroyView, because onDestroyView clears _binding and
     * a later read throws.
     */
    private val binding: CollectionDetailsPackingdimensionsFragmentBinding
        get() {
            return _binding!!
        }



    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(DetailsViewModel::class.java)
        _binding = CollectionDetailsPackingdimensionsFragmentBinding.inflate(inflater, container, false)
        // Needs the view model created above so its data LiveData can be passed in. The cast
        // accepts null, but any later read through data would then throw.
        mData = PlaneData.setupOnCreate(mData, viewModel.data) as Data?
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.common_back_button_text))
            backAction()
        }
        // Must run last, since building the tree reads both data and binding.
        initTreeview()

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Still works after _binding is cleared because it goes through mData, not the view
        // binding.
        data.plane.disposeUI()
    }





    /**
     * Walks App.db.ak.records in their stored order and skips records with another entladeID. If
     * none match, the returned root has no children.
     */
    private fun buildTreeRoot(): TreeRoot {
        val rootNode = TreeRoot()
        for (akAuftrag in App.db.ak.records) {

            if (akAuftrag.entladeID == data.entladeID ){

                // For example, with auftragNr "A2" in Data and records A1, A2 and A3 sharing the
                // entladeID, three nodes result. Only A2 uses the nodeOrder title and
                // PackageSelected, while the other two use nodeOrder2 and PackageUnchecked.
                if (akAuftrag.auftragNr == data.auftragNr)   {
                    val txt = Strings.get(
                        R.string.collection_details_packingdimensions_nodeOrder,
                        akAuftrag.auftragNr,
                        akAuftrag.auftragsLadefolge
                    )

                    addOrderDimensionNode(
                        root = rootNode,
                        imageId = TreeImage.ID.PackageSelected,
                        title = txt,
                        text = akAuftrag.getMaszeText()

                    )

                }
                else {
                    val txt = Strings.get(
                            R.string.collection_details_packingdimensions_nodeOrder2,
                            akAuftrag.auftragNr,
                            akAuftrag.auftragsLadefolge
                    )



                    addOrderDimensionNode(
                            root = rootNode,
                            imageId = TreeImage.ID.PackageUnchecked,
                            title = txt,
                            text = akAuftrag.getMaszeText()

                    )

                }
            }
        }



        return rootNode
    }

    private fun addOrderDimensionNode(
            root: TreeRoot,
            imageId: TreeImage.ID,
            title: String,
            text: String
    ): TreeNode {
        // Each order becomes one collapsed node directly under the root, with null as its second
        // argument. Its text comes from the record's getMaszeText.
        return root.adding(TreeNode(
                imageId,
                null,
                title,
                text,
                expanded = false
        ))
    }

    /**
     * Sets the layout manager once, while reloadTreeview can be called again to rebuild the list
     * from the database.
     */
    fun initTreeview() {
        val ctx = requireContext()
        binding.rv.layoutManager = LinearLayoutManager(ctx)
        reloadTreeview()
    }

    /**
     * Builds a new tree and installs a new TreeAdapter each time instead of updating the existing
     * one.
     */
    fun reloadTreeview() {
        val root = buildTreeRoot()

        val ctx = requireContext()
        binding.rv.adapter = TreeAdapter(binding.rv, ctx, root)
    }

    companion object {
        /**
         * Stores the Data on a new instance before it is shown, so onCreateView can pass it to
         * setupOnCreate.
         */
        fun create(data: Data): DetailsFragment {
            return DetailsFragment().apply {
                mData = data
            }
        }
    }

    /**
     * Holds the screen's arguments: entladeID picks which orders are listed and auftragNr which
     * one is highlighted. The navigator and plane are passed on to PlaneDataNavigatable.
     */
    class Data(
            navigator: Navigator,
            plane: Plane,
            val entladeID: UUID,
            val auftragNr: String,
            val callback: Callback
    ) : PlaneDataNavigatable(navigator, plane) {
        override val owner = PlaneDataFragment<DetailsFragment>()

        /**
         * The opener implements this to hear when the screen closes, and backAction calls it with
         * this Data.
         */
        interface Callback {
            fun closing(childdata: Data)
        }


    }
}
