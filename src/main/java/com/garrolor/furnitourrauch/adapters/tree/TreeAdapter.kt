/*
 * Shows a tree as a flat RecyclerView list: the root is flattened once into items, and only the
 * items that report themselves visible are bound as rows. Tapping a row toggles its node's
 * expanded flag through expandAction, which rebuilds the visible list, redraws every row and can
 * scroll the item into view or toward the center. Rows are indented and shaded by depth, with a
 * gradient that moves from the top-level colors toward the deeper color as depth grows. Presses on
 * a row's action button are published, with the row's item, through the observable returned by
 * getActionButtonEvent.
 */
package com.garrolor.furnitourrauch.adapters.tree

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.tree.data.TreeItem
import com.garrolor.furnitourrauch.adapters.tree.data.TreeNode
import com.garrolor.furnitourrauch.adapters.tree.data.TreeRoot
import com.garrolor.furnitourrauch.common.controls.DisplayText
import com.garrolor.furnitourrauch.common.controls.customcontrols.DisplayValueTextView
import com.garrolor.furnitourrauch.common.data.Px
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.extensions.getBe
import com.garrolor.furnitourrauch.common.extensions.ifset
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.common.extensions.setBackgroundByColorR

/**
 *  TreeAdapter Class: custom RecyclerView-Adapter
 */
class TreeAdapter : RecyclerView.Adapter<TreeAdapter.ViewHolder> {
    companion object {
        val displayText = DisplayText(DisplayText.Style.WithPlaceholder)
    }

    //Fields
    private val recycler: RecyclerView
    private val context: Context
    private val root: TreeRoot
    /**
     * Every flattened item in tree order, visible or not; it is the source that mVisibleItems is
     * filtered from.
     */
    private var mAllItems: List<TreeItem>
    /**
     * The rows actually shown; positions given to the RecyclerView index into this list.
     */
    private val mVisibleItems:MutableList<TreeItem>
    private val mInflater: LayoutInflater
    /**
     * Receives action-button presses; outside code listens through actionButtonEvent instead of
     * this trigger.
     */
    private val actionButtonEventTrigger = Repository<TreeItem>("actionButtonEventTrigger", 10)
    private val actionButtonEvent: RepositoryObservable<TreeItem> = RepositoryObservable(actionButtonEventTrigger)

    //Properties
    fun getRecycler(): RecyclerView {
        return recycler
    }

    //Constructor(s)
    constructor(recycler: RecyclerView, context: Context, root: TreeRoot) {
        this.recycler = recycler
        this.context = context
        this.root = root
        // The tree is flattened only here, so nodes added to root later never become rows.
        this.mAllItems = root.toItems()
        this.mVisibleItems = mutableListOf()
        this.mInflater = LayoutInflater.from(context)
        // Fills the visible rows before the RecyclerView first asks for the item count.
        this.reloadVisibleItems()
    }

    //Functions
    override fun getItemId(position:Int) : Long{
        // The id is the row's current position, so it changes whenever rows above it appear or
        // disappear.
        return position.toLong()
    }

    /**
     * Keeps the tree order of mAllItems; callers must notify the RecyclerView themselves
     * afterwards.
     */
    fun reloadVisibleItems(){
        this.mVisibleItems.clear()
        for(item in mAllItems){
            if(item.isVisible)
                mVisibleItems.add(item)
        }
    }

    private fun createGradientDeep(context: Context, pathdeep: Int): GradientDrawable {
        val divider = (pathdeep + 1)
        val deepvalue = 1f
        // Depth 0 gives 0, so the colors stay the pure top-level pair; depth 1 gives 0.5, which
        // mixes them halfway toward DeepElse; depth 3 gives 0.75.
        val deepopaque = (deepvalue - (1f / divider))
        val startcolor = ContextCompat.getColor(context, R.color.colorTreeNode_Deep0_Start)
        val endcolor = ContextCompat.getColor(context, R.color.colorTreeNode_Deep0_End)
        val startcolorN = ContextCompat.getColor(context, R.color.colorTreeNode_DeepElse)
        val startcolorF = mixColors(startcolor, startcolorN, deepopaque)
        val endcolorF = mixColors(endcolor, startcolorN, deepopaque)

        val colors = intArrayOf(startcolorF, endcolorF)
        val orientation = GradientDrawable.Orientation.LEFT_RIGHT
        val gradientDrawable = GradientDrawable(orientation, colors)
        gradientDrawable.cornerRadius = 0f
        return gradientDrawable
    }

    /**
     * Blends each ARGB channel separately by weight, for example a channel of 200 mixed with 100
     * at opacity 0.5 gives 150.
     */
    private fun mixColors(primary:Int, secondary:Int, secondaryOpacity:Float):Int{
        val primaryOpacity = 1f - secondaryOpacity
        // The trailing "and 0xFF" after "shr 24" removes sign extension, so alpha stays in 0..255
        // even when its top bit is set.
        val primary_colors = listOf((primary and 0xFF000000.toInt()) shr 24 and 0xFF, (primary and 0xFF0000) shr 16 and 0xFF, (primary and 0xFF00) shr 8 and 0xFF, primary and 0xFF)
        val secondary_colors = listOf((secondary and 0xFF000000.toInt()) shr 24 and 0xFF, (secondary and 0xFF0000) shr 16 and 0xFF, (secondary and 0xFF00) shr 8 and 0xFF, secondary and 0xFF)
        var colors = mutableListOf(0, 0, 0, 0)
        for(i in 0..3)
            // Clamping keeps each channel within one byte when an opacity outside 0..1 would
            // overshoot.
            colors[i] = maxOf(0, minOf(255, (primary_colors[i] * primaryOpacity + secondary_colors[i] * secondaryOpacity).toInt()))
        return colors[0] shl 24 or (colors[1] shl 16) or (colors[2] shl 8) or colors[3]
    }

    //OnCreateViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.collection_details_common_node_item, parent, false)
        return ViewHolder(view)
    }

    //Properties RecyclerView.Adapters
    override fun getItemCount(): Int {
        return mVisibleItems.size
    }

    //BindViewHolder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mVisibleItems[position]
        TreeImage.setImage(holder.thumbImage, item.node.imageID)
        setText(holder.title, item.node.title)
        setText(holder.text, item.node.text)
        setText(holder.description, item.node.description)

        holder.actionButton.visibility = getBe(item.node.actionButton).iIf(View.VISIBLE, View.GONE)
        holder.actionButtonText.text = item.node.actionButton?.text ?: ""
        // The transparent fallback clears any icon left over from a recycled row.
        holder.actionButtonImage.setImageResource(item.node.actionButton?.imageResID ?: android.R.color.transparent)
        // The listener is replaced on every bind, so a recycled view reports the item it currently
        // shows.
        holder.actionButton.setOnClickListener {
            actionButtonEventTrigger.notifyObservers(item)
        }
        holder.customImage.visibility = getBe(item.node.customImage).iIf(View.VISIBLE, View.GONE)
        if(item.node.customImage==null)
            holder.customImage.setImageResource(android.R.color.transparent)
        else
            holder.customImage.setImageBitmap(item.node.customImage)

        // Only the first visible item in tree order hides its top connector line.
        holder.lineTop.visibility = isFirstVisible(item).iIf(View.GONE, View.VISIBLE)

        // A top-level item has a path of length 1 and gets no indent; a path of length 3 is
        // indented by two 20dp steps.
        val pathdeep = (item.path.size - 1)
        val paddingleft = Px.fromDp(context, 20f).toInt()
        holder.constraintRoot.setPadding((pathdeep * paddingleft), 0, 0, 0)
        holder.lineLeft.visibility = View.GONE
        // Only nodes with children get the depth gradient; leaves get the flat DeepElse color at
        // every depth.
        if(item.node.childs.size> 0){
            holder.constraintContent.background = createGradientDeep(context, pathdeep)
        }
        else{
            setBackgroundByColorR(holder.constraintContent, R.color.colorTreeNode_DeepElse)
        }

        // INVISIBLE rather than GONE keeps the expander's space, so leaves line up with their
        // siblings.
        if(item.node.childs.size == 0){
            holder.expanderImage.visibility = View.INVISIBLE
        }
        else if(item.node.expanded){
            holder.expanderImage.visibility = View.VISIBLE
            holder.expanderImage.setImageResource(R.drawable.svg_node_collapse)
        }
        else{
            holder.expanderImage.visibility = View.VISIBLE
            holder.expanderImage.setImageResource(R.drawable.svg_node_expand)
        }

        // All four areas share one handler, so tapping any of them toggles the node.
        holder.linear.setOnClickListener { clickAction(item) }
        holder.title.setOnClickListener { clickAction(item) }
        holder.text.setOnClickListener { clickAction(item) }
        holder.description.setOnClickListener { clickAction(item) }
    }

    //Functions/Factories (Layout)
    private fun clickAction(item:TreeItem){
        // Taps only toggle and never scroll.
        expandAction(item, ExpandMode.Switch, ScrollMode.None)
    }

    private fun setText(view: DisplayValueTextView, s: String?) {
        view.text = s
        view.visibility = getBe(s).iif(View.VISIBLE, View.GONE)
        // one line per line break in the text, a single line when unset
        view.maxLines = s.ifset({ required -> (1 + required.count { it == '\n'}) }, { 1 })
    }

    //Functions
    fun expandAction(item:TreeItem, mode: ExpandMode, scroll: ScrollMode){
        // The expanded flag is stored on the node, so it lasts across rebinds and across every
        // item that shares that node.
        when(mode){
            ExpandMode.Switch -> {
                item.node.expanded = !item.node.expanded
            }
            ExpandMode.Collapse -> item.node.expanded = false
            ExpandMode.Expand -> item.node.expanded = true
        }
        reloadVisibleItems()
        // The whole list is redrawn because expanding or collapsing can add or remove any number
        // of rows.
        notifyDataSetChanged()
        if(scroll!=ScrollMode.None){
            // The position is looked up after the reload because the rows have shifted; -1 means
            // the item is not visible now, and no scroll happens.
            val position = mVisibleItems.indexOf(item)
            if(position!=-1){
                when(scroll){
                    ScrollMode.Normal -> {
                        recycler.scrollToPosition(position)
                    }
                    ScrollMode.Center -> {
                        recycler.scrollToPosition(position)
                        // Once the jump is laid out, scrolling by the distance between the item's
                        // center and the list's center moves the item nearer the middle.
                        recycler.post {
                            recycler.findViewHolderForAdapterPosition(position)?.itemView?.let { v ->
                                recycler.scrollBy(0, v.top + v.height / 2 - recycler.height / 2)
                            }
                        }
                    }
                    ScrollMode.None -> {}
                }
            }
        }
    }

    fun expandAction(node:TreeNode, mode: ExpandMode, scroll: ScrollMode){
        // Matches the first item holding this node; an unknown node is ignored without error.
        val item = mAllItems.firstOrNull { it.node == node }
        item ?: return
        expandAction(item, mode, scroll)
    }

    /**
     * Scans the full list in tree order and compares only the first visible item; returns false
     * when nothing is visible.
     */
    private fun isFirstVisible(item:TreeItem): Boolean {
        for(current in mAllItems){
            if(current.isVisible){
                return current==item
            }
        }
        return false
    }

    //ViewHolder
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val linear: LinearLayout = itemView.findViewById(R.id.item_linear)
        val constraintRoot: ConstraintLayout = itemView.findViewById(R.id.item_constraint_root)
        val constraintContent: ConstraintLayout = itemView.findViewById(R.id.item_constraint_content)
        val expanderImage: ImageView = itemView.findViewById(R.id.item_expander_image)
        val thumbImage: ImageView = itemView.findViewById(R.id.item_thumb_image)
        val title: DisplayValueTextView = itemView.findViewById(R.id.item_title)
        val text: DisplayValueTextView = itemView.findViewById(R.id.item_text)
        val description: DisplayValueTextView = itemView.findViewById(R.id.item_description)
        val lineLeft: View = itemView.findViewById(R.id.item_line_left)
        val lineTop: View = itemView.findViewById(R.id.item_line_top)
        val actionButton: ConstraintLayout = itemView.findViewById(R.id.action_button)
        val actionButtonImage: ImageView = itemView.findViewById(R.id.action_button_image)
        val actionButtonText: TextView = itemView.findViewById(R.id.action_button_text)
        val customImage: ImageView = itemView.findViewById(R.id.item_custom_image)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Listeners registered here get the TreeItem whose action button was pressed.
     */
    fun getActionButtonEvent(): RepositoryObservable<TreeItem> {
        return actionButtonEvent
    }

    /**
     * Switch flips the current state, while Collapse and Expand force it.
     */
    enum class ExpandMode{
        Switch, Collapse, Expand
    }

    /**
     * None leaves the scroll position alone, Normal only brings the row into view, and Center also
     * shifts it toward the list's middle.
     */
    enum class ScrollMode{
        None, Normal, Center
    }
}
