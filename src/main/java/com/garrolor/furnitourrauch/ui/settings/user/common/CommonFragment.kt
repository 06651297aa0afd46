/*
 * Settings screen with two sliders: one for the app's own sound volume and one for the device
 * volume. Each slider applies its value as soon as it moves and plays a short sound. The Save
 * button writes both slider positions into the device config, reports to the parent's callback,
 * then navigates back. Slider positions are first seeded from the live volumes and then
 * overwritten by readConfig from the stored config. The view model supplies the button and label
 * texts.
 */
package com.garrolor.furnitourrauch.ui.settings.user.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.audio.volume.VolumeStream
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.config.files.devicejson.entries.Root
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsUserCommonFragmentBinding
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class CommonFragment: Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface, PlaneDataFragment.Interface {

    // ----- private vars and vals

    private var _binding: SettingsUserCommonFragmentBinding? = null

    // ----- data

    private var mData: Data? = null

    /**
     * Throws if neither create nor the onCreateView setup has filled mData.
     */
    val data: Data get() = mData!!

    override val title: String get() = Strings.get(R.string.settings_user_common_fragment_title)

    val binding get() = _binding!!

    override val handlers: PlaneDataHandlers get() = mHandlers

    // ----- Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model must exist before the next setup step reads viewModel.data.
        viewModel = ViewModelProvider(this)[CommonViewModel::class.java]
        _binding = SettingsUserCommonFragmentBinding.inflate(inflater, container, false)

        // The result replaces mData; the cast throws if it is not a Data.
        mData = PlaneData.setupOnCreate(mData, viewModel.data) as Data

        val layoutForMessages = binding.layoutForMessages
        // handlers is lateinit, so launchSaveConfig and backAction work only after this line has
        // run.
        mHandlers=PlaneDataHandlers.create(this, layoutForMessages)

        viewModel.volumeAppText.observe(viewLifecycleOwner) {binding.volumeAppText.text=it}
        viewModel.volumeDeviceText.observe(viewLifecycleOwner) {binding.volumeDeviceText.text=it}
        viewModel.saveButtonText.observe(viewLifecycleOwner) {binding.saveButtonText.text=it}
        viewModel.backButtonText.observe(viewLifecycleOwner) {binding.backButtonText.text=it}

        binding.saveButton.setOnClickListener {
            LogAction.buttonClick(viewModel.saveButtonText.value)
            launchSaveConfig()
        }
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            backAction()
        }

        // Set before the listener is attached, so this first position plays no sound.
        binding.volumeAppSeekBar.setProgress(SoundPlayer.volumeAsPercent)
        binding.volumeAppSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                p0?.let {
                    // Each move, including setProgress calls made after this listener is attached,
                    // stores the new volume and plays a sound.
                    SoundPlayer.volumeAsPercent = p0.progress
                    SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.No )
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })

        val audioManager = VolumeStream.getAudioManager(activity)
        if (audioManager==null) {
            // Without an AudioManager the device slider just shows 100 and its moves do nothing,
            // because the listener also needs the manager.
            binding.volumeDeviceSeekBar.setProgress(100)
        } else {
            binding.volumeDeviceSeekBar.setProgress(VolumeStream.ofDevice(audioManager).getVolumeAsPercent())
        }
        binding.volumeDeviceSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                // While readConfig holds this lock, loading the stored value moves the slider
                // without changing the device volume or playing a sound.
                if (lockVolumeDevice.isLocked) return
                p0?.let {
                    VolumeStream.getAudioManager(activity)?.let {
                        VolumeStream.ofDevice(it).setVolumeAsPercent(p0.progress)
                        SoundPlayer.play(SoundPlayer.Sounds.Good2, SoundPlayer.Sync.No, volumeAsRawScalar = 1.0f)
                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })
        // The binder is cleared in onDestroyView, so each new view registers it again.
        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)
        // Runs after both listeners are attached. The app slider's listener therefore fires if the
        // stored value differs from SoundPlayer's, while the device slider is held back by its
        // lock.
        readConfig()
        return binding.root
    }

    override fun onDestroyView() {
        // Unregistered before _binding is cleared, so no keyboard notice reaches a destroyed view.
        keyboardChangeBinder.removeAll()
        super.onDestroyView()
        _binding = null
        // Runs after the binding is released; data must still be set here.
        data.plane.disposeUI()
    }

    override fun onResume() {
        super.onResume()
    }

    fun readConfig() {
        // Moving the app slider triggers its listener, so the stored app volume is applied and a
        // sound plays.
        binding.volumeAppSeekBar.setProgress(App.config.device.root.volumeApp.getValue())
        // -1 means no stored device volume
        if (App.config.device.root.volumeDevice.getValue() != Root.VOLUME_NOTSET) {
            // Only the device slider is set under the lock; the device volume itself is not
            // changed here.
            lockVolumeDevice.scope("readConfig") {
                binding.volumeDeviceSeekBar.setProgress(App.config.device.root.volumeDevice.getValue())
            }
        }
    }

    fun launchSaveConfig() {
        // The steps run in order: write the config, call saving, then show the saved toast.
        // handlers.toast is handed to Execute.launch along with the block.
        Execute.launch({

            try {
                Execute.onMain {
                    // Slider positions are read on the main thread because the binding belongs to
                    // the view.
                    App.config.device.root.volumeApp.setValue(binding.volumeAppSeekBar.progress)
                    App.config.device.root.volumeDevice.setValue(binding.volumeDeviceSeekBar.progress)
                    App.config.device.write()
                }
                Execute.onMain {
                    // Called only after write() has returned without throwing.
                    data.callback.saving(data)
                }
            } catch (e: ValidateException) {
                Execute.onMain { e.showMessage(handlers.toast) }
                // Any failure skips the saved toast and the navigation, so the screen stays open
                // for another try.
                return@launch
            } catch (e: Exception) {
                Execute.onMain { ToastMessages.errorDialog(handlers.toast, e) }
                return@launch
            }
            Execute.onMain {
                // Navigation back happens in the toast's completion callback, not right away.
                ToastMessages.saved(handlers.toast) {data.navigator.back()}
            }
        }, handlers.toast)
    }

    override fun backAction() {
        // The parent is told about closing before navigation leaves this screen.
        data.callback.closing()
        data.navigator.back()
    }

    // ----- static

    companion object {
        /**
         * The only way mData gets set before onCreateView. A fragment that the system re-creates
         * starts with null mData and relies on the setup step in onCreateView.
         */
        fun create(data: Data): CommonFragment {
            val result=CommonFragment()
            result.mData=data
            return result
        }
    }

     // ----- inner classes/interfaces

    class Data(navigator: Navigator, plane: Plane, val callback: Callback) : PlaneDataNavigatable(navigator, plane) {
        interface Callback {
            fun closing()
            fun saving(childdata: Data)
        }
        override val owner = PlaneDataFragment<CommonFragment>()
    }

    // ----- private lateinit vars and vals

    private lateinit var mHandlers: PlaneDataHandlers
    private lateinit var viewModel: CommonViewModel
    /**
     * Public so other code can suppress the device slider's listener the same way readConfig does.
     */
    val lockVolumeDevice = LockList("lockVolumeDevice")

    private val keyboardChangeBinder = RepositoryObservable.Binder(object : RepositoryObserver<Boolean> {
        override fun onNotify(notifyData: Boolean) {
            _binding?.let {
                // true hides the whole button row and false shows it again; the notice is ignored
                // once there is no view.
                binding.buttons.visibility = if (notifyData) View.GONE else View.VISIBLE
            }
        }
    })

}
