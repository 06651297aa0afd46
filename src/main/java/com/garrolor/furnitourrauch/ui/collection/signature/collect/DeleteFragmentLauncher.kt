/*
 * Opens the delete screen for the Unterschrift criteria type as a new navigator plane and reports
 * its result through an Execute signal. The pushed node's builder creates the DeleteFragment data
 * from the signature fragment's recipient status. When that screen closes, its callback logs the
 * closing, marks the signature information for recreation and completes the signal with the child
 * data.
 */
package com.garrolor.furnitourrauch.ui.collection.signature.collect

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.delete.DeleteFragment

internal class DeleteFragmentLauncher(private val fragment: SignatureFragment) :
    (SignatureFragment, Execute.Signal<DeleteFragment.Data>) -> Unit {
    /**
     * The fragment argument is ignored. The instance captured in the constructor supplies the
     * navigator and the status values.
     */
    override fun invoke(unused: SignatureFragment, signal: Execute.Signal<DeleteFragment.Data>) {
        fragment.data.navigator.forward(NavigatorNode.create(
            object : Plane.UiBuilder<DeleteFragment.Data> {
                override fun getContainer(): ViewGroup? {
                    return null
                }

                // Logs the window load first. The recipient status id and text are read when the
                // plane builds its data, not when the launcher was created.
                override fun newData(plane: Plane): DeleteFragment.Data {
                    LogAction.windowLoading(DeleteFragment.titleOf(Kriterien.Typen.Unterschrift))
                    return DeleteFragment.Data(
                        fragment.data.navigator,
                        plane,
                        Kriterien.Typen.Unterschrift,
                        fragment.data.empfaengerStatusId,
                        fragment.data.empfaengerStatusText,
                        object : DeleteFragment.Data.Callback {
                            override fun closing(childdata: DeleteFragment.Data) {
                                LogAction.windowClosing(DeleteFragment.titleOf(Kriterien.Typen.Unterschrift))
                                // Recreation is requested before the signal completes, so code
                                // waiting on the signal runs after the flag is set.
                                fragment.signatureInformationNeedsRecreation()
                                signal.done(childdata)
                            }
                        }
                    )
                }

                override fun getOwnerUI(data: DeleteFragment.Data): PlaneOwner.UIInterface? {
                    return data.navigator.owner.nullableUi
                }

                override fun newFragment(data: DeleteFragment.Data): Fragment {
                    return DeleteFragment.create(data)
                }
            }
        ))
    }
}
