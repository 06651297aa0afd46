/*
 * Wraps a RecyclerView adapter so that a list view can be set up and its records replaced or
 * extended. init attaches a linear layout manager and the adapter. refill, addTop and addBottom
 * hand the records to the adapter's actions, each inside a labelled scope of the same LockList.
 */
package com.garrolor.furnitourrauch.adapters.viewadapters

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.furnitourrauch.adapters.AdapterItemInterface
import com.garrolor.furnitourrauch.common.data.LockList

class ViewHandler<TAdapter: BaseViewAdapter<TRecord, THolder>, THolder: RecyclerView.ViewHolder, TRecord: AdapterItemInterface>(val adapter: TAdapter)
{
    /**
     * Null until init stores the view.
     */
    var recycler: RecyclerView? = null
    val lock: LockList = LockList("ViewHandler")

    fun init(context: Context, recycler: RecyclerView)
    {
        this.recycler = recycler
        lock.scope("ViewHandler init scope"){
            // The default LinearLayoutManager lays the rows out vertically.
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = adapter
        }
    }

    fun refill(records: Collection<TRecord>)
    {
        lock.scope("ViewHandler refill scope") { adapter.actions.refill(records) }
    }

    fun addTop(record: TRecord)
    {
        lock.scope("ViewHandler addTop scope") { adapter.actions.addTop(record) }
    }

    fun addBottom(record: TRecord)
    {
        lock.scope("ViewHandler addBottom scope") { adapter.actions.addBottom(record) }
    }



}
