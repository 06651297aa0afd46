/*
 * Drives one fragment through the states NULL, DETACHED, HIDDEN and SHOWN in a FragmentManager.
 * setupUiBuilder adapts a typed UiBuilder into an untyped one and creates the plane's data at
 * once; change then maps each current and target state to fragment transactions, building a fresh
 * UI from that data whenever it leaves NULL. mState is assigned only inside the private helpers
 * that commit a transaction or dispose the UI. dispose moves to NULL and then releases both the UI
 * and the data.
 */
package com.garrolor.furnitourrauch.common.data.planenavigator

import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garrolor.furnitourrauch.common.dispos.DispoItem
import com.garrolor.furnitourrauch.common.extensions.castToAnything
import com.garrolor.furnitourrauch.common.extensions.castToAnythingNullable

class Plane {

    companion object {
        val LOG_TAG: String = Plane::class.java.simpleName
        val UNNAMED = "unnamed"
    }

    /**
     * Null until setupUiBuilder runs; while null, setToNewUI stores a null UI, so no fragment is
     * ever attached.
     */
    private var mBuilder: AnyUiBuilder? = null

    /**
     * Because only the helpers assign it, a transition whose UI is null leaves the state
     * unchanged.
     */
    private var mState = State.NULL
    enum class State {NULL, DETACHED, HIDDEN, SHOWN}
    private val mUi = DispoItem<UI>()
    private val mData = DispoItem<Any?>()

    fun disposeUI() {
        // Does nothing when there is no UI; it uses the manager captured when the UI was built.
        getUi()?.also { ui-> change(ui.manager, "disposeUI()", State.NULL)}
    }

    fun dispose(manager: FragmentManager, caller: String) {
        // Moves to NULL first so the fragment is removed before the UI holder is disposed.
        change(manager, caller, State.NULL)
        mUi.dispose()
        mData.dispose()
    }

    fun getState(): State = mState

    fun getUi(): UI? {
        return mUi.nullableValue
    }

    fun getData(): Any? {
        return mData.nullableValue
    }

    /**
     * Groups the manager, the container and the fragment, so later transitions reuse the same
     * fragment and manager.
     */
    class UI(val manager: FragmentManager, val container: ViewGroup, val fragment: Fragment) {
        fun <FragmentType> castFragment(): FragmentType {
            return castToAnything<FragmentType>(fragment)
        }
    }

    interface UiBuilder<Data> {

        fun newData(plane: Plane): Data

        fun newFragment(data: Data): Fragment

        /**
         * Container for the fragment; null falls back to the owner's container.
         */
        fun getContainer(): ViewGroup? = null

        /**
         * Owner that hosts the fragment; null when none is available.
         */
        fun getOwnerUI(data:Data): PlaneOwner.UIInterface?
    }

    private interface AnyUiBuilder {
        fun newData(plane: Plane):Any?
        fun newUI(data: Any?): UI?
    }

    fun <Data> setupUiBuilder(builder: UiBuilder<Data>) {
        Log.d(LOG_TAG,"setupUiBuilder")
        // Hides the Data type parameter, so Plane can keep one builder field whatever the data
        // type.
        val anyUiBuilder = object : AnyUiBuilder {
            override fun newData(plane: Plane): Any? {
                Log.d(LOG_TAG,"calling newData")
                return builder.newData(plane)
            }

            override fun newUI(data: Any?): UI? {
                Log.d(LOG_TAG,"calling newUI")
                // A value that does not cast to Data yields no UI, and change then attaches
                // nothing.
                val data = castToAnythingNullable<Data>(data) ?: run {
                    Log.d(LOG_TAG,"  newUI returns null (no data)")
                    return null
                }
                val ownerUI = builder.getOwnerUI(data) ?: return null.also {
                    Log.d(LOG_TAG,"  newUI returns null (no ownerUI)")
                }
                // A null UI here means the plane stays in NULL until a later change retries with
                // the same data.
                if(!ownerUI.isBindingReady()) return null.also {
                    Log.d(LOG_TAG,"  newUI returns null (ui binding not ready)")
                }
                val manager = ownerUI.manager()
                // The builder's own container wins; the owner's container is the fallback.
                val container = builder.getContainer() ?: ownerUI.container()
                val fragment = builder.newFragment(data)
                Log.d(LOG_TAG,"  newUI returns new ui")
                return UI(manager, container, fragment)
            }
        }
        mBuilder = anyUiBuilder
        // The data is built once here and reused by every later UI creation; calling
        // setupUiBuilder again replaces both builder and data.
        mData.setValue(anyUiBuilder.newData(this))
    }

    fun change(manager: FragmentManager, caller: String, newState: State)
    {
        Log.d(LOG_TAG,"change $mState->$newState (by $caller)")
        // Example: SHOWN to HIDDEN only hides the fragment, while NULL to SHOWN builds a new UI,
        // then adds and shows it in one transaction.
        when(newState) {
            State.NULL -> {
                when(mState) {
                    State.DETACHED -> { nullUI() }
                    State.HIDDEN -> {
                        mUi.nullableValue?.also { detachUI(manager, it) }
                        nullUI() }
                    State.SHOWN -> {
                        mUi.nullableValue?.also { detachUI(manager, it) }
                        nullUI() }
                    else -> {}
                }
            }
            State.DETACHED -> {
                when(mState) {
                    State.NULL -> { setToNewUI() }
                    State.HIDDEN -> { mUi.nullableValue?.also { detachUI(manager, it) }}
                    State.SHOWN -> { mUi.nullableValue?.also { detachUI(manager, it) }}
                    else -> {}
                }
            }
            State.HIDDEN -> {
                when(mState) {
                    // If newUI returned null, nothing is attached and mState remains NULL.
                    State.NULL -> { setToNewUI(); mUi.nullableValue?.also { attachHideUI(manager, it) }}
                    State.DETACHED -> { mUi.nullableValue?.also { attachHideUI(manager, it) }}
                    // Re-entering the same state issues the hide or show transaction again.
                    State.HIDDEN -> { mUi.nullableValue?.also { hideUI(manager, it) }}
                    State.SHOWN -> { mUi.nullableValue?.also { hideUI(manager, it) }}
                    else -> {}
                }
            }
            State.SHOWN -> {
                when (mState) {
                    State.NULL -> {
                        setToNewUI()
                        mUi.nullableValue?.also { attachShowUI(manager, it) }
                    }
                    State.DETACHED -> {
                        mUi.nullableValue?.also { attachShowUI(manager, it) }
                    }
                    State.HIDDEN -> {
                        mUi.nullableValue?.also { showUI(manager, it) }
                    }
                    State.SHOWN -> {
                        mUi.nullableValue?.also { showUI(manager, it) }
                    }
                    else -> {}
                }
            }
        }
    }
    private fun setToNewUI() {
        val data = mData.nullableValue
        mUi.setValue(mBuilder?.newUI(data))
    }
    private fun nullUI() {
        // Sets the state before disposing, so NULL is recorded even when there is no UI to
        // release.
        mState = State.NULL
        Log.d(LOG_TAG,"  nullUI")
        mUi.dispose()
    }
    private fun detachUI(manager: FragmentManager, ui: UI) {
        mState = State.DETACHED
        Log.d(LOG_TAG,"  detachUI ${ui.fragment.toName()}")
        // Each transition is a separate committed transaction; commit is asynchronous, so the
        // fragment change may lag mState. A nested plane is disposed from its fragment's
        // onDestroyView, when its parent's manager is already stopped: the removal allows that.
        manager.beginTransaction().run {
            remove(ui.fragment)
            commitAllowingStateLoss()
        }
    }
    private fun attachHideUI(manager: FragmentManager, ui: UI) {
        mState = State.HIDDEN
        Log.d(LOG_TAG,"  attachHideUI ${ui.fragment.toName()}")
        manager.beginTransaction().also {
            // The fragment goes into the view whose id matches the container's id.
            it.add(ui.container.id, ui.fragment)
            it.hide(ui.fragment)
            // Plain commit throws if the manager has already saved its state, unlike the removal
            // in detachUI.
            it.commit()
        }
    }
    private fun attachShowUI(manager: FragmentManager, ui: UI) {
        mState = State.SHOWN
        Log.d(LOG_TAG,"  attachShowUI ${ui.fragment.toName()}")
        manager.beginTransaction().also {
            it.add(ui.container.id, ui.fragment)
            it.show(ui.fragment)
            it.commit()
        }
    }
    private fun showUI(manager: FragmentManager, ui: UI) {
        mState = State.SHOWN
        Log.d(LOG_TAG,"  showUI ${ui.fragment.toName()}")
        manager.beginTransaction().also {
            it.show(ui.fragment)
            it.commit()
        }
    }
    private fun hideUI(manager: FragmentManager, ui: UI) {
        mState = State.HIDDEN
        Log.d(LOG_TAG,"  hideUI ${ui.fragment.toName()}")
        manager.beginTransaction().also {
            it.hide(ui.fragment)
            it.commit()
        }
    }
    private fun Fragment?.toName(): String {
        return this?.toString() ?: UNNAMED
    }

    fun getName(): String {
        // Tracks the fragment's toString, so the name changes whenever a UI is created or
        // disposed.
        return mUi.nullableValue?.run { fragment.toName() }
            ?: UNNAMED
    }
}
