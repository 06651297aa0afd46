/*
 * Builds a read-only tree view of one unloading record: a detail branch with its state, counts,
 * holding time, ramp and its orders with their parts, and a branch that collects the parts whose
 * status is nonzero. The fragment is made through create, and onCreateView then resolves its Data
 * through PlaneData.setupOnCreate, wires the back and select-bad buttons, and builds the tree
 * once. buildTreeRoot reads the records from App.db and returns a TreeRoot, which reloadTreeview
 * hands to a new TreeAdapter. buildTreeRoot stores the bad-parts node in ndBadParts, and
 * selectbadAction later opens that node.
 */
package com.garrolor.furnitourrauch.ui.collection.signature.details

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
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.database.DBView
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.database.common.Comparers
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.CollectionDetailsSignatureFragmentBinding
import com.garrolor.furnitourrauch.ui.collection.holdingtime.TimeItem
import java.util.UUID

class DetailsFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
										   PlaneDataFragment.Interface {
	
	
	/**
	 * Carries the unloading record ID and the callback that the fragment tells when it closes, in
	 * addition to the navigator and plane that PlaneDataNavigatable needs.
	 */
	class Data(navigator: Navigator, plane: Plane, val entladeID: UUID, val callback: Callback):
		PlaneDataNavigatable(navigator, plane) {
		override val owner: PlaneDataFragment<DetailsFragment> = PlaneDataFragment()
		
		
		interface Callback {
			
			// Called by backAction with this Data before the navigator goes back, so the receiver
			// runs while this fragment is still the current one.
			fun closing(childdata: Data)
			
		}
	}
	
	companion object {
		/**
		 * Sets mData directly on a new instance, so the instance must come from here and not from
		 * the bare constructor if data is read before onCreateView runs.
		 */
		fun create(data: Data): DetailsFragment {
			
			val fragment = DetailsFragment()
			fragment.mData = data
			return fragment
			
		}
	}
	
	/**
	 * Throws if it is read while mData is still null, that is before create or onCreateView has
	 * assigned it.
	 */
	private val data: Data get() = mData!!
	private var mData: Data? = null
	/**
	 * Set only by buildTreeRoot once both records are found; it stays null if the first build
	 * returns early, and selectbadAction then does nothing.
	 */
	private var ndBadParts: TreeNode? = null
	
	private lateinit var viewModel: DetailsViewModel
	
	private var _binding: CollectionDetailsSignatureFragmentBinding? = null
	
	// This property is only valid between onCreateView and
	// onDestroyView.
	private val binding get() = _binding!!
	override val title: String get() = Strings[R.string.collection_details_signature_title]
	override val handlers: PlaneDataHandlers get() = mHandlers
	private lateinit var mHandlers: PlaneDataHandlers
	
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
							 ): View {
		viewModel = ViewModelProvider(this)[DetailsViewModel::class.java]
		_binding = CollectionDetailsSignatureFragmentBinding.inflate(inflater,
																	 container, false)
		// The value returned from setupOnCreate, which gets both the value given to create and the
		// view model's data, replaces mData, and every later data access uses it.
		mData = PlaneData.setupOnCreate(mData, viewModel.data)
		mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)
		
		binding.backButton.setOnClickListener {
			LogAction.buttonClick(Strings[R.string.common_back_button_text])
			backAction()
		}
		binding.selectbadButton.setOnClickListener {
			LogAction.buttonClick(Strings[R.string.collection_details_signature_selectbad_button_text])
			selectbadAction()
		}
		
		// Must run after _binding is set, because the tree setup reads binding.rv.
		initTreeview()
		
		return binding.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
		// The binding is already null here, so plane.disposeUI runs after this fragment no longer
		// holds any reference to its views.
		data.plane.disposeUI()
	}
	
	override fun backAction() {
		data.callback.closing(data)
		data.navigator.back()
	}
	
	/**
	 * Returns an empty root if either the unloading record or its actual order record is missing,
	 * so the list then shows nothing and ndBadParts keeps its earlier value.
	 */
	private fun buildTreeRoot(): TreeRoot {
		
		var root = TreeRoot()
		val entladeRec = App.db.entlade.find.record(data.entladeID) ?: return root
		val akRec = App.db.ak.find.record(entladeRec.actualAkID) ?: return root
		
		val entladen = DBView.Entladen(App.db.ak, App.db.ps,
									   App.config.fromRemote.root.unloadingPoint.singleOrderPicking.value)
		// The view is filled for this unloading ID and then updated before its list is read, so
		// the sort and both loops below work on the refreshed items.
		entladen.fill(data.entladeID)
		entladen.update(UUIDTools.empty, true, false, "")
		
		// Descending by order position, then by part position
		entladen.list.sortWith { x, y ->
			Comparers.sortingCascade().resolve({ -x.posAk.compareTo(y.posAk) },
											   { -x.posPs.compareTo(y.posPs) })
		}
		
		// The full detail branch is built only when the unloading status is 0; for any other
		// status the root holds only the marked-parts branch.
		if (entladeRec.status == 0) {
			// Stays true only if every item has both order status 0 and part status 0; one nonzero
			// status gives the Exclamation icon instead of the check.
			var ok = true
			entladen.list.forEach { item ->
				if (item.akRecord.status != 0) ok = false
				if (item.psRecord.status != 0) ok = false
			}
			
			var nodeEntlade = root.adding(TreeNode(iIf(ok, TreeImage.ID.CheckedTrue,
													   TreeImage.ID.Exclamation),
												   null,
												   Strings[R.string.collection_details_signature_nodeUnloadingPriority,
														   akRec.entladeStelle],
												   null, null, false))
			nodeEntlade.adding(TreeNode(TreeImage.ID.Edit,
										Strings[R.string.collection_details_signature_nodeState],
										entladeRec.statusText, null, null, false))
			nodeEntlade.adding(TreeNode(TreeImage.ID.Package,
										Strings[R.string.collection_details_signature_nodeOrders],
										Strings[R.string.collection_details_signature_nodeOrders2,
												entladeRec.auftraege.toString(),
												App.db.ak.countKritAk(data.entladeID,
																	  App.db.ps).toString()],
										null, null, false))
			nodeEntlade.adding(TreeNode(TreeImage.ID.Parts,
										Strings[R.string.collection_details_signature_nodeParts],
										Strings[R.string.collection_details_signature_nodeParts2,
												entladeRec.teile.toString(),
												App.db.ak.countKritTeile(data.entladeID,
																		 App.db.ps).toString()],
										null, null, false))
			nodeEntlade.adding(TreeNode(TreeImage.ID.Dot, null, entladeRec.maszeText, null, null, false))
			
			// Both texts stay empty when no holding time is set, but the clock node and its two
			// children are still added.
			var standzeitMin = ""
			var standzeitUrs = ""
			if (entladeRec.standzeitIsSet) {
				standzeitMin = TimeItem(entladeRec.standzeitMinuten).text
				standzeitUrs = entladeRec.standzeitUrsache
			}
			val nodeEntladeStandzeit =
				nodeEntlade.adding(TreeNode(TreeImage.ID.Clock, null,
											Strings[R.string.collection_details_unloading_holdingtime],
											null, null, false))
			nodeEntladeStandzeit.adding(TreeNode(TreeImage.ID.Dot,
												 Strings[R.string.collection_details_unloading_holdingtimeTime],
												 standzeitMin, null, null, false))
			nodeEntladeStandzeit.adding(TreeNode(TreeImage.ID.Dot,
												 Strings[R.string.collection_details_unloading_holdingtimeReason],
												 standzeitUrs, null, null, false))
			
			nodeEntlade.adding(TreeNode(iIf(entladeRec.rampeVorhanden,
											TreeImage.ID.CheckedTrue, TreeImage.ID.CheckedFalse),
										null,
										iIf(entladeRec.rampeVorhanden,
											Strings[R.string.collection_details_unloading_rampExistsYes],
											Strings[R.string.collection_details_unloading_rampExistsNo]),
										null, null, false))
			
			// An order node is made only when the order ID differs from the previous item's, so
			// each run of consecutive items of one order gives one node. Example: after the
			// descending sort, items with order IDs A, A, B give nodes for A and B only.
			var lastAkID = UUIDTools.empty
			entladen.list.forEach { item ->
				if (lastAkID != item.akRecord.id) {
					lastAkID = item.akRecord.id
					
					// An order with status 0 takes its icon from how Actions.getPsState rates its
					// parts: all ok gives a check, partly ok gives the exclamation, all bad gives
					// a cross. Any nonzero order status shows the cross directly.
					var nodeAk =
						nodeEntlade.adding(TreeNode(if (item.akRecord.status == 0)
														when (Actions.getPsState(item.akRecord,
																				 entladen.ps.records)) {
															Actions.PsState.AllOk -> TreeImage.ID.CheckedTrue
															Actions.PsState.PartialOk -> TreeImage.ID.Exclamation
															Actions.PsState.AllBad -> TreeImage.ID.CheckedFalse
														}
													else TreeImage.ID.CheckedFalse,
													null,
													Strings[R.string.collection_details_signature_nodeNthOrder,
															item.posAk.toString()],
													item.akRecord.auftragNr,
													null, false))
					
					nodeAk.adding(TreeNode(TreeImage.ID.Way,
										   Strings[R.string.collection_details_signature_nodeTarget],
										   item.akRecord.versandzielName1
										   + "\n" + item.akRecord.versandzielName2,
										   null, null, false))
					nodeAk.adding(TreeNode(TreeImage.ID.Edit,
										   Strings[R.string.collection_details_signature_nodeState],
										   item.akRecord.statusText,
										   null, null, false))
					nodeAk.adding(TreeNode(TreeImage.ID.Parts,
										   Strings[R.string.collection_details_signature_nodeParts],
										   Strings[R.string.collection_details_signature_nodeTarget2,
												   item.akRecord.teile.toString(),
												   App.db.ps.countKritTeile(
													   item.akRecord.id).toString()],
										   null, null, false))
					nodeAk.adding(TreeNode(TreeImage.ID.Dot, null, item.akRecord.getMaszeText(), null, null, false))
					
					// The whole list is scanned again for the parts of this order, so the parts
					// keep the descending part-position order from the sort. The work grows with
					// the square of the list length.
					entladen.list.forEach { item2 ->
						if (item2.psRecord.akID == item.akRecord.id) {
							
							val nodePs = nodeAk.adding(TreeNode(iIf(item2.psRecord.status == 0,
																	TreeImage.ID.CheckedTrue,
																	TreeImage.ID.CheckedFalse),
																Strings[R.string.collection_details_signature_nodeNthPart,
																		item2.posPs.toString()],
																Strings[R.string.collection_details_signature_nodeOrderNrPos,
																		item2.psRecord.auftragNr,
																		item2.psRecord.auftragPos.toString()],
																null, null, false))
							nodePs.adding(TreeNode(TreeImage.ID.BusinessCard,
												   Strings[R.string.collection_details_signature_nodeLabel],
												   item2.psRecord.artikelKurzbez
												   + "\n" + item2.psRecord.artikelBez1,
												   null, null, false))
							nodePs.adding(TreeNode(TreeImage.ID.Dot,
												   Strings[R.string.collection_details_signature_nodePartNr],
												   item2.psRecord.stueckNr.toString(),
												   null, null, false))
							nodePs.adding(TreeNode(TreeImage.ID.Edit,
												   Strings[R.string.collection_details_signature_nodeState],
												   item2.psRecord.statusText,
												   null, null, false))
							nodePs.adding(TreeNode(TreeImage.ID.Dot, null,
												   item2.psRecord.masze,
												   null, null, false))
							
							// Part, order and unloading nodes all start collapsed, so at first the
							// user sees only the top-level nodes.
							nodePs.expanded = false
						}
					}
					
					nodeAk.expanded = false
				}
			}
			
			nodeEntlade.expanded = false
			
		}
		
		// Added at root level whatever the unloading status, and kept in ndBadParts so that
		// selectbadAction can find it without searching the tree.
		ndBadParts = root.adding(
			TreeNode(TreeImage.ID.CheckedFalse, null,
					 Strings[R.string.collection_details_signature_nodeMarkedParts],
					 null, null, false))
		
		// Uses the same grouping by change of order ID as the detail branch, so the bad parts come
		// out order by order in sorted list order.
		var lastAkID = UUIDTools.empty
		entladen.list.forEach { item ->
			if (lastAkID != item.akRecord.id) {
				lastAkID = item.akRecord.id
				
				entladen.list.forEach { item2 ->
					if (item2.psRecord.akID == item.akRecord.id
						 && item2.psRecord.status != 0) {
						
						// Only parts of this order with a nonzero status are added. Each label
						// joins the order number with the order position, and its detail text
						// joins the part position, the order position and the short article name.
						val nodePart = ndBadParts!!.adding(TreeNode(TreeImage.ID.CheckedFalse,
																	null,
																	Strings[R.string.collection_details_signature_nodePartOrderPos2,
																			item2.psRecord.auftragNr,
																			item2.psRecord.auftragPos.toString()],
																	Strings[R.string.collection_details_signature_nodePartOrderPos,
																			item2.posPs.toString(),
																			item.posAk.toString(),
																			item2.psRecord.artikelKurzbez],
																	null, false))
						
						nodePart.adding(TreeNode(TreeImage.ID.BusinessCard,
												 Strings[R.string.collection_details_signature_nodeLabel],
												 item2.psRecord.artikelKurzbez
												 + "\n" + item2.psRecord.artikelBez1,
												 null, null, false))
						nodePart.adding(TreeNode(TreeImage.ID.Dot,
												 Strings[R.string.collection_details_signature_nodePartNr],
												 item2.psRecord.stueckNr.toString(),
												 null, null, false))
						nodePart.adding(TreeNode(TreeImage.ID.Edit,
												 Strings[R.string.collection_details_signature_nodeState],
												 item2.psRecord.statusText,
												 null, null, false))
						nodePart.adding(TreeNode(TreeImage.ID.Dot, null, item2.psRecord.masze, null, null, false))
						
					}
				}
				
			}
		}
		
		return root
		
	}
	
	fun initTreeview() {
		
		// The layout manager is set once, and reloadTreeview then sets an adapter on this same
		// RecyclerView.
		binding.rv.layoutManager = LinearLayoutManager(requireContext())
		
		reloadTreeview()
		
	}
	
	/**
	 * Each call rebuilds the root from the database and replaces the adapter, so nodes opened on
	 * the old adapter come back collapsed.
	 */
	fun reloadTreeview() {
		
		val root = buildTreeRoot()
		binding.rv.adapter = TreeAdapter(binding.rv, requireContext(),
										 root)
		
	}
	
	/**
	 * Only takes effect after a build has found both records; the adapter cast needs the view to
	 * exist, as it does while the buttons can be clicked.
	 */
	fun selectbadAction() {
		
		if (ndBadParts != null) {
			// The node is marked collapsed first and then passed to expandAction in Expand mode
			// with centered scrolling, so the branch opens from a known state and is scrolled to
			// the middle of the list.
			ndBadParts!!.expanded = false
			(binding.rv.adapter as TreeAdapter).expandAction(ndBadParts!!,
															 TreeAdapter.ExpandMode.Expand,
															 TreeAdapter.ScrollMode.Center)
		}
		
	}
	
}
