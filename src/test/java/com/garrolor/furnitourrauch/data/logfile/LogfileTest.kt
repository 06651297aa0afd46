/*
 * Uses the shared App.log the way the log screen does. add writes an entry under logfile/,
 * retreive gives the entries back, clearAll empties them and refresh rereads the file.
 */
package com.garrolor.furnitourrauch.data.logfile

import com.garrolor.furnitourrauch.data.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * App.log as the log screen uses it: entries are written to logfile/, read back, searched and
 * cleared.
 */
@RunWith(RobolectricTestRunner::class)
class LogfileTest {
    /**
     * Filters with the record's own contains, which the first test shows searches the content too
     * and ignores case.
     */
    private fun search(text: String) = App.log.retreive().filter { it.contains(text) }

    @Test
    fun aWrittenEntryIsFoundBySearchAndGoneAfterClear() {
        // the app's folders are made once per process, so earlier tests' entries may be there
        App.log.clearAll()
        App.log.add(LogModule.LoadTour, LogType.Transfer, "Tour 4711 geladen", listOf("Kunde Meier"))

        val found = search("4711")
        assertEquals(1, found.size)
        assertEquals(LogModule.LoadTour, found.single().module)
        assertEquals(listOf("Kunde Meier"), found.single().content)
        // The lowercase search finds the entry although the word is capitalised and occurs only in
        // its content.
        assertEquals(1, search("meier").size)

        App.log.clearAll()
        assertTrue(search("4711").isEmpty())
    }

    @Test
    fun separatorsAndLineBreaksInAnEntrySurviveTheFile() {
        // The event mixes |, ;, $ and a CRLF break, and the content holds a ; and a bare LF, so
        // each of them has to come back unchanged from the file.
        val event = "a|b;c\$d\r\nzweite Zeile"
        App.log.add(LogModule.App, LogType.Default, event, listOf("x;y", "z|\n"))

        // a fresh read of the file, as after a restart of the app
        App.log.refresh()
        // last works because a new entry is added at the end.
        val record = App.log.retreive().last()
        assertEquals(event, record.event)
        assertEquals(listOf("x;y", "z|\n"), record.content)
    }
}
