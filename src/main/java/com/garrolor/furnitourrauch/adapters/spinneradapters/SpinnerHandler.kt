/*
 * SpinnerHandler wraps an Android Spinner and its ArrayAdapter of AdapterItem rows, and forwards
 * selections to a callback. init must run before anything else: it stores the spinner and
 * callback, adds a skip item to the lock, and then attaches the adapter, a one-shot layout
 * listener and the nested listener inside a lock scope. refill, select and selectData each run
 * inside lock.scope, and the listener drops any event that arrives while lock.isLocked() is true.
 * select and selectData set isSelectedProgramatically just before calling setSelection, and the
 * listener reads and clears it, so the callback can tell code-driven selections from user ones.
 */
package com.garrolor.furnitourrauch.adapters.spinneradapters

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.FunSelectedInterface
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.extensions.castToAnything
import com.garrolor.furnitourrauch.common.extensions.castToAnythingNullable
import com.garrolor.furnitourrauch.common.extensions.getFullmessage

class SpinnerHandler<TAdapter : ArrayAdapter<AdapterItem<TItem>>, TItem> {

    companion object {
        /**
         * The listener matches this tag to remove the init skip item, and the result of that
         * removal decides whether the event is dropped.
         */
        const val SPINNER_SKIP_AFTER_INITIALIZING = "<SPINNER_SKIP_AFTER_INITIALIZING>"

    }

    var spinner: Spinner? = null
    var adapter: TAdapter? = null
    var spinnerOnItemSelectedListener: SpinnerOnItemSelectedListener<TAdapter, TItem>? = null
    /**
     * Receives the position, the row, and whether select or selectData caused the selection.
     */
    private var funSelected: ((Int, AdapterItem<TItem>, Boolean) -> Unit)? = null
    val lock: LockList = LockList("SpinnerHandler")


    fun init(
        spinner: Spinner,
        adapter: TAdapter,
        funSelected: (Int, AdapterItem<TItem>, Boolean) -> Unit = ::funSelectedDefault,
    ) {
        this.spinner = spinner
        this.funSelected = funSelected
        // Swallows the first selection event the spinner fires after the adapter is attached
        lock.add(LockItem("SpinnerHandler init skipper", SPINNER_SKIP_AFTER_INITIALIZING, false))
        lock.scope("SpinnerHandler init scope") {
            // Stores the adapter before the adapter's funSelected is set to a lambda that reads
            // the spinner's current selectedItem.
            myself.adapter = adapter

            (adapter.castToAnything<FunSelectedInterface<AdapterItem<TItem>?>>()).funSelected = {
                spinner.selectedItem.castToAnythingNullable<AdapterItem<TItem>>()
            }

            spinner.adapter = adapter

            spinner.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Open the drop-down below the spinner instead of over it
                    spinner.dropDownVerticalOffset = spinner.dropDownVerticalOffset + spinner.height
                    // Removing the listener after the first layout adds the height only once; left
                    // attached, each layout pass would push the drop-down lower.
                    spinner.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    adapter.notifyDataSetChanged()
                }
            })


            try {
                // If this throws, the failure is only logged and the spinner keeps no handler
                // listener.
                spinnerOnItemSelectedListener = SpinnerOnItemSelectedListener(this@SpinnerHandler)
                spinner.onItemSelectedListener = spinnerOnItemSelectedListener!!
            } catch (exc: Exception) {
                Log.d("here2", exc.getFullmessage())
            }

        }
    }

    fun refill(records: List<TItem>) {
        lock.scope("SpinnerHandler refill") {
            adapter?.let { adapter ->
                val list = mutableListOf<AdapterItem<TItem>>()

                // Row 0 is a placeholder with a null value, so three records give four rows and
                // record k sits at position k+1.
                list.add(AdapterItem<TItem>(null as TItem))
                for (rec in records) list.add(AdapterItem(rec))
                // Clearing first makes the new list replace the old rows instead of adding to
                // them.
                adapter.clear()

                adapter.addAll(list)
            }
        }
    }

    var setEnabled: Boolean
        get() = spinner?.isEnabled ?: false
        set(value) {
            spinner?.isEnabled = value
            // Notifying the adapter makes the rows redraw in the new enabled state.
            adapter?.notifyDataSetChanged()
        }


    fun getSelected(): AdapterItem<TItem>? {
        return spinner?.selectedItem?.castToAnything<AdapterItem<TItem>?>()
    }

    val selectedData: TItem?
        get() {
            // The placeholder row yields null here, the same as having no selection.
            return getSelected()?.value
        }

    /**
     * The first matching position wins, and null rows are skipped; with no match, the selection
     * and the flag stay as they were.
     */
    fun select(funMatches: (AdapterItem<TItem>) -> Boolean) {
        lock.scope("SpinnerHandler select") {
            spinner?.let { spinner ->
                for (i in 0 until spinner.adapter.count) {
                    val item = spinner.adapter.getItem(i).castToAnythingNullable<AdapterItem<TItem>>()
                    if (item != null) {
                        if (funMatches(item)) {
                            // The flag is set before setSelection so that the listener passes true
                            // to the callback.
                            isSelectedProgramatically = true
                            spinner.setSelection(i)
                            break
                        }
                    }
                }
            }
        }
    }

    private var isSelectedProgramatically: Boolean = false

    /**
     * Returns true only when a row matched; the placeholder row hands its null value to
     * funMatches, so the predicate must accept null.
     */
    fun selectData(funMatches: (TItem) -> Boolean): Boolean {
        var isSelected = false

        lock.scope("SpinnerHandler selectData") {
            spinner?.let { spinner ->
                for (i in 0 until spinner.adapter.count) {
                    val item = spinner.adapter.getItem(i).castToAnythingNullable<AdapterItem<TItem>>()

                    if (item != null) {
                        @Suppress("UNCHECKED_CAST")
                        if (funMatches(item.value as TItem)) {
                            isSelected = true
                            isSelectedProgramatically = true
                            spinner.setSelection(i)
                            break
                        }
                    }
                }
            }
        }
        return isSelected
    }

    /**
     * The default callback ignores every selection.
     */
    private fun funSelectedDefault(position: Int, item: AdapterItem<TItem>, isSelectedProgramatically: Boolean) {
        return
    }

    private val myself: SpinnerHandler<TAdapter, TItem>
        get() {
            return this
        }

    /**
     * Nested in the handler so it can read and reset the handler's private flag and callback.
     */
    class SpinnerOnItemSelectedListener<TAdapter : ArrayAdapter<AdapterItem<TItem>>, TItem>(val handler:
        SpinnerHandler<TAdapter, TItem>) :
        AdapterView.OnItemSelectedListener {

        override fun onItemSelected(adapterView: AdapterView<*>, v: View?, position: Int, id: Long) {
            try {
                val wasSelectedProgramatically = handler.isSelectedProgramatically
                // Clearing the flag before the lock check means a dropped event can't leave it set
                // for the next user selection.
                handler.isSelectedProgramatically = false
                // The non-short-circuit or always runs remove, so the skip item is used up on the
                // first event even while the lock is held.
                if (handler.lock.remove { it.tag == SPINNER_SKIP_AFTER_INITIALIZING } or handler.lock.isLocked()) {
                    return
                }
                (handler.adapter?.getItem(position))?.let {
                    handler.funSelected?.let { funSelected ->
                        funSelected(
                            position,
                            it, wasSelectedProgramatically
                        )
                    }
                }
            } catch (exc: Exception) {

                // Exceptions thrown by the callback are logged here instead of reaching the
                // spinner.
                Log.d("here1", exc.getFullmessage())
            }
        }

        /**
         * Losing the selection triggers no callback.
         */
        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }

}
