/*
 * Configures navigation animations with slide-in on enter and slide-out on exit and pop exit,
 * leaving popEnter untouched.
 */
package com.ixrerex.defaultui

import androidx.navigation.AnimBuilder

internal object SlideAnimBuilder : Function1<AnimBuilder, Unit> {
    override fun invoke(animBuilder: AnimBuilder) {
        with(animBuilder) {
            enter = R.animator.ixrerex_slide_in
            exit = R.animator.ixrerex_slide_out
            popExit = R.animator.ixrerex_slide_out
        }
    }
}
