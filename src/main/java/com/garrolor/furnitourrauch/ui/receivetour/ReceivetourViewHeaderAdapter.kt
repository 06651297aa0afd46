/*
 * Binds the header row of the receivetour list. onCreateViewHolder inflates receivetour_rvrecord,
 * and Holder looks up its views once. onBindViewHolder shows the record's tourNr through a shared
 * DisplayText, hides the oversize image and the delete button, and applies header colours.
 * handlerFactory wraps a new adapter in a ViewHandler.
 */
package com.garrolor.furnitourrauch.ui.receivetour

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.viewadapters.BaseViewAdapter
import com.garrolor.furnitourrauch.adapters.viewadapters.ViewHandler
import com.garrolor.furnitourrauch.common.controls.DisplayText

class ReceivetourViewHeaderAdapter : BaseViewAdapter<AdapterItem<ReceivetourViewHeaderAdapter.Record>, ReceivetourViewHeaderAdapter.Holder>() {
    companion object {
        /**
         * One instance is shared by every adapter and every bind call, because it lives in the
         * companion object.
         */
        val displayText = DisplayText(DisplayText.Style.WithPlaceholder)
        fun handlerFactory(): ViewHandler<ReceivetourViewHeaderAdapter, Holder, AdapterItem<Record>> {
            // Each call builds its own adapter, so two handlers never share one adapter instance.
            val handler = ReceivetourViewHeaderAdapter()
            return ViewHandler(handler)
        }
    }

    class Record(val tourNr: String)
    /**
     * The casts run when the holder is built and throw if receivetour_rvrecord lacks one of these
     * ids or uses another view type there.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cv: CardView = itemView.findViewById(R.id.cv) as CardView
        var selector_layout: ConstraintLayout = itemView.findViewById(R.id.selector_layout) as ConstraintLayout
        var tour_layout: ConstraintLayout = itemView.findViewById(R.id.tour_layout) as ConstraintLayout

        var tour_oversize_image: ImageButton = itemView.findViewById(R.id.tour_oversize_image) as ImageButton
        var tour_value: TextView = itemView.findViewById<View>(R.id.tour_value) as TextView
        var buttonDelete: ImageButton = itemView.findViewById(R.id.buttonDelete) as ImageButton
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.receivetour_rvrecord, viewGroup, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = mVisibles[position]
        val record = item.value
        // Items without a value return here before any view of the holder is changed.
        if (record == null) {
            return
        }

        holder.tour_value.text = displayText.display(record.tourNr)

        // GONE removes the image from the layout, while INVISIBLE keeps the delete button's space,
        // so the header text stays aligned with record rows.
        holder.tour_oversize_image.visibility = View.GONE
        holder.buttonDelete.visibility = View.INVISIBLE

        // The two-argument getColor with a null theme needs API 23 or newer.
        holder.cv.setCardBackgroundColor(holder.cv.context.resources.getColor(R.color.colorCardview_BackHeader, null))
        holder.selector_layout.setBackgroundResource(R.drawable.layered_recycler_receivetour_header)
    }

}
