/*
 * Shows the photos stored for one subject and adds new ones through a photo picker screen. A
 * caller builds Data and passes it to create(). onCreateView reconciles that Data with the view
 * model's copy, binds the button and label texts, wires the buttons and has the presenter fill the
 * list for the subject's pipPacking. executeAdd opens PhotopickerFragment and suspends until the
 * picker's closing callback signals. It then moves the returned image into the current client's
 * photo directory, makes sure a reduced "resized" copy exists and updates the list.
 */
package com.garrolor.furnitourrauch.ui.common.camera

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.data.FileTools
import com.garrolor.furnitourrauch.common.data.ImageTools
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.database.internal.photoItem.PhotoItem
import com.garrolor.furnitourrauch.data.database.internal.photoItem.PipInterface
import com.garrolor.furnitourrauch.data.database.internal.photoItem.Subjecttyp
import com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.common.PipTimeID
import com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.common.PipTyp
import com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.database.PipPacking
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.databinding.PhotolistingFragmentBinding

class PhotolistingFragment: Fragment(),
	NavigatorNode.TitleInterface,
	NavigatorNode.BackInterface,
	PlaneDataFragment.Interface {
		
	//region statics
	companion object {
		/**
		 * The Data is kept only in a field, not in the fragment arguments, so after recreation
		 * mData is null and onCreateView falls back to the view model's copy.
		 */
		fun create(data: Data): PhotolistingFragment {
			val fragment = PhotolistingFragment()
			fragment.mData = data
			return fragment
		}
	}
		
	class Data(
		navigator: Navigator,
		plane: Plane,
		val subjecttyp: Subjecttyp,
		val subject: PipInterface,
		val callback: Callback,
	): PlaneDataNavigatable(navigator, plane) {
		/**
		 * Derived once from the subject's name when Data is built; every fill and addRecord call
		 * in this fragment uses it.
		 */
		val pipPacking = PipPacking.tryParse(subject.name)
		override val owner = PlaneDataFragment<PhotolistingFragment>()
		
		/**
		 * backAction calls this with this Data before navigating back.
		 */
		fun interface Callback {
			fun closing(childdata: Data)
		}
	}
	
	//endregion statics
	
	private var mData: Data? = null
	private var _binding: PhotolistingFragmentBinding? = null
	private lateinit var mHandlers: PlaneDataHandlers
	private lateinit var viewModel: PhotolistingViewModel
	/**
	 * onResume sets this true after data.owner.resume, and onPause sets it false after
	 * data.owner.pause.
	 */
	val isResumed = ThreadedStruct<Boolean>(false)
	val llButtons = LockList("Buttons")
	internal val photolistingViewPresener = PhotolistingViewPresenter()
	override val title: String
		get() = Strings[R.string.photolisting_fragment_title]
	
	
	//region helper
	private val data
		get() = mData!!
	
	private val binding
		get() = _binding!!
	
	override val handlers
		get() = mHandlers
	
	//endregion helper
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		viewModel = ViewModelProvider(this)[PhotolistingViewModel::class.java]
		_binding = PhotolistingFragmentBinding.inflate(inflater, container, false)
		// This must run before the handlers, click listeners and initRecycler, because they all
		// read data through a getter that throws on null.
		mData = PlaneData.setupOnCreate(mData, viewModel.data)
		// The button guards and the presenter's toast both depend on these handlers, so they are
		// created before either is set up.
		mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)
		
		viewModel.backButtonText.observe(viewLifecycleOwner) {
			binding.backButtonText.text = it
		}
		viewModel.addButtonText.observe(viewLifecycleOwner) {
			binding.addButtonText.text = it
		}
		viewModel.noRecordsText.observe(viewLifecycleOwner) {
			binding.labelNoRecords.text = it
		}
		
		binding.backButton.setOnClickListener {
			// The click is logged even when the guard on the next line then ignores it.
			LogAction.buttonClick(viewModel.backButtonText.value)
			if(handlers.wait.locklist.isLocked) return@setOnClickListener
			backAction()
		}
		binding.addButton.setOnClickListener {
			LogAction.buttonClick(viewModel.addButtonText.value)
			if(handlers.wait.locklist.isLocked) return@setOnClickListener
			executeAdd()
		}
		
		initRecycler()
		
		return binding.root
	}
	
	override fun onDestroyView()
	{
		super.onDestroyView()
		// From here on the binding getter throws, so nothing after this may touch views through
		// it.
		_binding = null
		data.plane.disposeUI()
	}
	
	override fun onPause() {
		data.owner.pause()
		isResumed.actual = false
		super.onPause()
	}
	
	override fun onResume() {
		super.onResume()
		data.owner.resume(this)
		isResumed.actual = true
		printActivityHashCode("onResume()")
	}
	
	fun printActivityHashCode(where: String) {
		Log.d("printActivityHashCode", "$where = ${handlers.toast.hash}")
	}
	
	override fun backAction() {
		// The parent's closing callback runs before navigator.back, so it receives this Data while
		// the plane is still current.
		llButtons.once("backAction") {
			data.callback.closing(data)
			data.navigator.back()
		}
	}
	
	
	//region recylerview
	private fun initRecycler() {
		photolistingViewPresener.initialize(
			requireActivity(),
			binding.rv,
			binding.layoutNoRecords,
			binding.labelNoRecords,
			handlers.toast
		)
		// initialize must come first because fill depends on the views and toast passed to it.
		photolistingViewPresener.fill(data.pipPacking)
		binding.rv.requestFocus()
	}
	
	fun executeAdd() {
		// Two guards are used: once for the click itself, and suspendableOnce for the launched
		// coroutine. Execute.launch receives handlers.toast.
		llButtons.once("executeAdd") { Execute.launch({ llButtons.suspendableOnce("executeAdd2") {
				// This suspends until the picker's closing callback calls signal.done, so
				// pickerData is the picker's own Data holding its return state and file.
				val pickerData = Execute.onMain { signal ->
					data.navigator.forward(NavigatorNode.create(
						object : Plane.UiBuilder<PhotopickerFragment.Data> {
							override fun newData(plane: Plane): PhotopickerFragment.Data {
								LogAction.windowLoading(R.string.photopicker_title)
								return PhotopickerFragment.Data(
									data.navigator,
									plane,
									null,
									object: PhotopickerFragment.Data.Callback{
										override fun closing(childdata: PhotopickerFragment.Data) {
											LogAction.windowClosing(R.string.photopicker_title)
											signal.done(childdata)
										}
									}
								)
							}
							
							override fun getContainer() = null
							
							// The parameter data shadows the outer getter, so this reads the
							// picker's navigator.
							override fun getOwnerUI(data: PhotopickerFragment.Data) = data.navigator.owner.nullableUi
							
							override fun newFragment(data: PhotopickerFragment.Data) = PhotopickerFragment.create(data)
							
						}
					))
				}
				data.owner.onMain<Unit> { signal ->
					printActivityHashCode("executeAdd")
					// Only Taken imports anything. Every other state falls through to
					// signal.done(Unit).
					when(val returnState = pickerData.returnState) {
						PhotopickerFragment.Data.State.Taken ->
						{
							// If there is no returned file, or it is missing, nothing is added and
							// the list stays as it was.
							pickerData.returnFile?.let { returnFile -> if(returnFile.exists()) {
								// A fresh PipTimeID gives the item its original and resized file
								// names, which are resolved in the current client's photo
								// directory.
								val item = PhotoItem(PipTimeID.next(), data.subjecttyp, data.subject)
								val file = AppDirectories.clients.currentForced.photos.getFile(item.original.filename)
								val file2 = AppDirectories.clients.currentForced.photos.getFile(item.resized.filename)
								
								// A file named exactly "From camera.jpg" is moved to the original
								// path, then copied and reduced to form the resized file. The new
								// record is appended and its result is sent through the signal,
								// and the early return skips the final signal.done(Unit).
								if(returnFile.name == "From camera.jpg") {
									App.log.add(
										LogModule.Photolisting,
										LogType.Default,
										Strings[R.string.photolisting_activity_addtaken],
										listOf(Strings[R.string.photolisting_activity_addtaken_target_original, file.path])
									)
									FileTools.moveToFile(returnFile, file, true, true)
									FileTools.copyToFile(file, file2, true, true)
									ImageTools.reduceSize(Uri.fromFile(file2))
									signal.done(photolistingViewPresener.addRecord(item, data.pipPacking))
									return@onMain
								}
								
								App.log.add(
									LogModule.Photolisting,
									LogType.Default,
									Strings[R.string.photolisting_activity_addtaken],
									listOf(Strings[R.string.photolisting_activity_addtaken_target_original, file.path])
								)
								// For a picked photo, the move is skipped when the file already
								// sits at the target path, which avoids moving it onto itself.
								if (returnFile.absolutePath != file.absolutePath)
								{
									if (returnFile.exists())
									{
										FileTools.moveToFile(returnFile, file, true, true)
									}
								}
								
								// A resized sibling of the returned file, if tryGetFileOfTyp finds
								// one, is moved into place instead of being regenerated.
								PhotoItem.tryGetFileOfTyp(returnFile, PipTyp.resized)?.let { f -> if (f.absolutePath != file2.absolutePath) {
									if (f.exists()) {
										FileTools.moveToFile(f, file2, true, true)
									}
								}}
								// If no resized copy arrived, one is produced from the original,
								// just as in the camera case.
								if (!file2.exists() && file.exists()) {
									FileTools.copyToFile(file, file2, true, true)
									ImageTools.reduceSize(Uri.fromFile(file2))
								}
								
								
								// This path refills the whole list rather than calling addRecord.
								photolistingViewPresener.fill(data.pipPacking)
							}}
						}
						else -> {}
					}
					signal.done(Unit)
				}
			}}, handlers.toast) }
	}
	//endregion recycleview
	
}
