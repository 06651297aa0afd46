/*
 * Shows five on/off options of an unloading point, saves them to the remote configuration, and
 * opens a holding-time screen for one unloading record. The fragment receives its Data through
 * create. In onCreateView it reconciles that Data with the view model's copy, binds the view
 * model's texts to the switches and buttons, and copies the current option values into the
 * switches. Saving copies the switch states back, writes the config and notifies the callback;
 * after the saved toast it navigates back, which also reports closing. The save and back buttons
 * do nothing while the wait lock list is locked.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.options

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
import com.garrolor.furnitourrauch.common.data.planenavigator.Resumer
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.UnloadingPoint
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.CollectionPackingOptionsFragmentBinding
import com.garrolor.furnitourrauch.ui.collection.holdingtime.HoldingtimeFragment
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import java.util.UUID

class PackingOptionsFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {



    /**
     * Navigation data for this screen: displayOnly hides the editing controls, entladeId picks the
     * record the holding-time screen edits, and callback hears about saving and closing.
     */
    class Data(
        navigator: Navigator,
        plane: Plane,
        val displayOnly: Boolean,
        val entladeId: UUID,
        val unloadingPoint: UnloadingPoint,
        val callback :Callback,
        ) : PlaneDataNavigatable(navigator, plane) {

        /**
         * Becomes true only after the config write succeeded, just before callback.saving runs, so
         * a closing callback can tell whether anything was stored.
         */
        var saved = false

        override val owner = PlaneDataFragment<PackingOptionsFragment>()

        interface Callback {
            fun closing(childdata: Data)
            fun saving(childdata: Data)
        }
    }

    private var _binding: CollectionPackingOptionsFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * through the !! operator.
     */
    private val binding get() = _binding!!
    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers: PlaneDataHandlers
        get() = mHandlers

    /**
     * Filled by create and then replaced in onCreateView by the result of PlaneData.setupOnCreate.
     */
    private var mData: Data? = null

    /**
     * Throws if no Data was supplied through create and none could be restored.
     */
    val data: Data
        get() = mData!!

    companion object {
        /**
         * Use this instead of the constructor, so the fragment already holds its Data when
         * onCreateView runs.
         */
        fun create(data: Data): PackingOptionsFragment {
            val fragment = PackingOptionsFragment()
            fragment.mData = data
            return fragment
        }
    }

    override val title: String
        get() = Strings.get(R.string.collection_packing_options_fragment_title)

    private lateinit var viewModel: PackingOptionsViewModel

    val resumer = Resumer()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(PackingOptionsViewModel::class.java)
        _binding = CollectionPackingOptionsFragmentBinding.inflate(inflater, container, false)

        // Reconciles the Data handed to create with the copy kept in the view model; the cast
        // throws if the result is not this screen's Data.
        mData = PlaneData.setupOnCreate(mData, viewModel.data) as Data
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        viewModel.showallText.observe(viewLifecycleOwner) {
            binding.showallSwitch.text = it
        }
        viewModel.setallchilds.observe(viewLifecycleOwner) {
            binding.setallchildsSwitch.text = it
        }
        viewModel.singleorder.observe(viewLifecycleOwner) {
            binding.singleorderSwitch.text = it
        }
        viewModel.pitchallocation.observe(viewLifecycleOwner) {
            binding.pitchallocationSwitch.text = it
        }
        viewModel.holdingtimeButtonText.observe(viewLifecycleOwner) {
            binding.holdingtimeButtonText.text = it
        }
        viewModel.setramp.observe(viewLifecycleOwner) {
            binding.setrampSwitch.text = it
        }
        viewModel.saveButtonText.observe(viewLifecycleOwner) {
            binding.saveButtonText.text = it
        }
        viewModel.backButtonText.observe(viewLifecycleOwner) {
            binding.backButtonText.text = it
        }


        binding.saveButton.setOnClickListener {
            LogAction.buttonClick(viewModel.saveButtonText.value)
            // A click that arrives while the save is still pending is ignored, so the config is
            // not written twice.
            if (handlers.wait.locklist.isLocked) return@setOnClickListener
            saveConfig()
        }
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            if (handlers.wait.locklist.isLocked) return@setOnClickListener
            backAction()
        }
        binding.holdingtimeButton.setOnClickListener {
            LogAction.buttonClick(viewModel.holdingtimeButtonText.value)
            try {
                // The record is loaded before navigating; if the lookup throws, the catch below
                // shows an error dialog and no child screen opens.
                val record = App.db.entlade.find.recordOrThrow(data.entladeId)
                data.navigator.forward(NavigatorNode.create(object : Plane.UiBuilder<HoldingtimeFragment.Data> {
                    override fun newData(plane: Plane): HoldingtimeFragment.Data {
                        LogAction.windowLoading(R.string.collection_holdingtime_title)

                        return HoldingtimeFragment.Data(this@PackingOptionsFragment.data.navigator, plane,
                            record.standzeitMinuten, record.standzeitUrsache,
                            object : HoldingtimeFragment.Data.Callback {
                                override fun closing(childdata: HoldingtimeFragment.Data) {
                                    LogAction.windowClosing(R.string.collection_holdingtime_title)
                                    // Unconfirmed closes discard the child's values. Confirmed
                                    // ones update the captured record in place, mark it edited and
                                    // persist the edited entries.
                                    if (childdata.confirmed) {
                                        record.standzeitMinuten = childdata.totalMinutes
                                        record.standzeitUrsache = childdata.reasonText
                                        record.setEdited()
                                        App.db.entlade.edited.writeChanges()
                                    }
                                }
                            })
                    }

                    override fun getOwnerUI(data: HoldingtimeFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }

                    override fun newFragment(data: HoldingtimeFragment.Data): Fragment {
                        return HoldingtimeFragment.create(data)
                    }

                    override fun getContainer(): ViewGroup? = null
                }))

            } catch (e:Exception){
                ToastMessages.errorDialog(handlers.toast,e)
            }
        }

        // Runs after inflation because both methods touch binding; readConfig fills every switch,
        // including ones initializeDisplayOnly then hides.
        readConfig()
        initializeDisplayOnly()

        return binding.root
    }

    /**
     * Display-only mode hides four controls, but the showall and singleorder switches and the save
     * button stay visible and usable.
     */
    fun initializeDisplayOnly(){
        if (data.displayOnly){
            binding.setallchildsSwitch.visibility = View.GONE
            binding.setrampSwitch.visibility = View.GONE
            binding.pitchallocationSwitch.visibility = View.GONE
            binding.holdingtimeButton.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The resumer gets one item for the navigation data and one that ties the owner to this
        // fragment instance.
        resumer.onResume(data, listOf(
            data.createResumerItem(),
            data.owner.createResumerItem {this}
        ))
    }

    override fun onPause() {
        super.onPause()
        resumer.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        resumer.onSaveInstanceState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resumer.onDestroy()
        // Releases the plane's UI together with the view, after the resumer has been told of the
        // destroy.
        data.plane.disposeUI()
        _binding = null
    }

    /**
     * Copies each stored option value into its switch, so the screen opens showing the saved
     * state.
     */
    fun readConfig(){
        binding.showallSwitch.isChecked = data.unloadingPoint.showAllPackages.value
        binding.setallchildsSwitch.isChecked = data.unloadingPoint.setAllChilds.value
        binding.singleorderSwitch.isChecked = data.unloadingPoint.singleOrderPicking.value
        binding.pitchallocationSwitch.isChecked = data.unloadingPoint.pitchAllocation.value
        binding.setrampSwitch.isChecked = data.unloadingPoint.setRamp.value
    }

    fun saveConfig() {
        // The wait entry is keyed "saveConfig"; both exit paths below remove it by that same key.
        handlers.wait.add("saveConfig", WaitHandler.Style.Visible)
        // Set only when every step in the try succeeded; it selects between the failure exit and
        // the toast-then-back path.
        var ok = false
        try {
            with(data.unloadingPoint){
                showAllPackages.value = binding.showallSwitch.isChecked
                setAllChilds.value = binding.setallchildsSwitch.isChecked
                singleOrderPicking.value = binding.singleorderSwitch.isChecked
                pitchAllocation.value = binding.pitchallocationSwitch.isChecked
                setRamp.value = binding.setrampSwitch.isChecked
            }
            // The switch values are already in the unloading point at this point, so they stay
            // changed in memory even if this write throws.
            App.config.fromRemote.write()
            data.saved = true
            data.callback.saving(data)
            ok = true
        } catch (e: ValidateException) {
            // Validation failures show their own message; any other exception gets the generic
            // error dialog.
            e.showMessage(handlers.toast)
        } catch (e: Exception) {
            ToastMessages.errorDialog(handlers.toast, e)
        }
        // On failure the wait entry is removed at once and the screen stays open, so the user can
        // retry.
        if (!ok) {
            handlers.wait.remove("saveConfig")
            return
        }

        // On success the wait entry is kept until the toast's callback runs, so the buttons stay
        // locked until the screen leaves.
        ToastMessages.saved(handlers.toast) {
            handlers.wait.remove("saveConfig")
            backAction()
        }

    }

    override fun backAction() {
        // Navigates back first and only then reports closing, so the callback sees the final saved
        // flag after the screen is gone.
        data.buttonClick(Strings.get(R.string.common_back_button_text)) {
            data.navigator.back()
            data.callback.closing(data)
        }
    }


}
