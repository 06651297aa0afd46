/*
 * Callback that receives a subject whenever a register or remove call is made on it.
 */
package com.garrolor.furnitourrauch.common.data.repository

interface RegisterChangedListener<Self> {
    fun changed(self: Self)
}
