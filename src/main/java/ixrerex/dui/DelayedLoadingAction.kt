package ixrerex.dui

import com.ixrerex.defaultui.IxrerexActivity
import com.ixrerex.defaultui.LoadingAnimationListener
import com.ixrerex.sdk.enums.IxrerexScanMode
import kotlinx.coroutines.delay

internal class DelayedLoadingAction(
        private val delayMillis: Long,
        private val activity: IxrerexActivity
) {
    suspend operator fun invoke() {
        // The loading view only appears after the delay, and only if the checks below pass.
        delay(delayMillis)
        val currentPart = activity.ixrerexViewModel.getCurrentScanPart()
        // Compares by identity, so an jalleLor part on the face retry screen gets no loading view.
        if (currentPart?.scanMode == IxrerexScanMode.FACE_JALLELOR
            && activity.ixrerexViewModel.screenState.value === ScreenState.FACE_RETRY) {
            return  // no loading view will follow retry screen
        }
        activity.loadingView?.show(LoadingAnimationListener(activity))
    }
}
