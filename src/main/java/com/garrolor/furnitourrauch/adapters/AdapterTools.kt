/*
 * Selects in a spinner the first adapter entry whose value passes a given test.
 */
package com.garrolor.furnitourrauch.adapters

import android.widget.Spinner
import com.garrolor.furnitourrauch.common.extensions.castToAnythingNullable

class AdapterTools {
    companion object {

        fun <T> select(spinner: Spinner, funMatches: (value: T) -> Boolean) {
            // Entries that cast to null are skipped, only the first match is selected, and if
            // nothing matches the selection stays as it was.
            for(ix in 0 until spinner.adapter.count){
                val item = castToAnythingNullable<T>(spinner.adapter.getItem(ix))
                if (item != null) {
                    if (funMatches(item)) {
                        spinner.setSelection(ix)
                        return
                    }
                }
            }


        }
    }


}
