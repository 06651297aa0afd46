/*
 * Function object that ignores its fragment argument and returns Actions.allDone for the record's
 * entlade id.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import com.garrolor.furnitourrauch.data.database.common.Actions

class AutoUnloadAllDone(private val record: PackingPresenter.Record) :
    Function1<PackingFragment, Boolean> {
    override fun invoke(p1: PackingFragment): Boolean {
        return Actions.allDone(record.entlade.id)
    }

}
