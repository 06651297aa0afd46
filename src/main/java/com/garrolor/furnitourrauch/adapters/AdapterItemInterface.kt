/*
 * Lets items be shown or hidden through a visibility flag that can be read and set.
 */
package com.garrolor.furnitourrauch.adapters

interface AdapterItemInterface {
    fun isVisible(): Boolean
    fun setVisible(visible: Boolean)


}
