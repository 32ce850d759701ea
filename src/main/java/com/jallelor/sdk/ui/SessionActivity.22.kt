package com.jallelor.sdk.ui

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.jallelor.sdk.JalleLorSessionUIState
import com.jallelor.sdk.capture.CameraHost
import com.jallelor.sdk.effects.CameraPreviewView
import com.jallelor.sdk.events.Animations
import com.jallelor.sdk.ui2.FaceOverlayView
import com.jallelor.sdk.ui2.OverlayView
import com.jallelor.sdk.ui2.ShimmerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Each member forwards its arguments to the shared dispatch entry point with its own pair of selector keys.
open class SessionActivity : AppCompatActivity(), CoroutineScope {

    /**
     * The continuation goes in the argument array, so dispatch can resume it later or return
     * COROUTINE_SUSPENDED. Whatever it returns directly becomes this call's result.
     */
    private suspend fun updateAnimations(packages: List<Animations>): Unit = suspendCoroutineUninterceptedOrReturn { cont -> dispatch(arrayOf(this, packages, cont), -1296971524, 1296971536, System.identityHashCode(this)) }

    private fun onAnimation(event: Animations.Animation2) { dispatch(arrayOf(this, event), -1850665070, 1850665070, System.identityHashCode(this)) }

    /**
     * Returns dispatch's raw result uncast, so callers must check its type themselves.
     */
    private fun runInScope(scope: CoroutineScope): Any? = dispatch(arrayOf(this, scope), -1027357936, 1027357965, System.identityHashCode(this))

    private fun refreshLayout() { dispatch(arrayOf(this), 759932087, -759932083, System.identityHashCode(this)) }

    private fun applyPromptMessage(state: PromptMessage) { dispatch(arrayOf(this, state), 1337479183, -1337479112, System.identityHashCode(this)) }

    private fun hideProgress() { dispatch(arrayOf(this), 346090899, -346090844, System.identityHashCode(this)) }

    private fun startCamera() { dispatch(arrayOf(this), -1740736537, 1740736570, System.identityHashCode(this)) }

    private fun stopCamera() { dispatch(arrayOf(this), 940875278, -940875265, System.identityHashCode(this)) }

    private fun showError() { dispatch(arrayOf(this), -178845300, 178845351, System.identityHashCode(this)) }

    private fun onValueEvent(event: Animations.Value2) { dispatch(arrayOf(this, event), 1540127677, -1540127632, System.identityHashCode(this)) }

    private fun clearOverlay() { dispatch(arrayOf(this), -1373917156, 1373917208, System.identityHashCode(this)) }

    /**
     * The cast to Boolean throws if dispatch returns null or a non-Boolean, so a missing answer
     * fails loudly instead of reading as false.
     */
    private fun isCameraReady() = dispatch(arrayOf(this), -346548008, 346548043, System.identityHashCode(this)) as Boolean

    private fun resetState() { dispatch(arrayOf(this), -1712741885, 1712741941, System.identityHashCode(this)) }

    /**
     * Suspends like updateAnimations: the continuation rides in the array, and a direct return
     * completes the call at once.
     */
    private suspend fun onColorFlash(event: Animations.ColorFlashBase): Unit = suspendCoroutineUninterceptedOrReturn { cont -> dispatch(arrayOf(this, event, cont), -121456521, 121456527, System.identityHashCode(this)) }

    companion object {
        @JvmStatic
        private fun getUiStateFlow() = dispatch(emptyArray(), 2073143750, -2073143729, System.currentTimeMillis().toInt()) as MutableStateFlow<JalleLorSessionUIState>
    }

    /**
     * Each getter casts dispatch's result to the declared view or key type, so a mismatch throws
     * ClassCastException at the call site.
     */
    private fun getHostEntry() = dispatch(arrayOf(this), -351749011, 351749078, System.identityHashCode(this)) as CameraHost.Entry
    private fun getValueKey() = dispatch(arrayOf(this), -1859205192, 1859205230, System.identityHashCode(this)) as CameraHost.ValueKey

    /**
     * Takes the dp value as Float and expects an Int back. Any rounding happens inside dispatch.
     */
    private fun toPixelsInt(dp: Float) = dispatch(arrayOf(this, dp), 510452159, -510452093, System.identityHashCode(this)) as Int

    private fun getFaceOverlay() = dispatch(arrayOf(this), 1391438566, -1391438523, System.identityHashCode(this)) as FaceOverlayView
    private fun getShimmerView() = dispatch(arrayOf(this), -55699562, 55699599, System.identityHashCode(this)) as ShimmerView

    private fun getOverlayView() = dispatch(arrayOf(this), 815826781, -815826740, System.identityHashCode(this)) as OverlayView

    private fun getCloseImage() = dispatch(arrayOf(this), -1862642706, 1862642713, System.identityHashCode(this)) as ImageView
    private fun getLogoImage() = dispatch(arrayOf(this), 635433291, -635433289, System.identityHashCode(this)) as ImageView
    private fun getPreviewImage() = dispatch(arrayOf(this), 333230533, -333230487, System.identityHashCode(this)) as ImageView

    private fun getTitleText() = dispatch(arrayOf(this), -1006200923, 1006200972, System.identityHashCode(this)) as AppCompatTextView
    private fun getSubtitleText() = dispatch(arrayOf(this), 2118492713, -2118492699, System.identityHashCode(this)) as AppCompatTextView

    private fun getMessageText() = dispatch(arrayOf(this), -2017387755, 2017387820, System.identityHashCode(this)) as AppCompatTextView

    private fun getOverlayFrame() = dispatch(arrayOf(this), 436982165, -436982141, System.identityHashCode(this)) as FrameLayout
    private fun getContainerFrame() = dispatch(arrayOf(this), -1197064916, 1197064947, System.identityHashCode(this)) as FrameLayout

    private fun getCameraPreview() = dispatch(arrayOf(this), -578966054, 578966118, System.identityHashCode(this)) as CameraPreviewView

    private fun setProgress(value: Float) { dispatch(arrayOf(this, value), -10417962, 10418019, System.identityHashCode(this)) }
    /**
     * Unlike its neighbours, the third key is the tint value itself rather than an identity hash.
     * element may be null and is passed through as is.
     */
    private fun setTint(value: Int, element: Int?) { dispatch(arrayOf(this, value, element), 771939452, -771939430, value) }
    private fun setAlpha(fraction: Float) { dispatch(arrayOf(this, fraction), -1124626080, 1124626116, System.identityHashCode(this)) }
}
