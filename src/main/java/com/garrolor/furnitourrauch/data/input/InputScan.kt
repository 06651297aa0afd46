/*
 * InputScan controls when a view receives barcode scans and routes every result into scanResult.
 * Results come from two paths: broadcast scans through binder, and scan-dialog results through the
 * ScanAction callback. Both paths are launched through Execute. Listening is recomputed whenever
 * the resumed, focused or toast state changes. It also takes into account whether a scan is still
 * awaited, which is kept as a flag in the planeData bundle. The Resumer items tie these states to
 * a form or tab lifecycle, and dispose drops all references.
 */
package com.garrolor.furnitourrauch.data.input

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragmentBase
import com.garrolor.furnitourrauch.common.data.planenavigator.Resumer
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.common.ui.ScanAction
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.common.ToastMessages

/**
 * Helfer-Klasse um den Scan zu behandeln
 * wird in einer View eingesetzt, die das Scannen zulässt. Blendet zudem einen Knopf ein/aus, mit dem
 * auch ohne Scannen der Scan-Dialog gestartet werden kann.
 * Steuert, wann der BroadcastScanner empfangen soll und startet den Dialog für den Barcode-Scan.
 */
open class InputScan(
    activityRegister: ActivityRegister,
    dataOwner: PlaneDataFragmentBase,
    planeData: PlaneData?,
    toastHandler: ToastMessages.Handler,
    buttonScan: View?
) {
    companion object{
        val LOG_TAG: String = InputScan::class.java.simpleName
    }
    /**
     * Makes dispose idempotent: a second call returns at once without touching the already nulled
     * references.
     */
    private var mDisposed = false
    val disposed get() = mDisposed

    /**
     * Kept nullable only so dispose can release it; the getter's !! throws NullPointerException
     * once disposed.
     */
    private var mActivityRegister: ActivityRegister? = activityRegister
    @Suppress("MemberVisibilityCanBePrivate")
    val activityRegister get() = mActivityRegister!!

    private var mDataOwner: PlaneDataFragmentBase? = dataOwner
    @Suppress("MemberVisibilityCanBePrivate")
    val dataOwner get() = mDataOwner!!

    private var mPlaneData: PlaneData? = planeData
    val planeData get() = mPlaneData

    private var mToastHandler: ToastMessages.Handler? = toastHandler
    @Suppress("MemberVisibilityCanBePrivate")
    val toastHandler get() = mToastHandler!!

    private var mButtonScan: View? = buttonScan
    val buttonScan get() = mButtonScan

    /**
     * Created at construction, but its callback is assigned only in initialize.
     */
    private var mAction: ScanAction? = ScanAction (dataOwner, activityRegister)
    val action get() = mAction!!

    /**
     * Ist das View aktiv (resumed)
     */
    private var mResume: Boolean = false
    /**
     * Ist das View im aktuellen Tab des ViewPagers
     */
    private var mFocused: Boolean = false
    /**
     * Ist eine Stapelmeldung eingeblendet? Dann soll der Broadcast-Empfang stoppen
     */
    private var mToastActive: Boolean = false

    /**
     * Empfängt die Scans vom Broadcast-Scanner
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val binder = RepositoryObservable.Binder(object : RepositoryObserver<ScanResult> {
        // Broadcast scans are logged and passed on with a null action, which tells them apart from
        // dialog results.
        override fun onNotify(notifyData: ScanResult) {
            Execute.launch({
                LogAction.inputScan(notifyData)
                scanResult(null, notifyData)
            }, LOG_TAG)
        }
    })
    /**
     * After this, activityRegister, dataOwner, toastHandler and action throw when read, while
     * planeData and buttonScan just return null.
     */
    fun dispose(){
        if(mDisposed) return
        mDisposed = true
        mActivityRegister = null
        mDataOwner = null
        mPlaneData = null
        mToastHandler = null
        mButtonScan = null
        mAction?.dispose()
        mAction = null
    }

    /**
     * Dialog results are only delivered once this has set the callback, so call it before the
     * first scan.
     */
    fun initialize() {
        buttonScan?.setOnClickListener { scan() }
        // Hides the soft-scan button unless useSoftscanbutton is enabled in the remote config.
        buttonScan?.visibility = iIf(App.config.fromRemote.root.common.useSoftscanbutton.value, View.VISIBLE, View.GONE)
        action.callback = (object : ScanAction.ResultCallback{
            override fun onResult(action: ScanAction, result: ScanResult?) {
                Execute.launch({
                    // Clears the awaiting flag first, so the next updateListening depends on focus
                    // alone again.
                    planeData?.bundle?.remove(awaitingKey)
                    scanResult(action, result)
                }, LOG_TAG)
            }
        })
    }

    fun resume(value: Boolean) {
        mResume = value
        updateListening()
    }

    fun focused(value: Boolean) {
        mFocused = value
        updateListening()
    }

    fun toastActive(value: Boolean) {
        mToastActive = value
        updateListening()
    }

    private fun updateListening() {
        // Example: resumed, no toast, unfocused tab, but awaitingResult true gives true, so the
        // tab that opened the dialog keeps listening. A visible toast gives false in every case.
        setListening(toastHandler.activity, mResume and !mToastActive and (mFocused or awaitingResult))
    }

    /**
     * If no broadcast scanner is registered for the activity, only action.observe changes.
     */
    private fun setListening(activity: Activity, parm: Boolean) {
        val broadcast = activityRegister.scannerBroadcast(activity)
        if (broadcast != null) {
            if (parm) {
                binder.register(broadcast.observable)
            } else {
                binder.removeAll()
            }
        }
        action.observe = parm
    }

    /**
     * The button id in the key lets several scanners that share one bundle keep separate flags.
     */
    internal val awaitingKey get() = "scan.awaitingResult." + (buttonScan?.id?.toString() ?: "")

    /**
     * Wartet das View auf ein Scan-Ergebnis? Im Bundle gespeichert
     */
    private val awaitingResult get() = planeData?.bundle?.getBoolean(awaitingKey, false) ?: false

    /**
     * Only sets the flag and calls no updateListening, so the flag takes effect at the next state
     * change.
     */
    open fun scan() {
        planeData?.bundle?.putBoolean(awaitingKey, true)
        action.launch {  }
    }

    /**
     * Base version does nothing except run an empty block on the main thread; subclasses override
     * this to handle results.
     */
    open suspend fun scanResult(action: ScanAction?, result: ScanResult?){
        Execute.onMain {

        }
    }

    /** Wird in einem RegularFeld/Formular eingesetzt */
    fun createResumerItem(): Resumer.Item {
        // For forms: only the resumed state is forwarded, focus is never set, and the bundle hooks
        // do nothing.
        return object : Resumer.Item {
            val oOwner = this@InputScan

            override fun pause() {
                oOwner.resume(false)
            }

            override fun resume() {
                oOwner.resume(true)
            }

            override fun readBundle(bundle: Bundle) {}
            override fun saveBundle(bundle: Bundle) {}
        }
    }

    /** Wird in einem TabFragment eingesetzt */
    fun createResumerItemWithFocusChange(retrieve: () -> Fragment): Resumer.Item {
        // For tabs: resume also derives focus from the fragment's visibility, and each call
        // triggers its own updateListening.
        return object : Resumer.Item {
            val oOwner = this@InputScan

            override fun pause() {
                oOwner.resume(false)
            }

            override fun resume() {
                oOwner.resume(true)
                // Fokus folgt der Sichtbarkeit des Fragments
                oOwner.focused(!(retrieve().isHidden))
            }

            override fun readBundle(bundle: Bundle) {}
            override fun saveBundle(bundle: Bundle) {}
        }
    }

}
