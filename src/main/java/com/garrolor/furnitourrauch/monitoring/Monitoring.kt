/*
 * Runs one shared background timer that, every 10 seconds, collects battery readings and records
 * them in the current report. Each tick takes the pairs returned by the database's battery
 * monitor. If there are any, it adds them to one new report section under the key "BMO" and then
 * appends the report. Errors go to both the Android log and the app log. The start and stop calls
 * only pass through to the timer, in non-suspending and suspending forms.
 */
package com.garrolor.furnitourrauch.monitoring

import android.util.Log
import com.garrolor.furnitourrauch.common.data.LoopTimer
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.extensions.getStack
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType

class Monitoring {
    companion object {
        /**
         * Kotlin's lazy builds the single instance on first access and, by default, synchronizes
         * that first build.
         */
        val instance:Monitoring by lazy { Monitoring() }
        /** The function form FrontActivity calls; the same as instance. */
        @JvmName("instanceOf") fun getInstance() = instance

    }

    val batteryTimer = LoopTimer("Monitoring Battery", intervalMillis = 10000, callback = object: LoopTimer.Callback {
        override suspend fun tick(owner:LoopTimer):Boolean {
            val db = App.db.batteryMonitor
            val nReport = App.db.currentNReport

            val pairs = db.updateAndClear()
            // Ticks with no readings add no section and skip the append, so empty sections never
            // reach the report.
            if(pairs.isNotEmpty()) {
                val section = nReport.sectionsAdd()
                pairs.forEach {
                    section.pairsAdd("BMO",it)
                }
                nReport.append()
            }
            // Returns true on every successful tick, whether or not there were readings.
            return true
        }

        override suspend fun errorOccured(owner:LoopTimer,e:Exception) {
            Log.e("Monitoring.batteryTimer", e.getStack())
            App.log.add(LogModule.Default,LogType.InfoBad, e.getMessage(), listOf(e.getStack()))
        }
    })

    fun executeStart() {
        batteryTimer.executeStart()
    }

    suspend fun start() {
        batteryTimer.start()
    }

    fun executeStop() {
        batteryTimer.executeStop()
    }

    suspend fun stop() {
        batteryTimer.stop()
    }

}
