package com.jallelor.sdk.ui

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.jallelor.sdk.errors.ConditionChecker
import com.jallelor.sdk.impl.SessionOptions
import com.jallelor.sdk.utils.FontUtils
import kotlinx.coroutines.CoroutineScope

open class SessionActivity : AppCompatActivity() , CoroutineScope {
    private lateinit var cameraController: ConditionChecker

    companion object {
        private var switchState: Int = 0
        private var statePrivate: Int = 0

        // Sets the visibility of the text view and the image view from the condition checker's state.
        @JvmStatic
        private fun updateViews(os: Array<Any?>): Any? {
            val activity = os[0] as SessionActivity
            val ignored = 2 % 2
            // This works out to switchState + 3, so with switchState 0 the entry value is 3 and
            // statePrivate becomes 3.
            val entry = -2 - (switchState + 4).inv()
            statePrivate = entry % 128
            if (entry % 2 == 0) {
                val earlyView = dispatch(arrayOf<Any?>(activity), -1006200923, 1006200972,
                        System.identityHashCode(activity)) as AppCompatTextView?
                val earlyChecker = activity.cameraController
                throw NullPointerException()
            }
            // The text view and the checker are fetched through dispatch with fixed key pairs.
            // Each call passes the target's identity hash as its last argument.
            val textView: View? = dispatch(arrayOf<Any?>(activity), -1006200923, 1006200972,
                    System.identityHashCode(activity)) as AppCompatTextView?
            val checker = activity.cameraController
            val checkSeed = switchState
            val checkLow = (checkSeed and 0x4b.inv()) or (checkSeed.inv() and 0x4b)
            val checkCarry = -(-((checkSeed and 0x4b) shl 1))
            // These steps add 0x4b to the seed (carry-save addition), so seed 0 gives 75 and
            // statePrivate 75.
            val checkSum = (checkLow xor checkCarry) + ((checkCarry and checkLow) shl 1)
            statePrivate = checkSum % 128
            val checkParity = checkSum % 2
            // One checker query decides both views. A true result shows the text view; a false
            // result hides it.
            val isHidden = !(ConditionChecker.dispatch(arrayOf<Any?>(checker), 1766922771, -1766922765,
                    System.identityHashCode(checker)) as Boolean)
            var imageVisibility = View.INVISIBLE
            val textVisibility: Int
            if (!isHidden) {
                val seed = switchState
                val low = seed and 0x65
                val high = low.inv() and (seed or 0x65)
                val carry = low shl 1
                // This comes to seed + 0x65, so seed 10 gives 111.
                val sum = (high xor carry) + ((carry and high) shl 1)
                statePrivate = sum % 128
                val parity = sum % 2
                val mixed = (seed and 0x25.inv()) or (seed.inv() and 0x25)
                val mixedCarry = -(-((seed and 0x25) shl 1))
                // This comes to seed + 0x25, and only statePrivate is updated from it.
                val next = (mixed xor mixedCarry) + ((mixedCarry and mixed) shl 1)
                statePrivate = next % 128
                if (next % 2 == 0) {
                    val unused = 3 % 2
                }
                textVisibility = View.VISIBLE
            } else {
                val seed = switchState
                val mixed = seed or 0x6b
                val next = (mixed shl 1) - (-((seed and 0x6b).inv() and mixed)).inv() - 1
                statePrivate = next % 128
                val parity = next % 2
                textVisibility = View.INVISIBLE
            }
            // The non-null assertion makes a missing text view throw here, before the image view
            // is looked up.
            textView!!.visibility = textVisibility
            val imageView: ImageView? = dispatch(arrayOf<Any?>(activity), 333230533, -333230487,
                    System.identityHashCode(activity)) as ImageView?
            val imageChecker = activity.cameraController
            val imageSeed = switchState
            // This equals imageSeed + 11, so imageSeed 0 leaves statePrivate at 11.
            val imageSum = (imageSeed xor 0xb) + ((imageSeed and 0xb) shl 1)
            statePrivate = imageSum % 128
            val imageParity = imageSum % 2
            // The checker is queried a second time rather than reusing isHidden. The image branch
            // depends on the result of this second call.
            if (ConditionChecker.dispatch(arrayOf<Any?>(imageChecker), 1766922771, -1766922765,
                    System.identityHashCode(imageChecker)) as Boolean) {
                val seed = statePrivate
                val low = seed and 0x2f
                val next = low - (-(-((seed xor 0x2f) or low))).inv() - 1
                // Only the image branches write switchState. The text branches write statePrivate,
                // so the two counters feed each other across calls.
                switchState = next % 128
                imageVisibility = if (next % 2 != 0) 1 else 0
            } else {
                val seed = statePrivate
                val mixed = seed xor 0x63
                val carry = -(-((seed and 0x63) shl 1))
                val next = ((mixed or carry) shl 1) - (carry xor mixed)
                switchState = next % 128
                if (next % 2 != 0) {
                    val unused = 2 / 5
                }
            }
            // imageVisibility starts as View.INVISIBLE and keeps that value unless the true branch
            // above reassigns it.
            imageView!!.visibility = imageVisibility
            val exitSeed = switchState
            val exitLow = exitSeed and 0x1d
            val exitHigh = -(-((exitSeed xor 0x1d) or exitLow))
            // This is exitSeed + 29, reduced mod 128 into statePrivate.
            val exit = (exitLow xor exitHigh) + ((exitHigh and exitLow) shl 1)
            statePrivate = exit % 128
            if (exit % 2 == 0) {
                val unused = 2 / 0
            }
            return null
        }

        // Resolves the configured font and applies it to two text views.
        @JvmStatic
        private fun loadTypeface(os: Array<Any?>): Any? {
            val activity = os[0] as SessionActivity
            val ignored = 2 % 2
            val entrySeed = switchState
            val entryLow = entrySeed and 0x41
            val entryHigh = (entrySeed xor 0x41) or entryLow
            // This is entrySeed + 0x41, so entrySeed 0 gives 65.
            val entry = (entryLow xor entryHigh) + ((entryHigh and entryLow) shl 1)
            statePrivate = entry % 128
            if (entry % 2 == 0) {
                val earlyOptions = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                        System.identityHashCode(activity)) as SessionOptions.UiOptions?
                val isResourceFont = (SessionOptions.UiOptions.dispatch(arrayOf<Any?>(earlyOptions), 1943483738,
                        -1943483731, System.identityHashCode(earlyOptions)) as SessionOptions.Font?) is SessionOptions.Font.ResourceFont
                throw NullPointerException()
            }
            // The font option is read once here only to pick a branch. Each branch then reads it
            // again and casts it to the matched subtype.
            val options = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                    System.identityHashCode(activity)) as SessionOptions.UiOptions?
            val font = SessionOptions.UiOptions.dispatch(arrayOf<Any?>(options), 1943483738, -1943483731,
                    System.identityHashCode(options)) as SessionOptions.Font?
            val typeface: Typeface?
            if (font is SessionOptions.Font.ResourceFont) {
                val context: Context = activity
                val resourceOptions = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                        System.identityHashCode(activity)) as SessionOptions.UiOptions?
                val resourceFont = SessionOptions.UiOptions.dispatch(arrayOf<Any?>(resourceOptions), 1943483738,
                        -1943483731, System.identityHashCode(resourceOptions)) as SessionOptions.Font.ResourceFont
                // The resource font contributes an Int resource id. The path font contributes a
                // nullable String path instead.
                val fontResId = SessionOptions.Font.ResourceFont.dispatch(arrayOf<Any?>(resourceFont), 1395067497,
                        -1395067497, System.identityHashCode(resourceFont)) as Int
                // For resource fonts, the resource id itself is passed as the last dispatch
                // argument. The other FontUtils calls pass the current time.
                typeface = FontUtils.dispatch(arrayOf<Any?>(context, fontResId), -1098118463, 1098118464,
                        fontResId) as Typeface?
                val seed = switchState + 15
                statePrivate = seed % 128
                val parity = seed % 2
            } else if (font is SessionOptions.Font.PathFont) {
                val seed = statePrivate + 15
                switchState = seed % 128
                val parity = seed % 2
                val context: Context = activity
                val pathOptions = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                        System.identityHashCode(activity)) as SessionOptions.UiOptions?
                val pathFont = SessionOptions.UiOptions.dispatch(arrayOf<Any?>(pathOptions), 1943483738,
                        -1943483731, System.identityHashCode(pathOptions)) as SessionOptions.Font.PathFont
                val path = SessionOptions.Font.PathFont.dispatch(arrayOf<Any?>(pathFont), 952471996, -952471996,
                        System.identityHashCode(pathFont)) as String?
                typeface = FontUtils.dispatch(arrayOf<Any?>(context, path), -344108788, 344108790,
                        System.currentTimeMillis().toInt()) as Typeface?
                val mixSeed = switchState
                // 2 * (s or k) - (s xor k) equals s + k, so this is mixSeed + 123.
                val mixed = ((mixSeed or 0x7b) shl 1) - (mixSeed xor 0x7b)
                statePrivate = mixed % 128
                val mixParity = mixed % 2
            } else {
                val seed = switchState
                // (s and k) + (s or k) equals s + k, so seed 0 gives 65.
                val mixed = (seed and 0x41) + (seed or 0x41)
                statePrivate = mixed % 128
                val parity = mixed % 2
                // A font that is neither a resource nor a path font gives no typeface, which skips
                // the text views entirely.
                typeface = null
            }
            // The typeface is applied only when it resolved to non-null, so a failed lookup leaves
            // both text views with their existing font.
            if (typeface != null) {
                val seed = switchState
                val low = seed and 0xd
                val high = (seed xor 0xd) or low
                // This equals seed + 13.
                val sum = (low and high) + (high or low)
                statePrivate = sum % 128
                if (sum % 2 == 0) {
                    // Both branches apply the same typeface to the same two text views in the same
                    // order.
                    FontUtils.dispatch(arrayOf<Any?>(dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                            System.identityHashCode(activity)) as AppCompatTextView?, typeface), -1054877301, 1054877301,
                            System.currentTimeMillis().toInt())
                    FontUtils.dispatch(arrayOf<Any?>(dispatch(arrayOf<Any?>(activity), -2017387755, 2017387820,
                            System.identityHashCode(activity)) as AppCompatTextView?, typeface), -1054877301, 1054877301,
                            System.currentTimeMillis().toInt())
                    val unused = 67 / 0
                } else {
                    FontUtils.dispatch(arrayOf<Any?>(dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                            System.identityHashCode(activity)) as AppCompatTextView?, typeface), -1054877301, 1054877301,
                            System.currentTimeMillis().toInt())
                    FontUtils.dispatch(arrayOf<Any?>(dispatch(arrayOf<Any?>(activity), -2017387755, 2017387820,
                            System.identityHashCode(activity)) as AppCompatTextView?, typeface), -1054877301, 1054877301,
                            System.currentTimeMillis().toInt())
                }
                val nextSeed = switchState
                val next = ((nextSeed and 0x39.inv()) or (nextSeed.inv() and 0x39)) - ((nextSeed and 0x39) shl 1).inv() - 1
                statePrivate = next % 128
                if (next % 2 == 0) {
                    val unused = 5 % 4
                }
            }
            val exitSeed = statePrivate
            val exitLow = (exitSeed and 1.inv()) or (exitSeed.inv() and 1)
            val exitCarry = (exitSeed and 1) shl 1
            // exitLow is seed xor 1 and exitCarry is the carry of bit 0, so exit equals exitSeed +
            // 1. For example, exitSeed 4 gives 5.
            val exit = (exitLow and exitCarry) + (exitCarry or exitLow)
            switchState = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
