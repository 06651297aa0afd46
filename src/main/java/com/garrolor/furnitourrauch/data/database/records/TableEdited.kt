/*
 * Reports a table as edited when any of its records says so; writeChanges writes the table only
 * then and afterwards clears every record's edited flag.
 */
package com.garrolor.furnitourrauch.data.database.records

class TableEdited(val table: TableInterface)
{
  private var isTableEdited = false

  fun resetEdited()
  {
    isTableEdited = false

    table.records.forEach { it.setEdited(false) }
  }

  val isEdited: Boolean get()
  {
    if(isTableEdited) return true

    table.records.forEach { if(it.isEdited) return true }

    return false
  }

  fun writeChanges()
  {
    if(!isEdited) return

    // If write throws, resetEdited is skipped and the edited flags stay set.
    table.write()

    resetEdited()
  }

  interface TableInterface
  {
    val records: List<RecordEditedInterface>

    fun write()
  }

  interface Interface
  {
    val edited: TableEdited
  }
}
