/*
 * Checks which rows TreeAdapter shows for a small tree: two orders, where the first holds a
 * packing item that starts closed and holds one part. Rows are built by hand through the adapter's
 * own create and bind calls, so no layout pass is needed. The titles are read again after each
 * tap.
 */
package com.garrolor.furnitourrauch.adapters

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.tree.TreeAdapter
import com.garrolor.furnitourrauch.adapters.tree.data.TreeNode
import com.garrolor.furnitourrauch.adapters.tree.data.TreeRoot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The details trees: a row shows only while every node above it is open, and a tap on a row
 * opens or closes its node.
 */
@RunWith(RobolectricTestRunner::class)
class TreeAdapterTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Binds every position into a fresh holder inside a throwaway parent; itemCount is the number
     * of rows visible at that moment.
     */
    private fun TreeAdapter.rows() = (0 until itemCount).map { position ->
        onCreateViewHolder(FrameLayout(context), 0).also { onBindViewHolder(it, position) }
    }

    @Test
    fun aTapOpensOrClosesTheNodeAndEverythingBelowIt() {
        val root = TreeRoot()
        val order = root.adding(TreeNode(title = "Auftrag 1"))
        // Only this node starts closed, so its part is hidden at first while both orders are
        // shown.
        val packing = order.adding(TreeNode(title = "Packstück 1", expanded = false))
        packing.adding(TreeNode(title = "Teil 1"))
        root.adding(TreeNode(title = "Auftrag 2"))
        val adapter = TreeAdapter(RecyclerView(context), context, root)
        fun titles() = adapter.rows().map { it.title.text.toString() }

        assertEquals(listOf("Auftrag 1", "Packstück 1", "Auftrag 2"), titles())
        // Row 1 is the packing item; tapping its row container opens it.
        adapter.rows()[1].linear.performClick()
        assertEquals(listOf("Auftrag 1", "Packstück 1", "Teil 1", "Auftrag 2"), titles())
        // closing the order hides the open packing below it too
        adapter.rows()[0].title.performClick()
        // The title takes the tap just as the row container does.
        assertEquals(listOf("Auftrag 1", "Auftrag 2"), titles())
    }
}
