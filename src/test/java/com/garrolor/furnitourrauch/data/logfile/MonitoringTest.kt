/*
 * Checks the monitoring readings. MenuScreens.start writes them into the current client report,
 * which is read back as key and value pairs, and Snapshot turns storage sizes into a whole
 * percentage.
 */
package com.garrolor.furnitourrauch.data.logfile

import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.StorageSnapshot
import com.garrolor.furnitourrauch.data.database.internal.NReport
import com.garrolor.furnitourrauch.ui.mainmenu.MenuScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Monitoring as FrontActivity's start menu runs it: battery, storage and memory readings go into
 * the client's report.
 */
@RunWith(RobolectricTestRunner::class)
class MonitoringTest {
    /**
     * Flattens every section of the report file into one list of key and value pairs.
     */
    private fun report() = NReport.Report.fromFile(App.db.currentNReport.file).sections.flatMap { it.pairs }

    @Test
    fun theStartMenuReportsTheReadings() {
        // the client folder and its report may carry earlier starts of this run
        val keys = listOf("B", "BC", "DA", "DTB", "DTF", "MAPh", "MML", "MTPh")
        // Pairs from earlier starts are counted first and then dropped, so only the keys this
        // start appended are checked.
        val before = report().filter { it.key in keys }
        MenuScreens.start()
        assertTrue(report().filter { it.key in keys }.drop(before.size).map { it.key }.containsAll(keys))
    }

    @Test
    fun aSnapshotReportsTheUsedAndReservedShareInPercent() {
        // 450 of 1000 are used or reserved: 45 %, not the ratio rounded to 0 or 1
        val snapshot = StorageSnapshot.Snapshot(object : StorageSnapshot.Source {
            // Used or reserved is total minus available, 1000 - 550 = 450. Using free (600) would
            // give 40 instead.
            override fun total() = 1000L
            override fun available() = 550L
            override fun free() = 600L
        })
        assertEquals(45, snapshot.usedAndReservedPercentage)
    }
}
