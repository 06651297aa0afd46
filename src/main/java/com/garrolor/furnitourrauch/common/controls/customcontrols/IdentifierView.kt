/*
 * A plain View that draws nothing of its own and only carries a UUID identifier, held in a
 * ThreadedStruct that starts at UUIDTools.empty; all three constructors just forward to View.
 */
package com.garrolor.furnitourrauch.common.controls.customcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import java.util.UUID

class IdentifierView : View
{
    constructor(context : Context) : super(context)
    {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    {
    }

    constructor(context: Context, attrs : AttributeSet?, defStyle : Int) : super(context, attrs, defStyle)
    {
    }

    private val mIdentifier = ThreadedStruct<UUID>(UUIDTools.empty)

    // Reads and writes go straight to the wrapper's actual value, so the view keeps no second
    // copy.
    var identifier: UUID
        get() = mIdentifier.actual
        set(value) { mIdentifier.actual = value }
}
