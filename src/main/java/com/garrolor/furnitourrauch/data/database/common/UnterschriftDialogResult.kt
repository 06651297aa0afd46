/*
 * Opens the signature screen when a signal asks for SignatureFragment data. All display strings
 * and the countKritTeile result are computed once, before navigation, and captured by an anonymous
 * Plane.UiBuilder. The navigator then calls newData to build the fragment data and newFragment to
 * create the SignatureFragment. The signal is finished with the fragment's data only from the
 * closing callback, so the caller waits until that screen reports closing.
 */
package com.garrolor.furnitourrauch.data.database.common

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.signature.collect.SignatureFragment

internal class UnterschriftDialogResult(
    private val akItem: Auftraege.Record,
    private val entladeItem: Entladestellen.Record,
    private val navigator: Navigator,
    private val debugmodeAutoUnload: Boolean,
) : (Execute.Signal<SignatureFragment.Data>) -> Unit
{
    override fun invoke(signal: Execute.Signal<SignatureFragment.Data>)
    {
        // build UI
        val entladestelle = akItem.entladestellenInfo()
        // Computed eagerly rather than inside newData, so the count reflects the database when the
        // signal arrives, not when the plane builds its data.
        val countKritTeile = App.db.ak.countKritTeile(entladeItem.id, App.db.ps)
        val address = akItem.anschriftToMultiline()
        // Fills the resource with entladeItem.auftraege as text plus the quantity string chosen
        // for entladeItem.teile.
        val orderParts = Strings.get(
            R.string.collection_signature_orderParts,
            entladeItem.auftraege.toString(),
            Strings.getPlural(R.plurals.collection_signature_quantity_parts, entladeItem.teile)
        )
        val markedParts = Strings.getPlural(R.plurals.collection_signature_quantity_parts, countKritTeile)
        // The node is built from an inline builder instead of a named class because it captures
        // the strings above and the signal.
        navigator.forward(
            node = NavigatorNode.create(object : Plane.UiBuilder<SignatureFragment.Data>
            {
                override fun newData(plane: Plane): SignatureFragment.Data
                {
                    // Pairs with windowClosing under the same title resource, so the log brackets
                    // each visit to the screen.
                    LogAction.windowLoading(R.string.collection_signature_title)
                    return SignatureFragment.Data(
                        navigator = navigator,
                        plane = plane,
                        entladeId = entladeItem.id,
                        tourNr = entladeItem.dateiTourNr.toString(),
                        entladestelle = entladestelle,
                        anzahlKritPackstuecke = markedParts,
                        anschrift = address,
                        anzahlAuftraege = orderParts,
                        previousBitmap = null,
                        debugmodeAutoUnload = debugmodeAutoUnload,
                        callback = object : SignatureFragment.Data.Callback
                        {
                            override fun closing(childdata: SignatureFragment.Data)
                            {
                                LogAction.windowClosing(R.string.collection_signature_title)
                                // This is the only place the signal is completed; if closing is
                                // never called, the waiting caller is never released.
                                signal.done(childdata)
                            }
                        },
                    )
                }

                // Taken from the navigator's owner and may be null.
                override fun getOwnerUI(data: SignatureFragment.Data): PlaneOwner.UIInterface? =
                    data.navigator.owner.nullableUi

                override fun newFragment(data: SignatureFragment.Data): Fragment = SignatureFragment.create(data)
                override fun getContainer(): ViewGroup? = null
            }
            )
        )
    }
}
