/*
 * Kotlin extensions on a DOM Node that pick its direct children or attributes by a predicate, by
 * Nodetype, or by Nodetype plus name. Names match without regard to case unless the caller says
 * otherwise. The predicate forms copy matches into a new list in the order the DOM reports them.
 * The typed and named forms only build a predicate from isMatch and isName. valueOfAttribute reads
 * the value of the first matching attribute.
 */
package com.garrolor.furnitourrauch.documents

import org.w3c.dom.Node

inline val Node.nodetype get() = Nodetype.fromId(this.nodeType)


/**
 * Only direct children are visited, not deeper descendants.
 */
fun Node.childrenOf(isMatch: (Node) -> Boolean): List<Node> {
  if (false == this.hasChildNodes()) return listOf() // optimize
  val result = mutableListOf<Node>()
  for (i in 0 until this.childNodes.length) {
    val node = this.childNodes.item(i)
    if (isMatch(node)) result.add(node)
  }
  return result
}

inline fun Node.childrenOf(nodetype: Nodetype) = childrenOf { it.nodetype isMatch nodetype }

inline fun Node.childrenOf(nodetype: Nodetype, name: String, ignoreCase: Boolean = true) =
  childrenOf {
    (it.nodetype isMatch nodetype) and (it.isName(name, ignoreCase))
  }

/**
 * nodeName is the qualified name, so with ignoreCase "Item" matches "item", but "x:item" does not
 * match "item".
 */
inline fun Node.isName(name: String, ignoreCase: Boolean = true) = 0 == this.nodeName.compareTo(name, ignoreCase)

/**
 * scope runs with the node as receiver only when the name matches; otherwise nothing happens.
 */
fun Node.onName(name: String, ignoreCase: Boolean = true, scope: Node.() -> Unit) {
  if (isName(name, ignoreCase)) {
    scope()
  }
}

fun Node.attributesOf(isMatch: (Node) -> Boolean): List<Node> {
  // Besides skipping the loop, this check stops attributes from being read on non-element nodes,
  // where DOM gives null.
  if (false == this.hasAttributes()) return listOf() // optimize
  val result = mutableListOf<Node>()
  for (i in 0 until this.attributes.length) {
    val attribute = this.attributes.item(i)
    if (isMatch(attribute)) result.add(attribute)
  }
  return result
}

inline fun Node.attributesOf(name: String, ignoreCase: Boolean = true) =
  attributesOf { (it.nodetype isMatch Nodetype.ATTRIBUTE) and (it.isName(name, ignoreCase)) }

/**
 * The result is null when no attribute matches. With ignoreCase, which of "ID" and "id" comes
 * first depends on the NamedNodeMap order, which DOM does not fix.
 */
inline fun Node.valueOfAttribute(name: String, ignoreCase: Boolean = true) =
  attributesOf(name, ignoreCase).firstOrNull()?.nodeValue
