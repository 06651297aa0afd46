/*
 * Scrolls just far enough that the last child's bottom edge, plus bottom padding, becomes visible;
 * with no children it does nothing.
 */
@file:JvmName("ViewGroupKt")

package com.garrolor.furnitourrauch.common.extensions

import android.view.ViewGroup
import androidx.core.view.children

fun ViewGroup.scrollToBottom() {
    val bottomView = children.lastOrNull() ?: return
    val bottomDistance = bottomView.bottom + this.paddingBottom
    val visibleRange = this.height + this.scrollY
    // Example: bottom 1200, padding 20, height 1000, scrollY 100 give a difference of 120, so it
    // scrolls down 120.
    val difference = bottomDistance - visibleRange
    if (bottomDistance <= visibleRange) return
    scrollBy(0, difference)
}
