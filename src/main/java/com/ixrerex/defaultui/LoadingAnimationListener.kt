/*
 * Listens for the end of an animation and then, if the activity holds no error, moves its loading
 * view to the progress state with the loading title.
 */
package com.ixrerex.defaultui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ixrerex.defaultui.view.LoadingView

internal class LoadingAnimationListener(
    private val activity: IxrerexActivity
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        //only switch to the loading state while no error is set
        if (activity.error == null) {
            // If loadingView is null, nothing is updated.
            activity.loadingView?.update(
                LoadingView.State(
                    viewState = LoadingView.ViewState.PROGRESS,
                    title = activity.getString(R.string.ixrerex_loading_title)
                )
            )
        }
    }
}
