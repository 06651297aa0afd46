/*
 * Shows a read-only tree of details for one packing record (looked up by psID) and for every order
 * that belongs to the same unloading record (entladeID). The IDs, navigator and callback travel in
 * Data, which is either handed to create or restored from the view model in onCreateView before
 * anything reads it. buildTreeRoot queries App.db and builds a TreeRoot, and reloadTreeview wraps
 * it in a new TreeAdapter and moves the action-button subscription to that adapter. An
 * action-button press resolves the record's order and runs executeButtonAkLoeschen in a background
 * Execute.Process, which shows a wait indicator and, if the result reports a change, sets
 * mustLoadList and rebuilds the tree on the main thread. Back and action presses return early
 * while the wait lock list is locked, and backAction reports the Data to the callback before
 * navigating back.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.details.packing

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
import com.garrolor.furnitourrauch.adapters.tree.data.TreeItem
import com.garrolor.furnitourrauch.adapters.tree.data.TreeNode
import com.garrolor.furnitourrauch.adapters.tree.data.TreeRoot
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.extensions.ifSet
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.extensions.toLabelName
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.defaultErrorHandler
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.database.common.IdMissedException
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.CollectionDetailsPackingFragmentBinding
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import org.threeten.bp.Instant
import java.util.UUID

class DetailsFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {
    /**
     * Set either by create or by PlaneData.setupOnCreate in onCreateView; data asserts non-null,
     * so reading it before either has run throws a NullPointerException.
     */
    private var mData: Data? = null
    internal val data get() = mData!!
    /**
     * Assigned only in onCreateView, so handlers throws UninitializedPropertyAccessException if it
     * is used before the view is created.
     */
    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers: PlaneDataHandlers get() = mHandlers

    override val title get() = Strings[R.string.collection_details_packing_title]

    /**
     * Receives action-button notifications from the current TreeAdapter, because reloadTreeview
     * registers the adapter's event here. The button's tag is expected to be the UUID of a packing
     * record, and that record's order ID is what executeButtonAkLoeschen receives.
     */
    private val actionButtonEvent = RepositoryObservable.Binder<TreeItem> { notifyData ->
        val li = handlers.wait.locklist
        // Presses that arrive while a wait lock is held are ignored instead of queued.
        if (li.isLocked) return@Binder
        var vater: Teile.Record? = null
        try {
            // A missing tag or a tag that is not a UUID is replaced by UUIDTools.empty and goes
            // through the same lookup, so only IdMissedException is caught and shown; any other
            // exception propagates out of the binder.
            vater = App.db.ps.find.recordOrThrow(notifyData.node.actionButton?.tag as? UUID ?: UUIDTools.empty)
        } catch (e: IdMissedException) {
            ToastMessages.errorDialog(handlers.toast, e)
        }
        // Reached with null only after the error dialog has been shown, so the press ends without
        // further action.
        if (vater == null) return@Binder

        // This order lookup is not inside the try block, so a missing order ID is not turned into
        // an error dialog here.
        val ak = App.db.ak.find.recordOrThrow(vater.akID)
        executeButtonAkLoeschen(data.navigator, ak.id)
    }


    companion object {
        /**
         * The data is stored on the instance and not in the fragment arguments, so after
         * recreation it comes back through the view model in onCreateView.
         */
        fun create(data: Data) = DetailsFragment().also { it.mData = data }
    }

    private var _binding: CollectionDetailsPackingFragmentBinding? = null
    private val binding: CollectionDetailsPackingFragmentBinding get() = _binding!!
    private lateinit var viewModel: DetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the view model and the Data it holds survive configuration
        // changes of the same fragment.
        viewModel = ViewModelProvider(this)[DetailsViewModel::class.java]
        _binding = CollectionDetailsPackingFragmentBinding.inflate(inflater, container, false)
        // Must run before mHandlers, the back button and initTreeview, because all of them read
        // data; the reconciled result replaces mData for every later access.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        binding.backButton.setOnClickListener {
            // The click is logged before the lock check, so presses ignored during a wait still
            // appear in the log.
            LogAction.buttonClick(Strings[R.string.common_back_button_text])
            if (handlers.wait.locklist.isLocked) return@setOnClickListener
            backAction()
        }

        initTreeview()

        return binding.root
    }

    override fun onDestroyView() {
        // Stops tree-button events from reaching this fragment before the binding is dropped,
        // because the handler reads handlers and data.
        actionButtonEvent.removeAll()
        super.onDestroyView()
        _binding = null
        // Runs after _binding is cleared, so disposeUI must not reach back into this fragment's
        // views.
        data.plane.disposeUI()
    }

    override fun onPause() {
        // The owner is paused before the fragment's own pause and resumed with this fragment after
        // super.onResume. The background process reaches the fragment only through data.owner
        // (onMain and waitFor), so it depends on this pairing.
        data.owner.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        data.owner.resume(this)
    }

    /**
     * The callback is told first, so it sees this Data, including mustLoadList, before the
     * navigator leaves the plane.
     */
    override fun backAction() {
        data.callback.closing(data)
        data.navigator.back()
    }

    /**
     * Builds the whole tree from the database on each call. If the record for psID exists, a
     * "current package" section is added with completion state, properties, order, parent and
     * children. A section listing the orders of the unloading record is always appended.
     */
    private fun buildTreeRoot(): TreeRoot {
        val entlade = App.db.entlade.find.record(data.entladeID)
        val vater = App.db.ps.find.record(data.psID)
        // ak is nullable, and the order section below checks it, so that section stays empty when
        // no order is found.
        val ak: Auftraege.Record? = vater.ifSet({ App.db.ak.find.record(it.akID) }) { null }

        val tree = TreeRoot()
        if (vater != null) {
            val vaterNode = tree.adding(
                TreeNode(
                    TreeImage.ID.CheckedTrue,
                    null,
                    Strings[R.string.collection_details_packing_nodeActualPackage]
                )
            )
            // The completion node's icon and text depend on state.isVerarbeitet, and the state and
            // scan-status rows are attached beneath it.
            vaterNode.adding(
                if (vater.state.isVerarbeitet)
                    TreeNode(
                        TreeImage.ID.CheckedTrue,
                        null,
                        Strings[R.string.collection_details_packing_nodeCompletedYes]
                    )
                else
                    TreeNode(
                        TreeImage.ID.CheckedFalse,
                        null,
                        Strings[R.string.collection_details_packing_nodeCompletedNo]
                    )
            ).apply {
                adding(
                    TreeNode(
                        TreeImage.ID.Edit,
                        Strings[R.string.collection_details_packing_nodeState],
                        vater.statusText
                    )
                )
                adding(
                    TreeNode(
                        TreeImage.ID.Edit,
                        Strings[R.string.collection_details_packing_nodeUnloaded],
                        when (vater.statusScann) {
                            Teile.StatusScanns.None -> Strings[R.string.collection_details_packing_nodeStateNone]
                            Teile.StatusScanns.Gescannt -> Strings[R.string.collection_details_packing_nodeStateScanned]
                            Teile.StatusScanns.ManuellEntladen -> Strings[R.string.collection_details_packing_nodeStateManually]
                            Teile.StatusScanns.NurVaterGescannt -> Strings[R.string.collection_details_packing_nodeStateParentScanned]
                            Teile.StatusScanns.NurVaterManuellEntladen -> Strings[R.string.collection_details_packing_nodeStateParentManually]
                        },
                    )
                )
            }
            vaterNode.adding(
                TreeNode(
                    TreeImage.ID.BusinessCard,
                    null,
                    Strings[R.string.collection_details_packing_nodeProperties]
                )
            ).apply {
                adding(
                    TreeNode(
                        TreeImage.ID.Dot,
                        Strings[R.string.collection_details_packing_nodeLabel],
                        "${vater.artikelKurzbez}\n${vater.artikelBez1}\n${vater.artikelBez2}"
                    )
                )
                adding(
                    TreeNode(
                        TreeImage.ID.Dot,
                        Strings[R.string.collection_details_packing_nodeStopper],
                        vater.anschlag
                    )
                )
                adding(
                    TreeNode(
                        TreeImage.ID.Dot,
                        Strings[R.string.collection_details_packing_nodeOrder],
                        vater.auftragNr
                    )
                )
                adding(
                    TreeNode(
                        TreeImage.ID.Dot,
                        Strings[R.string.collection_details_packing_nodeOrderPos],
                        vater.auftragPos.toString()
                    )
                )
                adding(
                    TreeNode(
                        TreeImage.ID.Dot, Strings[R.string.collection_details_packing_nodeFLSState],
                        vater.flsStatus.toString()
                    )
                )
                adding(
                    TreeNode(
                        TreeImage.ID.Dot, Strings[R.string.collection_details_packing_nodeChilds],
                        vater.kinder.toString()
                    )
                )
                adding(
                    TreeNode(
                        TreeImage.ID.Dot,
                        Strings[R.string.collection_details_packing_nodeLoadingFailureReason],
                        vater.verladeAusfallGrund
                    )
                )
                adding(
                    TreeNode(
                        TreeImage.ID.Dot, Strings[R.string.collection_details_packing_nodeDimensions],
                        vater.masze
                    )
                )
            }
            vaterNode.adding(
                TreeNode(
                    TreeImage.ID.Package,
                    null,
                    Strings[R.string.collection_details_packing_nodeOrder2]
                )
            ).apply {
                if (ak != null) {
                    adding(
                        TreeNode(
                            TreeImage.ID.Dot,
                            Strings[R.string.collection_details_packing_nodeOrderNr],
                            ak.auftragNr
                        )
                    )
                    adding(
                        TreeNode(
                            TreeImage.ID.Certified,
                            Strings[R.string.collection_details_packing_nodeCommission],
                            "${ak.kommName1}\n${ak.kommName2}"
                        )
                    )
                    // Instant.MIN is treated as "no production date" and shown as an empty string;
                    // any other value is formatted with CommonInstantFormats.dd_mm_yyyy.
                    adding(
                        TreeNode(
                            TreeImage.ID.Clock,
                            Strings[R.string.collection_details_packing_nodeProduced],
                            (ak.prodDatum == Instant.MIN)
                                .iIf({ "" }) { CommonInstantFormats.dd_mm_yyyy.toForeign(ak.prodDatum) }
                        )
                    )
                    adding(
                        TreeNode(
                            TreeImage.ID.Parts,
                            Strings[R.string.collection_details_packing_nodeParts],
                            ak.teile.toString()
                        )
                    )
                    adding(
                        TreeNode(
                            TreeImage.ID.User,
                            Strings[R.string.collection_details_packing_nodeCustomerNr],
                            ak.kundeNr.toString()
                        )
                    )
                    adding(
                        TreeNode(
                            TreeImage.ID.Way,
                            Strings[R.string.collection_details_packing_nodeUnloadingPoint],
                            ak.entladestellenInfo()
                        )
                    )
                    adding(
                        TreeNode(
                            TreeImage.ID.Dot, Strings[R.string.collection_details_packing_nodePitch],
                            ak.stellplatz
                        )
                    )
                    adding(
                        TreeNode(
                            TreeImage.ID.Dot,
                            Strings[R.string.collection_details_packing_nodeDeliveryTarget],
                            ak.versandzielNr.toString()
                        )
                    )
                    // A row with no label, carrying only the dimension text of the order.
                    adding(
                        TreeNode(
                            TreeImage.ID.Dot, null, ak.getMaszeText()
                        )
                    )
                }
            }
            vaterNode.adding(
                TreeNode(TreeImage.ID.Package, null, Strings[R.string.collection_details_packing_nodeParent])
            ).apply {
                // The parent is looked up by the record's vaterNveBarcode; when none is found, a
                // single placeholder row is shown instead of the parent's label.
                val vaterbarcode = App.db.ps.getItemByVater(vater.vaterNveBarcode)
                if (vaterbarcode == null) {
                    adding(
                        TreeNode(
                            TreeImage.ID.Empty,
                            null,
                            Strings[R.string.collection_details_packing_nodeParent_doesnt_exists]
                        )
                    )
                } else {
                    adding(
                        TreeNode(
                            TreeImage.ID.Dot,
                            Strings[R.string.collection_details_packing_nodeLabel],
                            vaterbarcode.artikelKurzbez
                        )
                    )
                }
            }
            vaterNode.adding(
                TreeNode(TreeImage.ID.Parts, null, Strings[R.string.collection_details_packing_nodeChilds].toLabelName)
            ).apply {
                // Each child yields one row with its short article label; an empty list yields one
                // placeholder row instead.
                val kinder = App.db.ps.getAllKinder(vater)
                if (kinder.isEmpty())
                    adding(
                        TreeNode(
                            TreeImage.ID.Empty,
                            null,
                            Strings[R.string.collection_details_packing_nodeChilds_doesnt_exists]
                        )
                    )
                else {
                    kinder.forEach {
                        adding(
                            TreeNode(
                                TreeImage.ID.Dot,
                                Strings[R.string.collection_details_packing_nodeLabel],
                                it.artikelKurzbez
                            )
                        )
                    }
                }
            }
        }
        tree.adding(
            TreeNode(
                TreeImage.ID.Package,
                null,
                Strings[R.string.collection_details_packing_nodeAllOrders]
            )
        ).apply {
            // Scans every order record and keeps those whose entladeID equals the unloading
            // record's ID. If the unloading record isn't found, entlade?.id is null, so only
            // orders with a null entladeID would match.
            App.db.ak.records.forEach {
                if (it.entladeID == entlade?.id) {
                    val aktitle =
                        Strings.get(R.string.collection_details_packing_nodeOrder3, it.auftragNr)
                    adding(
                        TreeNode(
                            TreeImage.ID.Package,
                            null,
                            if (vater?.akID == it.id) {
                                Strings.get(R.string.collection_details_packing_nodeOrder4, aktitle)
                            } else {
                                aktitle
                            }
                        )
                    ).apply {
                        adding(
                            TreeNode(
                                TreeImage.ID.Certified,
                                Strings[R.string.collection_details_packing_nodeCommission],
                                "${it.kommName1}\n${it.kommName2}"
                            )
                        )
                        adding(
                            TreeNode(
                                TreeImage.ID.Clock,
                                Strings[R.string.collection_details_packing_nodeProduced],
                                CommonInstantFormats.dd_mm_yyyy.toForeign(it.prodDatum)
                            )
                        )
                        adding(
                            TreeNode(
                                TreeImage.ID.Parts,
                                Strings[R.string.collection_details_packing_nodeParts],
                                it.teile.toString()
                            )
                        )
                        adding(
                            TreeNode(
                                TreeImage.ID.User,
                                Strings[R.string.collection_details_packing_nodeCustomerNr],
                                it.kundeNr.toString()
                            )
                        )
                        adding(
                            TreeNode(
                                TreeImage.ID.Way,
                                Strings[R.string.collection_details_packing_nodeTourNr],
                                it.tourNr.toString()
                            )
                        )
                        adding(
                            TreeNode(
                                TreeImage.ID.Dot,
                                Strings[R.string.collection_details_packing_nodeUnloadingPoint],
                                it.entladestellenInfo()
                            )
                        )
                        adding(
                            TreeNode(
                                TreeImage.ID.Dot,
                                Strings[R.string.collection_details_packing_nodePitch],
                                it.stellplatz
                            )
                        )
                        adding(
                            TreeNode(
                                TreeImage.ID.Dot,
                                Strings[R.string.collection_details_packing_nodeDeliveryTarget],
                                it.versandzielNr.toString()
                            )
                        )
                        adding(
                            TreeNode(
                                TreeImage.ID.Dot,
                                Strings[R.string.collection_details_packing_nodeDimensions],
                                it.getMaszeText()
                            )
                        )
                    }
                }
            }
        }
        return tree
    }

    fun initTreeview() {
        // The layout manager is set once here; later reloads only swap the adapter.
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        reloadTreeview()
    }

    /**
     * Called when the view is created and again on the main thread after a change is reported. The
     * tree is built first and the old subscriptions are removed before the new adapter's event is
     * registered, so presses are handled only for the adapter that is about to be shown.
     */
    fun reloadTreeview() {
        val tree = buildTreeRoot()
        actionButtonEvent.removeAll()
        val tv = TreeAdapter(binding.rv, requireContext(), tree)
        actionButtonEvent.register(tv.getActionButtonEvent())
        binding.rv.adapter = tv
    }

    /**
     * Launches an Execute.Process whose onProcess shows the wait, runs processing and hides the
     * wait again; onError hides the wait and reports the exception.
     */
    fun executeButtonAkLoeschen(navigator: Navigator, akID: UUID) {
        object : Execute.Process {
            /**
             * The same LockItem instance is passed when the wait is shown and when it is cleared,
             * both in onProcess and in onError.
             */
            val li = LockItem("buttonAbbruch")

            suspend fun setWait(setIt: Boolean) {
                // The process runs in suspend code, so wait-indicator changes are sent to the main
                // thread through the owner.
                data.owner.onMain { handlers.wait.setIt(setIt, li, WaitHandler.Style.Visible) }
            }

            override suspend fun onProcess() {
                setWait(true)
                processing()
                setWait(false)
            }

            override suspend fun onError(exception: java.lang.Exception) {
                setWait(false)
                // The toast handler is taken from the fragment returned by owner.waitFor() rather
                // than from this fragment's captured handlers.
                defaultErrorHandler(data.owner.waitFor().handlers.toast, exception)
            }

            suspend fun processing() {
                // The Data is captured once, so the flag set below and the IDs passed to the
                // action belong to the same instance.
                val fragData = data
                val handlers = fragData.owner.waitFor().handlers
                // Passes the unloading record's ID and the criterion type Auftragsebene along with
                // the order ID and the navigator.
                val result = Actions.buttonAkLoeschen(
                    navigator, handlers.toast, akID, fragData.entladeID, Kriterien.Typen.Auftragsebene
                )
                // When nothing changed, neither the flag nor the tree is touched. When something
                // changed, the flag is set and the tree is rebuilt together on the main thread.
                if (result.changed) {
                    data.owner.onMain {
                        fragData.mustLoadList = true
                        reloadTreeview()
                    }
                }
            }
        }.launch()
    }

    /**
     * Carries everything the fragment needs across recreation: the navigator and plane for the
     * base class, the IDs used by buildTreeRoot, and the callback that backAction notifies.
     */
    class Data(navigator: Navigator, plane: Plane,
               val entladeID: UUID, val psID: UUID, val displayOnly: Boolean,
               val callback: Callback
    ) : PlaneDataNavigatable(navigator, plane) {
        /**
         * Links this Data to whichever DetailsFragment instance is currently resumed; the
         * background process uses it to reach the UI.
         */
        override val owner = PlaneDataFragment<DetailsFragment>()
        /**
         * Starts false and is set to true only after buildButtonAkLoeschen's action reports a
         * change; the callback receives this Data, flag included, on back.
         */
        var mustLoadList = false

        /**
         * A fun interface, so callers can pass a lambda. It is invoked from backAction before
         * navigator.back.
         */
        fun interface Callback {
            fun closing(childdata: Data)
        }
    }
}
