/*
 * Adapts the order's all-done step to the suspend callback shape used by the plane executor,
 * passing the captured order data and the option to OrderFragment.Suspended.executeAllDone.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment

private class OrderExecuteAllDone(private val oData: OrderFragment.Data)
  : suspend (PlaneDataFragment<OrderFragment>, PlaneDataExecuter.Option) -> Unit {

  override suspend fun invoke(fragment: PlaneDataFragment<OrderFragment>, option: PlaneDataExecuter.Option) {
    OrderFragment.Suspended.executeAllDone(oData, option)
  }
}
