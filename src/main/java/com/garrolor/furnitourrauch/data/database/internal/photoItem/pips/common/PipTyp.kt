/*
 * Describes which variant of a photo a file holds, original or resized, and gives the ending
 * appended to its file name.
 */
package com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.common

import com.garrolor.furnitourrauch.data.database.internal.photoItem.PipInterface

public class PipTyp(public val typ: Typ) : PipInterface {
    override val name: String
        get() = when(typ) {
            Typ.Original -> "Original"
            Typ.Resized -> "Resized"
        }

    public enum class Typ { Original, Resized }

    /**
     * Built from the enum constant's name, for example Original.jpg.
     */
    public val fileending: String
        get() = typ.name + "." + extension

    public val extension: String
        get() = "jpg"

    companion object {
        val original = PipTyp(Typ.Original)
        val resized = PipTyp(Typ.Resized)
    }
}
