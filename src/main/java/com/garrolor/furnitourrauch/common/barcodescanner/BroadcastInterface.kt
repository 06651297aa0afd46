/*
 * Sets out what each scanner source provides: it registers and unregisters its receiver on a
 * context, switches its scanner on or off, and publishes decoded scans as ScanResult values
 * through an observable.
 */
package com.garrolor.furnitourrauch.common.barcodescanner

import android.content.Context
import android.content.ContextWrapper

import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult

interface BroadcastInterface {
    fun register(contextWrapper: ContextWrapper, settings: BroadcastSettings)
    fun unregister(contextWrapper: ContextWrapper)
    fun enableScanner(context: Context, enable: Boolean)
    val observable: RepositoryObservable<ScanResult>
}
