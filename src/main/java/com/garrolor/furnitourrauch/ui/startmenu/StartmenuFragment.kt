/*
 * A start menu screen that offers client selection, an info screen and a password-guarded quit,
 * and writes device readings into the current report when it starts and when it closes. Its Data
 * arrives through create and is joined with the view model's data in onCreateView, where the
 * buttons are wired to push child screens through navigator.forward with Plane.UiBuilder objects.
 * Client selection runs as a coroutine under lockActions: it checks permissions, suspends until
 * the selection screen reports back, switches the client directory, reloads the database and opens
 * the main menu. A blank cover hides these transitions: a screenshot is taken before the selection
 * screen opens, the cover is shown when that screen closes, and it is hidden on cancel or 300 ms
 * after the main menu is pushed.
 */
package com.garrolor.furnitourrauch.ui.startmenu

import android.content.Context
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.common.permission.custom.PermissionAllVital
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.StorageSnapshot
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.StartmenuFragmentBinding
import com.garrolor.furnitourrauch.ui.clientselection.ClientselectionFragment
import com.garrolor.furnitourrauch.ui.common.BlankCover
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.common.password.PasswordFragment
import com.garrolor.furnitourrauch.ui.common.password.PasswordSettings
import com.garrolor.furnitourrauch.ui.info.InfoFragment
import com.garrolor.furnitourrauch.ui.mainmenu.MainmenuFragment
import kotlinx.coroutines.delay
import org.threeten.bp.Instant

class StartmenuFragment:
	Fragment(),
	NavigatorNode.TitleInterface,
	NavigatorNode.BackInterface,
	PlaneDataFragment.Interface{
	companion object{
		val LOG_TAG=StartmenuFragment::class.java.simpleName
		/**
		 * Stores data in mData before the fragment is attached. onCreateView later passes it to
		 * PlaneData.setupOnCreate together with the view model's data.
		 */
		fun create(data: Data): StartmenuFragment{
			val fragment=StartmenuFragment()
			fragment.mData=data
			return fragment
		}
	}
	
	/**
	 * closeMenu calls callback.closing just before navigator.back, so the parent hears of the
	 * close while this plane is still current.
	 */
	class Data(
		navigator: Navigator,
		plane: Plane,
		val callback: Callback
	): PlaneDataNavigatable(navigator, plane){
		/**
		 * This holder is paused and resumed with the fragment's lifecycle. It also carries the
		 * main-thread calls (applyOnMain, onMain) and launches the client selection coroutine.
		 */
		override val owner=PlaneDataFragment<StartmenuFragment>()
		interface Callback{
			fun closing(childdata: Data)
		}
	}
	
	//Ui and Handlers
	private var _binding: StartmenuFragmentBinding? = null
	/**
	 * Null until create or setupOnCreate assigns it. Reading data while it is null throws.
	 */
	private var mData:Data? = null
	/**
	 * Valid only between onCreateView and onDestroyView. Access outside that window throws.
	 */
	private val binding
		get() =_binding!!
	internal val data
		get() = mData!!
	private lateinit var mHandlers: PlaneDataHandlers
	
	private lateinit var viewModel: StartmenuViewModel
	
	override val title: String get() = Strings.get(R.string.startmenu_title)
	override val handlers: PlaneDataHandlers get() = mHandlers
	
	
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		
		// The view model is fetched first because setupOnCreate needs its data.
		viewModel = ViewModelProvider(this).get(StartmenuViewModel::class.java)
		_binding = StartmenuFragmentBinding.inflate(inflater, container, false)
		mData=PlaneData.setupOnCreate(mData,viewModel.data)
		// The binding must be inflated before this line, because the handlers are built on its
		// layoutForMessages.
		mHandlers= PlaneDataHandlers.create(this,binding.layoutForMessages)
		
		
		// Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and
		// _binding is cleared.
		viewModel.clientText.observe(viewLifecycleOwner){
			binding.clientButtonText.text=it
		}
		viewModel.infoText.observe(viewLifecycleOwner){
			binding.infoButtonText.text=it
		}
		viewModel.quitButtonText.observe(viewLifecycleOwner){
			binding.backButtonText.text=it
		}
		
		
		binding.clientButton.setOnClickListener {
			LogAction.buttonClick(viewModel.clientText.value)
			showClientselection()
		}
		binding.infoButton.setOnClickListener {
			LogAction.buttonClick(viewModel.infoText.value)
			// The info screen returns no result. Its callback only logs that it closed.
			data.navigator.forward(NavigatorNode.create(object : Plane.UiBuilder<InfoFragment.Data>{
				override fun newData(plane: Plane): InfoFragment.Data {
					LogAction.windowLoading(R.string.info_title_info)
					return InfoFragment.Data(data.navigator, plane, object : InfoFragment.Data.Callback{
						override fun closing(childdata: InfoFragment.Data) {
							LogAction.windowClosing(R.string.info_title_info)
						}
					})
				}
				override fun getOwnerUI(data: InfoFragment.Data): PlaneOwner.UIInterface? = data.navigator.owner.nullableUi
				override fun newFragment(data: InfoFragment.Data): Fragment = InfoFragment.create(data)
				override fun getContainer(): ViewGroup? = null
			}))
		}
		binding.backButton.setOnClickListener {
			LogAction.buttonClick(Strings.get(R.string.common_back_button_text))
			backAction()
		}
		
		binding.isConfiguredText.text= App.config.device.root.isConfigured.value.toString()
		binding.isConfiguredText.visibility=View.GONE
		
		// The start report is written only when instanceIsPristine is true. A view rebuilt for a
		// Data that is no longer pristine adds no second start section.
		if(data.instanceIsPristine){
			reportOfStart()
		}
		return binding.root
	}
	
	override fun onPause() {
		// The owner is paused before the base class pauses, and resumed only after the base class
		// has resumed.
		data.owner.pause()
		super.onPause()
	}
	
	override fun onResume() {
		super.onResume()
		data.owner.resume(this)
	}
	
	override fun onDestroyView() {
		// The plane's UI is disposed while the binding still exists. The binding is released after
		// that.
		data.plane.disposeUI()
		_binding = null
		super.onDestroyView()
	}
	
	
	
	
	// asks for the password before the menu may be closed
	override fun backAction() {
		// The fragment's Data is captured here because, inside the password callback, the name
		// data refers to the PasswordFragment.Data parameter.
		val ownerData=data
		ownerData.navigator.forward(NavigatorNode.create(object : Plane.UiBuilder<PasswordFragment.Data>{
			override fun newData(plane: Plane): PasswordFragment.Data {
				LogAction.windowLoading(R.string.password_title)
				return PasswordFragment.Data(ownerData.navigator, plane, PasswordSettings.quit(), object : PasswordFragment.Data.Callback{
					override fun beforeClosing(data: PasswordFragment.Data, cover: BlankCover) {
						LogAction.windowClosing(R.string.password_title)
					}
					// The cover is hidden whatever the outcome. The menu closes only on a
					// successful password, and closeMenu runs on the main thread through the
					// owner.
					override fun afterClosing(data: PasswordFragment.Data, cover: BlankCover) {
						cover.hide()
						if(data.success){
						ownerData.owner.applyOnMain {
							closeMenu()
						}}
					}
				})
			}
			override fun getOwnerUI(data: PasswordFragment.Data): PlaneOwner.UIInterface? = data.navigator.owner.nullableUi
			override fun newFragment(data: PasswordFragment.Data): Fragment = PasswordFragment.create(data)
			override fun getContainer(): ViewGroup? = null
		}))
	}
    
    /**
     * The stop readings are written first, then the parent is told, and only then does the
     * navigator step back.
     */
    fun closeMenu() {
	    reportOfStop()
	    data.callback.closing(data)
	    data.navigator.back()
    }
    
    
    
    private suspend fun showClientselectionAction(fragment:StartmenuFragment,holder: PlaneDataFragment<StartmenuFragment>){
	    // Returns without any change if the vital permissions are not granted.
	    if(!PermissionAllVital.checkAndRequest(holder.permissionOwner)){
		    return
	    }
	
	    // Suspends until signal.done is called. That happens only from the selection screen's
	    // closing callback, which hands over its Data as selectionData. The screenshot is taken
	    // before the new screen is pushed, so the cover can show the old view.
	    val selectionData: ClientselectionFragment.Data = holder.onMain{ signal: Execute.Signal<ClientselectionFragment.Data> ->
		    handlers.blankCover.takeScreenshot()
		    val dataLet=fragment.data
		    dataLet.navigator.forward(NavigatorNode.create(object : Plane.UiBuilder<ClientselectionFragment.Data>{
			    override fun newData(plane: Plane): ClientselectionFragment.Data {
				    LogAction.windowLoading(R.string.clientselection_title)
				    return ClientselectionFragment.Data(dataLet.navigator, plane, object : ClientselectionFragment.Data.Callback{
					    override fun closing(childdata: ClientselectionFragment.Data) {
						    LogAction.windowClosing(R.string.clientselection_title)
						    // The cover is shown and the waiting coroutine is released on the main
						    // thread.
						    dataLet.owner.applyOnMain {
							    handlers.blankCover.show()
							    signal.done(childdata)
						    }
					    }
				    })
			    }
			    override fun getOwnerUI(data: ClientselectionFragment.Data): PlaneOwner.UIInterface? = data.navigator.owner.nullableUi
			    override fun newFragment(data: ClientselectionFragment.Data): Fragment = ClientselectionFragment.create(data)
			    override fun getContainer(): ViewGroup? = null
		    }))
	    }
	
	    // A cancelled selection only removes the cover and leaves the current client unchanged.
	    if (!selectionData.confirmed) {
		    holder.onMain {
			    handlers.blankCover.hide()
		    }
		    return
	    }
	
	    // A confirmed selection must carry a client. Its folder becomes the current client
	    // directory before the database is read.
	    AppDirectories.clients.setCurrent(selectionData.client!!.foldername.value)
	    try {
		    App.db.readAll(true)
	    } catch (e: Exception) {
		    holder.onMain{signal: Execute.Signal<Unit> ->
			    ToastMessages.errorDialog(handlers.toast, e) {signal.done(Unit)}
		    }
	    }
	    holder.onMain{
		    selectionData.navigator.forward(NavigatorNode.create(object : Plane.UiBuilder<MainmenuFragment.Data>{
			    override fun newData(plane: Plane): MainmenuFragment.Data {
				    LogAction.windowLoading(R.string.mainmenu_title)
				    // The main menu receives the selected driver and client from the selection
				    // result.
				    return MainmenuFragment.Data(fragment.data.navigator, plane, selectionData.driver, selectionData.client!!, object : MainmenuFragment.Data.Callback{
					    override fun closing(childdata: MainmenuFragment.Data) {
						    LogAction.windowClosing(R.string.mainmenu_title)
					    }
				    })
			    }
			    override fun getOwnerUI(data: MainmenuFragment.Data): PlaneOwner.UIInterface? = data.navigator.owner.nullableUi
			    override fun newFragment(data: MainmenuFragment.Data): Fragment = MainmenuFragment.create(data)
			    override fun getContainer(): ViewGroup? = null
		    }))
		    // hide the cover once the main menu has had time to appear
		    Execute.launch({
			    delay(300)
			    holder.onMain{
				    handlers.blankCover.hide()
			    }
		    },{ e->holder.onMain{ signal: Execute.Signal<Unit> ->
			    ToastMessages.errorDialog(handlers.toast, e) {signal.done(Unit)}
		    }})
	    }
    }
	

    fun showClientselection(){
		// A second tap while a selection is already running is ignored.
		if(data.lockActions.isLocked()){
			return
		}
	    PlaneDataExecuter.launch(data.owner, process = {
		    waitFor().data.lockActions.suspendableScope("showClientselection"){
		        showClientselectionAction(this@StartmenuFragment, this@launch)
		    }
	    })
    }
	
	// appends device, connection, battery and storage values to the current report
	private fun reportOfStart(){
		App.db.currentNReport.sectionsAdd().apply {
			this.pairsAdd("ASp",  -1)
			this.pairsAdd("ASpT",  -1)
			this.pairsAdd("ASyI",  -1)
			this.pairsAdd("AUsI",  -1)
			this.pairsAdd("Bl",  -1)
			this.pairsAdd("BSp",  -1)
			this.pairsAdd("BSpT",  -1)
			this.pairsAdd("BSyI",  -1)
			this.pairsAdd("BUsI",  -1)
		}
		
		App.db.currentNReport.sectionsAdd().apply {
			this.pairsAdd("Pf","Android")
			// The version is the numeric SDK level stored as text.
			this.pairsAdd("V", Build.VERSION.SDK_INT.toString())
			this.pairsAdd("EV","")
			this.pairsAdd("SN",LicenseInfo.deviceID)
		}
		App.db.currentNReport.sectionsAdd().apply {
			App.config.combined.connectionFilter.reportConnection(this)
		}
		App.db.currentNReport.sectionsAdd().apply {
			val batteryManager=App.appContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
			// BATTERY_PROPERTY_CAPACITY gives the remaining charge as an integer percentage.
			this.pairsAdd("B",batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY))
			this.pairsAdd("BC",batteryManager.isCharging)
		}
		App.db.currentNReport.sectionsAdd().apply {
			val batteryManager=App.appContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
			this.pairsAdd("B",batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY))
			this.pairsAdd("BC",batteryManager.isCharging)
			val info=StorageSnapshot.Internal()
			
			this.pairsAdd("DA",info.available)
			this.pairsAdd("DTB",info.total)
			this.pairsAdd("DTF",info.free)
			
			val mem=StorageSnapshot.Memory()
			
			// Keys with no measured value are still written, using the UNKNOWN_SIZE_LONG marker.
			this.pairsAdd("MAPF",StorageSnapshot.UNKNOWN_SIZE_LONG)
			this.pairsAdd("MAPh",mem.available)
			this.pairsAdd("MAV",StorageSnapshot.UNKNOWN_SIZE_LONG)
			this.pairsAdd("MML",mem.usedAndReservedPercentage)
			this.pairsAdd("MTPF",StorageSnapshot.UNKNOWN_SIZE_LONG)
			this.pairsAdd("MTPh",mem.total)
			this.pairsAdd("MTV",StorageSnapshot.UNKNOWN_SIZE_LONG)
			
			
			this.pairsAdd("GCT",StorageSnapshot.UNKNOWN_SIZE_LONG)
			
		}
		
		// The sections added above are committed together in a single append.
		App.db.currentNReport.append()
	}
	
	// appends the stop time, battery and storage values to the current report
	private fun reportOfStop(){
		App.db.currentNReport.sectionsAdd().apply {
			// Instant.now() is the current moment on the UTC timeline, with no time zone attached.
			this.pairsAdd("Stop", Instant.now())
		}
		
		App.db.currentNReport.sectionsAdd().apply {
			val batteryManager=App.appContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
			this.pairsAdd("B",batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY))
			this.pairsAdd("BC",batteryManager.isCharging)
			val info=StorageSnapshot.Internal()
			
			this.pairsAdd("DA",info.available)
			this.pairsAdd("DTB",info.total)
			this.pairsAdd("DTF",info.free)
			
			val mem=StorageSnapshot.Memory()
			
			this.pairsAdd("MAPF",StorageSnapshot.UNKNOWN_SIZE_LONG)
			this.pairsAdd("MAPh",mem.available)
			this.pairsAdd("MAV",StorageSnapshot.UNKNOWN_SIZE_LONG)
			this.pairsAdd("MML",mem.usedAndReservedPercentage)
			this.pairsAdd("MTPF",StorageSnapshot.UNKNOWN_SIZE_LONG)
			this.pairsAdd("MTPh",mem.total)
			this.pairsAdd("MTV",StorageSnapshot.UNKNOWN_SIZE_LONG)
			
			
			this.pairsAdd("GCT",StorageSnapshot.UNKNOWN_SIZE_LONG)
			
		}
		
		App.db.currentNReport.append()
	}

}
