/*
 * Collects location fixes from every LocationManager provider through one shared lazy instance and
 * publishes them as observable data. startSuspended stores the manager and calls startUpdates,
 * which registers one listener per provider in priority order and starts the interval timer; stop
 * and restart unregister those listeners through the recorded nodes. Each fix and each timer tick
 * goes through addData, which keeps one latest entry per provider in all, hands that snapshot to
 * LastKnownBestCalculator and then publishes all and current. The best entry is picked across up
 * to 100 past snapshots by ranking timestamps shifted by provider priority and by hasLocation.
 */
package com.garrolor.furnitourrauch.gps

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.LoopTimer
import com.garrolor.furnitourrauch.common.data.repository.ObservableData
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.common.data.timeframe.hours
import com.garrolor.furnitourrauch.common.data.timeframe.minutes
import com.garrolor.furnitourrauch.common.data.timeframe.seconds
import com.garrolor.furnitourrauch.common.extensions.be
import com.garrolor.furnitourrauch.common.extensions.copyOf
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.extensions.stack
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.permission.core.PermissionOwner
import com.garrolor.furnitourrauch.common.permission.custom.PermissionBatteryOptimization
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.ui.common.ToastMessages

import org.threeten.bp.Instant

class Localisator
{
	companion object
	{

		val instance: Localisator by lazy {
			Localisator()
		}

		// Minimum update time passed to requestLocationUpdates; half of it, 250 ms, is the window
		// addDataWasCalledRecently checks.
		val REQUEST_INTERVAL_MS = 500L

		val CURRENTLY_SHORT = 30.seconds
		val CURRENTLY_LONG = 5.minutes

		// Caps stored snapshots, not entries: with three providers up to 300 entries can be
		// ranked.
		val MAX_KNOWN_ITEMS = 100
	}
	
	// While null, startUpdates does nothing, getAllProvidersInOrder returns an empty list and
	// getProviderState reports unknown.
	internal var mLocationManager: LocationManager? = null
	// One node per registered listener, kept so stopAllUpdates can remove each listener from the
	// manager.
	private val mNodes = mutableListOf<LocalisatorNode>()
	
	val current = ObservableData<LocalisatorData?>(null, "Localisator.current")
	val all = ObservableData(listOf<LocalisatorData>(), "Localisator.all")
	val providers = ObservableData(listOf<String>(), "Localisator.providers")

	val startstopChange = ObservableData(Unit, "Localisator.startstopChange")
	
	val intervalTimer = LoopTimer(
		"Localisator",
		LoopTimer.LogOption.Tick,
		IntervalMs.MAX,
		object : LoopTimer.Callback
		{
			override suspend fun tick(owner: LoopTimer) : Boolean
			{
				addData(null)
				return true
			}

			override suspend fun errorOccured(owner: LoopTimer, e: Exception)
			{
				Log.e("Localisator.timer", e.stack)
			}
		}
	)
	
	// Keeps a rolling history of snapshots so the best entry may come from an earlier snapshot
	// that no longer holds it.
	class LastKnownBestCalculator
	{
		val current = ThreadedStruct(listOf<LocalisatorData>())
		val withPrevious = ThreadedStruct(listOf<List<LocalisatorData>>())
		
		val best = ThreadedStruct<LocalisatorData?>(null)
		val lastKnownBest = ThreadedStruct<LocalisatorData?>(null)


		fun withPreviousToList() : List<LocalisatorData>
		{
			val lists = withPrevious.actual
			
			val returnList = mutableListOf<LocalisatorData>()
			
			lists.forEach{ list -> returnList.addAll(list) }
			
			return returnList
		}

		fun calculate(newCurrent: List<LocalisatorData>, getBest: (List<LocalisatorData>) -> LocalisatorData?)
		{
			// Builds a new list and assigns it, leaving the previously stored list unmodified.
			val withPrevious = mutableListOf<List<LocalisatorData>>()
			
			withPrevious.addAll(this.withPrevious.actual)
			
			withPrevious.add(newCurrent)
			
			while (withPrevious.size > MAX_KNOWN_ITEMS)
			{
				// Oldest snapshots are removed first until at most MAX_KNOWN_ITEMS remain.
				withPrevious.remove(withPrevious.first())
			}
			
			this.withPrevious.actual = withPrevious
			this.current.actual = newCurrent
			
			val newBest = getBest(withPreviousToList())
			best.actual = newBest
			
			// lastKnownBest changes only when the winner has a location, so it survives ticks
			// where no entry has one.
			if (newBest?.hasLocation == true)
			{
				lastKnownBest.actual = newBest
			}
		}
	}
	
	private val knownsCalculator = LastKnownBestCalculator()
	
	val knowns get() = knownsCalculator.withPreviousToList()
	
	val bestKnown get() = knownsCalculator.best.actual
	val lastBestKnown get() = knownsCalculator.lastKnownBest.actual

	internal fun getBest(list: List<LocalisatorData>) : LocalisatorData?
	{
		// Ascending sort by factor, so the last element is the highest-ranked entry; ties keep
		// list order.
		val sorted = list.copyOf().toMutableList()
		if (sorted.isEmpty()) return null
		
		sorted.sortBy {
			factor(it)
		}
		
		return sorted.last()
	}

	// Provider priority adds 3 seconds per step: a GPS fix at t scores t+6s and a network fix at
	// t+2s scores t+5s, so GPS wins, but a network fix at t+4s wins with t+7s; the hasLocation
	// term shifts the score by 0 or -10,000,000 seconds.
	private fun factor(loc: LocalisatorData) : Instant
	{
		// in the event the provider's time (the instant) has the same point in time --> the better provider is counted "later" in time
		return loc.timestamp.plusSeconds(iIf(loc.hasLocation, 0L, -10000000L) + 3L * providerPriority(loc.provider))
	}

	private val mPlaysounds = ThreadedStruct(false)
	
	var playsounds: Boolean
		get() { return mPlaysounds.actual }
		set(value) { mPlaysounds.actual = value }
	
	
	internal val mIsRunning = ThreadedStruct(false)
	
	val isRunning: Boolean
		get() = mIsRunning.actual
	
	suspend fun startSuspended(owner: PermissionOwner)
	{
		// Stopping first means a repeated start does not leave the old listeners registered.
		Execute.onMain {
			stop()
		}
		
		if (!PermissionBatteryOptimization.checkAndRequest(owner)) return
		
		owner.onMainGet { signonal, handles ->
			val locManager = handles.activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
			
			if (locManager == null)
			{
				ToastMessages.warningDialog(
					handles.toastHandler,
					Strings.get(R.string.localisator_failed_notAvailable)
				)
				
			} else
			{
				mIsRunning.actual = true
				
				mLocationManager = locManager
				
				startUpdates()
			}
			
			// Signalled in both branches, also when no LocationManager was available.
			signonal.done(Unit)
		}
	}

	private fun providerPriority(provider: String) : Int
	{
		return when (provider)
		{
			LocationManager.GPS_PROVIDER -> 2
			LocationManager.NETWORK_PROVIDER -> 1
			else -> 0
		}
	}
	
	internal fun getAllProvidersInOrder() : List<String>
	{
		val manager = mLocationManager ?: return listOf()
		val providers = manager.allProviders.toMutableList()
		
		// Stable descending sort: GPS, then network, then the rest in the manager's order.
		providers.sortByDescending {
			providerPriority(it)
		}
		
		return providers
	}
	
	internal fun startUpdates()
	{
		val manager = mLocationManager ?: return
		val providers = getAllProvidersInOrder()
		
		// With no providers, neither the connect sound nor the timer starts, and providers keeps
		// its old value.
		if (providers.isEmpty()) return
		
		if (playsounds) SoundPlayer.play(SoundPlayer.Sounds.gpsConnect, SoundPlayer.Sync.Lazy)
		
		providers.forEach{ startListening(manager, it) }
		
		this.providers.value = providers
		
		startstopChange.value = Unit
		
		intervalTimer.executeStart()
	}
	
	private fun stopAllUpdates()
	{
		intervalTimer.executeStop()
		
		// With no nodes, no disconnect sound plays and startstopChange is not emitted, though the
		// timer is still stopped.
		if (mNodes.isEmpty()) return
		
		if (playsounds) SoundPlayer.play(SoundPlayer.Sounds.gpsDisconnect, SoundPlayer.Sync.Lazy)
		
		// Iterates over a copy so clearing or changing mNodes cannot affect the loop.
		mNodes.copyOf().forEach{ mLocationManager?.removeUpdates(it.listener) }
		
		mNodes.clear()
		
		startstopChange.value = Unit
	}

	fun stop()
	{
		stopAllUpdates()
		
		mLocationManager = null
		
		mIsRunning.actual = false
	}
	// Unlike stop, keeps mLocationManager and the running flag so startUpdates can register again.
	fun restart()
	{
		stopAllUpdates()
		startUpdates()
	}

	fun getProviderState(provider: String) : String
	{
		val manager = mLocationManager ?: return "unknown"

		return iIf(manager.isProviderEnabled(provider), "enabled", "disabled")
	}
	
	private fun startListening(manager: LocationManager, provider: String)
	{
		class Listener(val provider: String): LocationListener
		{
			override fun onLocationChanged(loc: Location)
			{
				addData(LocalisatorData(provider, loc, Instant.now()))
			}
			
			override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?)
			{
				
			}
			
			// Compares the provider list last started with the manager's current one as sets, with
			// a size check so duplicates count.
			fun Localisator.hasChanged() : Boolean
			{
				val current = providers.value
				val all = getAllProvidersInOrder()
				
				if (current.size != all.size) return true
				if (!current.containsAll(all)) return true
				if (!all.containsAll(current)) return true
				
				return false
			}
			
			fun checkProviders()
			{
				if (!this@Localisator.hasChanged()) return
				
				restart()
			}
			
			override fun onProviderEnabled(provider: String)
			{
				checkProviders()
			}
			
			override fun onProviderDisabled(provider: String)
			{
				checkProviders()
			}
		}
		
		val listener = Listener(provider)
		// Recorded before requesting updates so stopAllUpdates can always find the listener.
		mNodes.add(
			LocalisatorNode(
				provider,
				listener
			)
		)


		// Updates arrive at most every 500 ms and after at least 2 m of movement.
		manager.requestLocationUpdates(
			provider,
			REQUEST_INTERVAL_MS,
			2f,
			listener
		)

		manager.getLastKnownLocation(provider)
	}

	private fun addDataWasCalledRecently() : Boolean
	{
		if (all.value.isEmpty()) return false

		// Entries with a timestamp in the last 250 ms count as recent.
		val limit = Instant.now().minusMillis(REQUEST_INTERVAL_MS / 2)

		all.value.forEach {
			if (it.timestamp > limit)
			{
				return true
			}
		}

		return false
	}
	
	internal fun addData(data: LocalisatorData?)
	{
		if (playsounds)
		{
			if (data.be)
			{
				// Checked before the new entry is added, so the new fix cannot suppress its own
				// tick sound.
				if (!addDataWasCalledRecently())
					SoundPlayer.play(SoundPlayer.Sounds.gpsTick, SoundPlayer.Sync.Lazy)
			}
			else SoundPlayer.play(SoundPlayer.Sounds.gpsNoSignal, SoundPlayer.Sync.Lazy)
		}
		
		intervalTimer.resetNextTick()
		
		val items = all.value.toMutableList()
		
		if (data != null)
		{
			// Keeps one entry per provider, newest last: [gps, network] plus a gps fix becomes
			// [network, gps].
			items.firstOrNull{ it.provider == data.provider }?.let {
				items.remove(it)
			}
			
			items.add(data)
		}
		else
		{
			// no new data: drop the oldest entry
			items.firstOrNull()?.let {
				// The front entry is the provider updated longest ago, so [network, gps] becomes
				// [gps].
				items.remove(it)
			}
		}

		knownsCalculator.calculate(items, this::getBest)
		
		all.value = items
		// On a timer tick this publishes null while all still holds the remaining entries.
		current.value = data
	}
	
	class IntervalMs
	{
		companion object
		{
			val MIN = 2.seconds.toMillis.long
			// 9999 hours is 35,996,400,000 ms.
			val MAX = 9999.hours.toMillis.long
		}
	}
}
