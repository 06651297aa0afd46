/*
 * Turns a tree icon identifier into both a visibility state and a drawable for an ImageView.
 * setImage sets visibility first and then the image resource. Gone collapses the view, Empty keeps
 * its space but shows nothing, and every other ID makes the view visible with its own vector
 * drawable.
 */
package com.garrolor.furnitourrauch.adapters.tree

import android.view.View
import android.widget.ImageView
import com.garrolor.furnitourrauch.R

class TreeImage {
    enum class ID {
        Gone, Empty,
        Exclamation, Handy, Home, Mail, Package, PackageUnchecked, PackageChecked, PackageSelected, BusinessCard, Way, User, Parts, Dot, Certified, Edit, CheckedTrue, CheckedFalse, Clock
    }

    companion object {
        fun setImage(view: ImageView, id: ID) {
            view.visibility = when (id) {
                ID.Gone -> View.GONE
                ID.Empty -> View.INVISIBLE
                else -> View.VISIBLE
            }
            // This when is used as an expression and has no else branch, so it must cover every
            // ID; a new enum constant will not compile until it gets a resource here.
            view.setImageResource(when (id) {
                // Hidden states still get a transparent resource, so the view never keeps a
                // drawable set by an earlier call.
                ID.Gone, ID.Empty -> android.R.color.transparent
                ID.Exclamation -> R.drawable.svg_exclamation
                ID.Handy -> R.drawable.svg_phone
                ID.Home -> R.drawable.svg_home
                ID.Mail -> R.drawable.svg_email
                ID.Package -> R.drawable.svg_box
                ID.PackageUnchecked -> R.drawable.svg_box_unchecked
                ID.PackageChecked -> R.drawable.svg_box_checked
                ID.PackageSelected -> R.drawable.svg_box_selected
                ID.BusinessCard -> R.drawable.svg_address_card
                ID.Way -> R.drawable.svg_road
                ID.User -> R.drawable.svg_user
                ID.Parts -> R.drawable.svg_cogs
                ID.Dot -> R.drawable.svg_dot_circle
                ID.Certified -> R.drawable.svg_file_certificate
                ID.Edit -> R.drawable.svg_edit
                ID.CheckedTrue -> R.drawable.svg_check_ok
                ID.CheckedFalse -> R.drawable.svg_check_bad
                ID.Clock -> R.drawable.svg_clock
            })
        }
    }
}
