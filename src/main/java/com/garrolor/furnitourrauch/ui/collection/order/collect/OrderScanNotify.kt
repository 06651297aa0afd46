/*
 * A suspend callback that handles one scan for an order. It turns the scan result into a package
 * barcode, stops quietly when none comes back, and passes the barcode with the order data to
 * OrderFragment.Suspended.scan. Any Exception thrown along the way is shown as an error dialog
 * through the fragment's toast handler on the main thread.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.ui.common.ToastMessages

internal class OrderScanNotify(
  private val scanResult: ScanResult,
  private val oData: OrderFragment.Data,
) : suspend (PlaneDataFragment<OrderFragment>, PlaneDataExecuter.Option) -> Unit {

  override suspend fun invoke(fragment: PlaneDataFragment<OrderFragment>, option: PlaneDataExecuter.Option) {
    try {
      val barcode = Actions.scanResultToPackageBarcode(fragment, scanResult) ?: return
      OrderFragment.Suspended.scan(oData, option, barcode)
    } catch (e: Exception) {
      fragment.onMain { ToastMessages.errorDialog(handlers.toast, e) }
    }
  }
}
