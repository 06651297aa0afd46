/*
 * Shows the selected client's connections in a RecyclerView and keeps the adapter and the stored
 * config in step. initialize must run first with the views and toast handler. It binds the adapter
 * handler and wires the delete, edit, move-up and move-down callbacks; deleteRecord, move and both
 * fill overloads return early until then. fill builds one record per stored connection, flagged by
 * the connection filter, and refills the adapter under a progress wait. Delete, move and add
 * change client.connections.list, write it and the remote config, then repeat the change in the
 * adapter, whose change events refresh the empty-state views.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.connection

import android.app.Activity
import android.graphics.drawable.TransitionDrawable
import android.util.Log
import android.view.MotionEvent
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.common.Between
import com.garrolor.furnitourrauch.common.Swap
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.ProgressBarWait
import com.garrolor.furnitourrauch.common.data.TableActions
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.extensions.updateHasData
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.clients.Client
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectionsViewPresenter()
{

    fun interface OnAdapterItemClickListener
    {
        fun onClick(adapterItem: AdapterItem<ConnectionsViewAdapter.Record>)
    }

    /**
     * Each view or handler sits in a nullable field behind a !! getter, so reading the getter
     * before initialize has run throws a NullPointerException.
     */
    var nullabelActivity: Activity? = null
    val activity: Activity
        get() = nullabelActivity!!
    private var nullabelRecycler: RecyclerView? = null
    val recycler: RecyclerView
        get() = nullabelRecycler!!
    private var nullabelLayoutNoRecords: ConstraintLayout? = null
    val layoutNoRecords: ConstraintLayout
        get() = nullabelLayoutNoRecords!!
    private var nullabelLabelNoRecords: TextView? = null
    val labelNoRecords: TextView
        get() = nullabelLabelNoRecords!!
    var nullabelToastHandler: ToastMessages.Handler? = null
    val toastHandler: ToastMessages.Handler
        get() = nullabelToastHandler!!
    var itemEditClickListener: OnAdapterItemClickListener? = null
    val handler = ConnectionsViewAdapter.handlerFactory()

    /**
     * Resolved once on first access and reused afterwards, so a later change of the selected
     * client is not seen by this presenter.
     */
    val client: Client by lazy { App.config.combined.clientFilter.selectedOrThrow() }

    var initialized = false

    fun initialize(
        activity_: Activity,
        recycler_: RecyclerView,
        layoutNoRecords_: ConstraintLayout,
        labelNoRecords_: TextView,
        toastHandler_: ToastMessages.Handler,
    )
    {
        nullabelActivity = activity_
        nullabelRecycler = recycler_
        nullabelLayoutNoRecords = layoutNoRecords_
        nullabelLabelNoRecords = labelNoRecords_
        nullabelToastHandler = toastHandler_

        handler.init(activity, recycler)

        initialized = true

        // On touch-down this hides the keyboard and moves focus to the list, returning false so
        // scrolling and clicks still get the event; touch-up goes to performClick.
        recycler.setOnTouchListener { v, event ->
            when (event.action)
            {

                MotionEvent.ACTION_DOWN ->
                {
                    App.currentKeyboard?.hide()
                    recycler.requestFocus()
                    false
                }

                MotionEvent.ACTION_UP -> v.performClick()
                else -> false
            }
        }

        // The empty-state label gets the same handling, so tapping the blank screen also dismisses
        // the keyboard.
        labelNoRecords.setOnTouchListener { v, event ->
            when (event.action)
            {
                MotionEvent.ACTION_DOWN ->
                {
                    App.currentKeyboard?.hide()
                    recycler.requestFocus()
                    false
                }

                MotionEvent.ACTION_UP -> v.performClick()
                else -> false
            }
        }


        // The view position is turned into an index in adapter.all, because deleteRecord indexes
        // the full list; with hidden items, view position 2 could be index 5 in all.
        handler.adapter.setOnItemDeleteClickListener { i ->
            val record = handler.adapter.getItemAtViewPosition(i)
            // The index is captured before the dialog opens, and the Ok branch deletes that slot.
            val position = handler.adapter.all.indexOf(record)
            Log.d("Test", "show $position")
            ToastMessages.dialog(
                toastHandler,
                SoundPlayer.Sounds.Warning,
                ToastMessages.DialogStyle.Warning,
                Strings.get(R.string.settings_admin_connections_fragment_dialog_delete_current_program),
                mutableListOf(DialogButton.Ok, DialogButton.Cancel)
            ) { response ->
                when (response)
                {
                    DialogButton.Ok ->
                    {
                        // Only Ok deletes; Cancel or any other response leaves the data untouched.
                        deleteRecord(position)
                        ToastMessages.saved(toastHandler)
                    }

                    else -> {}
                }
            }
        }

        handler.adapter.setOnItemEditClickListener { i ->
            itemEditClickListener?.onClick(handler.adapter.getItemAtViewPosition(i))
        }

        handler.adapter.setOnItemMoveUpClickListener { i ->
            move(i, -1)
        }

        handler.adapter.setOnItemMoveDownClickListener { i ->
            move(i, 1)
        }

        changedEventBinder.register(handler.adapter.changedEvent)


    }

    fun setOnItemEditClickListener(listener: OnAdapterItemClickListener)
    {
        this.itemEditClickListener = listener
    }


    /**
     * The stored connection is matched by id, removed, and both the connection list and the remote
     * config are written. The adapter item is removed even when it carries no record.
     */
    private fun deleteRecord(position: Int)
    {
        if (!initialized) return
        val adapterItem = handler.adapter.all[position]
        val record = adapterItem.value?.record
        if (record != null)
        {
            val connections = client.connections.list
            val connectionToDelete = connections.items.find { it.id.value == record.id.value }
            connections.items.remove(connectionToDelete)
            connections.write()
            App.config.fromRemote.write()
        }

        handler.adapter.actions.remove(adapterItem)
    }


    /**
     * direction is -1 for up and 1 for down. The record's index is looked up in the stored list by
     * id, so the swap follows stored order rather than adapter position.
     */
    private fun move(adapterPosition: Int, direction: Int)
    {
        if (!initialized) return
        val adapterItem = handler.adapter.getItemAtViewPosition(adapterPosition)
        val recordToMove = adapterItem.value ?: return
        val connections = client.connections.list
        val indexCurrent = connections.items.indexOfFirst { it.id.value == recordToMove.record.id.value }
        val indexSwap = indexCurrent + direction
        val between = Between.from(connections.items)
        // When either index falls outside the range built from the list, nothing is changed or
        // written; for example, moving the first item up gives an index of 0 + -1 = -1.
        if (!(between.isIn(indexCurrent) and between.isIn(indexSwap))) return
        val swap = Swap(connections.items[indexCurrent], connections.items[indexSwap])
        connections.items[indexCurrent] = swap.newA
        connections.items[indexSwap] = swap.newB

        connections.write()
        App.config.fromRemote.write()

        // The adapter items are found by the ids of the two swapped connections, so the adapter
        // swaps the same pair as the stored list.
        val localESwap1 = handler.adapter.all.find { it.value?.record?.id?.value == swap.a.id.value }
        val localESwap2 = handler.adapter.all.find { it.value?.record?.id?.value == swap.b.id.value }

        // Flash both swapped rows and keep the moved record in view
        val swapEventBinder =
            RepositoryObservable.Binder<TableActions.SwapData<AdapterItem<ConnectionsViewAdapter.Record>>> { data ->

                val holder1 = data.a.holder as? ConnectionsViewAdapter.Holder
                // startTransition(0) jumps straight to the drawable's second layer, and
                // reverseTransition(300) fades it back over 300 ms, which flashes the row. The
                // cast assumes the background is a TransitionDrawable.
                holder1?.itemLayout?.background?.let { background ->
                    val drawable1 = background as TransitionDrawable
                    drawable1.startTransition(0)
                    drawable1.reverseTransition(300)

                    // The scroll waits 50 ms off the main thread and then runs on the main thread,
                    // so the swap has settled before the list is positioned.
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(50)
                        CoroutineScope(Dispatchers.Main).launch {
                            // The offset is added to the record's visible index inside scrollTo
                            // and depends on the move direction.
                            val offset = -iIf(direction > 0, 1, 0)
                            scrollTo(swap.a, offset)
                        }
                    }
                }

                val holder2 = data.b.holder as? ConnectionsViewAdapter.Holder
                holder2?.itemLayout?.background?.let { background ->
                    val drawable2 = background as TransitionDrawable
                    drawable2.startTransition(0)
                    // The second row fades back over 1000 ms, longer than the first row.
                    drawable2.reverseTransition((1000))
                }
            }

        // The binder is attached only for this one swap call and removed right after, so later
        // swaps do not trigger this flash and scroll.
        swapEventBinder.register(handler.adapter.actions.swapEvent)
        // The !! throws if either swapped connection has no adapter item.
        handler.adapter.actions.swap(localESwap1!!, localESwap2!!)
        swapEventBinder.removeAll()

        SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.No)
    }


    fun fill()
    {
        if (!initialized) return
        ProgressBarWait(toastHandler.layoutForMessages).scope {
            val records = mutableListOf<ConnectionsViewAdapter.Record>()
            client.connections.list.items.forEach {
                // Each record carries whether the combined connection filter selects this
                // connection for the client.
                val filtered = App.config.combined.connectionFilter.isSelected(client, it)
                val task = ConnectionsViewAdapter.Record(it, filtered)
                records.add(task)
                Log.d("Test", "name = ${task.record.name}")
            }
            fill(records)
        }
    }


    fun fill(list: Collection<ConnectionsViewAdapter.Record>)
    {
        if (!initialized) return
        ProgressBarWait(toastHandler.layoutForMessages).scope {
            handler.refill(AdapterItem.listOf(list))
        }
    }

    /**
     * When the adapter holds no items, the label shows the no-records string instead of the
     * supplied message. The second callback applies the visibility to the empty-state layout.
     */
    private fun updateRecyclerHasData()
    {
        if (!initialized) return
        recycler.updateHasData(
            { message ->
                if (handler.adapter.itemCount < 1)
                {
                    labelNoRecords.text =
                        Strings.get(R.string.settings_admin_connections_fragment_no_records)
                }
                else labelNoRecords.text = message
            },
            { visibility -> layoutNoRecords.visibility = visibility }
        )
    }


    private fun scrollTo(
        record: Connection,
        offsetPosition: Int = 0,
        offsetPixel: Int = 0
    )
    {
        // The search runs over visibles rather than all, so the index matches a RecyclerView
        // position. A hidden or absent record makes the method return without scrolling.
        val index = handler.adapter.visibles.indexOfFirst {
            it.value?.record?.id?.value == record.id.value
        }
        if (index == -1) return
        (handler.recycler?.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(index + offsetPosition, offsetPixel)
    }


    /**
     * There is no initialized check here, yet toastHandler is read, so initialize must have run
     * first. The new connection goes to the end of the stored list and of the adapter, with its
     * filter flag set to false.
     */
    fun addRecord(record: Connection, funReturn: () -> Unit = {})
    {
        val connections = client.connections.list
        connections.items.add(record)
        connections.write()
        App.config.fromRemote.write()
        handler.addBottom(AdapterItem(ConnectionsViewAdapter.Record(record, false)))
        // The scroll and funReturn run only in the saved-toast callback, after the toast is shown.
        ToastMessages.saved(toastHandler) {
            scrollTo(record)
            funReturn()
        }
    }

    /**
     * This binder is created with the presenter and registered on the adapter's change event in
     * initialize, so every adapter change refreshes the empty-state views.
     */
    private val changedEventBinder = RepositoryObservable.Binder<Unit> {
        updateRecyclerHasData()
    }

}
