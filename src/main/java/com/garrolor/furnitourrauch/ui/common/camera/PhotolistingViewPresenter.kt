/*
 * Drives the photo list by binding a RecyclerView, an empty-state layout with its label and a
 * toast handler, then loading, adding and deleting records through the ViewHandler's
 * PhotolistingViewAdapter. initialize must run first: the view getters throw until then, and fill,
 * deleteRecord and updateRecyclerHasData return early while initialized is false. Records come
 * from Actions.getPhotos, are flagged by isForeign and are shown newest first. Each adapter change
 * event refreshes the empty-state view through changedEventBinder.
 */
package com.garrolor.furnitourrauch.ui.common.camera

import android.app.Activity
import android.util.Log
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.OnItemClickListener
import com.garrolor.furnitourrauch.adapters.viewadapters.ViewHandler
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.ProgressBarWait
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.updateHasData
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.database.internal.photoItem.PhotoItem
import com.garrolor.furnitourrauch.data.database.internal.photoItem.Subjecttyp
import com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.database.PipPacking
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.common.camera.PhotolistingViewAdapter.Record

class PhotolistingViewPresenter {
    var nullabelActivity: Activity? = null
    /**
     * Each non-null getter throws NullPointerException if it is read before initialize has stored
     * its backing field.
     */
    val activity: Activity get() = nullabelActivity!!
    private var nullabelRecycler: RecyclerView? = null
    val recycler: RecyclerView get() = nullabelRecycler!!
    private var nullabelLayoutNoRecords: ConstraintLayout? = null
    val layoutNoRecords: ConstraintLayout get() = nullabelLayoutNoRecords!!
    private var nullabelLabelNoRecords: TextView? = null
    val labelNoRecords: TextView get() = nullabelLabelNoRecords!!
    var nullabelToastHandler: ToastMessages.Handler? = null
    val toastHandler: ToastMessages.Handler get() = nullabelToastHandler!!
    /**
     * Set only after handler.init has run, so handler.adapter is ready before any guarded method
     * touches it.
     */
    var initialized = false
    var itemEditClickListener: OnAdapterItemClickListener? = null


    val handler: ViewHandler<PhotolistingViewAdapter, PhotolistingViewAdapter.Holder, AdapterItem<PhotolistingViewAdapter.Record>> =
        PhotolistingViewAdapter.handlerFactory()

    /**
     * Whenever the adapter's changedEvent fires, the empty-state view is recomputed; the binder is
     * registered at the end of initialize.
     */
    private val changedEventBinder = RepositoryObservable.Binder<Unit>(object : RepositoryObserver<Unit> {
        override fun onNotify(notifyData: Unit) {
            updateRecyclerHasData()
        }
    })

    fun initialize(
        activity_: Activity,
        recycler_: RecyclerView,
        layoutNoRecords_: ConstraintLayout,
        labelNoRecords_: TextView,
        toastHandler_: ToastMessages.Handler,
    ) {
        nullabelActivity = activity_
        nullabelRecycler = recycler_
        nullabelLayoutNoRecords = layoutNoRecords_
        nullabelLabelNoRecords = labelNoRecords_
        nullabelToastHandler = toastHandler_

        // The handler needs the activity and recycler before handler.adapter is used for the
        // listeners below.
        handler.init(activity, recycler)
        initialized = true

        // Touching the list hides the keyboard and moves focus to the list
        recycler.setOnTouchListener { view, event ->
            when (event.action) {
                // Returning false lets the RecyclerView still handle the press for scrolling and
                // item clicks.
                MotionEvent.ACTION_DOWN -> {
                    App.currentKeyboard?.hide()
                    recycler.requestFocus()
                    false
                }

                // Calls performClick so accessibility click handling runs, and returns its result.
                MotionEvent.ACTION_UP -> {
                    view.performClick()
                }

                else -> {
                    false
                }
            }
        }

        // The empty-state label gets the same keyboard-hiding and focus behaviour, so tapping an
        // empty screen also closes the keyboard.
        labelNoRecords.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    App.currentKeyboard?.hide()
                    recycler.requestFocus()
                    return@setOnTouchListener false
                }

                MotionEvent.ACTION_UP -> {
                    return@setOnTouchListener view.performClick()
                }
            }

            false
        }

        handler.adapter.setOnItemDeleteClickListener(object : OnItemClickListener {
            override fun onClick(position: Int) {
                val record =
                    (handler.adapter as PhotolistingViewAdapter).getItemAtViewPosition(position)
                // deleteRecord indexes adapter.all, so the view position is turned into the
                // record's index in the full list via indexOf.
                val currentPosition = (handler.adapter as PhotolistingViewAdapter).all.indexOf(
                    record
                )
                Log.d("Test", "show $currentPosition")
                ToastMessages.dialog(toastHandler, SoundPlayer.Sounds.Warning, ToastMessages.DialogStyle.Warning, text = Strings[R.string.photolisting_fragment_delete_button_text], buttons = mutableListOf(DialogButton.Ok, DialogButton.Cancel)) {
                when(it){
                    DialogButton.Ok -> {
                        // Only Ok deletes; any other button closes the dialog with nothing
                        // changed.
                        deleteRecord(currentPosition)
                        ToastMessages.saved(toastHandler)
                    }
                    else -> {}
                }
            }
            }
        })

        changedEventBinder.register(handler.adapter.changedEvent)
    }

    fun setOnItemEditClickListener(listener: OnAdapterItemClickListener) {
        this.itemEditClickListener = listener
    }

    private fun deleteRecord(recordIndex: Int) {
        if (!initialized) return

        // With no photoItem only the list entry is removed; otherwise the original and resized
        // files are deleted first, their results ignored, and only the original's path is logged.
        val item = handler.adapter.all[recordIndex]
        val photoItem = item.value?.photoItem
        if (photoItem != null) {
            val file = AppDirectories.clients.currentForced.photos.getFile(photoItem.original.filename)
            val fileThumb = AppDirectories.clients.currentForced.photos.getFile(photoItem.resized.filename)
            App.log.add(LogModule.Photolisting, LogType.Default, Strings[R.string.photolisting_activity_delete], listOf(
                Strings[R.string.photolisting_activity_delete_target_original, file.path]
            ))
            file.delete()
            fileThumb.delete()
        }
        handler.adapter.actions.remove(item)
    }

    fun fill(currentPipPacking: PipPacking?) {
        if (!initialized) return

        // Builds the records inside a ProgressBarWait scope on the toast message layout, then
        // hands them to fill(list), which opens its own scope for the refill.
        ProgressBarWait(toastHandler.layoutForMessages).scope {
            // Sorted newest first by timeID.instant; records whose photoItem or instant is null
            // compare lowest and end up last.
            val records = Actions.getPhotos().map {
                Record(it, isForeign(it, currentPipPacking))
            }.sortedByDescending { it.photoItem?.timeID?.instant }
            fill(records)
        }
    }

    fun fill(list: Collection<Record>) {
        if (!initialized) return

        ProgressBarWait(toastHandler.layoutForMessages).scope {
            handler.refill(AdapterItem.listOf(list))
        }
    }

    private fun updateRecyclerHasData() {
        if (!initialized) return

        recycler.updateHasData(onHasNot = { noRecordsText ->
            if (handler.adapter.itemCount < 1) {
                labelNoRecords.text = Strings[R.string.photolisting_fragment_no_records]
            } else {
                labelNoRecords.text = noRecordsText
            }
        }, onHas = { visibility ->
            layoutNoRecords.visibility = visibility
        })
    }

    private fun scrollTo(photoItem: PhotoItem, offsetPosition: Int = 0, offsetPixel: Int = 0) {
        // Matches by timeID.name among visible items only; a miss gives -1, which becomes null so
        // nothing scrolls. With both offsets 0 the found row is aligned at the top of the list.
        val scrollPosition = handler.adapter.visibles.indexOfFirst { it.value?.photoItem?.timeID?.name == photoItem.timeID.name }.takeIf { it != -1 }
        if(scrollPosition != null){
            // Scrolling only happens when the layout manager is a LinearLayoutManager; any other
            // kind is skipped by the safe cast.
            val layoutManager = handler.recycler?.layoutManager
            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(scrollPosition + offsetPosition, offsetPixel)
        }

    }

    fun addRecord(photoItem: PhotoItem, currentPipPacking: PipPacking?, funReturn: () -> Unit = {}) {
        val currentRecord = Record(photoItem, isForeign(photoItem, currentPipPacking))
        // Inserted at the top, matching the newest-first order used by fill.
        handler.addTop(AdapterItem(currentRecord))
        // The scroll to the new photo and then the caller's funReturn run from the saved toast's
        // own funReturn callback.
        ToastMessages.saved(toastHandler, funReturn = {
            scrollTo(photoItem)
            funReturn()
        })
    }

    // A packing photo is foreign unless it belongs to the current packing
    private fun isForeign(
        photoItem: PhotoItem,
        currentPipPacking: PipPacking?
    ): Boolean =
        when {
            // A photo of any other subject type is never foreign; a packing photo is foreign when
            // no packing is current, or when PipPacking.isSame finds its packing differs.
            photoItem.subjecttyp != Subjecttyp.Packing -> false
            currentPipPacking == null -> true
            else -> !PipPacking.isSame(photoItem.asPacking(), currentPipPacking)
        }

    /**
     * Callback for edit clicks on a record, stored via setOnItemEditClickListener.
     */
    interface OnAdapterItemClickListener {
        fun onClick(adapterItem: AdapterItem<Record>)
    }
}
