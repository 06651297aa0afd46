/*
 * Wraps an Android Spinner and its ArrayAdapter of AdapterItem values. It fills, selects and saves
 * the selection, and reports real selection changes to a callback. init must run first: it wires
 * the adapter, the layout and touch listeners, and the nested selection listener. The nested
 * listener and every mutating method share the LockList `lock`. Events fired while the lock
 * reports locked, or that consume a SKIP_SELECTION_TRIGGER_EVENT marker, are dropped.
 * isSelectedProgramatically tells the callback whether the next reported change came from select,
 * selectData or readBundle instead of the user.
 */
package com.garrolor.furnitourrauch.adapters.spinneradapters

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.FunSelectedInterface
import com.garrolor.furnitourrauch.common.Between
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.planenavigator.Resumer
import com.garrolor.furnitourrauch.common.extensions.castToAnything
import com.garrolor.furnitourrauch.common.extensions.castToAnythingNullable
import com.garrolor.furnitourrauch.common.extensions.fullmessage
import com.garrolor.furnitourrauch.common.extensions.popupOnTouch
import com.garrolor.furnitourrauch.data.logfile.LogAction

class SpinnerHandlerV2<TItem> {
    private val myself get() = this
    private var mIsInitialized: Boolean = false
    /**
     * Set just before a programmatic setSelection; the listener reads it, resets it to false and
     * passes it to funSelected as the third argument.
     */
    private var isSelectedProgramatically = false
    var adapter: ArrayAdapter<AdapterItem<TItem>>? = null
    var spinnerOnItemSelectedListener: SpinnerOnItemSelectedListener<ArrayAdapter<AdapterItem<TItem>>, TItem>? = null
    var spinner: Spinner? = null
    val isInitialized get() = mIsInitialized
    /**
     * Receives each selection change that the listener does not drop; it stays null until init
     * runs.
     */
    private var funSelected: ((position: Int, item: AdapterItem<TItem>, isSelectedProgramatically: Boolean) -> Unit)? = null
    val lock = LockList("SpinnerHandler")
    fun init(
            spinner: Spinner,
            adapter: ArrayAdapter<AdapterItem<TItem>>,
            funOpenTouch: ((Int, AdapterItem<TItem>?) -> Unit)?,
            funSelected: (position: Int, item: AdapterItem<TItem>, isSelectedProgramatically: Boolean) -> Unit = this::funSelectedDefault,
    ) {
        this.spinner = spinner
        this.funSelected = funSelected
        // the selection event fired by attaching the adapter is skipped once
        lock.add(LockItem("SpinnerHandler init skipper", SKIP_SELECTION_TRIGGER_EVENT, false))
        lock.scope("SpinnerHandler init scope") {
            myself.adapter = adapter
            // Lets the adapter ask for the spinner's current item, which is null when the selected
            // item is not an AdapterItem.
            adapter.castToAnything<FunSelectedInterface<AdapterItem<TItem>>>().funSelected = {
                spinner.selectedItem.castToAnythingNullable<AdapterItem<TItem>>()
            }
            spinner.adapter = adapter
            // Runs on the first layout pass, once the spinner has a measured height.
            spinner.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // open the dropdown below the spinner instead of over it
                    spinner.dropDownVerticalOffset = spinner.dropDownVerticalOffset + spinner.height
                    // Removing the listener here adds the height only once; otherwise every later
                    // layout would push the dropdown down again.
                    spinner.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    adapter.notifyDataSetChanged()
                }
            })
            try {
                spinnerOnItemSelectedListener = SpinnerOnItemSelectedListener(myself)
                spinner.onItemSelectedListener = spinnerOnItemSelectedListener!!
            } catch (ex: Exception) {
                Log.d("here2", ex.fullmessage)
            }
            // Reports the touched row to funOpenTouch before the popup handling runs.
            spinner.setOnTouchListener { v, event ->
                if (funOpenTouch != null) {
                    var index = spinner.pointToPosition(event.x.toInt(), event.y.toInt())
                    // pointToPosition can return a position outside the adapter, such as -1; any
                    // index that Between.fromSize(adapter.count) rejects becomes -1 with a null
                    // item.
                    val item = when {
                        Between.fromSize(adapter.count).isIn(index) -> adapter.getItem(index)
                        else -> {
                            index = -1
                            null
                        }
                    }
                    funOpenTouch(index, item)
                }
                popupOnTouch(v as Spinner, event)
                // Returning false leaves the touch unconsumed, so the spinner's own touch handling
                // still runs.
                false
            }
        }
        // Set only after the whole scope has run.
        mIsInitialized = true
    }

    private fun funSelectedDefault(position: Int, item: AdapterItem<TItem>, isSelectedProgramatically: Boolean) {}
    /**
     * Replaces all adapter rows inside the lock scope, so selection events fired while the lock
     * reports locked are dropped; it does nothing before init.
     */
    fun refill(list: List<AdapterItem<TItem>>) {
        lock.scope("SpinnerHandler refill") {
            adapter?.apply {
                clear()
                addAll(list)
            }
        }
    }

    fun refill(records: List<TItem>, addEmptyElement: Boolean) {
        lock.scope("SpinnerHandler refill") {
            adapter?.apply {
                val list = ArrayList<AdapterItem<TItem>>()
                // The empty row, when requested, sits at position 0 ahead of the records.
                if (addEmptyElement) list.add(AdapterItem(null as TItem))
                records.forEach { list.add(AdapterItem(it)) }
                clear()
                addAll(list)
            }
        }
    }

    /**
     * Reads false when there is no spinner; setting it also refreshes the adapter so the rows
     * redraw in the new state.
     */
    var setEnabled: Boolean
        get() = when {
            spinner != null -> spinner!!.isEnabled
            else -> false
        }
        set(value) {
            spinner?.isEnabled = value
            adapter?.notifyDataSetChanged()
        }
    val selected
        get(): AdapterItem<TItem>? {
            // Null when there is no spinner or nothing is selected.
            val x: Any = spinner?.selectedItem ?: return null
            return x.castToAnything<AdapterItem<TItem>>()
        }
    val selectedData get() = selected?.value

    /**
     * Selects only the first matching row; when no row matches, nothing changes and the flag stays
     * false.
     */
    fun select(funMatches: (AdapterItem<TItem>) -> Boolean) {
        lock.scope("SpinnerHandler select") {
            spinner?.run {
                for (i in 0 until this.adapter.count) {
                    val adapterItem = this.adapter.getItem(i).castToAnythingNullable<AdapterItem<TItem>>()
                    if (adapterItem != null && funMatches(adapterItem)) {
                        isSelectedProgramatically = true
                        this.setSelection(i)
                        break
                    }
                }
            }
        }
    }

    /**
     * Matches by ==, so for data classes an equal copy selects the row.
     */
    fun selectData(item: TItem): Boolean = selectData { it == item }
    fun selectData(funMatches: (TItem) -> Boolean): Boolean {
        var isSelected: Boolean = false
        lock.scope("SpinnerHandler selectData") {
            spinner?.run {
                for (i in 0 until this.adapter.count) {
                    val adapterItem = this.adapter.getItem(i).castToAnythingNullable<AdapterItem<TItem>>()
                    if (adapterItem != null && funMatches(adapterItem.value as TItem)) {
                        isSelected = true
                        isSelectedProgramatically = true
                        this.setSelection(i)
                        break
                    }
                }
            }
        }
        // True only when some row matched and setSelection was called.
        return isSelected
    }

    /**
     * For a spinner with id 5 this gives "Spinner.5.", so the stored key is
     * "Spinner.5..selectedItemPosition".
     */
    private val bundleKey get() = "Spinner.${spinner?.id ?: ""}."
    /**
     * Stores -1 when there is no spinner; readBundle treats -1 as nothing to restore.
     */
    fun saveBundle(bundle: Bundle) = bundle.putInt("$bundleKey.selectedItemPosition", spinner?.selectedItemPosition ?: -1)
    fun readBundle(bundle: Bundle) {
        // Bundle.getInt returns 0 for a missing key, so an unsaved bundle selects position 0.
        val i = bundle.getInt("$bundleKey.selectedItemPosition")
        if (i == -1) return
        // Restoring a different position triggers a selection event after this scope ends; the
        // one-shot marker drops it so restoring state does not look like a user choice.
        val currentPosition = spinner?.selectedItemPosition
        if (currentPosition != null && currentPosition != i)
            lock.add(LockItem("SpinnerHandler readBundle event skipper", SKIP_SELECTION_TRIGGER_EVENT, false))
        lock.scope("SpinnerHandler readBundle scope") {
            // Restoring the position already shown counts as not programmatic, since no change
            // takes place.
            isSelectedProgramatically = currentPosition != i
            spinner?.setSelection(i)
        }
    }

    /**
     * Exposes this handler's saveBundle and readBundle as a Resumer.Item; pause and resume do
     * nothing.
     */
    fun createResumerItem(): Resumer.Item {
        return object : Resumer.Item {
            val owner = myself
            override fun saveBundle(bundle: Bundle) = owner.saveBundle(bundle)
            override fun readBundle(bundle: Bundle) = owner.readBundle(bundle)
            override fun pause() {}
            override fun resume() {}
        }
    }


    /**
     * Tag of the one-shot lock items that make the listener drop exactly one selection event.
     */
    companion object { const val SKIP_SELECTION_TRIGGER_EVENT = "<SKIP_SELECTION_TRIGGER_EVENT>" }
    class SpinnerOnItemSelectedListener<TAdapter : ArrayAdapter<AdapterItem<TItem>>, TItem>
    internal constructor(val handler: SpinnerHandlerV2<TItem>) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
            try {
                // The flag is read and cleared before any early return, so a dropped event cannot
                // leave it set for the next user selection.
                val optSelectedProgramatically = handler.isSelectedProgramatically
                handler.isSelectedProgramatically = false
                // The marker is always removed first, so one marker drops one event even when the
                // lock is also held.
                val skipEvent = handler.lock.remove { it?.tag == SKIP_SELECTION_TRIGGER_EVENT } or handler.lock.isLocked
                if (skipEvent) return
                // An event for a position the adapter cannot supply is ignored.
                val item = handler.adapter?.getItem(position) ?: return
                item.run {
                    // Logs the change before handing the row to the callback.
                    LogAction.spinnerItemChanged(handler, position, this)
                    handler.funSelected?.invoke(position, this, optSelectedProgramatically)
                }
            } catch (ex: Exception) {
                // Exceptions from the callback are logged and not rethrown to the spinner.
                Log.d("here1", ex.fullmessage)
            }
        }

        /**
         * A cleared selection is not reported to funSelected.
         */
        override fun onNothingSelected(adapterView: AdapterView<*>?) {

        }

    }
}
