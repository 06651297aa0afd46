/*
 * Listens for decode broadcasts from a Datalogic scanner and publishes each one as a ScanResult
 * into a repository, which subscribers read through observable. register builds the intent filter
 * from string resources, registers the receiver through BroadcastHelper and sets the registration
 * flag. unregister acts only while that flag is set, so calling it twice or before register does
 * nothing. The settings argument and enableScanner are not used by this class.
 */
package com.garrolor.furnitourrauch.common.barcodescanner.datalogic

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.barcodescanner.BroadcastHelper
import com.garrolor.furnitourrauch.common.barcodescanner.BroadcastInterface
import com.garrolor.furnitourrauch.common.barcodescanner.BroadcastSettings
import com.garrolor.furnitourrauch.common.barcodescanner.DecodedResult
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.common.extensions.Strings

class DatalogicBroadcast: BroadcastInterface {
    /**
     * Tracks whether the receiver is registered, because Android's unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    private var mIsRegistered = ThreadedStruct(false)

    private val repository = Repository<ScanResult>("DatalogicBroadcast", 100)
    /**
     * The observable wraps the same repository that the receiver pushes into, so every published
     * result reaches its subscribers.
     */
    override val observable: RepositoryObservable<ScanResult> = RepositoryObservable(repository)

    override fun enableScanner(context: Context, enable: Boolean) {}

    override fun register(contextWrapper: ContextWrapper, settings: BroadcastSettings) {
        val intentFilter = IntentFilter()
        intentFilter.addCategory(Strings.get(R.string.datalogic_datawedge_scanner_category))
        intentFilter.addAction(Strings.get(R.string.datalogic_datawedge_scanner_action))

        BroadcastHelper.registerReceiver(contextWrapper, receiver, intentFilter)
        // The flag is set only after registration returns, so if registerReceiver throws,
        // unregister stays a no-op.
        this.mIsRegistered.actual = true
    }

    override fun unregister(contextWrapper: ContextWrapper) {
        if(!mIsRegistered.actual)
            return

        contextWrapper.unregisterReceiver(receiver)
        this.mIsRegistered.actual = false
    }

    val receiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            // Missing extras become empty strings, so an absent label reaches toBarcodeTyp as ""
            // and is classified as undefined, while an absent data string is still published as
            // empty content.
            if(intent.action == Strings.get(R.string.datalogic_datawedge_scanner_action)) {
                try {
                    val decodeResult = DecodedResult(
                        source = "",
                        type = intent.getStringExtra(Strings.get(R.string.datalogic_datawedge_intent_key_label_type)) ?: "",
                        contentAsText = intent.getStringExtra(Strings.get(R.string.datalogic_datawedge_intent_key_data_string)) ?: "",
                    )

                    // Any exception while building or publishing the result is caught below, and
                    // that broadcast then yields no result.
                    DecodedResult.notifyReceived(repository, decodeResult, DatalogicBarcodetyp::toBarcodeTyp)
                } catch (e: Exception) {
                }
            }
        }
    }


}
