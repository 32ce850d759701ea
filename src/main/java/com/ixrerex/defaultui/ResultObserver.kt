/*
 * Handles the final IxrerexResult by showing the success state in the loading view when that
 * applies, then always finishing the activity with the result.
 */
package com.ixrerex.defaultui

import com.ixrerex.defaultui.view.LoadingView
import com.ixrerex.sdk.result.IxrerexResult

internal class ResultObserver(
    private val activity: IxrerexActivity
) : Function1<IxrerexResult, Unit> {

    override fun invoke(result: IxrerexResult) {
        if (result.isSuccess) {
            // Comparing with true treats a null loading view as not showing, so a failed result or
            // a hidden view skips the success update.
            if (activity.loadingView?.isShowing == true) {
                activity.loadingView?.update(
                    LoadingView.State(
                        viewState = LoadingView.ViewState.SUCCESS,
                        title = activity.getString(R.string.ixrerex_uploading_success),
                        description = ""
                    )
                )
            }
        }
       // Runs for both success and failure, after any success update.
       activity.finishActivity(result)
    }
}
