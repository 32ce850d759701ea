/*
 * Handles a click on the retry control in two steps. First it resets the loading view to match the
 * view model's current UiState. Then it asks the controller to retry the activity's current error.
 * The forced progress update has no title for SCAN_READY, the loading title for LOADING and START,
 * and the uploading title for UPLOAD. Any other state hides the loading view.
 */
package com.ixrerex.defaultui

import android.view.View
import com.ixrerex.commons.log.Log
import com.ixrerex.defaultui.view.LoadingView
import ixrerex.dui.UiState

internal class RetryClickListener(
    private val activity: IxrerexActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The state is read once, so the when block and its branches all act on the same value.
        val uiState = activity.ixrerexViewModel.uiState.value
        when (uiState) {
            UiState.SCAN_READY -> activity.loadingView?.update(
                LoadingView.State(
                    viewState = LoadingView.ViewState.PROGRESS,
                    forceUpdate = true
                )
            )
            UiState.LOADING, UiState.START -> activity.loadingView?.update(
                LoadingView.State(
                    viewState = LoadingView.ViewState.PROGRESS,
                    title = activity.getString(R.string.ixrerex_loading_title),
                    forceUpdate = true
                )
            )
            UiState.UPLOAD -> activity.loadingView?.update(
                LoadingView.State(
                    viewState = LoadingView.ViewState.PROGRESS,
                    title = activity.getString(R.string.ixrerex_uploading_title),
                    forceUpdate = true
                )
            )
            else -> activity.loadingView?.hide()
        }
        // Retry runs only when an error is set and the controller is non-null. Any Exception it
        // throws is logged under the activity tag and not rethrown.
        try {
            activity.error?.also { error ->
                activity.ixrerexViewModel.controller?.retry(error)
            }
        } catch (e: Exception) {
            Log.e(IxrerexActivity.TAG, e)
        }
    }
}
