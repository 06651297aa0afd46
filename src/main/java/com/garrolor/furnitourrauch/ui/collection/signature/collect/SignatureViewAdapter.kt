/*
 * Fits the signature detail layout's text so the signature area takes up a target share of the
 * root height. Item fills nine labels of a Holder from a Record. Its Resizer compares the
 * signature area's height with the root height and scales every label's text size to move that
 * share toward the target. resize takes a Result produced by calc, and forceRecalculation changes
 * the signature area's width so layout runs again and calc can measure the new sizes. Once the
 * share is in range, the accumulated factor in the Resizer companion is frozen and shared by every
 * Resizer until reset is called.
 */
package com.garrolor.furnitourrauch.ui.collection.signature.collect

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.garrolor.furnitourrauch.common.Limit
import com.garrolor.furnitourrauch.common.controls.customcontrols.CaptureSignatureView
import com.garrolor.furnitourrauch.databinding.CollectionSignatureDetailsBinding

class SignatureViewAdapter {
    /**
     * Records each text view's starting size in pixels, as TextView.textSize reports it, so later
     * scaling can always be computed from it; labels gathers all nine for bulk resizing.
     */
    class Holder(val binder: CollectionSignatureDetailsBinding, val root: View) {
        val anschrift = Label(binder.anschriftText, binder.anschriftText.textSize)
        val auftraegeName = Label(binder.auftraegeNameText, binder.auftraegeNameText.textSize)
        val auftraegeValue = Label(binder.auftraegeValueText, binder.auftraegeValueText.textSize)
        val tournummerName = Label(binder.tournummerNameText, binder.tournummerNameText.textSize)
        val tournummerValue = Label(binder.tournummerValueText, binder.tournummerValueText.textSize)
        val vermerktName = Label(binder.vermerktNameText, binder.vermerktNameText.textSize)
        val vermerktValue = Label(binder.vermerktValueText, binder.vermerktValueText.textSize)
        val unterzeichner = Label(binder.unterzeichnerText, binder.unterzeichnerText.textSize)
        val zeitstempel = Label(binder.zeitstempelText, binder.zeitstempelText.textSize)

        val labels = listOf(
            anschrift, auftraegeName, auftraegeValue, tournummerName, tournummerValue, vermerktName, vermerktValue, unterzeichner, zeitstempel
        )
    }

    class Item(val holder: Holder, val record: Record) : CaptureSignatureView.Information.ItemInterface {
        companion object {
            /**
             * Inflates with attachToParent false, so the view is not added to container here.
             */
            fun onCreateView(inflater: LayoutInflater, container: ViewGroup): Holder {
                val binding =
                    CollectionSignatureDetailsBinding.inflate(inflater, container, false)
                val rootView = binding.root
                return Holder(binding, rootView)
            }
        }

        val resizer = Resizer(holder)

        override fun updateHolder() {
            holder.binder.anschriftText.text = record.anschrift
            holder.binder.auftraegeNameText.text = record.auftraege_name
            holder.binder.auftraegeValueText.text = record.auftraege_value
            holder.binder.tournummerNameText.text = record.tournummer_name
            holder.binder.tournummerValueText.text = record.tournummer_value
            holder.binder.vermerktNameText.text = record.vermerkt_name
            holder.binder.vermerktValueText.text = record.vermerkt_value
            holder.binder.unterzeichnerText.text = record.unterzeichner
            holder.binder.zeitstempelText.text = record.zeitstempel
        }

        class Resizer(val holder: Holder) {
            /**
             * Companion state is shared by every Resizer, so a factor learned on one item carries
             * over to the next until reset restores factor 1 and the unfrozen state.
             */
            companion object {
                private val totalFactorIsCalculatedDefault: Boolean = false
                private val totalFactorDefault: Float = 1f

                var totalFactor: Float = totalFactorDefault
                var totalFactorIsCalculated: Boolean = totalFactorIsCalculatedDefault

                fun reset() {
                    totalFactor = totalFactorDefault
                    totalFactorIsCalculated = totalFactorIsCalculatedDefault
                }
            }

            /**
             * The defaults, Keep with delta 0, mean nothing needs changing; otherwise delta is the
             * measured share minus the target share.
             */
            class Result(val modify: Modify = Modify.Keep, val delta: Float = 0f) {
                val needResize = modify != Modify.Keep
            }

            enum class Modify {
                Shrink, Keep, Enlarge
            }

            /**
             * Measures the signature area's share of the root height and checks it against a band
             * of target ±0.05. Example: target 0.40 with a 300 px signature area in a 1000 px root
             * gives 0.30 and delta −0.10, and a MIN_EXCEEDED result from Limit then yields
             * Enlarge.
             */
            fun calc(signatureSpacePercentage: Float): Result {
                // A root under 50 px yields Keep, so no scaling is derived from such a small
                // height.
                if (holder.binder.root.height < 50) return Result()

                val percentage =
                    holder.binder.signatureSpace.height.toFloat() / holder.binder.root.height
                val limits =
                    Limit(signatureSpacePercentage - .05f, signatureSpacePercentage + .05f)
                val delta = percentage - signatureSpacePercentage
                return when (limits.check(percentage)) {
                    // Inside the band, the running totalFactor is frozen for all Resizers, and
                    // later resize calls then set sizes absolutely instead of compounding.
                    Limit.Result.IS_IN -> {
                        totalFactorIsCalculated = true;Result()
                    }

                    Limit.Result.MIN_EXCEEDED -> Result(modify = Modify.Enlarge, delta = delta)
                    Limit.Result.MAX_EXCEEDED -> Result(modify = Modify.Shrink, delta = delta)
                    Limit.Result.BOTH_EXCEEDED -> Result()
                }
            }

            /**
             * Halves delta into a multiplicative step: delta −0.10 gives factor 0.95, so text
             * shrinks 5% and the signature area gains room, while a positive delta enlarges the
             * text. Until the factor is frozen, each step is multiplied into totalFactor so the
             * combined scale can be reapplied later.
             */
            fun resize(result: Result) {
                val factor = (1 + result.delta / 2f)
                if (!totalFactorIsCalculated) {
                    totalFactor *= factor
                }
                holder.labels.forEach {
                    resizeLabel(factor, it)
                }
                informLayoutHasChanged(holder.binder.root)
            }

            /**
             * Once frozen, the size is initialTextSize times totalFactor, so the step is not
             * compounded again; before that, each step compounds on the current size. Pixel units
             * match how initialTextSize was read.
             */
            private fun resizeLabel(factor: Float, label: Label) {
                if (totalFactorIsCalculated) {
                    label.currentTextSize = label.initialTextSize * totalFactor
                } else {
                    label.currentTextSize *= factor
                }
                label.view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, label.currentTextSize
                )
            }

            /**
             * Requests layout and a redraw on the view and, recursively, on every descendant so
             * the new text sizes get measured.
             */
            private fun informLayoutHasChanged(view: View) {
                if (view is ViewGroup) {
                    view.children.forEach {c -> informLayoutHasChanged(c)}
                }
                view.requestLayout()
                view.invalidate()
            }

            /**
             * Flips the signature area's layout width between 1 and 2 px so its params change on
             * every call, and assigning them triggers a new layout pass for calc to measure. The
             * cast requires ConstraintLayout params.
             */
            fun forceRecalculation() {
                val signatureSpace =
                    holder.binder.signatureSpace
                val params =
                    signatureSpace.layoutParams as ConstraintLayout.LayoutParams
                params.width = if (signatureSpace.width > 1) 1 else 2
                signatureSpace.layoutParams = params
            }

            /**
             * Applies a frozen factor straight away to a fresh holder; if none has been frozen
             * yet, sizes stay at their initial values.
             */
            fun initializeWithCalculated() {
                if (totalFactorIsCalculated) {
                    holder.labels.forEach {
                        it.currentTextSize = it.initialTextSize * totalFactor
                        it.view.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX, it.currentTextSize
                        )
                    }
                }
            }

        }
    }

    class Label(val view: TextView, val initialTextSize: Float) {
        /**
         * Tracks the applied size in pixels so that unfrozen steps compound from it.
         */
        var currentTextSize = initialTextSize
    }

    class Record(
        var anschrift: String,
        var auftraege_name: String,
        var auftraege_value: String,
        var entladestelle_name: String,
        var entladestelle_value: String,
        var tournummer_name: String,
        var tournummer_value: String,
        var vermerkt_name: String,
        var vermerkt_value: String,
        var unterzeichner: String,
        var zeitstempel: String,
    )
}
