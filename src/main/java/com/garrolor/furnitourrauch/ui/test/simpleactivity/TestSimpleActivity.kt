/*
 * Hosts a test screen whose content is a stack of fragments driven by a Navigator kept in a Data
 * object, which onCreate restores from the ViewModel through PlaneData.setupOnCreate. onCreate
 * builds the binding and handlers, makes a Navigator only for pristine data, and attaches the
 * owner UI. onResume reattaches that UI, registers the scanner receiver and may open the start
 * menu; onPause pauses the owner and unregisters the scanner. System back and the back button both
 * go through backAction, which lets the current fragment handle back or pops the navigator,
 * finishing the activity when nothing is popped. onDestroy nulls the binding and several handlers,
 * so their non-null getters throw after it.
 */
package com.garrolor.furnitourrauch.ui.test.simpleactivity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.barcodescanner.BroadcastSettings
import com.garrolor.furnitourrauch.common.barcodescanner.ScannerBroadcast
import com.garrolor.furnitourrauch.common.barcodescanner.miscellaneous.MiscellaneousSettings
import com.garrolor.furnitourrauch.common.controls.BackRequestInterface
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.data.repository.ObservableData
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.extensions.be
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.permission.core.PermissionHandles
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.common.ui.LayouterForMessages
import com.garrolor.furnitourrauch.common.ui.WindowHandler
import com.garrolor.furnitourrauch.common.ui.WindowHandlerInterface
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.TestSimpleactivityBinding
import com.garrolor.furnitourrauch.ui.common.BlankCover
import com.garrolor.furnitourrauch.ui.common.TitleClickEventInterface
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.common.password.PasswordFragment
import com.garrolor.furnitourrauch.ui.common.password.PasswordSettings
import com.garrolor.furnitourrauch.ui.info.InfoFragment
import com.garrolor.furnitourrauch.ui.startmenu.StartmenuFragment

class TestSimpleActivity : 
    AppCompatActivity(), 

    BackRequestInterface, 
    TitleClickEventInterface, 
    WindowHandlerInterface, 
    ActivityRegister.Interface, 
    PermissionHandles.Interface,
    ScannerBroadcast.PropertyInterface, 
    Navigator.Interface 
{
    companion object { 
        val LOG_TAG = "TestSimpleActivity"; 
    }

    // Holds the navigation state; navigator is lateinit and assigned in onCreate only while the
    // instance is pristine, so non-pristine data keeps the navigator it already has.
    class Data : PlaneData() {
        lateinit var navigator: Navigator
    }

    // Binding
    //======================================================================================
    private var _binding: TestSimpleactivityBinding? = null

    // Throws if read before onCreate inflates the layout or after onDestroy clears _binding.
    private val binding get() = _binding!!


    // Data
    //======================================================================================
    private val data: Data get() = mData!!
    // Stays null until onCreate assigns it via PlaneData.setupOnCreate; the data getter throws
    // before that.
    private var mData: Data? = null


    // View model
    //======================================================================================
    private lateinit var viewModel: TestSimpleActivityViewModel


    // Activity register
    //======================================================================================
    private var mActivityRegister: ActivityRegister? = null

    // Like the other !! getters here, valid only between onCreate and onDestroy, which sets the
    // backing field back to null.
    override val activityRegister: ActivityRegister get() {
        return mActivityRegister!!
    }  
    
    
    // Permission handlers
    //======================================================================================
    private var mPermissionHandles: PermissionHandles? = null

    override val permissionHandles: PermissionHandles get() {
        return mPermissionHandles!!
    }


    // Toast handlers
    //======================================================================================
    private var mToastHandler: ToastMessages.Handler? = null
    private val toastHandler: ToastMessages.Handler get() = mToastHandler!!


    // Wait Handler
    //======================================================================================
    private var mWaitHandler: WaitHandler? = null
    private val waitHandler: WaitHandler get() = mWaitHandler!!
    
    
    // Navigator
    //======================================================================================
    override val navigator: Navigator get() { return data.navigator }


    // ScannerBroadcast
    //======================================================================================
    private lateinit var mScannerBroadcast : ScannerBroadcast
    override val scannerBroadcast: ScannerBroadcast get() { return mScannerBroadcast }


    // User interface
    //======================================================================================

    fun getUI(): PlaneOwner.UIInterface = object : PlaneOwner.UIInterface {
        // Lets the navigator's owner check that views exist before it calls container(), which
        // dereferences the binding.
        override fun isBindingReady(): Boolean {
            return _binding.be
        }

        override fun container(): ViewGroup {
            // Fragments pushed through the navigator are placed in frameDesktop.
            return binding.frameDesktop
        }

        override fun manager(): FragmentManager {
            return this@TestSimpleActivity.supportFragmentManager
        }
    }


    // Title click event
    //======================================================================================


    override val titleClickEvent: RepositoryObservable<Unit>
        get() = titleClickData.onChange


    // Backs titleClickEvent; it must be declared before titleClickBinder, because property
    // initializers run in declaration order and the binder reads titleClickEvent during
    // construction.
    private val titleClickData = ObservableData<Unit>(Unit, "titleClickEvent", 30)

    // On each title click, shows the running Execute entries joined by ", ", for example running
    // ["a", "b"] gives "a, b", and "-" when nothing is running.
    val titleClickObserver = object : RepositoryObserver<Unit> {
        override fun onNotify(notifyData: Unit) {
            val running = Execute.getRunning()

            binding.labelTitle.text = StringTools.join(
                iIf(running.isEmpty(), { listOf("-") }, { running }),
                ", "
            ) { it }
        }
    }

    // Subscribes titleClickObserver to titleClickEvent when the activity object is constructed,
    // before onCreate runs.
    val titleClickBinder = RepositoryObservable.Binder.bind(titleClickObserver, titleClickEvent)


    // Window Handler
    //======================================================================================
    override val windowHandler: WindowHandler get() = mWindowHandler!!

    private var mWindowHandler: WindowHandler? = null

    
    // OnCreate
    //======================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = TestSimpleactivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The ViewModel must exist before setupOnCreate, which reads viewModel.data.
        viewModel = ViewModelProvider(this)[TestSimpleActivityViewModel::class.java]

        mWindowHandler = WindowHandler(this)

        mActivityRegister = ActivityRegister(this)


        // Routes the system back gesture to the same path as the on-screen back button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backRequest()
            }
        })

        binding.backButton.setOnClickListener { backAction() }

        // Setting the value fires titleClickEvent, which runs titleClickObserver.
        binding.labelTitle.setOnClickListener { titleClickData.value = Unit }

        binding.text.setOnClickListener {  }

        // The toast handler must be built before WaitHandler and PermissionHandles, which both use
        // it or its message layout.
        mToastHandler = findViewById<ViewGroup>(R.id.layoutForMessages).let { 
            val handler = LayouterForMessages(this, it)
            ToastMessages.Handler(this, handler)
        }

        mWaitHandler = WaitHandler(toastHandler.layoutForMessages)

        // Depends on activityRegister and toastHandler, both created above.
        mPermissionHandles = PermissionHandles.create(this, activityRegister, toastHandler)


        mScannerBroadcast = ScannerBroadcast()


        mData = PlaneData.setupOnCreate(mData, viewModel.data) { Data() }

        // Only fresh data gets a new Navigator with a new PlaneOwner.
        if (data.instanceIsPristine) {
            data.navigator = Navigator(PlaneOwner())
        }


        // Points the owner at this activity instance's views and fragment manager, replacing any
        // UI from an earlier instance.
        data.navigator.owner.nullableUi = getUI()
        
        
        binding.frameTester.isVisible = false
    }
    override fun backRequest() { 
        this.backAction()
    }

    fun backAction() {
        // Null when the navigator has no current node; the else branch then handles it.
        val node : NavigatorNode? = data.navigator.current()

        // If the shown fragment implements NavigatorNode.BackInterface, it decides what back does
        // and the navigator is not touched here.
        if (node?.plane?.getUi()?.fragment is NavigatorNode.BackInterface) {
            (node.plane?.getUi()?.fragment as NavigatorNode.BackInterface).backAction()
        } else {
            // back() returning false means nothing was popped, so the activity closes.
            if (!data.navigator.back()) {
                finish()
            }
        }
    }


    // OnDestroy
    //======================================================================================
    override fun onDestroy() {

        // Clears the binding and handlers; mData and mPermissionHandles are left as they are.
        _binding = null

        mWindowHandler = null

        mActivityRegister = null

        mToastHandler = null

        mWaitHandler = null

        super.onDestroy()
    }


    // ScannerBroadcast
    //======================================================================================
    fun registerScanner() {
        // Reads the intent action, category and barcode extra key from the device config on every
        // call, so config changes apply at the next onResume.
        mScannerBroadcast.register(this, BroadcastSettings(MiscellaneousSettings(
            App.getConfig().device.root.scanner.intentAction.value,
            App.getConfig().device.root.scanner.intentCategory.value,
            App.getConfig().device.root.scanner.intentBarcode.value
        )))
    }


    fun unregisterScanner() {
        mScannerBroadcast.unregister(this)
    }


    override fun onPause() {
        // The owner is paused and the scanner receiver dropped before super.onPause, matching
        // registration in onResume.
        data.navigator.owner.onPause()

        unregisterScanner()

        super.onPause()
    }


    override fun onResume() {
        // Reattaches the UI here as well as in onCreate, so the owner holds this instance's views
        // when resuming.
        data.navigator.owner.nullableUi = getUI()

        registerScanner()

        // The start menu is pushed only when executeOnlyOnce() returns true.
        if (data.executeOnlyOnce()) { 
            showStartmenu()
        }

        super.onResume()
    }


    // Pushes an InfoFragment node; the builder creates its data from the plane, the fragment from
    // that data, and takes the owner UI from the navigator, returning null from getContainer.
    fun showInfo() {
        data.navigator.forward(NavigatorNode.create<InfoFragment.Data>(object: Plane.UiBuilder<InfoFragment.Data> {
            override fun newData(plane: Plane): InfoFragment.Data {
                return InfoFragment.Data(data.navigator, plane,
                    callback = object : InfoFragment.Data.Callback {
                        override fun closing(childdata: InfoFragment.Data) {

                        }
                    }
                )
            }

            override fun getOwnerUI(data: InfoFragment.Data): PlaneOwner.UIInterface? {
                return data.navigator.owner.nullableUi
            }

            override fun newFragment(data: InfoFragment.Data): Fragment {
                return InfoFragment.create(data)
            }

            override fun getContainer(): ViewGroup? {
                return null
            }
        }))
    }


    private fun showStartmenu() {
        // Logs the start menu as loading when its data is created and as closing when its closing
        // callback runs.
        data.navigator.forward(NavigatorNode.create<StartmenuFragment.Data>(object: Plane.UiBuilder<StartmenuFragment.Data> {
            override fun newData(plane: Plane): StartmenuFragment.Data {

                LogAction.windowLoading(R.string.startmenu_title)

                return StartmenuFragment.Data(data.navigator, plane,
                    callback = object : StartmenuFragment.Data.Callback {
                        override fun closing(childdata: StartmenuFragment.Data) {

                            LogAction.windowClosing(R.string.startmenu_title)

                        }
                    }
                )
            }

            override fun getOwnerUI(data: StartmenuFragment.Data): PlaneOwner.UIInterface? {
                return data.navigator.owner.nullableUi
            }

            override fun newFragment(data: StartmenuFragment.Data): Fragment {
                return StartmenuFragment.create(data)
            }

            override fun getContainer(): ViewGroup? {
                return null
            }

        }))
    }


    private fun showPassword() {
        // Pushes a password screen built with PasswordSettings.quit(); the closing is logged in
        // beforeClosing.
        data.navigator.forward(NavigatorNode.create<PasswordFragment.Data>(object: Plane.UiBuilder<PasswordFragment.Data> {
            override fun newData(plane: Plane): PasswordFragment.Data {

                LogAction.windowLoading(R.string.password_title)

                return PasswordFragment.Data(data.navigator, plane,
                    settings = PasswordSettings.quit(),
                    callback = object : PasswordFragment.Data.Callback {
                        override fun beforeClosing(data: PasswordFragment.Data, cover: BlankCover) {

                            LogAction.windowClosing(R.string.password_title)

                        }

                        // Hides the cover, then on a successful password steps the navigator back
                        // once.
                        override fun afterClosing(data: PasswordFragment.Data, cover: BlankCover) {
                            cover.hide()

                            if (data.success) {
                                data.navigator.back()
                            }
                        }
                    }
                )
            }

            override fun getOwnerUI(data: PasswordFragment.Data): PlaneOwner.UIInterface? {
                return data.navigator.owner.nullableUi
            }

            override fun newFragment(data: PasswordFragment.Data): Fragment {
                return PasswordFragment.create(data)
            }

            override fun getContainer(): ViewGroup? {
                return null
            }
        }))
    }
}
