package com.garrolor.furnitourrauch.common.dispos

/**
 * Klasse um einen Liste von Items zu halten die anschliessend entsorgt werden können
 */
class DispoList : DispoItemInterface
{
    private val mItems = ArrayList<DispoItemInterface>()

    // --------------------------------------------------------------------------------------------

    override val hasValue : Boolean
        get()
        {
            // True as soon as any item holds a value; an empty list gives false.
            mItems.forEach { if (it.hasValue) return true }

            return false
        }

    override fun dispose()
    {
        // Items stay in the list after dispose, so they can be disposed again later.
        mItems.forEach { it.dispose() }
    }

    // Returns the item itself so it can be created and registered in one expression.
    fun <T: DispoItemInterface> add(item: T) : T
    {
        mItems.add(item)

        return item
    }
}
