package com.jallelor.sdk.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.jallelor.sdk.JalleLorSession
import com.jallelor.sdk.capture.CameraHost
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.effects.CameraPreviewView
import com.jallelor.sdk.events.Animations
import com.jallelor.sdk.errors.ConditionChecker
import com.jallelor.sdk.core.CameraSession
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The activity is its own CoroutineScope, so launches on it are tied to whatever context it
 * provides. Each companion accessor takes the activity explicitly and routes through a numeric
 * dispatcher, with arguments packed in an array.
 */
open class SessionActivity : AppCompatActivity(), CoroutineScope {
    companion object {
        private var switchState: Int = 0
        private var statePrivate: Int = 0

        @JvmStatic
        fun getTitleView(activity: SessionActivity): AppCompatTextView? = dispatch(arrayOf<Any?>(activity), -1587628739, 1587628799, System.currentTimeMillis().toInt()) as AppCompatTextView?

        @JvmStatic
        fun getErrorInfo(activity: SessionActivity): ConditionChecker? = dispatch(arrayOf<Any?>(activity), 577311532, -577311474, System.currentTimeMillis().toInt()) as ConditionChecker?

        @JvmStatic
        fun getJob(activity: SessionActivity): CompletableJob? = dispatch(arrayOf<Any?>(activity), 210694934, -210694873, System.currentTimeMillis().toInt()) as CompletableJob?

        @JvmStatic
        fun resetState(activity: SessionActivity): Unit { dispatch(arrayOf<Any?>(activity), -14483344, 14483354, System.currentTimeMillis().toInt()) }

        @JvmStatic
        fun getStateFlow(activity: SessionActivity): MutableStateFlow<*>? = dispatch(arrayOf<Any?>(activity), 1792403029, -1792403001, System.currentTimeMillis().toInt()) as MutableStateFlow<*>?

        @JvmStatic
        fun getStatusFlow(activity: SessionActivity): MutableStateFlow<*>? = dispatch(arrayOf<Any?>(activity), -1080262476, 1080262491, System.currentTimeMillis().toInt()) as MutableStateFlow<*>?

        @JvmStatic
        fun getOrientation(activity: SessionActivity): Orientation? = dispatch(arrayOf<Any?>(activity), 286585106, -286585097, System.currentTimeMillis().toInt()) as Orientation?

        @JvmStatic
        fun getCounter(activity: SessionActivity): Int = dispatch(arrayOf<Any?>(activity), 465638430, -465638388, System.currentTimeMillis().toInt()) as Int

        @JvmStatic
        fun setProgress(activity: SessionActivity, f: Float): Unit { dispatch(arrayOf<Any?>(activity, f), -491090953, 491090961, System.currentTimeMillis().toInt()) }

        @JvmStatic
        fun getConfig(activity: SessionActivity): CameraPreviewView? = dispatch(arrayOf<Any?>(activity), -1950338187, 1950338241, System.currentTimeMillis().toInt()) as CameraPreviewView?

        // The continuation is handed to the dispatcher, which may return the suspension marker.
        @JvmStatic
        suspend fun collectItems(activity: SessionActivity, list: List<*>): Unit = suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            dispatch(arrayOf<Any?>(activity, list, continuation), 1572223365, -1572223347, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun bindListener(activity: SessionActivity, listener: JalleLorSession): Unit { dispatch(arrayOf<Any?>(activity, listener), -939091997, 939092027, System.currentTimeMillis().toInt()) }

        @JvmStatic
        fun getController(activity: SessionActivity): CameraSession? = dispatch(arrayOf<Any?>(activity), 2133688666, -2133688665, System.currentTimeMillis().toInt()) as CameraSession?

        @JvmStatic
        fun runInScope(activity: SessionActivity, scope: CoroutineScope): Any? = dispatch(arrayOf<Any?>(activity, scope), 412921215, -412921198, System.currentTimeMillis().toInt())

        @JvmStatic
        private fun hideLoader(activity: SessionActivity): Unit { dispatch(arrayOf<Any?>(activity), 1776028769, -1776028699, System.currentTimeMillis().toInt()) }

        @JvmStatic
        private fun setLoading(activity: SessionActivity, loading: Boolean): Unit { dispatch(arrayOf<Any?>(activity, loading), 187392013, -187392010, System.currentTimeMillis().toInt()) }

        @JvmStatic
        private fun updateUi(activity: SessionActivity): Unit { dispatch(arrayOf<Any?>(activity), 1502470104, -1502470085, System.currentTimeMillis().toInt()) }

        @JvmStatic
        private fun attachView(activity: SessionActivity, view: View): Unit { dispatch(arrayOf<Any?>(activity, view), -1186539905, 1186539968, System.currentTimeMillis().toInt()) }

        @JvmStatic
        private fun handlePrompt(activity: SessionActivity, prompt: PromptMessage): Unit { dispatch(arrayOf<Any?>(activity, prompt), -1764797691, 1764797739, System.currentTimeMillis().toInt()) }

        @JvmStatic
        private fun onPrompt(activity: SessionActivity, prompt: PromptMessage): Unit { dispatch(arrayOf<Any?>(activity, prompt), 240801154, -240801138, System.currentTimeMillis().toInt()) }

        @JvmStatic
        private fun applyIcon(os: Array<Any?>): Any? {
          val os1: Array<Any?> = arrayOfNulls<Any?>(1)
          val os2: Array<Any?> = arrayOfNulls<Any?>(1)
          // The first argument must be a SessionActivity; any other type makes this cast throw a
          // ClassCastException before any state is touched.
          val activity: SessionActivity = os[0] as SessionActivity
          os2[0] = activity
          val i: Int = 2 % 2
          val switch1: Int = switchState
          val i1: Int = switch1 and 0x6f
          val i2: Int = i1 - ((switch1 xor 0x6f) or i1).inv() - 1
          // Both switchState and statePrivate are shared companion fields written without
          // synchronization. Concurrent callers on several threads interleave their updates.
          statePrivate = i2 % 128
          val i3: Int = i2 % 2
          // The context key is fetched through the dispatcher and then asked for its icon. The
          // icon's runtime type decides which ImageView setter is used below.
          val contextKey: CameraHost.ContextKey? = dispatch(os2, -351749011, 351749078, System.identityHashCode(activity)) as CameraHost.ContextKey?
          os1[0] = contextKey
          val icon: CameraHost.Icon? = CameraHost.ContextKey.dispatch(os1, -1749497356, 1749497372, System.identityHashCode(contextKey)) as CameraHost.Icon?
          if (icon !is CameraHost.Icon.BitmapIcon) {
            // A DrawableIcon is applied with setImageDrawable. The key and icon are fetched again
            // rather than reusing the icon checked above, so the cast below assumes the dispatcher
            // still returns a DrawableIcon.
            if (icon is CameraHost.Icon.DrawableIcon) {
              val i4: Int = switchState
              val i5: Int = ((i4 or 0x2f) shl 1) - (i4 xor 0x2f)
              statePrivate = i5 % 128
              val i6: Int = i5 % 2
              val imageView: ImageView = dispatch(arrayOf<Any?>(activity), 635433291, -635433289, System.identityHashCode(activity)) as ImageView
              val os3: Array<Any?> = arrayOfNulls<Any?>(1)
              val currentKey: CameraHost.ContextKey? = dispatch(arrayOf<Any?>(activity), -351749011, 351749078, System.identityHashCode(activity)) as CameraHost.ContextKey?
              os3[0] = currentKey
              // This is a hard cast. If the second lookup yields a different icon type, it throws
              // instead of falling through.
              val drawableIcon: CameraHost.Icon.DrawableIcon = CameraHost.ContextKey.dispatch(os3, -1749497356, 1749497372, System.identityHashCode(currentKey)) as CameraHost.Icon.DrawableIcon
              val os4: Array<Any?> = arrayOfNulls<Any?>(1)
              os4[0] = drawableIcon
              imageView.setImageDrawable(CameraHost.Icon.DrawableIcon.dispatch(os4, 38307253, -38307250, System.identityHashCode(drawableIcon)) as Drawable?)
              val i7: Int = statePrivate
              val i8: Int = ((i7 and 0x7b.inv()) or (i7.inv() and 0x7b)) - ((i7 and 0x7b) shl 1).inv() - 1
              switchState = i8 % 128
              val i9: Int = i8 % 2
              return null
            }
            // A ResourceIcon is passed to setImageResource as an Int resource id. The dispatcher
            // result is unboxed with "as Int", so a null result throws.
            if (icon is CameraHost.Icon.ResourceIcon) {
              val i4: Int = switchState
              val i5: Int = i4 and 0x71
              val i6: Int = ((i4 xor 0x71) or i5) shl 1
              val i7: Int = -((i4 or 0x71) and i5.inv())
              val i8: Int = (i6 and i7) + (i7 or i6)
              statePrivate = i8 % 128
              val i9: Int = i8 % 2
              val imageView: ImageView = dispatch(arrayOf<Any?>(activity), 635433291, -635433289, System.identityHashCode(activity)) as ImageView
              val os3: Array<Any?> = arrayOfNulls<Any?>(1)
              val currentKey: CameraHost.ContextKey? = dispatch(arrayOf<Any?>(activity), -351749011, 351749078, System.identityHashCode(activity)) as CameraHost.ContextKey?
              os3[0] = currentKey
              val resourceIcon: CameraHost.Icon.ResourceIcon = CameraHost.ContextKey.dispatch(os3, -1749497356, 1749497372, System.identityHashCode(currentKey)) as CameraHost.Icon.ResourceIcon
              val os4: Array<Any?> = arrayOfNulls<Any?>(1)
              os4[0] = resourceIcon
              imageView.setImageResource(CameraHost.Icon.ResourceIcon.dispatch(os4, -1953855045, 1953855045, System.identityHashCode(resourceIcon)) as Int)
              val i10: Int = switchState
              val i11: Int = (i10 and 0x5c) + (i10 or 0x5c) - 1
              statePrivate = i11 % 128
              val i12: Int = i11 % 2
            }
            // This point is reached by a ResourceIcon and by any icon that matches none of the
            // three types, including null. Both leave the ImageView untouched apart from the
            // resource case.
            val i4: Int = statePrivate
            val i5: Int = (i4 xor 0x59) + ((i4 and 0x59) shl 1)
            switchState = i5 % 128
            val i6: Int = i5 % 2
            return null
          }
          val i4: Int = switchState
          val i5: Int = (i4 xor 0x3d) + ((i4 and 0x3d) shl 1)
          statePrivate = i5 % 128
          val imageView: ImageView
          val currentIcon: CameraHost.Icon?
          if (i5 % 2 == 0) {
            imageView = dispatch(arrayOf<Any?>(activity), 635433291, -635433289, System.identityHashCode(activity)) as ImageView
            val os3: Array<Any?> = arrayOfNulls<Any?>(1)
            val currentKey: CameraHost.ContextKey? = dispatch(arrayOf<Any?>(activity), -351749011, 351749078, System.identityHashCode(activity)) as CameraHost.ContextKey?
            os3[0] = currentKey
            currentIcon = CameraHost.ContextKey.dispatch(os3, -1749497356, 1749497372, System.identityHashCode(currentKey)) as CameraHost.Icon?
            val i6: Int = 46 / 0
          } else {
            imageView = dispatch(arrayOf<Any?>(activity), 635433291, -635433289, System.identityHashCode(activity)) as ImageView
            val os3: Array<Any?> = arrayOfNulls<Any?>(1)
            val currentKey: CameraHost.ContextKey? = dispatch(arrayOf<Any?>(activity), -351749011, 351749078, System.identityHashCode(activity)) as CameraHost.ContextKey?
            os3[0] = currentKey
            currentIcon = CameraHost.ContextKey.dispatch(os3, -1749497356, 1749497372, System.identityHashCode(currentKey)) as CameraHost.Icon?
          }
          // Only a BitmapIcon reaches this point, but the value is the re-fetched icon, so this
          // cast assumes the lookup result has not changed since the type check.
          val bitmapIcon: CameraHost.Icon.BitmapIcon = currentIcon as CameraHost.Icon.BitmapIcon
          val os3: Array<Any?> = arrayOfNulls<Any?>(1)
          os3[0] = bitmapIcon
          // The Bitmap may be null, and it is passed to setImageBitmap unchanged.
          imageView.setImageBitmap(CameraHost.Icon.BitmapIcon.dispatch(os3, -2114399069, 2114399071, System.identityHashCode(bitmapIcon)) as Bitmap?)
          val i7: Int = switchState
          val i8: Int = (i7 and 0x33) - (-(-(i7 or 0x33))).inv() - 1
          statePrivate = i8 % 128
          val i9: Int = i8 % 2
          return null
        }

        @JvmStatic
        private fun launchCoroutine(os: Array<Any?>): Any? {
          val activity: SessionActivity = os[0] as SessionActivity
          // The second argument is unboxed as a Boolean. A null or non-Boolean value throws here.
          val booleanValue: Boolean = os[1] as Boolean
          val i: Int = 2 % 2
          val i1: Int = switchState
          val i2: Int = (i1 xor 0x6d) + ((i1 and 0x6d) shl 1)
          statePrivate = i2 % 128
          // When the mixed counter is even, this method throws NullPointerException before reading
          // the flag. Callers see that exception, not a normal return.
          if (i2 % 2 == 0) {
            throw NullPointerException()
          }
          // Work is launched only when the flag is false. A true flag just updates the counters
          // and returns null.
          if (!booleanValue) {
            val s: String? = AssuranceFormatter.dispatch(arrayOf<Any?>(activity), 24511552, -24511552, System.currentTimeMillis().toInt()) as String?
            activity.launch(Dispatchers.Default, block = FinalLambda(activity, null))
            val i3: Int = switchState
            val i4: Int = i3 and 0x5f
            val i5: Int = (i3 xor 0x5f) or i4
            val i6: Int = (i4 and i5) + (i5 or i4)
            statePrivate = i6 % 128
            val i7: Int = i6 % 2
          }
          val i3: Int = statePrivate
          val i4: Int = i3 and 7
          val i5: Int = ((i3 xor 7) or i4) shl 1
          val i6: Int = -((i3 or 7) and i4.inv())
          val i7: Int = (i5 xor i6) + ((i6 and i5) shl 1)
          switchState = i7 % 128
          val i8: Int = i7 % 2
          return null
        }
      }

    private fun logEvent(key: String, value: String) {
      dispatch(arrayOf<Any?>(this, key, value), -572742150, 572742176, System.identityHashCode(this))
    }

    private fun setRequestCode(requestCode: Int) {
      // Here the request code itself is passed as the last dispatch argument in place of the
      // identity hash used by the other instance methods.
      dispatch(arrayOf<Any?>(this, requestCode), -264258835, 264258897, requestCode)
    }

    private fun refreshLayout2() {
      dispatch(arrayOf<Any?>(this), 862001984, -862001931, System.identityHashCode(this))
    }

    private fun hideOverlay() {
      dispatch(arrayOf<Any?>(this), -410497505, 410497574, System.identityHashCode(this))
    }

    private fun showError(message: String) {
      dispatch(arrayOf<Any?>(this, message), 1082908592, -1082908565, System.identityHashCode(this))
    }

    private fun setLabelText(textView: TextView, first: String, second: String) {
      dispatch(arrayOf<Any?>(this, textView, first, second), -1090368907, 1090368918, System.identityHashCode(this))
    }

    private fun dismissDialog() {
      dispatch(arrayOf<Any?>(this), 398384831, -398384787, System.identityHashCode(this))
    }

    private fun startCamera2() {
      dispatch(arrayOf<Any?>(this), 1820545274, -1820545206, System.identityHashCode(this))
    }

    private fun getRetryCount(): Int {
      // The dispatcher result is unboxed as a non-null Int. A null result throws here.
      return dispatch(arrayOf<Any?>(this), -71056287, 71056310, System.identityHashCode(this)) as Int
    }

    private fun stopCamera2() {
      dispatch(arrayOf<Any?>(this), 1883734382, -1883734377, System.identityHashCode(this))
    }

    private fun saveState() {
      dispatch(arrayOf<Any?>(this), 1865550619, -1865550560, System.identityHashCode(this))
    }

    private fun restoreState() {
      dispatch(arrayOf<Any?>(this), -449949459, 449949491, System.identityHashCode(this))
    }

    private fun showProgress() {
      dispatch(arrayOf<Any?>(this), 719374216, -719374166, System.identityHashCode(this))
    }

    private fun hideProgress2() {
      dispatch(arrayOf<Any?>(this), 997769775, -997769750, System.identityHashCode(this))
    }

    private fun enableButtons() {
      dispatch(arrayOf<Any?>(this), 353667070, -353667031, System.identityHashCode(this))
    }

    private fun disableButtons() {
      dispatch(arrayOf<Any?>(this), -1383689600, 1383689640, System.identityHashCode(this))
    }

    private fun handleStateChange(config: Animations.Value2.Config) {
      dispatch(arrayOf<Any?>(this, config), 1263664971, -1263664937, System.identityHashCode(this))
    }

    private fun handleStateEvent(event: Animations.Animation2.DebugOverlay) {
      dispatch(arrayOf<Any?>(this, event), -759819828, 759819848, System.identityHashCode(this))
    }

    private fun handleStateResult(result: Animations.Animation2.StartEndHovalAnimation) {
      dispatch(arrayOf<Any?>(this, result), -470806047, 470806094, System.identityHashCode(this))
    }
  }
