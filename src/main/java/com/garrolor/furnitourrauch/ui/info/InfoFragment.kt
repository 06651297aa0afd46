/*
 * Shows an information screen inside a plane-based navigator: company, contacts, device id,
 * product name and version, address and license options, plus a back button that returns to the
 * previous plane. Data comes from create or, via PlaneData.setupOnCreate, from the InfoViewModel,
 * whose LiveData fields fill the text views. While resumed, the fragment listens to the host
 * activity's title-click event and, if its plane is current, pushes an order preview plane onto
 * the same navigator. The owner in Data is resumed and paused along with the fragment.
 */
package com.garrolor.furnitourrauch.ui.info

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.timeframe.minutes
import com.garrolor.furnitourrauch.common.data.timeframe.seconds
import com.garrolor.furnitourrauch.common.data.timeframe.minus
import com.garrolor.furnitourrauch.common.data.timeframe.plus
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.lic.CurrentKeyInfo
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.InfoFragmentBinding
import com.garrolor.furnitourrauch.ui.common.TitleClickEventInterface
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.evaluation.EvaluationRequestProcessor
import com.garrolor.furnitourrauch.ui.test.orderpreview.OrderpreviewFragment
import org.threeten.bp.Instant

class InfoFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
                      PlaneDataFragment.Interface
{

	companion object
	{
		// Sets mData only on this instance, so when the system recreates the fragment through the
		// no-argument constructor mData is null and PlaneData.setupOnCreate must supply it.
		fun create(data: Data): InfoFragment
		{
			val frag = InfoFragment()
			frag.mData = data
			return frag
		}
	}

	// region Properties

	private var _binding: InfoFragmentBinding? = null
	// Valid only between onCreateView and onDestroyView; outside that window the non-null
	// assertion throws.
	private val binding get() = _binding!!

	var labelClickCount = 0

	private var mData: Data? = null
	// Reading data before onCreateView has assigned mData throws.
	private val data get() = mData!!
	private lateinit var mHandlers: PlaneDataHandlers
	override val handlers get() = mHandlers
	override val title: String get() = Strings[R.string.info_title_app]

	private lateinit var titleClickEvent: RepositoryObservable<Unit>
	private lateinit var viewModel: InfoViewModel

	// Registered in onResume and cleared in onPause, so title clicks reach this fragment only
	// while it is resumed.
	private val titleClickEventBinder = RepositoryObservable.binder<Unit>
	{
		// Ignores the click when another plane is on top, so a covered info screen does not push a
		// second preview.
		if (!data.isCurrentPlane()) return@binder
		titleActionShowApplicationDetailsSettingsAfter10Trys()
	}

	private fun titleActionShowApplicationDetailsSettingsAfter10Trys()
	{
		// newData builds preview data that shares this navigator, newFragment creates the fragment
		// from that data, and the owner UI comes from the navigator's owner.
		data.navigator.forward(NavigatorNode.create(object : Plane.UiBuilder<OrderpreviewFragment.Data>
		{
			override fun newData(plane: Plane): OrderpreviewFragment.Data
			{
				// Loading and closing are logged under the same title resource, pairing with the
				// closing callback below.
				LogAction.windowLoading(R.string.orderpreview_title)

				val navigator = data.navigator
				return OrderpreviewFragment.Data(navigator, plane, object : OrderpreviewFragment.Data.Callback
				{
					override fun closing(childdata: OrderpreviewFragment.Data)
					{
						LogAction.windowClosing(R.string.orderpreview_title)
					}
				})
			}

			override fun newFragment(data: OrderpreviewFragment.Data): Fragment
			{
				return OrderpreviewFragment.create(data)
			}

			override fun getOwnerUI(data: OrderpreviewFragment.Data): PlaneOwner.UIInterface?
			{
				return data.navigator.owner.nullableUi
			}

			override fun getContainer(): ViewGroup?
			{
				return null
			}

		}))
	}

	private fun titleActionTestRequestProcessor()
	{
		handlers.wait.add("titleActionTestRequestProcessor", WaitHandler.Style.Visible)
		EvaluationRequestProcessor.getIsRatingPossible("10050-999",
													   object : EvaluationRequestProcessor.Callback
													   {
														   override suspend fun onSuccess(text: String)
														   {
															   data.owner.onMain {
																   handlers.wait.remove(
																	   "titleActionTestRequestProcessor")
																   ToastMessages.infoDialogGood(handlers.toast, text)
															   }
														   }

														   override suspend fun onError(e: Exception)
														   {
															   data.owner.onMain {
																   handlers.wait.remove(
																	   "titleActionTestRequestProcessor")
																   ToastMessages.errorDialog(handlers.toast, e)
															   }
														   }
													   })
	}

	// endregion

	// region Life cycle

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
	{
		// Fetched first because setupOnCreate below needs viewModel.data.
		viewModel = ViewModelProvider(this)[InfoViewModel::class.java]
		_binding = InfoFragmentBinding.inflate(inflater, container, false)

		// mData is null here after a system recreation; the result of setupOnCreate replaces it
		// either way.
		mData = PlaneData.setupOnCreate(mData, viewModel.data)
		mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)
		// Requires the hosting activity to implement TitleClickEventInterface; any other activity
		// makes this cast throw.
		titleClickEvent = (handlers.toast.activity as TitleClickEventInterface).titleClickEvent

		// Bound to viewLifecycleOwner, so the observers stop with the view and are added again for
		// each new view.
		viewModel.info_company.observe(viewLifecycleOwner) { binding.textCompany.text = it }
		viewModel.info_contact1.observe(viewLifecycleOwner) { binding.textContact1.text = it }
		viewModel.info_contact2.observe(viewLifecycleOwner) { binding.textContact2.text = it }
		viewModel.info_deviceid.observe(viewLifecycleOwner) { binding.textProductDeviceID.text = it }
		viewModel.info_productname.observe(viewLifecycleOwner) { binding.textProductName.text = it }
		viewModel.info_productversion.observe(viewLifecycleOwner) { binding.textProductVersion.text = it }
		viewModel.info_street.observe(viewLifecycleOwner) { binding.textStreet.text = it }
		viewModel.info_zipandcity.observe(viewLifecycleOwner) { binding.textZipAndCity.text = it }

		binding.backButton.setOnClickListener {
			LogAction.buttonClick(Strings[R.string.common_back_button_text])
			backAction()
		}
		// Debug output of timeframe arithmetic on Instant
		binding.textCompany.setOnClickListener {
			// Going back 600 seconds and then forward 10 minutes puts upper on the first
			// Instant.now() reading; the log prints whether that instant lies before a second
			// reading.
			val lower = Instant.now().minus(600.seconds)
			val upper = lower.plus(10.minutes)
			Log.d("textCompany", (upper < Instant.now()).toString())
		}

		addLicenseKeyInfo()

		return binding.root
	}

	// Collects resource ids of licensed options (here only reporting). StringTools.joinEx then
	// builds one line from them: the first lambda supplies text around and between the items, and
	// the second maps each id to its string.
	fun addLicenseKeyInfo()
	{
		val keyInfoIds = mutableListOf<Int>()
		if (CurrentKeyInfo().hasReporting) keyInfoIds.add(R.string.info_licenseoption_reporting)
		binding.textLicenseOption.text = StringTools.joinEx(keyInfoIds,
			{ info ->
				when {
					// With no items, only the prefix slot yields text, the default license option
					// string, so an empty list still shows a line.
					info.items == 0 -> {
						if (info.isPraefix) Strings[R.string.info_licenseoption_default]
						else null
					}
					// With items, the prefix is the license prefix plus a space, and the postfix
					// adds nothing.
					info.isPraefix -> Strings[R.string.info_license_praefix]+" "
					info.isPostfix -> null
					// The slot flagged isLast reads "and" and earlier slots read a comma, so three
					// options give "A, B and C" after the prefix.
					info.isLast -> " "+Strings[R.string.info_license_and]+" "
					else -> ", "
				}
			},
			{ data ->
				Strings[data]
			}
									   )
	}


	override fun onResume()
	{
		super.onResume()
		// Hands this fragment to the plane owner; onPause undoes this with pause.
		data.owner.resume(this)

		titleClickEventBinder.register(titleClickEvent)
	}

	override fun onPause()
	{
		super.onPause()
		data.owner.pause()

		// Drops the registration made in onResume, so a paused fragment cannot react to title
		// clicks.
		titleClickEventBinder.removeAll()
	}

	override fun onDestroyView()
	{
		// The plane UI is disposed while the binding still exists; clearing _binding afterwards
		// makes any later binding access throw.
		data.plane.disposeUI()
		_binding = null
		super.onDestroyView()
	}

	// endregion

	// region Interfaces

	override fun backAction()
	{
		data.navigator.back()
	}

	// endregion

	class Data(navigator: Navigator, plane: Plane, val callback: Callback)
	: PlaneDataNavigatable(navigator, plane)
	{
		/**
		 * closing receives the Data of the plane being closed.
		 */
		interface Callback
		{
			fun closing(childdata: Data)
		}

		var titleIsApp = true
		/**
		 * Typed owner whose resume, pause and onMain calls are made from this fragment's lifecycle
		 * and callbacks.
		 */
		override val owner = PlaneDataFragment<InfoFragment>()
	}
}
