/*
 * Builds the transfer plane that sends the chosen unloadings over one connection and ties its end
 * back to the handover screen. newData creates TransferFragment.Data with a factory for
 * HandoverTransferProcessor, result options and a close callback. The other overrides supply the
 * owner UI from the navigator, no container, and the TransferFragment itself.
 */
package com.garrolor.furnitourrauch.ui.handover

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.data.transfer.TransferUI
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.transfer.TransferFragment
import java.util.UUID

class HandoverTransferBuilder(
	val parentData : HandoverFragment.Data, val connection : Connection, val entladeIds : List<UUID>,
	private val handoverFragment : HandoverFragment
) : Plane.UiBuilder<TransferFragment.Data> {
	override fun newData(plane : Plane) : TransferFragment.Data {
		LogAction.windowLoading(R.string.handover_transfer_title)
		return TransferFragment.Data(
			handoverFragment.data.navigator, plane, connection, { data : TransferFragment.Data ->
				HandoverTransferProcessor(data.connection, entladeIds)
			}, { ui, result ->
				TransferUI.ResultOptions()
					.also { ro ->
						ro.showSuccessMessage = false
						// No success message is shown, and a successful transfer closes its own
						// plane.
						ro.autocloseOnSuccess = true
					}
				
			}, object : TransferFragment.Data.CloseCallback {
				override fun closing(childdata : TransferFragment.Data) {
					LogAction.windowClosing(R.string.handover_transfer_title)
					// refresh the list; a successful transfer also closes the handover screen
					PlaneDataExecuter.launch(parentData.owner,
											 process = { option
						                             ->
						                             onMain {
							                             // A failing refresh is caught and shown as a deny
							                             // dialog, so the close flow still reaches the
							                             // success check below.
							                             try {
								                             refreshRv()
							                             } catch(e : Exception) {
								                             ToastMessages.denyDialog(
									                             handlers.toast,
									                             e.getMessage()
								                             )
							                             }
						                             }
													  if (childdata.transferSuccess == true) {
														  // closePlane is set only when transferSuccess is
														  // exactly true; null or false leaves the handover
														  // screen open. When it is set, onClose calls
														  // navigateBack on the launch receiver, which also
														  // reports closing to the handover callback.
														  option.closePlane = true
													  }
					},
											 onClose = {
												 option -> val fragment = this
												 if (option.closePlane) {
													 fragment.navigateBack()
												 }
					}
					)
					
				}
			})
	}
	
	override fun getOwnerUI(data : TransferFragment.Data) : PlaneOwner.UIInterface? = data.navigator.owner.nullableUi
	override fun getContainer() : ViewGroup? = null
	override fun newFragment(data : TransferFragment.Data) : Fragment = TransferFragment.create(data)
	
	
}
