/*
 * Describes how complete something is, and folds the fillings of single items into one value for a
 * whole list. Nullset marks something with nothing to fill.
 */
package com.garrolor.furnitourrauch.data.database.states

enum class Filling
{
  Empty, Partially, Full, Nullset;

  companion object
  {
    fun <Item> compute(items: List<Item>, fillingOfItem: (Item) -> Filling): Filling
    {
      // An empty list counts as Nullset, not Empty.
      if(items.isEmpty())
        return Filling.Nullset

      var allFull = true
      var anyFilled = false
      var allNullset = true

      for(item in items)
      {
        when(fillingOfItem(item))
        {
          Empty     -> { allFull = false; allNullset = false; }
          Partially -> { allFull = false; allNullset = false; anyFilled = true; }
          Full      -> {                  allNullset = false; anyFilled = true; }
          Nullset   -> {}
        }

        // the result can only be Partially from here on
        if(!allFull && anyFilled) break
      }

      val filling = when
      {
        // Nullset items are skipped, so [Full, Nullset] gives Full and [Empty, Nullset] gives
        // Empty.
        allNullset -> Nullset
        allFull -> Full
        anyFilled -> Partially
        else -> Empty
      }

      return filling
    }
  }

  val isNullset get() = this == Nullset
  val isEmpty get() = this == Empty
  val isPartially get() = this == Partially
  val isFull get() = this == Full

  val isEmptyOrNullset get() = isEmpty || isNullset
  // Nullset counts as both empty and full for these checks.
  val isFullOrNullset get() = isFull || isNullset
}
