/*
 * Keeps a screen history as a NavigatorNode tree under root; the current screen is
 * root.getLastRecursive(). forward attaches a node under the current one, or under root, and asks
 * PlaneOwner to add and show its plane. backOne detaches the last node, removes its plane and can
 * show the new last one. A node added with a LockList holds the shared liButtonLocker entry until
 * it is popped. Each forward and each backOne call notifies event observers, even when nothing was
 * popped.
 */
package com.garrolor.furnitourrauch.common.data.planenavigator

import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable

class Navigator(
    val owner: PlaneOwner
) {
    interface Interface {
        val navigator:Navigator
    }

    companion object {
        val liButtonLocker = LockItem("Navigator.buttonLocker")
    }

    val root = NavigatorNode(null)
    private val mEvent = Repository<Unit>("Navigator.mEvent", 100)
    val event = RepositoryObservable(mEvent)

    /**
     * True when root has at least one child, which means there is a node to pop.
     */
    fun canBack(): Boolean {
        return !root.getChilds().isEmpty()
    }

    fun back() = backOne(true)

    fun backAction(): Boolean {
        // If the current fragment implements BackInterface, it handles back itself and true is
        // returned; otherwise the last node is popped.
        with(this.current()?.plane?.getUi()?.fragment as? NavigatorNode.BackInterface) {
            return if (this == null) {
                back()
            } else {
                this.backAction()
                true
            }
        }
    }
    private fun backOne(showPrevious: Boolean): Boolean {
        var result = false
        root.getLastRecursive()?.let {
            // Removes the shared lock entry this node added and clears its reference, so the entry
            // is not removed twice.
            it.buttonLocker.actual?.let { buttonLocker ->
                buttonLocker.remove(liButtonLocker)
                it.buttonLocker.actual = null
            }
            owner.remove(it.plane)
            it.setParent(null)
            // backAll passes false, so the planes in between are not shown while the history is
            // emptied.
            if(showPrevious) {
                root.getLastRecursive()?.let { last->
                    owner.show(last.plane)
                }
            }
            result = true
        }
        mEvent.notifyObservers(Unit)
        return result
    }
    fun backAll() {
        // Repeats until backOne finds no node, sending one notification per pop plus a final one.
        while (backOne(false)) {
        }
    }
    fun current(): NavigatorNode? = root.getLastRecursive()

    fun isCurrent(node: NavigatorNode): Boolean = current() == node

    fun forward(node: NavigatorNode) {
        (current() ?: root).addChild(node)
        owner.addAndShow(node.plane)
        mEvent.notifyObservers(Unit)
    }

    fun forward(buttonLocker: LockList, node: NavigatorNode) {
        (current() ?: root).addChild(node)
        node.buttonLocker.actual = buttonLocker
        buttonLocker.add(liButtonLocker)
        owner.addAndShow(node.plane)
        mEvent.notifyObservers(Unit)
    }

}
