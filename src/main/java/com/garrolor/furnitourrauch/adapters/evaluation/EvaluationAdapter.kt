/*
 * Binds each entry of an Evaluation.List to one shared row layout and keeps the entries' checked
 * and tristate values in step with the row widgets. Every row inflates the group, switch, radio
 * and tristate sections, and onBindViewHolder shows only the section that fits the entry's kind
 * before wiring listeners for that entry. Taps on switches and radios go to updateTristateChange,
 * while tristate taps pass through tristateClick to get the next value first. In a group that is
 * not multi-selection, updateTristateChange clears the other choices under their tristateLocker
 * and redraws any of them that are on screen. scrollToChoice and getItemPosition look entries up
 * in the visible list, which reloadVisibleItems fills from the full list.
 */
package com.garrolor.furnitourrauch.adapters.evaluation

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.evaluation.data.Evaluation
import com.garrolor.furnitourrauch.common.controls.DisplayText
import com.garrolor.furnitourrauch.common.extensions.be
import com.garrolor.furnitourrauch.common.extensions.setTextforeByColorR

class EvaluationAdapter(
    val recycler: RecyclerView,
    private val context: Context,
    val list: Evaluation.List
) :
    RecyclerView.Adapter<EvaluationAdapter.ViewHolder>() {
    /**
     * Looks up the views of all sections once per inflated row, so rebinding to an entry of
     * another kind only changes visibility and content.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val linear: LinearLayout = itemView.findViewById(R.id.item_linear)

        val constraintRoot: ConstraintLayout = itemView.findViewById(R.id.item_constraint_root)

        val groupConstraint: ConstraintLayout = itemView.findViewById(R.id.item_group_constraint)
        val groupNumber: TextView = itemView.findViewById(R.id.item_group_number)
        val groupText: TextView = itemView.findViewById(R.id.item_group_text)

        val choiceSwitchConstraint: ConstraintLayout =
            itemView.findViewById(R.id.item_choice_switch_constraint)
        val choiceSwitchNumber: TextView = itemView.findViewById(R.id.item_choice_switch_number)
        val choiceSwitchSwitch: SwitchCompat = itemView.findViewById(R.id.item_choice_switch_switch)
        val choiceSwitchSwitchText: TextView =
            itemView.findViewById(R.id.item_choice_switch_switch_text)

        val choiceRadioConstraint: ConstraintLayout =
            itemView.findViewById(R.id.item_choice_radio_constraint)
        val choiceRadioNumber: TextView = itemView.findViewById(R.id.item_choice_radio_number)
        val choiceRadioRadio: RadioButton = itemView.findViewById(R.id.item_choice_radio_radio)

        val choiceTristateConstraint: ConstraintLayout =
            itemView.findViewById(R.id.item_choice_tristate_constraint)
        val choiceTristateNumber: TextView = itemView.findViewById(R.id.item_choice_tristate_number)
        val choiceTristateButton: ConstraintLayout =
            itemView.findViewById(R.id.item_choice_tristate_button)
        val choiceTristateButtonNoText: TextView =
            itemView.findViewById(R.id.item_choice_tristate_button_no_text)
        val choiceTristateButtonNoImage: ImageView =
            itemView.findViewById(R.id.item_choice_tristate_button_no_image)
        val choiceTristateButtonYesText: TextView =
            itemView.findViewById(R.id.item_choice_tristate_button_yes_text)
        val choiceTristateButtonYesImage: ImageView =
            itemView.findViewById(R.id.item_choice_tristate_button_yes_image)
        val choiceTristateText: TextView = itemView.findViewById(R.id.item_choice_tristate_text)

        /**
         * Hold the scale first read on a touch-down and used as the resting scale for later
         * pulses. The switch pulse and the tristate button pulse in one holder share these, so
         * whichever widget is pressed first sets them.
         */
        var savedScaleX: Float? = null
        var savedScaleY: Float? = null
    }

    /**
     * Names the tapped area of a tristate row: No and Yes are the two buttons (text or image),
     * Default is the row's text.
     */
    private enum class TristateButton {
        Default,
        No,
        Yes
    }

    /**
     * Refers to the same list object passed in as list, so changes to list show up here.
     */
    private val mAllItems: MutableList<Evaluation.KindInterface> = list
    private val mVisibleItems: MutableList<Evaluation.KindInterface> = mutableListOf()

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below mAllItems and
     * mVisibleItems or it would use them before they are set.
     */
    init {
        reloadVisibleItems()
    }

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Refills the visible list with every entry of the full list, in the same order. The adapter
     * is not notified here, so callers that change the list must also notify it.
     */
    fun reloadVisibleItems() {
        mVisibleItems.clear()
        for (ki: Evaluation.KindInterface in mAllItems) {
            mVisibleItems += ki
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.evaluation_node_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mVisibleItems.count()
    }

    /**
     * The id is just the position, so an entry gets a different id whenever its index changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ki: Evaluation.KindInterface = mVisibleItems[position]
        val adapter = this

        // byKind gives null when the entry is not a group, and then the group section stays
        // hidden.
        val group: Evaluation.Group? = Evaluation.Group.byKind(ki)
        holder.groupConstraint.visibility = if (group.be) View.VISIBLE else View.GONE
        if (group != null) {
            val text = DisplayText(DisplayText.Style.WithPlaceholder)
            holder.groupNumber.text = text.display(group.number)
            holder.groupText.text = text.display(group.text)
        }

        val choice: Evaluation.Choice? = Evaluation.Choice.byKind(ki)
        holder.choiceSwitchConstraint.visibility =
            if (choice?.isKindSwitch() ?: false) View.VISIBLE else View.GONE
        holder.choiceRadioConstraint.visibility =
            if (choice?.isKindRadio() ?: false) View.VISIBLE else View.GONE
        holder.choiceTristateConstraint.visibility =
            if (choice?.isKindTristate() ?: false) View.VISIBLE else View.GONE
        if (choice != null) {
            if (choice.isKindSwitch()) {
                holder.choiceSwitchNumber.text = displayText.display(choice.number)
                holder.choiceSwitchSwitchText.text = displayText.display(choice.text)

                // A recycled holder still has the listener for its last entry, so it is removed
                // first. Otherwise setting isChecked would write this entry's value into the old
                // choice.
                holder.choiceSwitchSwitch.setOnCheckedChangeListener(null)
                holder.choiceSwitchSwitch.isChecked = choice.isChecked
                // The switch state is passed as the tristate value, so on means true and off means
                // false, never null.
                holder.choiceSwitchSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                    adapter.updateTristateChange(holder, choice, isChecked)
                }
                // Tapping the label toggles the switch widget, whose change listener then updates
                // the model.
                holder.choiceSwitchSwitchText.setOnClickListener {
                    holder.choiceSwitchSwitch.toggle()
                }
                // Each press scales the switch to 1.3 times its saved scale at half alpha for 50
                // ms and then returns it in another 50 ms. Returning false lets the click listener
                // above still get the tap.
                holder.choiceSwitchSwitchText.setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            if (holder.savedScaleX == null) holder.savedScaleX =
                                holder.choiceSwitchSwitch.scaleX;
                            if (holder.savedScaleY == null) holder.savedScaleY =
                                holder.choiceSwitchSwitch.scaleY;
                            holder.choiceSwitchSwitch.animate().alpha(0.5f)
                                .scaleX(holder.savedScaleX!! * 1.3f)
                                .scaleY(holder.savedScaleY!! * 1.3f).withEndAction {
                                    holder.choiceSwitchSwitch.animate().alpha(1f)
                                        .scaleX(holder.savedScaleX!!)
                                        .scaleY(holder.savedScaleY!!).setDuration(50L)
                                }.setDuration(50L)
                        }
                    }
                    false
                }
            }
            if (choice.isKindRadio()) {
                holder.choiceRadioNumber.text = displayText.display(choice.number)
                holder.choiceRadioRadio.text = displayText.display(choice.text)

                // Same order as the switch: detach, set from the model, then attach, so a rebind
                // does not write into the choice.
                holder.choiceRadioRadio.setOnCheckedChangeListener(null)
                holder.choiceRadioRadio.isChecked = choice.isChecked
                holder.choiceRadioRadio.setOnCheckedChangeListener { buttonView, isChecked ->
                    adapter.updateTristateChange(holder, choice, isChecked)
                }
            }
            if (choice.isKindTristate()) {
                holder.choiceTristateNumber.text = displayText.display(choice.number)
                holder.choiceTristateText.text = displayText.display(choice.text)

                // The text and the image of each button get the same action, so a tap on either
                // one steps the value the same way.
                holder.choiceTristateButtonNoText.setOnClickListener {
                    adapter.tristateClick(holder, choice, TristateButton.No)
                }
                holder.choiceTristateButtonNoImage.setOnClickListener {
                    adapter.tristateClick(holder, choice, TristateButton.No)
                }
                holder.choiceTristateButtonYesText.setOnClickListener {
                    adapter.tristateClick(holder, choice, TristateButton.Yes)
                }
                holder.choiceTristateButtonYesImage.setOnClickListener {
                    adapter.tristateClick(holder, choice, TristateButton.Yes)
                }
                holder.choiceTristateText.setOnClickListener {
                    adapter.tristateClick(holder, choice, TristateButton.Default)
                }
                // Both touch areas go through tristateTouchListener, which plays the press
                // animation and then performs the click on release.
                holder.choiceTristateButton.setOnTouchListener { v, event ->
                    adapter.tristateTouchListener(holder, v, event)
                }
                holder.choiceTristateText.setOnTouchListener { v, event ->
                    adapter.tristateTouchListener(holder, v, event)
                }
                updateTristatePresentation(holder, choice)
            }
        }
    }

    /**
     * Works out the next value from the current one and the tapped area. Default cycles null to
     * true to false to null. No goes null or true to false, and false back to null. Yes goes null
     * or false to true, and true back to null. For example, a row at true that gets a tap on No
     * becomes false, and a second No tap makes it null.
     */
    private fun tristateClick(holder: ViewHolder, choice: Evaluation.Choice, button: TristateButton) {
        var tristate: Boolean? = choice.tristate
        when (button) {
            TristateButton.Default -> {
                tristate = when (tristate) {
                    null -> true
                    false -> null
                    true -> false
                }
            }

            TristateButton.No -> {
                tristate = when (tristate) {
                    null -> false
                    false -> null
                    true -> false
                }
            }


            TristateButton.Yes -> {
                tristate = when (tristate) {
                    null -> true
                    false -> true
                    true -> null
                }
            }
        }

        updateTristateChange(holder, choice, tristate)
    }

    private fun updateTristateChange(
        holder: ViewHolder,
        choice: Evaluation.Choice,
        tristate: Boolean?
    ) {
        // A locked choice ignores changes. This stops the widget listeners that fire from the
        // isChecked writes below, because they call back in for that same locked choice.
        if (choice.tristateLocker.isLocked) return

        choice.tristate = tristate
        // The tristate images are redrawn even for switch and radio entries, whose tristate
        // section is hidden.
        updateTristatePresentation(holder, choice)

        // Single selection: uncheck the other choices of the group while they are locked
        if (!choice.group.isMultiSelection) {
            // Every other choice in the group is cleared, whatever value this choice now has. For
            // example, in a group with A and B, switching A on or off sets B.isChecked to false.
            for (o: Evaluation.Choice in choice.group.choices) {
                if (o != choice) {
                    o.tristateLocker.scope("single selection") {
                        o.isChecked = false

                        val p = getItemPosition(o)

                        p?.let {
                            // The holder is null when the row is not laid out. Then only the model
                            // changes, and onBindViewHolder shows the new isChecked when the row
                            // is bound.
                            val holder = recycler.findViewHolderForAdapterPosition(it)
                            holder?.let {
                                val vh = holder as ViewHolder
                                updateTristatePresentation(vh, o)
                                if (o.isKindSwitch()) vh.choiceSwitchSwitch.isChecked = o.isChecked
                                if (o.isKindRadio()) vh.choiceRadioRadio.isChecked = o.isChecked
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks both button images from the tristate value. With true, Yes gets the true image and No
     * the false one. With false, it is the other way round. With null, both get the false image if
     * isTristateValid holds, or both get the noneinvalid image if it does not. The text colour
     * also depends only on isTristateValid.
     */
    fun updateTristatePresentation(holder: ViewHolder, choice: Evaluation.Choice) {
        val resources: Resources = context.getResources()
        when (choice.tristate) {
            true -> {
                holder.choiceTristateButtonNoImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.svg_tristate_false,
                        null
                    )
                )
                holder.choiceTristateButtonYesImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.svg_tristate_true,
                        null
                    )
                )
            }

            false -> {
                holder.choiceTristateButtonNoImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.svg_tristate_true,
                        null
                    )
                )
                holder.choiceTristateButtonYesImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.svg_tristate_false,
                        null
                    )
                )
            }

            null -> {
                if (choice.isTristateValid()) {
                    holder.choiceTristateButtonNoImage.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.svg_tristate_false,
                            null
                        )
                    )
                    holder.choiceTristateButtonYesImage.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.svg_tristate_false,
                            null
                        )
                    )
                } else {
                    holder.choiceTristateButtonNoImage.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.svg_tristate_noneinvalid,
                            null
                        )
                    )
                    holder.choiceTristateButtonYesImage.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.svg_tristate_noneinvalid,
                            null
                        )
                    )
                }
            }
        }

        if (choice.isTristateValid()) {
            holder.choiceTristateText.setTextforeByColorR(R.color.colorLabel_Default_Text)
        } else {
            holder.choiceTristateText.setTextforeByColorR(R.color.colorInvalid_Text)
        }
    }

    /**
     * On release it performs the click itself and returns that result, so a handled click stops
     * the view from also handling the same release. Touch-down returns false and leaves the event
     * to the view.
     */
    private fun tristateTouchListener(holder: ViewHolder, v: View, event: MotionEvent): Boolean {
        var ret = false;
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                tristateTouch(holder, true)
            }

            MotionEvent.ACTION_UP -> {
                tristateTouch(holder, false);
                ret = v.performClick()
            }
        }
        return ret
    }

    /**
     * Only touch-down animates: the text fades to half alpha and back, and the button pulses to
     * 1.3 times its saved scale. Each step takes 50 ms. A release with down false does nothing
     * here.
     */
    private fun tristateTouch(holder: ViewHolder, down: Boolean) {
        if (down) {
            holder.choiceTristateText.animate().alpha(0.5f).withEndAction {
                holder.choiceTristateText.animate().alpha(1f).setDuration(50L)
            }.setDuration(50L)

            if (holder.savedScaleX == null) holder.savedScaleX = holder.choiceTristateButton.scaleX;
            if (holder.savedScaleY == null) holder.savedScaleY = holder.choiceTristateButton.scaleY;
            holder.choiceTristateButton.animate().alpha(0.5f)
                .scaleX(holder.savedScaleX!! * 1.3f)
                .scaleY(holder.savedScaleY!! * 1.3f).withEndAction {
                    holder.choiceTristateButton.animate().alpha(1f)
                        .scaleX(holder.savedScaleX!!)
                        .scaleY(holder.savedScaleY!!).setDuration(50L)
                }.setDuration(50L)
        }
    }

    /**
     * Matches by equality and returns the index of the first equal entry, or null when the choice
     * is not in the visible list. Callers use null to skip the scroll or the redraw.
     */
    fun getItemPosition(choice: Evaluation.Choice): Int? {
        val item: Evaluation.KindInterface? = mVisibleItems.firstOrNull { it == choice }
        if (item != null) {
            val p: Int = mVisibleItems.indexOf(item)
            return p
        }
        return null
    }

    fun scrollToChoice(choice: Evaluation.Choice) {
        val p = getItemPosition(choice)
        p?.let {
            recycler.scrollToPosition(it)
            // Once the jump is laid out, scrolling by the distance between the target's center and
            // the recycler's center moves the target nearer the middle.
            recycler.post {
                // For example, with the row at top 900, height 100 and a recycler height of 1000,
                // the scroll is 900 + 50 - 500 = 450 px, which puts the row's center at 500.
                // Nothing happens if the row is still not laid out.
                recycler.findViewHolderForAdapterPosition(it)?.itemView?.let { v ->
                    recycler.scrollBy(0, v.top + v.height / 2 - recycler.height / 2)
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every binding of every adapter instance. The group section builds its own
         * DisplayText with the same style instead.
         */
        val displayText = DisplayText(DisplayText.Style.WithPlaceholder)
    }
}
