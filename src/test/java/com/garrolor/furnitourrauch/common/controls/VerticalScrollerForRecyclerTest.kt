/*
 * Checks which row VerticalScrollerForRecycler asks its RecyclerView to jump to. Each scroller
 * gets a layout manager that records every scrollToPositionWithOffset position and an adapter with
 * a set number of empty rows. No layout pass is needed, since only the requested positions are
 * compared.
 */
package com.garrolor.furnitourrauch.common.controls

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The scroller of the list screens reaches the last row, also of a list with one row.
 */
@RunWith(RobolectricTestRunner::class)
class VerticalScrollerForRecyclerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Shared by every scroller a test builds, so a test sees the jumps of all of them in call
     * order.
     */
    private val jumps = mutableListOf<Int>()

    private fun scrollerOf(rows: Int): VerticalScrollerForRecycler {
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun scrollToPositionWithOffset(position: Int, offset: Int) {
                jumps.add(position)
                super.scrollToPositionWithOffset(position, offset)
            }
        }
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = rows
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Only the recycler view is given; the other arguments are null or false.
        return VerticalScrollerForRecycler(recyclerView, null, null, null, false)
    }

    @Test
    fun scrollToBottomReachesTheLastRow() {
        scrollerOf(5).scrollToBottom()
        // With five rows, the last index is 4.
        assertEquals(listOf(4), jumps)
    }

    @Test
    fun aListOfOneRowScrollsAndAnEmptyListDoesNot() {
        scrollerOf(1).scrollToBottom()
        scrollerOf(0).scrollToBottom()
        scrollerOf(3).scrollTo(7)
        // One row jumps to 0, an empty list makes no jump, and 7 on three rows is held at the last
        // index, 2.
        assertEquals(listOf(0, 2), jumps)
    }
}
