package com.garrolor.furnitourrauch.common.data

/**
     * Two-way converter between a Self type and a Foreign type
     */
interface TypeConverterInterface<Self,Foreign>
{
    /**
     * convert the Foreign type to the Self Type
     */
    fun toSelf(foreign: Foreign):Self

    /**
     * convert the Self type to the Foreign type
     */
    fun toForeign(self: Self):Foreign
}
