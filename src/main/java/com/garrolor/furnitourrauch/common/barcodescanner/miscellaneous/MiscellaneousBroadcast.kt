/*
 * Receives barcode broadcasts from a scanner whose intent action, optional category and barcode
 * extra key come from MiscellaneousSettings, and publishes each as a ScanResult to observable.
 * register stores the settings and registers the receiver only when both the action and the extra
 * key are non-empty. If either is empty, the flag stays false and a later unregister does nothing.
 * At broadcast time the receiver reads the stored settings, extracts the barcode as a string or
 * byte array, and treats "READ_FAIL" as empty content.
 */
package com.garrolor.furnitourrauch.common.barcodescanner.miscellaneous

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter

import com.garrolor.furnitourrauch.common.barcodescanner.BroadcastHelper
import com.garrolor.furnitourrauch.common.barcodescanner.BroadcastInterface
import com.garrolor.furnitourrauch.common.barcodescanner.BroadcastSettings
import com.garrolor.furnitourrauch.common.barcodescanner.DecodedResult
import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct

class MiscellaneousBroadcast:
    BroadcastInterface {

    private var mIsRegistered = ThreadedStruct(false)
    /**
     * This is null until register runs, and the receiver returns early while it is null.
     */
    private var settings: BroadcastSettings? = null

    private val repository = Repository<ScanResult>("MiscellaneousBroadcast", 100)
    override val observable: RepositoryObservable<ScanResult> = RepositoryObservable(repository)

    override fun register(contextWrapper: ContextWrapper, settings: BroadcastSettings) {
        // The settings are stored before the emptiness checks, so they are kept even when
        // registration is skipped.
        this.settings = settings

        if(settings.miscellaneous.intentAction.isEmpty())
            return

        if(settings.miscellaneous.intentBarcode.isEmpty())
            return

        val intentFilter = IntentFilter().apply {
            addAction(settings.miscellaneous.intentAction)
            // Android matches a broadcast only if the filter contains every category the intent
            // carries. The category is added so broadcasts that carry it get through, and a blank
            // category means only broadcasts without categories match.
            if (settings.miscellaneous.intentCategory.isNotEmpty()) {
                addCategory(settings.miscellaneous.intentCategory)
            }
        }

        BroadcastHelper.registerReceiver(contextWrapper, receiver, intentFilter)
        this.mIsRegistered.actual = true
    }

    override fun unregister(contextWrapper: ContextWrapper) {
        if(!mIsRegistered.actual)
            return

        contextWrapper.unregisterReceiver(receiver)

        this.mIsRegistered.actual = false
    }

    override fun enableScanner(context: Context, enable: Boolean) {
    }

    val receiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {

            // A local copy of the mutable property is taken so it can be smart-cast to non-null.
            val settings = settings ?: return
            val myBroadcast = settings.miscellaneous ?: return

            // The action is compared against the stored settings, so changing settings without
            // registering again changes what is accepted.
            if (intent.action == myBroadcast.intentAction) {
                try {
                    var data: String? = null
                    intent.extras?.let {
                       // The extra is read as a String first, and if it holds a byte array,
                       // Bundle.getString returns null, so BytesCv converts the bytes instead. If
                       // extras are null or the key is absent, data stays null and is published as
                       // "".
                       data = it.getString(myBroadcast.intentBarcode)
                            ?: it.getByteArray(myBroadcast.intentBarcode)?.let { BytesCv.toString(it)}
                    }
                    // a failed read is passed on as empty data
                    if (data == "READ_FAIL") {
                        data = null
                    }
                    // No symbology label is available here, so type is empty and notifyReceived
                    // gets no mapping function.
                    val decodeResult = DecodedResult(
                        source = "",
                        type = "",
                        contentAsText = data ?: ""
                    )
                    DecodedResult.notifyReceived(repository, decodeResult)
                } catch (e: Exception) {
                }
            }

        }
    }

    companion object {
        val LOG_TAG = MiscellaneousBroadcast::class.java.simpleName
    }

}
