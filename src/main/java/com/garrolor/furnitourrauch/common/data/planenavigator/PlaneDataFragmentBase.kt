package com.garrolor.furnitourrauch.common.data.planenavigator

import android.os.Bundle

import com.garrolor.furnitourrauch.common.data.StepDelay
import com.garrolor.furnitourrauch.common.dispos.DispoItem
import com.garrolor.furnitourrauch.common.extensions.getBe
import com.garrolor.furnitourrauch.common.permission.core.PermissionHandles
import com.garrolor.furnitourrauch.common.permission.core.PermissionOwner
import com.garrolor.furnitourrauch.data.Execute

open class PlaneDataFragmentBase
{
    protected val mDispoItem: DispoItem<PlaneDataFragment.Interface> = DispoItem()

    val currentBase: PlaneDataFragment.Interface?
        get() = mDispoItem.nullableValue

    /**
     * May suspend until PlaneDataFragment.Interface exists and is valid (not null and getBe).
     */
    suspend fun waitForBase(): PlaneDataFragment.Interface
    {
        // ensure that PlaneDataFragment is running and base exists and is getBe
        val delay = StepDelay.createDefault()
        // Polls with no timeout, so this suspends for as long as no valid base is resumed.
        while (true)
        {
            val base = currentBase
            // The fragment may be held here yet not usable, so a stored non-null value is not
            // enough to return it.
            if (base != null && base.getBe())
            {
                return base
            }
            delay.delay()
        }
    }

    /**
     * Calls scope on main thread.
     * May be called on any thread when current base exists and getBe.
     * Asynchronously calls on main thread otherwise.
     */
    fun applyOnMainBase(scope: (PlaneDataFragment.Interface) -> Unit)
    {
        // With no base yet, falls back to the asynchronous path instead of dropping the call.
        val base = currentBase ?: return launchOnMainBase(scope)
        // Runs immediately only when already on main; this path does not check getBe.
        if (Execute.isMainThread()) scope(base)
        else launchOnMainBase(scope)
    }

    /**
     * May asynchronously call scope on main thread.
     */
    fun launchOnMainBase(scope: (PlaneDataFragment.Interface) -> Unit)
    {
        Execute.launch({
            onMainBase { scope(it) }
        }, "launchOnMainBase")
    }

    /**
     * May suspend until base exists and is valid and then calls process on main thread.
     */
    suspend fun onMainBase(process: (PlaneDataFragment.Interface) -> Unit)
    {
        val base = waitForBase()
        Execute.onMain { process(base) }
    }

    /**
     * May suspend execution until base exists and is valid and then calls process on main thread.
     */
    suspend fun <Result : Any> onMainGetBase(process: (PlaneDataFragment.Interface) -> Result): Result
    {
        val base = waitForBase()
        return Execute.onMainGet { process(base) }
    }

    // The callback completes the signal itself, which lets it finish asynchronously, for example
    // after a permission result.
    suspend fun <Result : Any> onMainBase(process: (PlaneDataFragment.Interface, Execute.Signal<Result>) -> Unit): Result
    {
        val base = waitForBase()
        return Execute.onMain { s -> process(base, s) }
    }

    // Clearing the item makes waitForBase block until resumeBase supplies a fragment again.
    fun pauseBase() { mDispoItem.dispose() }

    /**
     * Is called when base is valid again.
     *
     * @param value   planeDataFragment
     */
    fun resumeBase(value: PlaneDataFragment.Interface)
    {
        mDispoItem.setValue(value)
    }

    val permissionOwner: PermissionOwner = object : PermissionOwner
    {
        override suspend fun <T : Any> onMainGet(action: (s: Execute.Signal<T>, PermissionHandles) -> Unit): T
        {
            return onMainBase { base, s ->
                action(s, base.handlers.permission)
            }
        }
    }

    fun createResumerItemBase(retrieve : () -> PlaneDataFragment.Interface) : Resumer.Item
    {
        return object : Resumer.Item
        {
            val owner = this@PlaneDataFragmentBase

            override fun pause()
            {
                owner.pauseBase()
            }

            override fun resume()
            {
                // The fragment is fetched anew on every resume rather than captured once.
                owner.resumeBase(retrieve())
            }

            // No state is kept across bundles; the base is re-supplied on resume.
            override fun readBundle(bundle: Bundle) {}

            override fun saveBundle(bundle: Bundle) {}

        }
    }

}
