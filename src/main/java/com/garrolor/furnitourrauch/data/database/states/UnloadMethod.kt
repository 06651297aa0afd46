/*
 * Whether parts were unloaded by hand or by scanning.
 */
package com.garrolor.furnitourrauch.data.database.states

enum class UnloadMethod constructor()
{
  Manual, Scan;
}
