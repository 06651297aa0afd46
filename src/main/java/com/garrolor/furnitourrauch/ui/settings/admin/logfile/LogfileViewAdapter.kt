/*
 * Shows log records as cards in a RecyclerView, coloring each card by its event type and filling
 * in the id, position, timestamp, module, event and content. Colors and display strings come from
 * a StaticPresentator, either one already on the Record or one built while binding. Event and
 * content labels go through OversizeField.setFieldValue along with the shared trigger repository,
 * and valueoversizeClickEvent observes that repository. Positions count against mAll, while
 * binding and scrolling index mVisibles, both from BaseViewAdapter. A view mode hides the module
 * and content rows, and changing it rebinds every row and can restore the first visible row
 * through scroller.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.logfile

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.viewadapters.BaseViewAdapter
import com.garrolor.furnitourrauch.adapters.viewadapters.OversizeField
import com.garrolor.furnitourrauch.adapters.viewadapters.ViewHandler
import com.garrolor.furnitourrauch.common.Between
import com.garrolor.furnitourrauch.common.controls.DisplayText
import com.garrolor.furnitourrauch.common.controls.VerticalScrollerForRecycler
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.extensions.Enumerations
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.ifset
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.data.logfile.LogfileRecord

class LogfileViewAdapter :

    BaseViewAdapter<AdapterItem<LogfileViewAdapter.Record>, LogfileViewAdapter.Holder>() {
    /**
     * Pairs a LogfileRecord with an optional presentator that holds its precomputed colors and
     * texts.
     */
    class Record(
        val record: LogfileRecord,
    ) {
        /**
         * While this stays null, onBindViewHolder builds a new presentator on every bind, because
         * the one it builds is not stored back here.
         */
        var presentator: StaticPresentator? = null

        /**
         * Holds the colors and strings applied to a holder, so binding only copies values into
         * views.
         */
        class StaticPresentator {
            /**
             * These are ARGB color ints, and 0 (fully transparent) stays until the presentator is
             * filled in.
             */
            var backgroundColor: Int = 0
            var textforeColor: Int = 0
            var textforeColorSecondary: Int = 0
            var timestampText: String = ""
            var moduleText: String = ""
            var eventText: String = ""
            var contentText: String = ""

            companion object {
                /**
                 * Keeps the RGB of sourceColor and scales additionalAlpha by the source's own
                 * opacity, so a half-transparent color gets half the extra alpha.
                 */
                fun addTransparency(
                    additionalAlpha: Int,
                    sourceColor: Int,
                ): Int {
                    val alpha =
                        Color.alpha(sourceColor)
                    val red =
                        Color.red(
                            sourceColor,
                        )
                    val green =
                        Color.green(
                            sourceColor,
                        )
                    val blue =
                        Color.blue(
                            sourceColor,
                        )
                    // For example, additionalAlpha 128 with source alpha 255 gives 128, and with
                    // source alpha 128 gives 128 * 0.502, about 64.25, which toInt truncates to
                    // 64. Between.apply then gets bounds 0 and 255.
                    val resultAlpha =
                        Between.apply(
                            (
                                additionalAlpha * (alpha / 255f)
                            ).toInt(),
                            0,
                            255,
                            false,
                        )
                    // Only the alpha changes, so the secondary text keeps the hue of the primary
                    // text color.
                    return Color.argb(resultAlpha, red, green, blue)
                }
            }
        }
    }

    /**
     * Looks up every child view once per inflated row, so binding never searches the view tree
     * again.
     */
    class Holder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each of these is assigned in init from an id in settings_admin_logfile_rvrecord.
         */
        internal var cv: CardView
        internal var main_layout: LinearLayout
        internal var id_layout: ConstraintLayout
        internal var id_value_label: TextView
        internal var id_value_layout: ConstraintLayout
        internal var position_layout: ConstraintLayout
        internal var position_value_label: TextView
        internal var position_value_layout: ConstraintLayout
        internal var timestamp_layout: ConstraintLayout
        internal var timestamp_value_label: TextView
        internal var timestamp_value_layout: ConstraintLayout
        /**
         * Hidden together with content_row when the view mode is PrimaryOnly.
         */
        internal var module_row: ConstraintLayout
        internal var module_layout: ConstraintLayout
        internal var module_value_label: TextView
        internal var module_value_layout: ConstraintLayout
        internal var event_layout: ConstraintLayout
        /**
         * Passed to OversizeField with the event label, and content_value_label_oversize_image
         * plays the same role for the content label.
         */
        internal var event_value_label_oversize_image: ImageButton
        internal var event_value_label: TextView
        internal var event_value_layout: ConstraintLayout
        internal var content_row: ConstraintLayout
        internal var content_layout: ConstraintLayout
        internal var content_value_label_oversize_image: ImageButton
        internal var content_value_label: TextView
        internal var content_value_layout: ConstraintLayout

        init {
            cv = itemView.findViewById(R.id.cv)
            main_layout = itemView.findViewById(R.id.main_layout)
            id_layout = itemView.findViewById(R.id.id_layout)
            id_value_label = itemView.findViewById(R.id.id_value_label)
            id_value_layout = itemView.findViewById(R.id.id_value_layout)
            position_layout = itemView.findViewById(R.id.position_layout)
            position_value_label = itemView.findViewById(R.id.position_value_label)
            position_value_layout = itemView.findViewById(R.id.position_value_layout)
            timestamp_layout = itemView.findViewById(R.id.timestamp_layout)
            timestamp_value_label = itemView.findViewById(R.id.timestamp_value_label)
            timestamp_value_layout =
                itemView.findViewById(R.id.timestamp_value_layout)
            module_row = itemView.findViewById(R.id.module_row)
            module_layout = itemView.findViewById(R.id.module_layout)
            module_value_label = itemView.findViewById(R.id.module_value_label)
            module_value_layout = itemView.findViewById(R.id.module_value_layout)
            event_layout = itemView.findViewById(R.id.event_layout)
            event_value_label_oversize_image =
                itemView.findViewById(R.id.event_value_label_oversize_image)
            event_value_label = itemView.findViewById(R.id.event_value_label)
            event_value_layout = itemView.findViewById(R.id.event_value_layout)
            content_row = itemView.findViewById(R.id.content_row)
            content_layout = itemView.findViewById(R.id.content_layout)
            content_value_label_oversize_image =
                itemView.findViewById(R.id.content_value_label_oversize_image)
            content_value_label = itemView.findViewById(R.id.content_value_label)
            content_value_layout = itemView.findViewById(R.id.content_value_layout)
        }
    }

    // region The control(s) to present the items
    var recycler: RecyclerView? = null
    /**
     * setViewmode uses this to restore the scroll position, and each use of recycler or scroller
     * is skipped while it is null.
     */
    var scroller: VerticalScrollerForRecycler? = null
    // endregion The control(s) to present the items

    private val valueoversizeClickEventTrigger =
        Repository<TextView>("valueoversizeClickEventTrigger", 10)
    /**
     * All event and content labels bound by this adapter share the one trigger behind this
     * observable, so a subscriber gets the TextView involved without knowing its row.
     */
    val valueoversizeClickEvent: RepositoryObservable<TextView> =
        RepositoryObservable(valueoversizeClickEventTrigger)

    /**
     * Gives a 1-based position against all items, not only the visible ones. For example, the
     * third of 10 items gives "3 / 10", and an item not in mAll gives indexOf -1, so "0 / 10".
     * indexOf scans the list on each call.
     */
    fun getPositionText(item: AdapterItem<Record>): String = "${mAll.indexOf(
        item,
    ) + 1} / ${mAll.size}"

    /**
     * Matches the filter against the position text or the record's own contains, and a null value
     * falls back to the position text alone. For example, "/ 10" matches every item while mAll
     * holds 10.
     */
    fun contains(
        item: AdapterItem<Record>,
        filter: String,
    ): Boolean =
        getPositionText(
            item,
        ).contains(filter) || (item.value?.record?.contains(filter) ?: false)

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        val view =
            LayoutInflater
                .from(
                    viewGroup.context,
                ).inflate(
                    R.layout.settings_admin_logfile_rvrecord,
                    viewGroup,
                    false,
                )
        return Holder(view)
    }

    /**
     * Binds from mVisibles, so position is an index into the filtered list, and nothing is bound
     * when the item's value is null.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Only the application context is needed, for the LogType color and alpha lookups.
        val context =
            holder.content_layout.context.applicationContext
        val item = mVisibles[position]
        // ifset receives the stored presentator, passed through by { it }, and a builder as the
        // alternative.
        item.value?.let { recordv ->

            val presentator =
                recordv.presentator.ifset(
                    { it },
                    {
                        // The builder reads colors from the record's event type and formats each
                        // text once for this presentator.
                        Record.StaticPresentator().also { its ->
                            its.backgroundColor =
                                recordv.record.eventType.backgroundColor(
                                    context,
                                )
                            its.textforeColor =
                                recordv.record.eventType.textforeColor(
                                    context,
                                )
                            // The secondary color is the primary text color with the alpha from
                            // LogType.secondaryTransparencyAlpha applied through addTransparency.
                            its.textforeColorSecondary =
                                Record.StaticPresentator.addTransparency(
                                    LogType
                                        .secondaryTransparencyAlpha(context),
                                    its.textforeColor,
                                )

                            its.moduleText =
                                displayTextDefault.display(
                                    recordv.record.module.toString(),
                                )
                            its.eventText =
                                displayTextDefault.display(recordv.record.event)
                            // Content lines are joined with CRLF and shown with displayTextContent
                            // (style None), not the default style. The length of the result later
                            // decides whether the content block is shown.
                            its.contentText =
                                displayTextContent.display(
                                    StringTools.join(
                                        recordv.record.content,
                                        "\r\n",
                                    ) { it },
                                )
                            // The timestamp is converted with the dd_mm_yyyy_hh_nn_ss format's
                            // toForeign before display.
                            its.timestampText =
                                displayTextDefault.display(
                                    CommonInstantFormats.dd_mm_yyyy_hh_nn_ss
                                        .toForeign(recordv.record.timestamp),
                                )
                        }
                    },
                )

            // Row visibility is set on every bind, because a recycled holder may carry the
            // visibility of the previous mode.
            val fullMode =
                viewmode ==
                    Viewmode.Full
            holder.module_row.setVisibility(
                if (fullMode) View.VISIBLE else View.GONE,
            )
            holder.content_row.setVisibility(
                if (fullMode) View.VISIBLE else View.GONE,
            )
            // Id, position, timestamp and module labels get the secondary color, and event and
            // content labels get the primary one.
            holder.main_layout.setBackgroundColor(presentator.backgroundColor)
            holder.id_value_label.setTextColor(presentator.textforeColorSecondary)
            holder.position_value_label.setTextColor(presentator.textforeColorSecondary)
            holder.timestamp_value_label.setTextColor(presentator.textforeColorSecondary)
            holder.module_value_label.setTextColor(presentator.textforeColorSecondary)
            holder.event_value_label.setTextColor(presentator.textforeColor)
            holder.content_value_label.setTextColor(presentator.textforeColor)
            holder.module_value_label.text = presentator.moduleText
            holder.timestamp_value_label.text = presentator.timestampText

            // The id is placed into a string resource rather than shown raw.
            holder.id_value_label.text =
                Strings.get(
                    R.string.settings_admin_logfile_event,
                    recordv.record.id,
                )
            // Computed on each bind rather than stored in the presentator, because the position
            // and total change whenever mAll changes.
            holder.position_value_label.text =
                getPositionText(item).let {
                    displayTextDefault
                        .display(it)
                }
            // The event field is always set, while content is set only when non-empty.
            OversizeField.setFieldValue(
                holder.event_value_label,
                holder.event_value_label_oversize_image,
                valueoversizeClickEventTrigger,
                presentator.eventText,
            )

            // An empty joined content hides content_layout even in Full mode, and PrimaryOnly
            // already hides the whole content_row.
            val withContent = presentator.contentText.length > 0
            holder.content_layout.setVisibility(
                if (withContent) View.VISIBLE else View.GONE,
            )
            // When content is empty the label keeps its recycled text, but its layout is GONE, so
            // nothing of it is shown.
            if (withContent) {
                OversizeField.setFieldValue(
                    holder.content_value_label,
                    holder.content_value_label_oversize_image,
                    valueoversizeClickEventTrigger,
                    presentator.contentText,
                )
            }
        }
    }

    /**
     * Does nothing for null or for an item filtered out of mVisibles, because the scroll position
     * must be a visible index.
     */
    fun scrollTo(item: AdapterItem<Record>?) {
        if (item == null) return
        val position = mVisibles.indexOf(item)
        if (position == -1) return
        recycler?.scrollToPosition(position)
    }

    // region presentation mode 'viewmode'
    private var mViewmode: Viewmode = Viewmode.Full

    /**
     * Read-only, and changes go through setViewmode or switchViewmode so the rows get rebound.
     */
    val viewmode: Viewmode
        get() = mViewmode

    /**
     * The declaration order is the order in which switchViewmode cycles through the modes.
     */
    enum class Viewmode {
        Full,
        PrimaryOnly,
    }

    /**
     * Steps to the next constant and wraps with rem: with two modes, Full (0) goes to PrimaryOnly
     * (1), and 1 + 1 = 2 rem 2 gives 0, back to Full.
     */
    fun switchViewmode() {
        val all = enumValues<Viewmode>()
        this.setViewmode(all[(viewmode.ordinal + 1).rem(all.size)], true)
    }

    /**
     * The first visible row has to be read before notifyDataSetChanged, because the rebind changes
     * row heights and shifts what is visible.
     */
    fun setViewmode(
        viewmode: Viewmode,
        updateScrolling: Boolean,
    ) {
        // This stays null when recycler is null or its layout manager is not a
        // LinearLayoutManager, and then no scroll is restored.
        val rememberedRowIdx =
            if (updateScrolling) {
                (recycler?.layoutManager as? LinearLayoutManager)
                    ?.findFirstVisibleItemPosition()
            } else {
                null
            }
        mViewmode = viewmode
        // Every row is rebound so each holder applies the new module and content row visibility.
        notifyDataSetChanged()
        // Returns the remembered first row to view through scroller rather than recycler.
        rememberedRowIdx?.let {
            scroller?.scrollTo(it)
        }
    }

    // endregion presentation mode 'viewmode'

    companion object {
        /**
         * Creates the view handler for a new adapter instance
         */
        fun handlerFactory(): ViewHandler<LogfileViewAdapter, Holder, AdapterItem<Record>> = ViewHandler(
            LogfileViewAdapter(),
        )

        // region constants
        val displayTextDefault =
            DisplayText(
                DisplayText.Style.WithPlaceholder,
            )
        /**
         * Content uses the None style, while other fields use WithPlaceholder, and both instances
         * are shared by all adapters.
         */
        val displayTextContent =
            DisplayText(
                DisplayText.Style.None,
            )

        // endregion constants
    }
}
