/*
 * Adapter that gives the plane navigation code three things from the email fragment: whether its
 * binding is ready, the provider-items layout to use as container, and the hosting activity's
 * fragment manager.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.extensions.be

class EmailUiInterface(private val emailFragment: EmailFragment) : PlaneOwner.UIInterface {

    override fun isBindingReady(): Boolean = emailFragment._binding.be

    override fun container(): ViewGroup = emailFragment.binding.layoutProviderItems

    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun manager(): FragmentManager = emailFragment.requireActivity().supportFragmentManager
}
