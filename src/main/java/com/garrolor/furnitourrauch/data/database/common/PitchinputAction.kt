/*
 * Opens the pitch input screen as a new navigator plane and answers the given signal with that
 * screen's data when it closes. The anonymous UiBuilder gives the owner UI, creates the fragment
 * and builds its data, starting with an empty pitch. The callback inside that data logs the
 * closing and then completes the signal.
 */
package com.garrolor.furnitourrauch.data.database.common

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.pitchinput.PitchinputFragment

internal class PitchinputAction(
    private val navigator: Navigator,
) : (Execute.Signal<PitchinputFragment.Data>) -> Unit {
    /**
     * Returns right after pushing the node; the signal gets its result only later, from the
     * closing callback.
     */
    override fun invoke(signal: Execute.Signal<PitchinputFragment.Data>) {
        val navigatorNode = NavigatorNode.create(
            object : Plane.UiBuilder<PitchinputFragment.Data> {
                override fun getContainer(): ViewGroup? {
                    return null
                }

                override fun getOwnerUI(data: PitchinputFragment.Data): PlaneOwner.UIInterface? {
                    return data.navigator.owner.nullableUi
                }

                override fun newFragment(data: PitchinputFragment.Data): Fragment {
                    return PitchinputFragment.create(data)
                }

                override fun newData(parentPlane: Plane): PitchinputFragment.Data {
                    LogAction.windowLoading(R.string.collection_pitchinput_title)
                    return PitchinputFragment.Data(
                        navigator = navigator,
                        plane = parentPlane,
                        pitch = "",
                        callback = object : PitchinputFragment.Data.Callback {
                            // Logs the close under the same title used for loading, then passes
                            // the returned data to signal.done, asserting that it is non-null.
                            override fun closing(childdata: PitchinputFragment.Data?) {
                                LogAction.windowClosing(R.string.collection_pitchinput_title)
                                signal.done(childdata!!)
                            }
                        }
                    )
                }
            }
        )
        navigator.forward(navigatorNode)
    }
}
