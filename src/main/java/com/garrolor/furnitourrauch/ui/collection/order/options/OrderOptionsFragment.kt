/*
 * Shows an unloading point's order option flags as switches, lets the user save them to the remote
 * config, and opens a holding time sub-screen for one unloading record. The fragment gets its Data
 * either from create before it is shown or through PlaneData.setupOnCreate together with the view
 * model's copy. onCreateView wires the buttons, then readConfig copies the flags into the
 * switches. saveConfig copies them back, writes the config, notifies the parent through the
 * callback and then leaves through backAction. Taps on save and back are logged but otherwise
 * ignored while the wait lock list is locked.
 */
package com.garrolor.furnitourrauch.ui.collection.order.options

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
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.CollectionOrderOptionsFragmentBinding
import com.garrolor.furnitourrauch.ui.collection.holdingtime.HoldingtimeFragment
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import java.util.UUID

class OrderOptionsFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface, PlaneDataFragment.Interface
{
    val resumer = Resumer()
    private var _binding: CollectionOrderOptionsFragmentBinding? = null
    override val title: String
        get()
        {
            return Strings.get(R.string.collection_order_options_fragment_title)
        }
    // Valid only between onCreateView and onDestroyView; outside that window _binding is null and
    // this throws.
    private val binding get() = _binding!!
    // Throws until mData has been set, either by create or by the setupOnCreate line in
    // onCreateView.
    val data get() = mData!!
    private var mData: Data? = null
    private lateinit var viewModel: OrderOptionsViewModel
    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers: PlaneDataHandlers
        get() = mHandlers
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View
    {
        viewModel = ViewModelProvider(this).get(OrderOptionsViewModel::class.java)
        _binding = CollectionOrderOptionsFragmentBinding.inflate(inflater, container, false)
        // Must run before any use of data below, since readConfig, initializeDisplayOnly and every
        // click handler read it; the result is cast, so anything other than this class's Data
        // throws here.
        mData = PlaneData.setupOnCreate(mData, viewModel.data) as Data
        // Created before the listeners are attached because each of them reads handlers.wait or
        // handlers.toast.
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)
        binding.saveButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.common_save_button_text))
            if (handlers.wait.locklist.isLocked)
            {
                return@setOnClickListener
            }
            saveConfig()
        }
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.common_back_button_text))
            if (handlers.wait.locklist.isLocked)
            {
                return@setOnClickListener
            }
            backAction()
        }
        binding.holdingtimeButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.collection_order_options_fragment_holdingtime_text))
            try
            {
                // The record is looked up on each tap; any exception from the lookup or from the
                // navigation lands in the catch below and is shown as an error dialog instead of
                // opening the sub-screen.
                val record =
                    App.db.entlade.find.recordOrThrow(data.entladeId)
                data.navigator.forward(NavigatorNode.create(object :
                    Plane.UiBuilder<HoldingtimeFragment.Data>
                {
                    override fun newData(plane: Plane): HoldingtimeFragment.Data
                    {
                        LogAction.windowLoading(R.string.collection_holdingtime_title)
                        // The sub-screen starts from the record's stored minutes and reason, and
                        // the callback keeps a reference to that same record object.
                        return HoldingtimeFragment.Data(data.navigator, plane,
                            record.standzeitMinuten,
                            record.standzeitUrsache, object :
                                HoldingtimeFragment.Data.Callback
                            {
                                override fun closing(childdata: HoldingtimeFragment.Data)
                                {
                                    LogAction.windowClosing(R.string.collection_holdingtime_title)
                                    // Only a confirmed close changes anything: minutes and reason
                                    // are written into the record, which is marked edited before
                                    // the edited changes are written to the database.
                                    if (childdata.confirmed)
                                    {
                                        record.standzeitMinuten = childdata.totalMinutes
                                        record.standzeitUrsache = childdata.reasonText
                                        record.setEdited()
                                        App.db.entlade.edited.writeChanges()
                                    }
                                }
                            })
                    }

                    override fun newFragment(data: HoldingtimeFragment.Data): Fragment
                    {
                        return HoldingtimeFragment.create(data)
                    }

                    override fun getOwnerUI(data: HoldingtimeFragment.Data): PlaneOwner.UIInterface?
                    {
                        return data.navigator.owner.nullableUi
                    }

                    override fun getContainer(): ViewGroup?
                    {
                        return null
                    }
                }))
            }
            catch (e: Exception)
            {
                ToastMessages.errorDialog(handlers.toast, e)
            }
        }
        // Values are read before initializeDisplayOnly hides switches, so hidden switches still
        // hold the stored flags and saveConfig writes those back unchanged.
        readConfig()
        initializeDisplayOnly()
        return binding.root
    }

    // In display-only mode the ramp and pitch allocation switches and the holding time button are
    // hidden, while the other three switches and the save button stay visible.
    fun initializeDisplayOnly()
    {
        if (data.displayOnly)
        {
            binding.setrampSwitch.visibility = View.GONE
            binding.pitchallocationSwitch.visibility = View.GONE
            binding.holdingtimeButton.visibility = View.GONE
        }
    }

    override fun onResume()
    {
        super<Fragment>.onResume()
        // The resumer is given the Data plus two items, one from data and one from its owner with
        // a lambda returning this fragment.
        resumer.onResume(data, listOf(data.createResumerItem(), data.owner.createResumerItem { this }))
    }

    override fun onPause()
    {
        super<Fragment>.onPause()
        resumer.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super<Fragment>.onSaveInstanceState(outState)
        resumer.onSaveInstanceState()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        resumer.onDestroy()
        // The plane's UI is released together with the binding, so nothing may touch binding after
        // this call.
        data.plane.disposeUI()
        _binding = null
    }

    // Reads the same five flags that saveConfig writes, in the same order; a flag added to one
    // method needs a matching line in the other.
    fun readConfig()
    {
        binding.showallSwitch.isChecked = data.unloadingPoint.showAllOrders.value
        binding.setallchildsSwitch.isChecked = data.unloadingPoint.setAllChilds.value
        binding.singleorderSwitch.isChecked = data.unloadingPoint.singleOrderPicking.value
        binding.pitchallocationSwitch.isChecked = data.unloadingPoint.pitchAllocation.value
        binding.setrampSwitch.isChecked = data.unloadingPoint.setRamp.value
    }

    // doFinish turns true only if every step, the parent's saving callback included, finishes
    // without throwing. A ValidateException shows its own message and any other exception shows an
    // error dialog; in both cases the screen stays open. Flags assigned before a failing write
    // stay assigned in memory.
    fun saveConfig()
    {
        var doFinish = false
        // The key must match both remove calls below.
        handlers.wait.add("saveConfig", WaitHandler.Style.Visible)
        try
        {
            data.unloadingPoint.showAllOrders.value = binding.showallSwitch.isChecked
            data.unloadingPoint.setAllChilds.value = binding.setallchildsSwitch.isChecked
            data.unloadingPoint.singleOrderPicking.value = binding.singleorderSwitch.isChecked
            data.unloadingPoint.pitchAllocation.value = binding.pitchallocationSwitch.isChecked
            data.unloadingPoint.setRamp.value = binding.setrampSwitch.isChecked
            App.config.fromRemote.write()
            data.saved = true
            data.callback.saving(data)
            doFinish = true
        }
        catch (e: ValidateException)
        {
            e.showMessage(handlers.toast)
        }
        catch (e: Exception)
        {
            ToastMessages.errorDialog(handlers.toast, e)
        }

        // On failure the wait entry is released at once, on success only after the saved toast
        if (!doFinish)
        {
            handlers.wait.remove("saveConfig")
        }
        else
        {
            // The wait entry is held until the saved toast's completion runs; only then is it
            // released and the screen closed.
            ToastMessages.saved(handlers.toast) {
                handlers.wait.remove("saveConfig")
                backAction()
            }
        }
    }
    // Within this class, closing is reached only from here. After a save the parent therefore gets
    // saving first and then closing, with navigator.back running before closing.
    override fun backAction()
    {
        data.buttonClick(Strings.get(R.string.common_back_button_text)) {
            data.navigator.back()
            data.callback.closing(data)
        }
    }
    // Carries what the parent passes in: displayOnly hides editing controls, entladeId selects the
    // record for the holding time screen, unloadingPoint holds the flags and callback receives
    // saving and closing.
    class Data(
        navigator: Navigator,
        plane: Plane,
        val displayOnly: Boolean,
        val entladeId: UUID,
        val unloadingPoint: UnloadingPoint,
        val callback: Callback,
    ) : PlaneDataNavigatable(navigator, plane)
    {
        /**
         * Set to true in saveConfig only after the config write succeeds, just before saving is
         * called.
         */
        var saved = false
        override val owner = PlaneDataFragment<OrderOptionsFragment>()

        interface Callback
        {
            fun closing(childdata: Data)
            fun saving(childdata: Data)
        }
    }

    companion object
    {
        // Data is stored directly on the instance rather than in arguments; a fragment recreated
        // by the system starts with mData null, and onCreateView passes that null to
        // setupOnCreate.
        fun create(data: Data): OrderOptionsFragment
        {
            val fragment = OrderOptionsFragment()
            fragment.mData = data
            return fragment
        }
    }
}
