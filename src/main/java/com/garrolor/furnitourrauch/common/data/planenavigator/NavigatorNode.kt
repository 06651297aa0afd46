/*
 * Keeps a tree of navigation nodes, each wrapping an optional Plane, with parent and child links
 * that addChild and removeChild always change together. setParent moves a node by unlinking it
 * from its old parent and then linking it to the new one. removeChilds and removeChildsRecursive
 * tear the tree down, and getLastRecursive finds the deepest last descendant.
 */
package com.garrolor.furnitourrauch.common.data.planenavigator

import android.util.Log
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct

class NavigatorNode(val plane: Plane?
) {
    companion object {
        /**
         * setupUiBuilder builds the plane's data at once, so builder.newData runs inside this
         * call.
         */
        fun <Data> create(builder: Plane.UiBuilder<Data>):NavigatorNode {
            return NavigatorNode(Plane().apply {
                setupUiBuilder(builder)
            })
        }
    }
    val LOG_TAG = NavigatorNode::class.simpleName.toString()
    fun getParent(): NavigatorNode? = mParent
    private var mParent: NavigatorNode? = null
    fun getChilds(): List<NavigatorNode> = mChilds
    private var mChilds:MutableList<NavigatorNode> = mutableListOf()
    val buttonLocker = ThreadedStruct<LockList?>(null)
    fun getName(): String {
        return plane?.getName() ?: Plane.UNNAMED
    }
    interface TitleInterface {
        val title: String
    }
    fun addChild(child:NavigatorNode) {
        Log.d(LOG_TAG, "\"${getName()}\" adds \"${child.getName()}\"")
        // A node has at most one parent, so unlink it with removeChild or setParent(null) before
        // adding it elsewhere.
        if(child.mParent != null) throw IllegalArgumentException("$LOG_TAG.addChild: parent is already set.")
        mChilds.add(child)
        child.mParent = this
    }
    fun removeChild(child:NavigatorNode) {
        Log.d(LOG_TAG, "\"${getName()}\" removes \"${child.getName()}\"")
        if(child.mParent != this) throw IllegalArgumentException("$LOG_TAG.removeChild: wrong parent.")
        mChilds.remove(child)
        child.mParent = null
    }
    fun setParent(parent:NavigatorNode?) {
        // Unlinks first, so a move never fails the single-parent check; passing null only
        // detaches.
        mParent?.removeChild(this)
        parent?.addChild(this)
    }
    fun removeChilds() {
        // Iterates a copy because removeChild mutates mChilds.
        for (childNavNode in mChilds.toList()) removeChild(childNavNode)
    }
    fun removeChildsRecursive() {
        for (childNavNode in mChilds.toList()) {
            // Depth-first: each child's subtree is emptied before the child itself is unlinked.
            childNavNode.removeChildsRecursive()
            removeChild(childNavNode)
        }
    }
    fun getLastRecursive():NavigatorNode? {
        // Follows the last child at every level, e.g. root with children a and b, and b with child
        // c, yields c; a node without children yields null.
        mChilds.lastOrNull()?.let {
            val last = it.getLastRecursive()
            return if(last != null) last else it
        }
        return null
    }
    interface BackInterface {
        fun backAction()
    }
    init {
        Log.d(LOG_TAG,"\"${getName()}\" created")
    }
}
