/*
 * Adapts a list of AdapterItem values to a Spinner, drawing the closed spinner from the
 * spinner_control layout and each dropdown row from spinner_item. Styling rests on two inputs:
 * whether the item returned by the funSelected callback is blank (isNull) or existing, and a view
 * state taken from the spinner's enabled flag and its focus, which a focus listener set up in init
 * tracks. getView remembers the last container text view, so the spinner and that text view are
 * always restyled together with one background choice. Text comes from setTextView and
 * setTextViewNoSelection, which subclasses override, while the companion functions map style and
 * state to drawable and color resources.
 */
package com.garrolor.furnitourrauch.adapters.spinneradapters

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.FunSelectedInterface
import com.garrolor.furnitourrauch.adapters.spinneradapters.BaseSpinnerAdapter.ItemStyles.BlankItem
import com.garrolor.furnitourrauch.adapters.spinneradapters.BaseSpinnerAdapter.ItemStyles.ExistingItem
import com.garrolor.furnitourrauch.adapters.spinneradapters.BaseSpinnerAdapter.ViewStates.Disabled
import com.garrolor.furnitourrauch.adapters.spinneradapters.BaseSpinnerAdapter.ViewStates.Focused
import com.garrolor.furnitourrauch.adapters.spinneradapters.BaseSpinnerAdapter.ViewStates.Normal
import com.garrolor.furnitourrauch.common.data.Px
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.setTextforeByColorStateR
import com.garrolor.furnitourrauch.common.extensions.setBackgroundByDrawableR

open class BaseSpinnerAdapter<T>(context: Context, val spinner: Spinner, private val spinnerStyle: SpinnerStyleInterface, items: List<AdapterItem<T>>
)
    : ArrayAdapter<AdapterItem<T>>(context, R.layout.spinner_item,items), FunSelectedInterface<AdapterItem<T>> {

    /**
     * Last text view built by getView, kept so updateStyleOfContainer can restyle it along with
     * the spinner itself.
     */
    private var containerTextView: TextView? = null
    /**
     * Mirrors the spinner's focus; when true and the spinner is enabled, the container uses the
     * Focused state.
     */
    private var hasFocus = false
    private var style: ItemStyles
    init{
        // The spinner must be focusable, also in touch mode, or the focus listener below would not
        // report touch-driven focus changes.
        spinner.isFocusable = true
        spinner.isFocusableInTouchMode = true
        hasFocus = spinner.hasFocus()
        // On each focus change the adapter requests a redraw and then restyles the spinner and the
        // remembered text view.
        spinner.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            this.hasFocus = hasFocus

            Log.d("Spinner","hasFocus = $hasFocus")
            notifyDataSetChanged()
            updateStyleOfContainer()
        }
        // Runs before funSelected is assigned and before any getView call, so here only the
        // spinner itself gets a blank-style background.
        updateStyleOfContainer()
        style = BlankItem
    }


    /**
     * Supplies the currently selected item; when it is unset or returns null, the container is
     * styled as blank and no dropdown row counts as selected.
     */
    override var funSelected: (()->AdapterItem<T>?)? = null

    /**
     * Copies all items into a read-only list; the !! assumes the adapter holds no null entries.
     */
    fun toList():List<AdapterItem<T>>{
        val l = arrayListOf<AdapterItem<T>>()
        for (i in 0 until super.getCount()){
            l.add(super.getItem(i)!!)
        }
        return l.toList()
    }

    enum class ViewStates{
        Disabled,
        Pressed,
        Focused,
        Normal
    }

    enum class ItemStyles{
        BlankItem,
        ExistingItem
    }

    /**
     * Draws the closed spinner for a position, reusing convertView when given. Its background
     * follows the funSelected item, not the item at this position.
     */
    override fun getView(position: Int, convertView: View?,  parent:ViewGroup): View {
        val view = inflateView(R.layout.spinner_control,convertView)
        val tvItem = view.findViewById<TextView>(R.id.tv_spinner_control)
        val selectedSpinnerItem = super.getItem(position)!!
        if(selectedSpinnerItem.isNull()){
            setTextViewNoSelection(tvItem)
        }else {
            setTextView(tvItem, selectedSpinnerItem)
        }
        tvItem.gravity = Gravity.CENTER_VERTICAL
        spinnerStyle.setLabel(tvItem)

        containerTextView = tvItem
        style = getStyle(selectedSpinnerItem)
        updateStyleOfContainer()
        return view
    }

    open fun setTextViewNoSelection(textView: TextView){
        textView.text= Strings[R.string.common_item_noselection]
    }

    /**
     * Blank when the item reports isNull(), otherwise existing.
     */
    private fun getStyle(item:AdapterItem<T>) = if(item.isNull())BlankItem else ExistingItem


    private fun updateStyleOfContainer(){
        // Disabled takes priority over focus: a disabled spinner stays Disabled even while
        // focused; otherwise the state is Focused or Normal.
        updateStyleOfContainer(if(!spinner.isEnabled)Disabled else if(hasFocus)Focused else Normal)
    }

    /**
     * Applies the background to the spinner and, once getView has stored a text view, to that text
     * view together with its text color.
     */
    private fun updateStyleOfContainer(state: ViewStates) {
        val item = funSelected?.invoke()
        val style = if(item == null) BlankItem else getStyle(item)
        setStyleOfContainer(spinner, style , state)
        containerTextView?.let {
            setStyleOfContainer(it, style, state)
            setStyleOfContainerText(it,style)
        }
    }

    /**
     * Requests a redraw, so the spinner calls getView again and both the container text and its
     * style are refreshed.
     */
    fun updateTextOfContainer(){
        notifyDataSetChanged()
    }

    /**
     * The base version leaves the text as inflated; subclasses render the item's value here.
     */
    open fun setTextView(textView: TextView, item: AdapterItem<T>){

    }

    /**
     * Draws one dropdown row: it is marked selected when it equals the funSelected item, styled
     * blank or existing, and padded at the list ends.
     */
    override fun getDropDownView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {
        val view = inflateView(R.layout.spinner_item,convertView)
        val llWrapper = view.findViewById<LinearLayout>(R.id.llWrapper)
        val tvItem = view.findViewById<TextView>(R.id.tv_spinner_item)

        val selectedSpinnerItem = super.getItem(position)!!
        // Uses equals, so an equal but distinct item instance also counts as selected.
        val selected = selectedSpinnerItem == funSelected?.invoke()
        val style = getStyle(selectedSpinnerItem)
        setStyleOfListItem(tvItem, style ,selected)

        setItemPadding(llWrapper, tvItem,position, super.getCount())
        if(selectedSpinnerItem.isNull()){
            setTextViewNoSelection(tvItem)
        }else {
            setTextView(tvItem, selectedSpinnerItem)
        }
        spinnerStyle.setLabel(tvItem)
        return view
    }


    /**
     * Example with count 4: row 0 gets 2dp top padding, row 3 gets 2dp bottom padding, and rows 1
     * and 2 get only side padding. With count 1 only the top padding applies, because the checks
     * are else-if.
     */
    private fun setItemPadding(llWrapper: LinearLayout, tvItem: TextView, position:Int, count:Int) {
        val padding = Px.fromDp(context,2f).toInt()
        var paddingTop = 0
        var paddingBottom = 0
        if(position == 0){
            paddingTop = padding
        }else if(position == count -1 ){
            paddingBottom = padding
        }
        llWrapper.setPadding(padding,paddingTop,padding,paddingBottom)
    }

    /**
     * Returns convertView unchanged when present, without checking which layout it came from; new
     * views are inflated with no parent.
     */
    private fun inflateView(layoutId:Int, convertView: View?):View{
        return convertView
            ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(layoutId, null)
    }

    companion object {
        /**
         * Maps the two item styles and four view states to one of eight layered container
         * backgrounds.
         */
        fun setStyleOfContainer(view:View, style:ItemStyles, state:ViewStates) {
            Log.d("Spinner","setStyleOfContainer = $style, $state")
            when (style) {
                ItemStyles.BlankItem ->
                    when (state) {
                        ViewStates.Disabled -> view.setBackgroundByDrawableR(R.drawable.layered_spinner_container_back_blank_disabled)
                        ViewStates.Pressed -> view.setBackgroundByDrawableR(R.drawable.layered_spinner_container_back_blank_pressed)
                        ViewStates.Focused -> view.setBackgroundByDrawableR(R.drawable.layered_spinner_container_back_blank_focused)
                        ViewStates.Normal -> view.setBackgroundByDrawableR(R.drawable.layered_spinner_container_back_blank_normal)
                    }

                ItemStyles.ExistingItem ->
                    when (state) {
                        ViewStates.Disabled -> view.setBackgroundByDrawableR(R.drawable.layered_spinner_container_back_existing_disabled)
                        ViewStates.Pressed -> view.setBackgroundByDrawableR(R.drawable.layered_spinner_container_back_existing_pressed)
                        ViewStates.Focused -> view.setBackgroundByDrawableR(R.drawable.layered_spinner_container_back_existing_focused)
                        ViewStates.Normal -> view.setBackgroundByDrawableR(R.drawable.layered_spinner_container_back_existing_normal)
                    }
            }
        }

        /**
         * Text color depends only on the item style, not on the view state.
         */
        fun setStyleOfContainerText(textView:TextView, style:ItemStyles) {
            when (style) {
                ItemStyles.BlankItem -> textView.setTextforeByColorStateR(R.color.color_spinner_text_blank)
                ItemStyles.ExistingItem -> textView.setTextforeByColorStateR(R.color.color_spinner_text_existing)
            }
        }

        /**
         * Dropdown rows pick their background from the item style and the selected flag, and their
         * text color from the style alone.
         */
        fun setStyleOfListItem(textView: TextView, style:ItemStyles, isSelected: Boolean) {
            when (style) {
                ItemStyles.BlankItem -> {
                    if (isSelected) {
                        textView.setBackgroundByDrawableR(R.drawable.layered_spinner_item_selected_back_blank)
                    } else {
                        textView.setBackgroundByDrawableR(R.drawable.layered_spinner_item_default_back_blank)
                    }
                    textView.setTextforeByColorStateR(R.color.color_spinner_text_blank)
                }
                ItemStyles.ExistingItem -> {
                    if (isSelected) {
                        textView.setBackgroundByDrawableR(R.drawable.layered_spinner_item_selected_back_existing)
                    } else {
                        textView.setBackgroundByDrawableR(R.drawable.layered_spinner_item_default_back_existing)
                    }
                    textView.setTextforeByColorStateR(R.color.color_spinner_text_existing)

                }
            }
        }
    }
}
