/*
 * Launches a barcode scan activity for a data-owning fragment and hands the decoded result to a
 * callback. The constructor creates an ActivityRegister.Action. Callers then bind a
 * ResultCallback, which is wrapped into the action's callback and turns observation on, and call
 * launch, which checks the scanner permission before starting the activity. After dispose, the
 * action is dropped, so the callback setter and observe must not be used.
 */
package com.garrolor.furnitourrauch.common.ui

import android.content.Intent
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragmentBase
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.data.zxing.ZXingBarcodeTyp
import com.garrolor.furnitourrauch.common.permission.custom.PermissionZXing
import com.garrolor.furnitourrauch.ui.common.scan.ScanZXingActivity

class ScanAction(val dataOwner : PlaneDataFragmentBase, activityRegister : ActivityRegister) {
    private var mDisposed = false

    val disposed: Boolean get()= mDisposed

    /**
     * Throws once mActionScan is null, which is the case after dispose.
     */
    internal val actionScan get() = mActionScan!!
    private var mActionScan : ActivityRegister.Action? = null

    private var mCallback : ResultCallback? = null

    fun dispose()
    {
        // Repeated calls return early.
        if (mDisposed)
            return

        mDisposed = true

        mActionScan?.callback = null
        mActionScan = null
        mCallback = null
    }

    var callback : ResultCallback?
        get() = mCallback
        set(value)
        {
            if (value == null)
            {
                mCallback = null
                actionScan.callback = null
            }
            else
            {
                mCallback = value
                actionScan.callback = object : ActivityRegister.Callback {
                    val mResultCallback: ResultCallback = value

                    override fun done(result: ActivityRegister.Result) {
                        val returnValue = ScanZXingActivity.ReturnValue.intender.getIt(result.data)

                        // A missing return value gives a null ScanResult, which is still passed to
                        // the callback.
                        val scanResult = returnValue?.let { ScanResult(ZXingBarcodeTyp.toBarcodeTyp(returnValue.format), returnValue.text)}

                        mResultCallback.onResult(this@ScanAction, scanResult)
                    }
                }
            }
        }

    var observe : Boolean
        get() = actionScan.observe
        set(value) {
            actionScan.observe = value
        }

    init {
        // The property's own name is used as the action's name.
        mActionScan = ActivityRegister.Action(activityRegister, ::mActionScan.name)
    }

    fun bind(callback: ResultCallback)
    {
        this.callback = callback
        observe = true
    }

    /**
     * Returns false after dispose instead of throwing.
     */
    fun isSet() = mActionScan?.isSet() ?: false

    fun launch(onCall : (() -> Unit))
    {
        // If the permission check fails, neither onCall nor the activity launch runs.
        PlaneDataExecuter.launchBase(dataOwner, process = { _ ->
            if (PermissionZXing.checkAndRequest(permissionOwner))
            {
                onMainBase { fragment->
                    onCall.invoke()

                    actionScan.launch(Intent(fragment.handlers.toast.activity, ScanZXingActivity::class.java))
                }
            }
        })
    }

    interface ResultCallback
    {
        fun onResult(action : ScanAction, result : ScanResult?)
    }
}
