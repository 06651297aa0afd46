/*
 * Wraps a node with its root-to-node path and its parent item; the item counts as visible only
 * when every ancestor up to the root is expanded, checked recursively through parent.
 */
package com.garrolor.furnitourrauch.adapters.tree.data

class TreeItem(val node: TreeNode, val path: List<TreeNode>, val parent: TreeItem?) {
    val isVisible: Boolean
        get() {
            parent ?: return true
            return if (parent.node.expanded) {
                parent.isVisible
            } else {
                false
            }
        }
}
