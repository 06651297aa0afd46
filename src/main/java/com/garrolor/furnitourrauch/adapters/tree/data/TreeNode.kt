/*
 * Mutable tree node holding display data, an optional action button and an ordered child list;
 * expanded defaults to true, so children of a new node start visible. adding appends a child and
 * returns that child, which lets callers build the next level from the result.
 */
package com.garrolor.furnitourrauch.adapters.tree.data

import android.graphics.Bitmap
import com.garrolor.furnitourrauch.adapters.tree.TreeImage

class TreeNode(
    var imageID: TreeImage.ID = TreeImage.ID.Gone,
    var title: String? = null,
    var text: String? = null,
    var description: String? = null,
    var actionButton: ActionButton? = null,
    var expanded: Boolean = true,
    var customImage: Bitmap? = null
) {
    val childs: MutableList<TreeNode> = ArrayList()

    fun adding(node: TreeNode): TreeNode {
        childs.add(node)
        return node
    }

    class ActionButton(var imageResID: Int?, var text: String?, var tag: Any?)
}
