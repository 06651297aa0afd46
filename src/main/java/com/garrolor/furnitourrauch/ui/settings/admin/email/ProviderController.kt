/*
 * Wraps a PlaneOwner to find, add, remove and refresh planes whose UI fragment is an
 * EmailProviderItemFragment. Every lookup searches the owner's planes list.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.extensions.neighborItemOf

	class ProviderController(val owner:PlaneOwner)
	{
		fun find(fragment:EmailProviderItemFragment):Plane?
		{
			return owner.planes.find { it.getUi()?.fragment==fragment }
		}
		fun findNext(fragment:EmailProviderItemFragment):Plane?
		{
			// Returns null when no plane hosts the fragment; otherwise asks for the neighbour one
			// step after it.
			val found = find(fragment) ?: return null
			return owner.planes.neighborItemOf(found,1,false)
		}

		fun getAddPlane():Plane?
		{
			// Planes without a UI or an EmailProviderItemFragment give null, which is not equal to
			// true, so they are skipped.
			return owner.planes.findLast { (it.getUi()?.castFragment<EmailProviderItemFragment>())?.isEmpty() == true }
		}
		fun add(plane:Plane):Plane
		{
			owner.addAndShow(plane,false)
			return plane
		}
		fun remove(plane:Plane)
		{
			owner.remove(plane)
		}
		fun removeAll()
		{
			owner.removeAll()
		}
		fun updateStates()
		{
			// Planes without a matching fragment are passed over.
			owner.planes.forEach { (it.getUi()?.castFragment<EmailProviderItemFragment>())?.updateState() }
		}
	}
