/*
 * Blends colors channel by channel as weighted sums: operation scales each of two channel values
 * by its own opacity and adds the results. fade weights the primary by one minus the secondary
 * opacity, which gives a linear interpolation, while add keeps the primary at full weight. The
 * Color2 overloads run fade on red, green and blue; overlay differs from fade only in that alpha
 * is summed rather than interpolated.
 */
package com.garrolor.furnitourrauch.common.colors

class Color2Operations {
    companion object {
        fun fade(primary: Color2.Channel, secondary: Color2.Channel, secondaryOpacity: Float): Color2.Channel {
            // Example: primary 0.2, secondary 1.0, opacity 0.25 gives 0.75 * 0.2 + 0.25 * 1.0 =
            // 0.4.
            return operation(negateOpacity(secondaryOpacity), primary, secondaryOpacity, secondary)
        }

        fun add(primary: Color2.Channel, secondary: Color2.Channel, secondaryOpacity: Float): Color2.Channel {
            // The sum can pass 1.0 before it reaches Channel: 0.8 + 0.5 * 0.8 = 1.2.
            return operation(1.0f, primary, secondaryOpacity, secondary)
        }

        fun operation(
            xOpacity: Float,
            x: Color2.Channel,
            yOpacity: Float,
            y: Color2.Channel
        ): Color2.Channel {
            val surfX = xOpacity * x.float
            val surfY = yOpacity * y.float
            return Color2.Channel(surfX + surfY)
        }

        fun negateOpacity(opacity: Float): Float {
            return 1 - opacity
        }

        fun fade(primary: Color2, secondary: Color2, secondaryOpacity: Float): Color2 {
            val opacity = fade(primary.alpha, secondary.alpha, secondaryOpacity)
            val red = fade(primary.red, secondary.red, secondaryOpacity)
            val green = fade(primary.green, secondary.green, secondaryOpacity)
            val blue = fade(primary.blue, secondary.blue, secondaryOpacity)
            return Color2(opacity, red, green, blue)
        }

        fun overlay(primary: Color2, secondary: Color2, secondaryOpacity: Float): Color2 {
            // Alpha accumulates, so overlaying never lowers the primary's alpha for opacities of
            // zero or more.
            val opacity = add(primary.alpha, secondary.alpha, secondaryOpacity)
            val red = fade(primary.red, secondary.red, secondaryOpacity)
            val green = fade(primary.green, secondary.green, secondaryOpacity)
            val blue = fade(primary.blue, secondary.blue, secondaryOpacity)
            return Color2(opacity, red, green, blue)
        }
    }
}
