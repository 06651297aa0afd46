/*
 * Wraps a value as a list item with its own id and a visibility flag, and builds such items from a
 * collection. listOf can put a placeholder item holding null first, which isNull then reports as
 * true.
 */
package com.garrolor.furnitourrauch.adapters

import androidx.recyclerview.widget.RecyclerView
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import java.util.UUID

class AdapterItem<T>(val value: T) : AdapterItemInterface {
    val id: UUID = UUIDTools.create()
    private var visible = true
    var holder: RecyclerView.ViewHolder? = null
    fun isNull(): Boolean
    {
        val x = this.value
        val res = x==null
        return res
    }
    override fun isVisible(): Boolean {
        return visible
    }

    override fun setVisible(visible: Boolean) {
        this.visible = visible

    }

    companion object {
        fun <T> listOf(list: Collection<T>, addEmpty: Boolean = false): List<AdapterItem<T>> {
            val res = mutableListOf<AdapterItem<T>>()
            if (addEmpty) {
                // With addEmpty, index 0 holds a null value, so [x, y] yields three items and the
                // collection's items start at index 1.
                res.add(AdapterItem(null as T))
            }
            for (l in list) {
                res.add(AdapterItem(l))
            }
            return res

        }

    }
}
