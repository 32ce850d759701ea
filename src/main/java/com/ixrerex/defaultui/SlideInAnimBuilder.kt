/*
 * Sets only the slide-in enter and slide-out pop-exit animations, leaving exit and popEnter
 * untouched.
 */
package com.ixrerex.defaultui

import androidx.navigation.AnimBuilder

internal object SlideInAnimBuilder : Function1<AnimBuilder, Unit> {
    override fun invoke(animBuilder: AnimBuilder) {
        with(animBuilder) {
            enter = R.animator.ixrerex_slide_in
            popExit = R.animator.ixrerex_slide_out
        }
    }
}
