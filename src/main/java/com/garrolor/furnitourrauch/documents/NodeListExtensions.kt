/*
 * Collection-style helpers for a DOM NodeList built only on length and item(index). The OrNull and
 * on variants check hasEntries before reading, while first and last read the item directly.
 */
package com.garrolor.furnitourrauch.documents

import org.w3c.dom.Node
import org.w3c.dom.NodeList

inline fun NodeList.isEmpty(): Boolean = length < 1

inline val NodeList.hasEntries: Boolean get() = false == isEmpty()

/**
 * The result is -1 for an empty list.
 */
inline val NodeList.lastIndex: Int get() = length - 1

inline fun NodeList.first(): Node = item(0)

inline fun NodeList.last(): Node = item(lastIndex)

fun NodeList.firstOrNull() = if (hasEntries) first() else null

fun NodeList.lastOrNull() = if (hasEntries) last() else null

/**
 * Runs action with the first node as receiver; on an empty list it does nothing.
 */
inline fun NodeList.onFirst(action: Node.() -> Unit) {
  firstOrNull()?.action() ?: Unit
}

inline fun NodeList.onLast(action: Node.() -> Unit) {
  lastOrNull()?.action() ?: Unit
}

/**
 * Copies the nodes into a new list, so later changes to a live NodeList are not seen in it.
 */
fun NodeList.asList(): List<Node> {
  if (isEmpty()) {
    return listOf()
  } else {
    val list = mutableListOf<Node>()
    for (i in 0 until length) {
      list.add(item(i))
    }
    return list
  }
}
