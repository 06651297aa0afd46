/*
 * Per-part states: open, not collectable, good by scan or by hand, or bad.
 */
package com.garrolor.furnitourrauch.data.database.states

enum class PartState
{
  Open, NotCollectable, GoodScanned, GoodManual, Bad;

  val isOpen get() = this == Open
  val isNotCollectable get() = this == NotCollectable
  val isGoodScanned get() = this == GoodScanned
  val isGoodManual get() = this == GoodManual
  val isBad get() = this == Bad
}
