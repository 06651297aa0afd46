/*
 * Shows one unloading point as a read-only tree: onCreateView sets up the view model, binding,
 * plane data and back button, then initCustom reads the unloading record and its linked order from
 * App.db and fills a TreeRoot for a TreeAdapter. The Data object passed to create carries the
 * record ID, the navigator, the plane and a callback. backAction reports closing through that
 * callback and then steps the navigator back. The binding exists only between inflate and
 * onDestroyView, and data may be read only once mData is non-null, so initCustom must run after
 * both are set.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.details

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
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.SignatureItemMultiformat
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.CollectionDetailsUnloadingFragmentBinding
import com.garrolor.furnitourrauch.ui.collection.holdingtime.TimeItem
import java.util.UUID
import org.threeten.bp.Instant

class DetailsFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface, PlaneDataFragment.Interface
{
	companion object
	{
		// mData is set here, before the framework calls onCreateView; a fragment re-created by the
		// framework through its no-argument constructor starts with mData null.
		fun create(data: Data) = DetailsFragment().apply {
			mData = data
		}
	}

	private lateinit var viewModel: DetailsViewModel
	private var mData: Data? = null
	// Throws if mData is still null, so every use must come after the setupOnCreate assignment in
	// onCreateView.
	private val data get() = mData!!
	private var _binding: CollectionDetailsUnloadingFragmentBinding? = null
	// Valid only from inflate in onCreateView until onDestroyView clears _binding; reading it
	// outside that window throws.
	private val binding get() = _binding!!
	// Being lateinit, handlers throws if it is read before onCreateView has created this value.
	private lateinit var mHandlers: PlaneDataHandlers

	override val title get() = Strings[R.string.collection_details_unloading_title]

	override val handlers get() = mHandlers

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
	{
		viewModel = ViewModelProvider(this).get(DetailsViewModel::class.java)

		_binding = CollectionDetailsUnloadingFragmentBinding.inflate(inflater, container, false)

		// The result of setupOnCreate, given the field and the view model's data, replaces mData;
		// the cast lets a null result through, and the later reads of data would then throw.
		mData = PlaneData.setupOnCreate(mData, viewModel.data) as Data?

		mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

		// The click is logged under the back button's label before the shared backAction runs.
		binding.backButton.setOnClickListener {
			LogAction.buttonClick(Strings[R.string.common_back_button_text])
			backAction()
		}

		initCustom()

		return binding.root
	}

	override fun onDestroyView()
	{
		super.onDestroyView()
		_binding = null
		// This still reads data after the binding is dropped, so mData must stay set for the whole
		// view lifetime.
		data.plane.disposeUI()
	}

	fun initCustom()
	{
		// If no record matches entladeID, the whole block below is skipped and the list gets an
		// empty root.
		val entladestelle = App.db.entlade.find.record(data.entladeID)
		// The order comes from the unloading point's actualAkID; when it is null, the address and
		// contact nodes are added without children.
		val auftrag = entladestelle?.let { App.db.ak.find.record(it.actualAkID) }

		var col = TreeRoot()

		if( entladestelle != null )
		{
			// The sent check comes first, so a record that is both sent and processed shows the
			// send timestamp, not the plain completed text.
			val entladeItem = when
			{
				entladestelle.completionState.isGesendet    ->
					col.adding(
						TreeNode(
							TreeImage.ID.CheckedTrue,
							null,
							Strings[R.string.collection_details_unloading_nodeSent, CommonInstantFormats.dd_mm_yyyy_hh_nn_ss.toForeign(entladestelle.gesendetAm)]
						)
					)
				entladestelle.completionState.isVerarbeitet ->
					col.adding(
						TreeNode(
							TreeImage.ID.CheckedTrue,
							null,
							Strings[R.string.collection_details_unloading_nodeCompletedYes]
						)
					)
				else                                        ->
					col.adding(
						TreeNode(
							TreeImage.ID.CheckedFalse,
							null,
							Strings[R.string.collection_details_unloading_nodeCompletedNo]
						)
					)
			}

			// adding returns the node it attached, so entladeItem is the state node that
			// col.adding created, and these children hang beneath it.
			entladeItem.adding(
				TreeNode(
					TreeImage.ID.Edit,
					Strings[R.string.collection_details_unloading_nodeState],
					entladestelle.statusText
				)
			)

			// Instant.MIN marks a missing notification date
			entladeItem.adding(
				TreeNode(
					TreeImage.ID.Clock,
					Strings[R.string.collection_details_unloading_nodeNotification],
					iIf(
						entladestelle.avisierungsdatum == Instant.MIN,
						{ "" },
						{ CommonInstantFormats.dd_mm_yyyy.toForeign(entladestelle.avisierungsdatum) }
					)
				)
			)

			val adressItem = TreeNode(
				TreeImage.ID.Home,
				null,
				Strings[R.string.collection_details_unloading_nodeAddress]
			)

			if( auftrag != null )
			{
				// The lambda turns an empty name into null before join sees it, so an empty second
				// name line is handled apart from filled ones.
				adressItem.adding(
					TreeNode(
						TreeImage.ID.User,
						null,
						StringTools.join(listOf(auftrag.versandzielName1, auftrag.versandzielName2), "\n")
						{ if( it.isEmpty() ) null else it }
					)
				)
				// The postal code and town share a line, with the street after a break, e.g.
				// "12345 Town\nMain Street 1".
				adressItem.adding(
					TreeNode(
						TreeImage.ID.Way,
						null,
						"${auftrag.versandzielPLZ} ${auftrag.versandzielOrt}\n" + auftrag.versandzielStrasse
					)
				)
			}

			col.adding(adressItem)

			val contactItem = TreeNode(
				TreeImage.ID.User,
				null,
				Strings[R.string.collection_details_unloading_nodeContact]
			)

			if( auftrag != null )
			{
				contactItem.adding(
					TreeNode(
						TreeImage.ID.Handy,
						Strings[R.string.collection_details_unloading_nodePhoneCus],
						auftrag.telefonKD
					)
				)

				contactItem.adding(
					TreeNode(
						TreeImage.ID.Handy,
						Strings[R.string.collection_details_unloading_nodePhoneSA],
						auftrag.telefonVA
					)
				)

				contactItem.adding(
					TreeNode(
						TreeImage.ID.Mail,
						Strings[R.string.collection_details_unloading_nodeEmail],
						auftrag.email
					)
				)

				contactItem.adding(
					TreeNode(
						TreeImage.ID.Way,
						Strings[R.string.collection_details_unloading_nodeWay1],
						auftrag.wegbeschreibung1
					)
				)
				contactItem.adding(
					TreeNode(
						TreeImage.ID.Way,
						Strings[R.string.collection_details_unloading_nodeWay2],
						auftrag.wegbeschreibung2
					)
				)
			}

			col.adding(contactItem)

			// The title gets the order count as text and the parts count through a plural resource
			// chosen by entladestelle.teile.
			val orderItem = col.adding(
				TreeNode(
					TreeImage.ID.Package,
					null,
					Strings[
							R.string.collection_details_unloading_nodeOrder,
							entladestelle.auftraege.toString(),
							Strings.getPlural(R.plurals.collection_details_unloading_parts, entladestelle.teile)
					]
				)
			)

			// All order records are loaded and sorted by order number; the loop below keeps only
			// those whose entladeID matches, so they appear in that sorted order.
			val akList = App.db.ak.records.toMutableList()
			akList.sortWith { o1, o2 -> Actions.compareAuftagsNr(o1.auftragNr, o2.auftragNr) }

			orderItem.adding(
				TreeNode(
					TreeImage.ID.Dot,
					null,
					entladestelle.maszeText
				)
			)

			for( cur in akList )
			{
				if( cur.entladeID == entladestelle.id )
				{
					// The unloading point's own processed state, not each order's, decides the
					// icon and text for every order listed under it.
					val curItem = if( entladestelle.completionState.isVerarbeitet )
					{
						orderItem.adding(
							TreeNode(
								TreeImage.ID.PackageChecked,
								null,
								Strings[R.string.collection_details_unloading_nodeCompleted, cur.auftragNr]
							)
						)
					}
					else
					{
						orderItem.adding(
							TreeNode(
								TreeImage.ID.PackageUnchecked,
								null,
								cur.auftragNr
							)
						)
					}
					addAkNodeData(curItem, cur)
				}
			}

			val signatureItem = col.adding(
				TreeNode(
					TreeImage.ID.Edit,
					null,
					Strings[R.string.collection_details_unloading_nodeSignature]
				)
			)

			signatureItem.adding(
				TreeNode(
					TreeImage.ID.Dot,
					Strings[R.string.collection_details_unloading_nodeSignatureReceiver],
					entladestelle.empfaenger
				)
			)

			// With a bitmap, the node text is null and the image is shown; without one, the text
			// is an empty string and no custom image is passed.
			val bitmap = SignatureItemMultiformat.getBitmap(entladestelle.sgnFilenameColorized)
			signatureItem.adding(
				TreeNode(
					TreeImage.ID.Dot,
					Strings[R.string.collection_details_unloading_nodeSignatureImage],
					if( bitmap != null ) null else "",
					customImage = bitmap
				)
			)

			val holdingTimeItem = col.adding(
				TreeNode(
					TreeImage.ID.Clock,
					null,
					Strings[R.string.collection_details_unloading_holdingtime]
				)
			)

			// When no holding time is set, both values are empty strings, so the two child nodes
			// still appear with blank text.
			val time: String?
			val reason: String?
			if( entladestelle.standzeitIsSet )
			{
				// TimeItem turns the stored minute count into display text.
				time = TimeItem(entladestelle.standzeitMinuten).text
				reason = entladestelle.standzeitUrsache
			}
			else
			{
				reason = ""
				time = ""
			}
			holdingTimeItem.adding(
				TreeNode(
					TreeImage.ID.Dot,
					Strings[R.string.collection_details_unloading_holdingtimeTime],
					time
				)
			)
			holdingTimeItem.adding(
				TreeNode(
					TreeImage.ID.Dot,
					Strings[R.string.collection_details_unloading_holdingtimeReason],
					reason
				)
			)

			// iIf receives both values already built here, so both ramp strings are fetched
			// whichever branch is chosen.
			val imageType = iIf(
				entladestelle.rampeVorhanden,
				TreeImage.ID.CheckedTrue,
				TreeImage.ID.CheckedFalse
			)
			val text = iIf(
				entladestelle.rampeVorhanden,
				Strings[R.string.collection_details_unloading_rampExistsYes],
				Strings[R.string.collection_details_unloading_rampExistsNo]
			)
			col.adding(
				TreeNode(
					imageType,
					null,
					text
				)
			)
		}

		// This runs even when the record was not found, so the adapter is always attached,
		// possibly to an empty root.
		val myContext = requireContext()
		binding.rv.layoutManager = LinearLayoutManager(myContext)
		binding.rv.adapter = TreeAdapter(binding.rv, myContext, col)
	}

	// Appends nine detail rows under one order node: commission names, production date, parts,
	// customer, tour, unloading point, pitch, delivery target and dimensions.
	fun addAkNodeData(akNode: TreeNode, akRecord: Auftraege.Record)
	{
		// joinToString keeps empty names, so an empty second commission name leaves a trailing
		// line break.
		akNode.adding(
			TreeNode(
				TreeImage.ID.Certified,
				Strings[R.string.collection_details_unloading_nodeCommission],
				listOf(akRecord.kommName1, akRecord.kommName2).joinToString("\n")
			)
		)
		akNode.adding(
			TreeNode(
				TreeImage.ID.Clock,
				Strings[R.string.collection_details_unloading_nodeProduced],
				CommonInstantFormats.dd_mm_yyyy.toForeign(akRecord.prodDatum)
			)
		)
		akNode.adding(
			TreeNode(
				TreeImage.ID.Parts,
				Strings[R.string.collection_details_unloading_nodeParts],
				akRecord.teile.toString()
			)
		)
		akNode.adding(
			TreeNode(
				TreeImage.ID.Dot,
				Strings[R.string.collection_details_unloading_nodeCustomerNr],
				akRecord.kundeNr.toString()
			)
		)
		akNode.adding(
			TreeNode(
				TreeImage.ID.Dot,
				Strings[R.string.collection_details_unloading_nodeTourNr],
				akRecord.tourNr.toString()
			)
		)
		akNode.adding(
			TreeNode(
				TreeImage.ID.Dot,
				Strings[R.string.collection_details_unloading_nodeUnloadingPoint],
				akRecord.entladestellenInfo()
			)
		)
		akNode.adding(
			TreeNode(
				TreeImage.ID.Dot,
				Strings[R.string.collection_details_unloading_nodePitch],
				akRecord.stellplatz
			)
		)
		akNode.adding(
			TreeNode(
				TreeImage.ID.Dot,
				Strings[R.string.collection_details_unloading_nodeDeliveryTarget],
				akRecord.versandzielNr.toString()
			)
		)
		akNode.adding(
			TreeNode(
				TreeImage.ID.Dot,
				null,
				akRecord.getMaszeText()
			)
		)
	}

	// The callback learns of the close before the navigator moves back, so the caller gets this
	// Data while it is still current.
	override fun backAction()
	{
		data.callback.closing(data)
		data.navigator.back()
	}

	// Carries what the fragment needs across navigation: the navigator and plane go to the base
	// class, and the record ID and callback are read by initCustom and backAction.
	class Data(
		navigator: Navigator,
		plane: Plane,
		val entladeID: UUID,
		val callback: Callback
	) : PlaneDataNavigatable(navigator, plane)
	{
		interface Callback
		{
			fun closing(childdata: Data)
		}

		/**
		 * Binds this data type to DetailsFragment as the fragment class that shows it.
		 */
		override val owner = PlaneDataFragment<DetailsFragment>()
	}
}
