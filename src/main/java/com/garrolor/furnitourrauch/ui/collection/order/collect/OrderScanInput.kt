/*
 * Receives scan results for the order screen through the InputScan setup and forwards them to the
 * order fragment. A result is dropped while the order is display-only or when no result arrived.
 * Otherwise OrderFragment.scanNotify is called inside Execute.onMain, so the fragment is reached
 * on the main thread even though scanResult is a suspend function.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import android.widget.ImageButton

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.common.ui.ScanAction
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.input.InputScan
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class OrderScanInput(
  private val orderFragment: OrderFragment,
  register: ActivityRegister,
  planeFragment: PlaneDataFragment<OrderFragment>,
  data: OrderFragment.Data,
  handler: ToastMessages.Handler,
  button: ImageButton,
) : InputScan(register, planeFragment, data, handler, button) {

  override suspend fun scanResult(action: ScanAction?, result: ScanResult?) {
    if (orderFragment.data.displayOnly) return
    Execute.onMain { result?.let { orderFragment.scanNotify(it); } }
  }
}
