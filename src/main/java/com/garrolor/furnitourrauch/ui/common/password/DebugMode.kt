/*
 * Holds a per-instance debug flag and shared constants, with helpers that pick a random list
 * element and run an action through parallelize when App.debugMode is active.
 */
package com.garrolor.furnitourrauch.ui.common.password

import com.garrolor.furnitourrauch.common.extensions.parallelize
import com.garrolor.furnitourrauch.data.App
import java.util.Random

class DebugMode
{
    var isActive    : Boolean = false

    companion object
    {
        val password : String = "ids13579"
        val driver   : String = "Max Mustermann"
        val random : Random = Random()

        fun <T> getRandomItem(list: List<T>): T
        {
            // Random.nextInt needs a positive bound, so an empty list throws; for a list of size 3
            // the index is 0, 1 or 2.
            val randomValue = random.nextInt(list.size)
            return list[randomValue]
        }

        // Runs the action in parallel, only while debug mode is active
        fun autoExecute(action: () -> Unit)
            {
                if (App.debugMode.isActive)
                {
                    parallelize(200L) { action() }
                }
            }
    }
}
