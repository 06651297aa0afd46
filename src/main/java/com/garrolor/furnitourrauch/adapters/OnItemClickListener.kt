/*
 * A single-method callback that receives the position of a clicked item.
 */
package com.garrolor.furnitourrauch.adapters

fun interface OnItemClickListener {
    fun onClick(position: Int)
}
