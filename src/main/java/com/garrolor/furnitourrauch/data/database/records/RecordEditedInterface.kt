/*
 * Contract for a record that tracks and clears its own edited flag.
 */
package com.garrolor.furnitourrauch.data.database.records

interface RecordEditedInterface
{
  val isEdited: Boolean

  fun setEdited(value: Boolean = true)
}
