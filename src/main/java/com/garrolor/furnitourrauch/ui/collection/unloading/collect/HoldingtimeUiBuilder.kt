/*
 * Made by HoldingtimeNavigationAction with the signal it was given, this builder feeds the
 * navigator the Holding Time dialog's data and fragment. newData copies the entlade's
 * standzeitMinuten and standzeitUrsache into the data and attaches a HoldingtimeDataCallback
 * around that same signal, so closing the dialog completes it.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.ui.collection.holdingtime.HoldingtimeFragment

/**
 * Builds the Holding Time UI, prefilled with the holding time minutes and cause
 * of the given entlade.
 */
internal class HoldingtimeUiBuilder(
    private val data: UnloadingFragment.Data,
    private val entlade: Entladestellen.Record,
    private val signal: Execute.Signal<HoldingtimeFragment.Data>
) : Plane.UiBuilder<HoldingtimeFragment.Data> {
    override fun newData(plane: Plane): HoldingtimeFragment.Data {
        return HoldingtimeFragment.Data(
            navigator = data.navigator,
            plane = plane,
            totalMinutes = entlade.standzeitMinuten,
            reasonText = entlade.standzeitUrsache,
            callback = HoldingtimeDataCallback(signal)
        )
    }

    override fun getOwnerUI(data: HoldingtimeFragment.Data): PlaneOwner.UIInterface? {
        // The parameter data shadows the constructor field of the same name; this reads the
        // HoldingtimeFragment data's navigator, which newData copied from the field's navigator.
        return data.navigator.owner.nullableUi
    }

    override fun newFragment(data: HoldingtimeFragment.Data): Fragment {
        return HoldingtimeFragment.create(data)
    }

    override fun getContainer(): ViewGroup? {
        return null
    }
}
