/*
 * Deletes the file of App.db's current NReport, then calls createOnDemand on that same NReport
 * object.
 */
package com.garrolor.furnitourrauch.ui.send

import com.garrolor.furnitourrauch.common.data.transfer.TransferCommand
import com.garrolor.furnitourrauch.data.App

internal suspend fun resetCurrentNReport(i: TransferCommand.Interface) {
    val nr = App.db.currentNReport
    nr.file.delete()
    nr.createOnDemand()
}
