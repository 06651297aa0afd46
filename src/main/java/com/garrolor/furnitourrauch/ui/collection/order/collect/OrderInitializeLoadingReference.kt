/*
 * A function object for (OrderFragment, Option) whose every call is delegated to
 * OrderFragment.Companion.onClose.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter

private class OrderInitializeLoadingReference
  : ((OrderFragment, PlaneDataExecuter.Option) -> Unit) by OrderFragment.Companion::onClose
