/*
 * Shows four switches bound to an UnloadingPoint config entry, and writes them back to the remote
 * config when the user saves. The Data handed to create is kept in mData, and onCreateView
 * combines it with the view model's LiveData through PlaneData.setupOnCreate before anything reads
 * it. The holding-time button uses the navigator to open a child HoldingtimeFragment for the
 * Entlade record named by entladeId, and copies confirmed minutes and a reason back into that
 * record. Saving and going back both end in navigator.back() followed by callback.closing, and a
 * successful save calls callback.saving first.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.UnloadingPoint
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.CollectionUnloadingOptionsFragmentBinding
import com.garrolor.furnitourrauch.ui.collection.holdingtime.HoldingtimeFragment
import com.garrolor.furnitourrauch.ui.common.ToastMessages

import java.util.UUID

class UnloadingOptionsFragment() : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {

    private var _binding: CollectionUnloadingOptionsFragmentBinding? = null
    private lateinit var mHandlers: PlaneDataHandlers
    private var mData: Data? = null
    /**
     * Throws IllegalStateException if read before create or setupOnCreate has supplied mData.
     */
    private val data get() = checkNotNull(mData)
    /**
     * Non-null only between onCreateView and onDestroyView, so click handlers must not outlive the
     * view.
     */
    private val binding get() = checkNotNull(_binding)
    private lateinit var viewModel: UnloadingOptionsViewModel
    override val handlers get() = mHandlers

    override val title get() = Strings.get(R.string.collection_unloading_options_fragment_title)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[UnloadingOptionsViewModel::class.java]
        // The result must be non-null, because every later data access goes through checkNotNull.
        mData = PlaneData.setupOnCreate(
            mData,
            viewModel.data
        )
        _binding =
            CollectionUnloadingOptionsFragmentBinding.inflate(inflater, container, false)
        // Must follow the binding inflate because it needs layoutForMessages, and the click
        // handlers below depend on handlers.wait.
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        binding.saveButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.common_save_button_text))
            // The click is logged even when the lock list is locked, but it is then ignored, which
            // blocks a second save while one is pending.
            if (handlers.wait.locklist.isLocked) return@setOnClickListener
            saveConfig()
        }

        binding.backButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.common_back_button_text))
            if (handlers.wait.locklist.isLocked) return@setOnClickListener
            backAction()
        }
        binding.holdingtimeButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.collection_unloading_options_fragment_holdingtime_text))
            try {
                // A missing entladeId and a missing record both lead to the deny dialog, and a
                // lookup that throws ends in the error dialog below.
                val record = data.entladeId?.let { App.db.entlade.find.record(it) }
                if (record == null) {
                    ToastMessages.denyDialog(
                        handlers.toast,
                        Strings.get(R.string.collection_unloading_options_fragment_holdingtime_denyselection)
                    )
                } else {
                    data.navigator.forward(
                        NavigatorNode.create(
                            object : Plane.UiBuilder<HoldingtimeFragment.Data> {
                                // Here data is the lambda parameter, the child's
                                // HoldingtimeFragment.Data, and not this fragment's data.
                                override fun getOwnerUI(data: HoldingtimeFragment.Data): PlaneOwner.UIInterface? {
                                    return data.navigator.owner.nullableUi
                                }

                                // The child starts from the record's current standzeitMinuten and
                                // standzeitUrsache, and the record is captured so the callback can
                                // edit it.
                                override fun newData(parentPlane: Plane): HoldingtimeFragment.Data {
                                    LogAction.windowLoading(R.string.collection_holdingtime_title)
                                    return HoldingtimeFragment.Data(
                                        data.navigator,
                                        parentPlane,
                                        record.standzeitMinuten,
                                        record.standzeitUrsache,
                                        object : HoldingtimeFragment.Data.Callback {
                                            override fun closing(childdata: HoldingtimeFragment.Data) {
                                                LogAction.windowClosing(R.string.collection_holdingtime_title)
                                                // If the child closes without confirming, the record
                                                // stays unchanged and nothing is written.
                                                if (childdata.confirmed) {
                                                    record.standzeitMinuten =
                                                        childdata.totalMinutes
                                                    record.standzeitUrsache =
                                                        childdata.reasonText
                                                    record.setEdited()
                                                    App.db.entlade.edited.writeChanges()
                                                }
                                            }
                                        })
                                }

                                override fun newFragment(data: HoldingtimeFragment.Data): Fragment {
                                    return HoldingtimeFragment.create(data)
                                }

                                override fun getContainer(): ViewGroup? {
                                    return null
                                }
                            })
                    )
                }
            } catch (e: Exception) {
                ToastMessages.errorDialog(handlers.toast, e)
            }
        }

        // Switches are filled before initializeDisplayOnly hides any of them, so hidden switches
        // still hold the stored values.
        readConfig()
        initializeDisplayOnly()

        return binding.root
    }

    /**
     * Only the ramp, pitch-allocation and holding-time controls are hidden, and showall, chaotic
     * and the save button stay usable.
     */
    fun initializeDisplayOnly() {
        if (data.displayOnly) {
            binding.setrampSwitch.visibility = View.GONE
            binding.pitchallocationSwitch.visibility = View.GONE
            binding.holdingtimeButton.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Reads data after the binding is cleared, so mData must still be set when the view is
        // destroyed.
        data.plane.disposeUI()
    }

    fun readConfig() {
        val unloadingPoint = data.unloadingPoint
        binding.showallSwitch.isChecked = unloadingPoint.showAllUnloadingpoints.value
        binding.chaoticSwitch.isChecked = unloadingPoint.chaoticUnload.value
        binding.pitchallocationSwitch.isChecked = unloadingPoint.pitchAllocation.value
        binding.setrampSwitch.isChecked = unloadingPoint.setRamp.value

    }

    /**
     * Any thrown exception removes the "saveConfig" wait entry and leaves the screen open. On
     * success the entry is removed only inside the saved-toast callback, so the lock keeps
     * blocking clicks until the toast finishes and backAction runs.
     */
    fun saveConfig() {
        handlers.wait.add("saveConfig", WaitHandler.Style.Visible)
        try {
            val unloadingPoint = data.unloadingPoint
            // A ValidateException raised while assigning these values or while writing them is
            // shown as a message, not as an error dialog.
            unloadingPoint.showAllUnloadingpoints.value = binding.showallSwitch.isChecked
            unloadingPoint.chaoticUnload.value = binding.chaoticSwitch.isChecked
            unloadingPoint.pitchAllocation.value = binding.pitchallocationSwitch.isChecked
            unloadingPoint.setRamp.value = binding.setrampSwitch.isChecked
            App.config.fromRemote.write()

            // Set before callback.saving so that the parent already sees saved as true.
            data.saved = true
            data.callback.saving(data)
        } catch (e: ValidateException) {
            e.showMessage(handlers.toast)
            handlers.wait.remove("saveConfig")
            return
        } catch (e: Exception) {
            ToastMessages.errorDialog(handlers.toast, e)
            handlers.wait.remove("saveConfig")
            return
        }
        ToastMessages.saved(handlers.toast) {
            handlers.wait.remove("saveConfig")
            backAction()
        }
    }

    /**
     * After a successful save the parent receives saving first and then closing, and the back
     * button gives it only closing.
     */
    override fun backAction() {
        data.navigator.back()
        data.callback.closing(data)
    }

    class Data : PlaneDataNavigatable {
        val displayOnly: Boolean
        val entladeId: UUID?
        val unloadingPoint: UnloadingPoint
        val callback: Callback
        /**
         * Stays false when the screen is left through the back button.
         */
        var saved = false
        /**
         * A new PlaneDataFragment typed to this fragment is created for each Data instance.
         */
        override val owner = PlaneDataFragment<UnloadingOptionsFragment>()
        constructor(
            navigator: Navigator,
            plane: Plane,
            displayOnly: Boolean,
            entladeId: UUID?,
            unloadingPoint: UnloadingPoint,
            callback: Callback
        ) : super(navigator, plane) {
            this.displayOnly = displayOnly
            this.entladeId = entladeId
            this.unloadingPoint = unloadingPoint
            this.callback = callback
        }

        /**
         * closing is called on every backAction, and saving only after the config write has
         * succeeded.
         */
        interface Callback {
            fun closing(childdata: Data)
            fun saving(childdata: Data)
        }
    }

    companion object {
        fun create(data: Data): UnloadingOptionsFragment {
            val fragment = UnloadingOptionsFragment()
            // A fragment built by any other path starts with mData null, and whatever
            // PlaneData.setupOnCreate returns becomes its data.
            fragment.mData = data
            return fragment
        }
    }
}
