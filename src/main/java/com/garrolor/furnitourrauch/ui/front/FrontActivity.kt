/*
 * Hosts the app's main screen and drives a Navigator whose planes show their fragments inside
 * frameDesktop. onCreate inflates the layout and builds the window, register, toast, wait,
 * permission and blank-cover helpers. It gets its Data through PlaneData.setupOnCreate from the
 * view model and creates a new Navigator only for a pristine instance. Each navigator event
 * refreshes the title and finishes the activity once nothing is left to go back to. The first
 * onResume reloads config, reads the database, shows the start menu and registers the scanner;
 * later resumes only register the scanner, and onPause unregisters it.
 */
package com.garrolor.furnitourrauch.ui.front

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.barcodescanner.BroadcastSettings
import com.garrolor.furnitourrauch.common.barcodescanner.ScannerBroadcast
import com.garrolor.furnitourrauch.common.barcodescanner.miscellaneous.MiscellaneousSettings
import com.garrolor.furnitourrauch.common.controls.BackRequestInterface
import com.garrolor.furnitourrauch.common.controls.Intender
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.data.repository.ObservableData
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.timeframe.Timeframe
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.getBe
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.permission.core.PermissionHandles
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.common.ui.LayouterForMessages
import com.garrolor.furnitourrauch.common.ui.WindowHandler
import com.garrolor.furnitourrauch.common.ui.WindowHandlerInterface
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.CatchedAction
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.config.ReloadConfig
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.databinding.FrontActivityBinding
import com.garrolor.furnitourrauch.monitoring.Monitoring
import com.garrolor.furnitourrauch.ui.collection.signature.collect.SignatureViewAdapter
import com.garrolor.furnitourrauch.ui.common.BlankCover
import com.garrolor.furnitourrauch.ui.common.TitleClickEventInterface
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.startmenu.StartmenuFragment
import com.garrolor.furnitourrauch.ui.test.simplefragment.TestSimpleFragment
import java.io.Serializable

/**
 * The helper getters below unwrap nullable fields with !!, so they work only between onCreate and
 * onDestroy; any call outside that window throws a NullPointerException.
 */
class FrontActivity : AppCompatActivity(),
    Navigator.Interface,
    WindowHandlerInterface,
    ScannerBroadcast.PropertyInterface,
    ActivityRegister.Interface,
    BackRequestInterface,
    TitleClickEventInterface,
    PermissionHandles.Interface,
    BlankCover.Interface,
    ToastMessages.Handler.Interface
{
    // Set in onCreate and cleared in onDestroy; UI.isBindingReady reports this through getBe so
    // the plane owner can avoid touching views once it is null.
    private var _binding: FrontActivityBinding? = null

    private var mActivityRegister: ActivityRegister? = null

    // Delegates to data, so it needs onCreate to have run setupOnCreate and the Navigator to be
    // assigned.
    override val navigator: Navigator
        get() = data.navigator

    override val activityRegister: ActivityRegister
        get() = mActivityRegister!!

    private var mToastHandler: ToastMessages.Handler? = null

    override val toastHandler: ToastMessages.Handler
        get() = mToastHandler!!

    private var mWaitHandler: WaitHandler? = null

    private val waitHandler: WaitHandler
        get() = mWaitHandler!!

    private var mPermissionHandles: PermissionHandles? = null

    override val permissionHandles: PermissionHandles
        get() = mPermissionHandles!!

    private lateinit var mScannerBroadcast: ScannerBroadcast

    private var mWindowHandler: WindowHandler? = null

    override val windowHandler: WindowHandler
        get() = mWindowHandler!!

    private var mBlankCover: BlankCover? = null

    override val blankCover: BlankCover
        get()  = mBlankCover!!

    // labelTitleClick assigns Unit here to fire the event that observers receive through
    // titleClickEvent.
    private val titleClickData: ObservableData<Unit> = ObservableData(Unit, "titleClickEvent", 30)
    override val titleClickEvent: RepositoryObservable<Unit>
        get() = titleClickData.onChange

    // Filled by PlaneData.setupOnCreate in onCreate; the data getter throws if it is read earlier.
    private var mData: Data? = null
    private
    val data: Data
        get() = mData!!

    override val scannerBroadcast: ScannerBroadcast
        get() = mScannerBroadcast

    internal
    val binding: FrontActivityBinding
        get() = _binding!!

    private lateinit var viewModel: FrontViewModel


    // Observes navigator events. It is registered in onCreate and removed by both
    // closeFrontActivity and onDestroy, so it stops firing once the activity is closing.
    private val mNavigatorEventBinder: RepositoryObservable.Binder<Unit> = RepositoryObservable.Binder<Unit>(object: RepositoryObserver<Unit>
    {
        override fun onNotify(notifyData: Unit)
        {
            updateTitle()
            // When no plane is left to go back to, the activity finishes itself.
            val canBack = navigator.canBack()
            if (!canBack) {
                if (!canBack)
                {
                    closeFrontActivity()
                }
            }
        }
    })

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        Timeframe.test()
        this._binding = FrontActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // data2 tells a fresh view model from a retained one: it holds "set 1" after the first
        // creation and "set 2" after a configuration change.
        viewModel = ViewModelProvider(this).get(FrontViewModel::class.java)
        if(viewModel.data2.value == null){
            viewModel.data2.value = "set 1"
        }
        else
        {
            viewModel.data2.value="set 2"
        }


        mWindowHandler = WindowHandler(this)

        mActivityRegister = ActivityRegister(this)
        // The wait handler reuses the toast handler's message layout, so the toast handler must be
        // created first.
        mToastHandler = ToastMessages.Handler(this, LayouterForMessages(this, findViewById<ViewGroup>(R.id.layoutForMessages)))
        mWaitHandler = WaitHandler(toastHandler.layoutForMessages)
        // Needs activityRegister and toastHandler, which the two lines above have just made
        // non-null.
        mPermissionHandles = PermissionHandles.create(this, activityRegister, toastHandler)
        mBlankCover = BlankCover(binding.constraintTitle, binding.frameDesktop, binding.frameBlankcoverTitle, binding.frameBlankcoverDesktop)

        mData = PlaneData.setupOnCreate(mData, viewModel.data, { Data() })

        Log.d(LOG_TAG, "binding ready = " + getBe(_binding));
        // A retained instance keeps its old Navigator and plane stack; only a pristine one starts
        // a new Navigator with a fresh PlaneOwner.
        if (data.instanceIsPristine)
        {
            data.navigator = Navigator(PlaneOwner())
        }

        // Reattaches the UI on every creation, because a retained navigator would otherwise still
        // point at the destroyed activity's container and fragment manager.
        data.navigator.owner.nullableUi = UI
        windowHandler.onCreate()

        mNavigatorEventBinder.register(data.navigator.event)
        binding.labelTitle.setOnClickListener{ labelTitleClick() }


        App.log.add(LogModule.App, LogType.App, Strings.get(R.string.logProgramStarted, App.info_version))

        // Runs once before the first draw and sets the background's height to frontLayout's
        // measured height.
        OneShotPreDrawListener.add(binding.frontBackground, Runnable {
            val parms2 = binding.frontBackground.getLayoutParams()
            parms2.height = binding.frontLayout.getHeight()
            binding.frontBackground.setLayoutParams(parms2)
        })

        // mScannerBroadcast is lateinit, so registerScanner and unregisterScanner work only after
        // this line has run.
        mScannerBroadcast = ScannerBroadcast()

        binding.labelTitle.setText(Strings.get(R.string.app_name))

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true)
        {
            override fun handleOnBackPressed()
            {
                backRequest()
            }
        })
        // The default result reports restart = false; restart() overwrites it with true before
        // unwinding.
        ReturnValue.intender.setIt(resultIntent, ReturnValue(false))
    }

    // Shows the app name unless the current plane's fragment implements TitleInterface and returns
    // a non-null title.
    private fun updateTitle()
    {
        var s:String? = Strings.get(R.string.app_name)
        val fragment = data.navigator.current()?.plane?.getUi()?.fragment
        val ti = fragment as? NavigatorNode.TitleInterface

        if (ti != null)
        {
            val title = ti.title
            if (title != null)
            {
                s = title
            }
        }
        binding.labelTitle.setText(s)
    }

    private fun unregisterNavigatorBackBinder() {
        mNavigatorEventBinder.removeAll()
    }

    // The intent extra may be absent, in which case Kotlin's nullable string concatenation yields
    // "null|" followed by the data's encounter.
    fun combinedEncounter(): String
    {
        return intent.getStringExtra("owner.encounter") + "|" + data.getEncounter()
    }

    // Lets the plane owner reach this activity's views; container() goes through the binding
    // getter and throws after onDestroy.
    val UI: PlaneOwner.UIInterface = object: PlaneOwner.UIInterface {
        override fun isBindingReady(): Boolean = getBe(_binding)

        override fun container(): ViewGroup = binding.frameDesktop

        override fun manager(): FragmentManager = supportFragmentManager
    }

    // Scanner settings are read from App.config at each registration, so a reloaded config takes
    // effect on the next resume.
    fun registerScanner() {
        mScannerBroadcast.register(this, BroadcastSettings(MiscellaneousSettings(
            App.config.device.root.scanner.intentAction.value,
            App.config.device.root.scanner.intentCategory.value,
            App.config.device.root.scanner.intentBarcode.value
        )));
    }

    fun unregisterScanner() {
        mScannerBroadcast.unregister(this);
    }

    override public
    fun backRequest()
    {
        LogAction.buttonBackPressed()
        backAction()
    }

    // A fragment that implements BackInterface handles back entirely by itself; otherwise the
    // navigator steps back and the activity closes when back() returns false.
    fun backAction()
    {
        // Back is ignored while the loading executer holds a lock
        if (waitHandler.locklist.contains { it.description == "loadingStuffExecuter" })
        {
            return
        }

        val fragment = data.navigator.current()?.plane?.getUi()?.fragment
        val bi = fragment as? NavigatorNode.BackInterface
        if (bi == null)
        {
            val back = data.navigator.back()
            if (!back)
            {
                if (!back)
                {
                    closeFrontActivity()
                }
            }
        }
        else
        {
            bi.backAction()
        }
    }

    // Detaches the UI from the navigator's owner and drops every helper, so the retained Data
    // keeps no references to this activity's views.
    override fun onDestroy() {
        App.log.add(LogModule.App, LogType.App, Strings.get(R.string.logQuit))

        windowHandler.onDestroy()
        unregisterScanner()
        unregisterNavigatorBackBinder()
        data.navigator.owner.onDestroy()
        data.navigator.owner.nullableUi = null
        mActivityRegister = null
        mToastHandler = null
        mWaitHandler = null
        mWindowHandler = null
        this.mBlankCover = null
        _binding = null
        super.onDestroy()
    }

    // Logs the currently running executions, or "-" when there are none, and then notifies
    // titleClickEvent observers.
    fun labelTitleClick()
    {
        val running = Execute.getRunning()
        App.log.add(LogModule.Default
            , LogType.Default
            , Strings.get(R.string.logRunningExecutions), iIf(running.isEmpty(), {listOf("-")}, {running}))
        titleClickData.value = Unit
    }

    // Removes the navigator observer first so that later navigator events cannot trigger another
    // close, then returns resultIntent with RESULT_OK.
    public fun closeFrontActivity()
    {
        unregisterNavigatorBackBinder()
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    // The UI is reattached and the owner resumed before the title is read from the current
    // fragment; executeOnlyOnce decides whether the first-call setup runs.
    override fun onResume()
    {
        data.navigator.owner.nullableUi = UI
        data.navigator.owner.debugPrintState("onResume before")
        data.navigator.owner.onResume()
        data.navigator.owner.debugPrintState("onResume after")
        updateTitle()
        if (data.executeOnlyOnce())
        {
            executeFirstCall()
        }
        else
        {
            executeNextCalls()
        }

        super.onResume()
    }

    // One CatchedAction is shared by the config reload and the database read, and its outcome is
    // handed to toastHandler after the start menu is shown and the scanner is registered.
    fun executeFirstCall()
    {
        val ca = CatchedAction()

        ReloadConfig.reload(ca, this)
        ca.call(fun ()
        {
            App.db.readAll(true)
            SignatureViewAdapter.Item.Resizer.reset()
        });
        showStartmenu()
        registerScanner()

        ca.result(toastHandler)
    }

    // Inside getOwnerUI, data is the StartmenuFragment.Data parameter, whose navigator is the one
    // passed in newData. Monitoring starts when the plane's data is created and stops when the
    // menu reports closing.
    private fun showStartmenu() {
        data.navigator.forward(NavigatorNode.create(object: Plane.UiBuilder<StartmenuFragment.Data> {
            override fun getOwnerUI(data: StartmenuFragment.Data): PlaneOwner.UIInterface? {
                return data.navigator.owner.nullableUi
            }

            override fun getContainer(): ViewGroup? {
                return null
            }

            override fun newData(plane: Plane): StartmenuFragment.Data {
                LogAction.windowLoading(R.string.startmenu_title)
                Monitoring.instance.executeStart()
                return StartmenuFragment.Data(data.navigator, plane, object: StartmenuFragment.Data.Callback {
                    override fun closing(childdata: StartmenuFragment.Data)
                    {
                        LogAction.windowClosing(R.string.startmenu_title)
                        Monitoring.instance.executeStop()
                    }
                })
            }

            override fun newFragment(data: StartmenuFragment.Data): Fragment {
                return StartmenuFragment.create(data)
            }
        }))
    }

    // Follows the same plane-building pattern as showStartmenu for TestSimpleFragment, with
    // logging but no monitoring.
    private fun showInfo() {
        data.navigator.forward(NavigatorNode.create(object: Plane.UiBuilder<TestSimpleFragment.Data> {
            override fun getOwnerUI(data: TestSimpleFragment.Data): PlaneOwner.UIInterface? {
                return data.navigator.owner.nullableUi
            }

            override fun getContainer(): ViewGroup? {
                return null
            }

            override fun newData(plane: Plane): TestSimpleFragment.Data {
                LogAction.windowLoading(R.string.test_title)

                return TestSimpleFragment.Data(data.navigator, plane, object: TestSimpleFragment.Data.Callback {
                    override fun closing(childdata: TestSimpleFragment.Data)
                    {
                        LogAction.windowClosing(R.string.test_title)
                    }
                })
            }

            override fun newFragment(data: TestSimpleFragment.Data): Fragment {
                return TestSimpleFragment.create(data)
            }
        }))
    }

    // Later resumes skip the config and database setup and only reconnect the scanner that onPause
    // released.
    fun executeNextCalls()
    {
        registerScanner()
    }

    override
    // Pauses the owner and unregisters the scanner, mirroring the registration in onResume.
    fun onPause()
    {
        data.navigator.owner.debugPrintState("onPause before")
        data.navigator.owner.onPause()
        data.navigator.owner.debugPrintState("onPause after")

        unregisterScanner()
        super.onPause()
    }

    // navigator is lateinit and is assigned only when the instance is pristine; a retained Data
    // keeps its earlier Navigator.
    class Data : PlaneData()
    {
        lateinit var navigator: Navigator
    }

    // Returned by closeFrontActivity and carries the ReturnValue written in onCreate or restart.
    val resultIntent = Intent()

    // Flags a restart, then unwinds the stack until canBack is false: the start menu closes itself
    // through closeMenu, and every other plane is removed with navigator.backAction. The loop ends
    // only if each of these steps removes a plane.
    fun restart() {
        ReturnValue.intender.setIt(resultIntent, ReturnValue(true))
        while (data.navigator.canBack())
        {
            var fragment = data.navigator.current()?.plane?.getUi()?.fragment
            if (fragment is StartmenuFragment)
            {
                (fragment as StartmenuFragment).closeMenu()
            }
            else
            {
                data.navigator.backAction()
            }
        }
    }

    // Serializable so that it can travel inside resultIntent; the intender is keyed by
    // "FrontActivity", the class's simple name.
    data class ReturnValue(val restart: Boolean) : Serializable
    {
        companion object
        {
            val intender = Intender<ReturnValue>(FrontActivity::class.java.simpleName, ReturnValue::class.java)
        }
    }

    companion object
    {
        // Tag for the Log.d output written in onCreate.
        val LOG_TAG : String = "FrontActivity"
    }
}
