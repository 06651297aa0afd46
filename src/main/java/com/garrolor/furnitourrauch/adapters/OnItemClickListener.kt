package com.garrolor.furnitourrauch.adapters

/**
 * Reports a click by adapter position, not by item.
 */
interface OnItemClickListener {
    fun onClick(position: Int)
}
