package com.garrolor.furnitourrauch.data.logfile

import com.garrolor.furnitourrauch.common.data.LoopTimer
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.BatteryMonitor
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.database.internal.NReport
import com.garrolor.furnitourrauch.monitoring.Monitoring
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Monitoring as FrontActivity's start menu runs it: battery, storage and memory readings go into
 * the client's report, and the battery timer brings a finished day of battery readings there.
 */
@RunWith(RobolectricTestRunner::class)
class MonitoringTest {
    private fun report() = NReport.Report.fromFile(App.db.nreport.file).sections.flatMap { it.pairs }

    @Test
    fun theStartMenuReportsTheReadingsAndItsTimerAFinishedBatteryDay() {
        // a day of battery readings that an earlier run of the app left behind
        AppDirectories.clients.currentForced.getFile(BatteryMonitor.defaultName)
            .writeText("${BatteryMonitor.MonLine.LINEMARKER}\r\n20240304_000000, 20240304_000100, 80\r\n")
        MenuScreens.start()
        assertTrue(report().map { it.key }.containsAll(listOf("B", "BC", "DA", "DTB", "DTF", "MAPh", "MML", "MTPh")))

        val timer = Monitoring.instance.batteryTimer
        Screen.settle { timer.state == LoopTimer.State.Running && report().any { it.key == "BMO" }.also { timer.immediateTick() } }
        Monitoring.instance.executeStop()
        // the app's folders are made once per process: earlier tests' readings may stand beside it
        assertTrue(report().filter { it.key == "BMO" }.map { it.value }.contains("04.03.24, 8"))
    }
}
