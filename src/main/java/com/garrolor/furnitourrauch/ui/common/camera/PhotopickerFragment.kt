/*
 * A screen for taking, keeping or discarding one photo that reports its outcome to whoever opened
 * it. A caller builds a Data with an optional inputFile and a Callback, then passes it to create.
 * The camera is started through CameraAction, and each result is parked in Data.cameraResult until
 * the fragment is resumed, then shown. Delete, save and back all end in backOnly, which calls
 * Callback.closing with the Data before navigating back. The caller reads returnState and
 * returnFile there.
 */
package com.garrolor.furnitourrauch.ui.common.camera

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.ImageTools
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
import com.garrolor.furnitourrauch.common.extensions.be
import com.garrolor.furnitourrauch.common.extensions.fullmessage
import com.garrolor.furnitourrauch.common.extensions.isNull
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.common.ui.CameraAction
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.PhotopickerFragmentBinding
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import java.io.File

class PhotopickerFragment() : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {

    /**
     * State for this screen that is shared with the caller; the caller reads returnState and
     * returnFile in Callback.closing.
     */
    class Data(
        navigator: Navigator, plane: Plane, val inputFile: File?, val callback: Callback
    ) : PlaneDataNavigatable(navigator, plane) {
        override val owner = PlaneDataFragment<PhotopickerFragment>()
        /**
         * The file currently shown; null shows the placeholder image.
         */
        var displayFile: File? = null
        var returnFile: File? = null
        var returnState = State.Unchanged
        /**
         * Set only after a camera result was successfully shown; it makes backAction ask whether
         * to save.
         */
        var imageTaken = false
        /**
         * Holds a camera result until it can be handled while resumed.
         */
        val cameraResult = ThreadedStruct<CameraAction.Result?>(null)

        enum class State {
            Unchanged, Taken, ToDelete
        }

        interface Callback {
            fun closing(childdata: Data)
        }

    }


    private var mData: Data? = null
    private val data: Data get() = mData!!
    private lateinit var viewModel: PhotopickerViewModel
    private var _binding: PhotopickerFragmentBinding? = null
    override val handlers: PlaneDataHandlers
        get() {
            return mHandlers
        }
    private lateinit var mHandlers: PlaneDataHandlers
    private val binding get() = _binding!!

    val llButtons = LockList("Buttons")

    private val resumedState = ThreadedStruct(false)

    private lateinit var activityRegister: ActivityRegister
    private lateinit var cameraAction: CameraAction<PhotopickerFragment>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[PhotopickerViewModel::class.java]
        _binding = PhotopickerFragmentBinding.inflate(inflater, container, false)
        // Hands the Data given to create and the view model's copy to PlaneData.setupOnCreate, and
        // uses whichever it returns as data from here on.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        binding.backButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.common_back_button_text))
            llButtons.once("backButton") {
                data.navigator.back()
            }

        }

        binding.deletePhotoButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.photopicker_delete_button_text))
            // Taps are ignored while the wait lock list of the handlers is locked.
            if (handlers.wait.locklist.isLocked) return@setOnClickListener
            executeDelete()
        }

        binding.saveButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.common_save_button_text))
            if (handlers.wait.locklist.isLocked) return@setOnClickListener
            executeSave()
        }

        binding.takePhotoButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.photopicker_takephoto_button_text))
            if (handlers.wait.locklist.isLocked) return@setOnClickListener
            executeTake()
        }

        activityRegister = ActivityRegister.byPlane(data.plane)
        cameraAction = CameraAction(data.owner, activityRegister)
        // Null results are dropped, so a cancelled capture leaves the shown image as it was.
        cameraAction.set(object : CameraAction.ResultCallback<PhotopickerFragment> {
            override fun onResult(action: CameraAction<PhotopickerFragment>, result: CameraAction.Result?) {
                result?.also { processCameraResult(it) }
            }
        })

        // The back button goes through backAction, so a newly taken photo triggers the save
        // prompt.
        binding.backButton.setOnClickListener { backAction() }

        // Starts by showing inputFile, or the placeholder when it is null.
        updateDisplayImage(data.inputFile)

        return binding.root
    }

    fun processCameraResult(result: CameraAction.Result) {
        // Stores the result first so that onResume can still pick it up if the fragment is paused
        // before the main-thread block runs.
        data.cameraResult.actual = result
        // The result is only consumed while the fragment is resumed; otherwise onResume picks it up.
        Execute.launch({
            Execute.onMain {
                if (resumedState().actual) {
                    processCameraResult()
                }
            }
        }, handlers.toast)
    }

    fun processCameraResult() {
        // Replaces the stored result with null and works on the previous value. Whichever of
        // onResume or the launched block comes second finds null and does nothing.
        val result = data.cameraResult.setActual { null }.oldValue
        if (result != null) {
            try {
                val imageUri = Uri.parse(result.imageUri)
                // Uri.toFile only accepts file-scheme URIs. Any failure is logged, leaves the
                // display unchanged and keeps imageTaken false.
                val file = imageUri.toFile()
                updateDisplayImage(file)
                data.imageTaken = true
            } catch (e: Exception) {
                Log.e("test", e.fullmessage)
            }
        }
    }

    fun resumedState(): ThreadedStruct<Boolean> {
        return resumedState
    }

    override fun onPause() {
        // Cleared before the owner is paused, so a late camera result is stored instead of being
        // applied to a paused screen.
        resumedState.actual = false
        data.owner.pause()
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        resumedState.actual = true
        data.owner.resume(this)
        // Applies a result that arrived while the fragment was paused.
        processCameraResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the camera straight away only when Data reports a pristine instance and nothing is
        // displayed yet.
        if (data.instanceIsPristine && data.displayFile.isNull()) {
            executeTake()
        }
    }

    fun updateDisplayImage(file: File?) {
        data.displayFile = file
        val displayFile = data.displayFile
        if (displayFile == null) {
            binding.resultImageImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    App.appContext, R.drawable.svg_norecords
                )
            )
        } else {
            ImageTools.setImageView(binding.resultImageImage, Uri.fromFile(displayFile))
        }
        // Delete depends only on displayFile. Save also considers inputFile, so after deleting the
        // shown image, save can still be enabled by the original input.
        binding.deletePhotoButton.isEnabled = data.displayFile.be
        binding.saveButton.isEnabled = data.displayFile.be or data.inputFile.be
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The binding getter throws from here until the next onCreateView.
        _binding = null
        data.plane.disposeUI()
    }

    /**
     * Clears the image, marks it ToDelete and closes at once; returnFile is not touched.
     */
    fun executeDelete() {
        llButtons.once("executeDelete") {
            updateDisplayImage(null)
            data.returnState = Data.State.ToDelete
            backOnly()
        }
    }

    fun executeTake() {
        cameraAction.launch()
    }


    /**
     * Returns whatever is currently displayed, which can be inputFile if no new photo was taken.
     */
    fun executeSave() {
        llButtons.once("executeSave") {
            data.returnFile = data.displayFile
            data.returnState = Data.State.Taken
            backOnly()
        }
    }

    override fun backAction() {
        llButtons.once("backAction") {
            // Without a newly taken photo, the screen closes with returnState left as it is,
            // normally Unchanged.
            if (data.imageTaken) {
                Execute.launch({
                    llButtons.suspendableOnce("backAction2") {
                        // Suspends until the warning dialog reports the pressed button through
                        // signal.done.
                        val selection = Execute.onMain { signal: Execute.Signal<DialogButton> ->
                            ToastMessages.warningDialog(
                                handlers.toast, Strings.get(R.string.photopicker_asksave), mutableListOf(
                                    DialogButton.Yes, DialogButton.No, DialogButton.Cancel
                                )
                            ) { signal.done(it) }


                        }
                        Execute.onMain {
                            when (selection) {
                                // Yes behaves like executeSave.
                                DialogButton.Yes -> {
                                    data.returnFile = data.displayFile
                                    data.returnState = Data.State.Taken
                                    backOnly()
                                }

                                // No closes without touching returnFile or returnState, so the
                                // caller sees the earlier state. Cancel or any other button keeps
                                // the screen open.
                                DialogButton.No -> {
                                    backOnly()
                                }

                                else -> {}
                            }
                        }
                    }
                }, handlers.toast)
            } else backOnly()
        }
    }

    private fun backOnly() {
        App.currentWindowHandler?.keyboard?.hide()
        // The callback runs before navigating back, while the caller can still read returnState
        // and returnFile from data.
        data.callback.closing(data)
        data.navigator.back()
    }

    override val title: String
        get() = Strings.get(R.string.photopicker_title)

    companion object {
        // The only place mData is set; onCreateView dereferences data and fails if the fragment
        // was built another way without a view model copy.
        fun create(data: Data): PhotopickerFragment {
            return PhotopickerFragment().also { it.mData = data }
        }
    }
}
