/*
 * Holds a location provider name together with its location listener.
 */
package com.garrolor.furnitourrauch.gps

import android.location.LocationListener

class LocalisatorNode(val provider: String, val listener: LocationListener)
