/*
 * Holds the top-level nodes of a tree and flattens the whole tree into TreeItems in depth-first
 * pre-order: each parent comes before its children, and siblings keep their list order. The
 * overridden members only forward to ArrayList. toItems includes every node whatever its expanded
 * state, leaving TreeItem.isVisible to decide which items are shown.
 */
package com.garrolor.furnitourrauch.adapters.tree.data

class TreeRoot : ArrayList<TreeNode?>() {
    override operator fun contains(element: TreeNode?): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: TreeNode?): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TreeNode?): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: TreeNode?): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): TreeNode? {
        return super.removeAt(index)
    }

    fun adding(node: TreeNode): TreeNode {
        super.add(node)
        return node
    }

    fun toItems(): List<TreeItem> {
        val items: MutableList<TreeItem> = ArrayList<TreeItem>()
        for (root in this) {
            // Elements are nullable, so a null root makes this line throw NullPointerException.
            addItemRecursive(items, root!!, TreeItem(root, listOf(root), null))
        }
        return items
    }

    private fun addItemRecursive(
        items: MutableList<TreeItem>,
        currentNode: TreeNode,
        currentItem: TreeItem
    ) {
        items.add(currentItem)
        for (treeNode in currentNode.childs) {
            // Each level extends the parent's path by one node: root R with child C and grandchild
            // G gives paths [R], [R, C] and [R, C, G].
            addItemRecursive(
                items, treeNode, TreeItem(
                    treeNode, currentItem.path + listOf(treeNode),
                    currentItem
                )
            )
        }
    }
}
