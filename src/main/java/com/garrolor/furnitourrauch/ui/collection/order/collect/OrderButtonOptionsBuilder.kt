/*
 * Builds the options window opened from an order. Each newData call packs the order fragment's
 * navigator, display-only flag, entlade id and the configured unloading point into the options
 * data. Its close callback locks the order's actions until OptionsClosingLambda has run on the
 * main thread with fresh order data.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.order.options.OrderOptionsFragment

internal class OrderButtonOptionsBuilder(
  private val orderFragment: OrderFragment,
) : Plane.UiBuilder<OrderOptionsFragment.Data> {

  override fun newData(plane: Plane): OrderOptionsFragment.Data {
    LogAction.windowLoading(R.string.collection_unloading_options_fragment_title)
    // There is one lock item per options window, and closing adds this same instance to
    // lockActions and later removes it.
    val item = LockItem("OrderOptionsFragment.buttonOptions")

    return OrderOptionsFragment.Data(
      orderFragment.data.navigator,
      plane,
      orderFragment.data.displayOnly,
      orderFragment.data.entlade.id,
      App.config.fromRemote.root.unloadingPoint,
      object : OrderOptionsFragment.Data.Callback {
        // Saving needs no handling here; only closing refreshes the order.
        override fun saving(childdata: OrderOptionsFragment.Data) { }

        override fun closing(childdata: OrderOptionsFragment.Data) {
          // Keep actions locked until the order fragment has been refreshed
          orderFragment.data.lockActions.add(item)
          LogAction.windowClosing(R.string.collection_unloading_options_fragment_title)
          // This runs in the order owner's executor: waitFor supplies the current order data,
          // which goes to OptionsClosingLambda on the main thread before the lock is removed
          // again.
          PlaneDataExecuter.launch(orderFragment.data.owner, process = {
            val data = waitFor().data
            onMain(OptionsClosingLambda(data))
            orderFragment.data.lockActions.remove(item)
          })
        }
      })
  }

  override fun getOwnerUI(data: OrderOptionsFragment.Data) = data.navigator.owner.nullableUi

  override fun newFragment(data: OrderOptionsFragment.Data) = OrderOptionsFragment.create(data)

  override fun getContainer() = null
}
