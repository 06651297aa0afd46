/*
 * Merges the Zebra, Datalogic and miscellaneous scanner sources into one stream of scan results.
 * Every source's observable is bound to one shared observer. That observer forwards each scan to
 * this class's repository, or plays a denied sound when the repository is empty. Whenever
 * registration on the repository changes, and after register, the scanners are enabled only while
 * the repository is not empty. register and unregister log the step and pass the context to every
 * source in list order.
 */
package com.garrolor.furnitourrauch.common.barcodescanner

import android.content.ContextWrapper

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.barcodescanner.datalogic.DatalogicBroadcast
import com.garrolor.furnitourrauch.common.barcodescanner.miscellaneous.MiscellaneousBroadcast
import com.garrolor.furnitourrauch.common.barcodescanner.zebra.ZebraBroadcast
import com.garrolor.furnitourrauch.common.data.repository.RegisterChangedListener
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.repository.Subject
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType

class ScannerBroadcast {

    private val broadcasts = listOf<BroadcastInterface>(
        ZebraBroadcast(),
        DatalogicBroadcast(),
        MiscellaneousBroadcast(),
    )

    /**
     * The listener reruns updateEnable on every registration change, so the scanner enable state
     * follows the repository.
     */
    private val repository = Repository<ScanResult>("ScannerBroadcast", 100).also { repository ->
        repository.registerChangedListener = (object : RegisterChangedListener<Subject<ScanResult>> {
            override fun changed(self: Subject<ScanResult>) {
                updateEnable()
            }
        })
    }

    val observable = RepositoryObservable(repository)
    /**
     * All sources share this observer, so scans from any scanner take the same path.
     */
    val observer: RepositoryObserver<ScanResult> = object : RepositoryObserver<ScanResult> {
        override fun onNotify(notifyData: ScanResult) {
            // An empty repository has no one to deliver to, so the user hears the denied sound
            // instead.
            if (repository.isEmpty()) {
                SoundPlayer.play(SoundPlayer.Sounds.ScanDenied, SoundPlayer.Sync.Lazy)
            } else {
                repository.notifyObservers(notifyData)
            }
        }
    }

    /**
     * Binding in init means each source feeds the observer from construction onward, before
     * register is called.
     */
    init {
        broadcasts.forEach { bi -> RepositoryObservable.Binder.bind(observer, bi.observable) }
    }

    fun register(contextWrapper: ContextWrapper, settings: BroadcastSettings) {
        App.log.add(
            LogModule.Default,
            LogType.Default,
            Strings.get(R.string.common_scanner_register)
        )
        broadcasts.forEach { bi -> bi.register(contextWrapper, settings) }
        // Applies the current enable state once all sources have registered.
        updateEnable()
    }

    fun unregister(contextWrapper: ContextWrapper) {
        App.log.add(
            LogModule.Default,
            LogType.Default,
            Strings.get(R.string.common_scanner_unregister)
        )
        broadcasts.forEach { bi -> bi.unregister(contextWrapper) }
    }

    private fun updateEnable() {
        val enable = repository.isNotEmpty()
        // Uses the application context, not the context passed to register.
        broadcasts.forEach { bi -> bi.enableScanner(App.appContext, enable) }
    }

    /**
     * Lets a holder expose its ScannerBroadcast to other code.
     */
    interface PropertyInterface {
        val scannerBroadcast: ScannerBroadcast
    }

}
