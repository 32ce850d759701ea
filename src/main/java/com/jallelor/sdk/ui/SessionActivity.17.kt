package com.jallelor.sdk.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.jallelor.sdk.events.Animations
import com.jallelor.sdk.events.PairHolder
import com.jallelor.sdk.utils.EventChannel
import kotlinx.coroutines.CoroutineScope

open class SessionActivity : AppCompatActivity(), CoroutineScope {
    companion object {
        // Opaque branch counters
        private var flowCounter: Int = 0
        private var flowCounterShadow: Int = 0

        // Applies a text state update (accessibility, visibility, size, announcement, colours, timing)
        // to the activity's prompt text view
        @JvmStatic
        private fun applyTextState(os: Array<Any?>): Any? {
            val activity = os[0] as SessionActivity
            val textState = os[1] as Animations.ViewState.TextState
            val i = 2 % 2
            val i1 = flowCounter
            // The or/xor expression equals flowCounter + 0x71. For example, with flowCounter 0 it
            // gives 226 - 113 = 113, which is stored modulo 128 so the counters stay in 0..127.
            val i2 = ((i1 or 0x71) shl 1) - (i1 xor 0x71)
            flowCounterShadow = i2 % 128
            run l1@{
                val b: Boolean?
                if (i2 % 2 == 0) {
                    b = Animations.ViewState.TextState.dispatch(arrayOf<Any?>(textState), 1144815745, -1144815740,
                        System.identityHashCode(textState)) as Boolean?
                    val i3 = 53 / 0
                    // A null Boolean means no accessibility change. The labelled return skips only
                    // this block, and the later fields are still applied.
                    if (b == null) {
                        return@l1
                    }
                } else {
                    b = Animations.ViewState.TextState.dispatch(arrayOf<Any?>(textState), 1144815745, -1144815740,
                        System.identityHashCode(textState)) as Boolean?
                    if (b == null) {
                        return@l1
                    }
                }
                val i3 = flowCounter
                val i4 = ((((i3 xor 0x51) or (i3 and 0x51)) shl 1) -
                        (-((i3.inv() and 0x51) or (i3 and 0x51.inv()))).inv()) - 1
                flowCounterShadow = i4 % 128
                val i5 = i4 % 2
                val booleanValue: Boolean = b
                // The prompt view is looked up again for each field rather than cached. Every
                // update therefore targets whatever view the activity returns at that moment.
                val view = dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                    System.identityHashCode(activity)) as AppCompatTextView
                val i6: Int
                // A true value maps to IMPORTANT_FOR_ACCESSIBILITY_YES (1) and a false value to
                // IMPORTANT_FOR_ACCESSIBILITY_NO (2).
                if (booleanValue) {
                    val i7 = flowCounter
                    val i8 = i7 + 103
                    flowCounterShadow = i8 % 128
                    val i9 = i8 % 2
                    val i10 = i7 and 0x3f
                    val i11 = i7 or 0x3f
                    val i12 = ((i10 or i11) shl 1) - (i11 xor i10)
                    flowCounterShadow = i12 % 128
                    val i13 = i12 % 2
                    i6 = 1
                } else {
                    val i7 = flowCounter
                    val i8 = ((i7 or 0x2c) shl 1) - (i7 xor 0x2c) - 1
                    flowCounterShadow = i8 % 128
                    val i9 = i8 % 2
                    i6 = 2
                }
                // Importance is set before visibility and the announcement, so an announcement
                // made in this same update sees the new accessibility state.
                view.importantForAccessibility = i6
                val i7 = flowCounterShadow
                val i8 = (i7 and 0x3d) + (i7 or 0x3d)
                flowCounter = i8 % 128
                val i9 = i8 % 2
            }
            // Each following field is optional. A null leaves that property of the view as it was,
            // so an empty text state changes nothing.
            val integer = Animations.ViewState.TextState.dispatch(arrayOf<Any?>(textState), 1307335112, -1307335109,
                System.identityHashCode(textState)) as Int?
            if (integer != null) {
                val i3 = flowCounter + 3
                flowCounterShadow = i3 % 128
                if (i3 % 2 == 0) {
                    val intValue = integer.toInt()
                    (dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                        System.identityHashCode(activity)) as AppCompatTextView).visibility = intValue
                    throw NullPointerException()
                }
                // The integer is passed to the view's visibility unchanged. It must already be a
                // View visibility constant.
                val intValue = integer.toInt()
                (dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                    System.identityHashCode(activity)) as AppCompatTextView).visibility = intValue
                val i4 = flowCounter + 95
                flowCounterShadow = i4 % 128
                val i5 = i4 % 2
            }
            val pair = Animations.ViewState.TextState.dispatch(arrayOf<Any?>(textState), 1671989568, -1671989561,
                System.identityHashCode(textState)) as PairHolder?
            if (pair != null) {
                val i3 = flowCounterShadow
                val i4 = i3 xor 0x1d
                val i5 = (i3 and 0x1d) shl 1
                val i6 = ((i4 or i5) shl 1) - (i5 xor i4)
                flowCounter = i6 % 128
                if (i6 % 2 != 0) {
                    // The array layout is fixed: the activity first, then the required Int from
                    // the pair, then its nullable Int. The receiving dispatch reads the values by
                    // position.
                    val os1 = arrayOfNulls<Any>(3)
                    os1[0] = activity
                    val intValue = (PairHolder.dispatch(arrayOf<Any?>(pair), 1087654983, -1087654980,
                        System.identityHashCode(pair)) as Int).toInt()
                    val integer1 = PairHolder.dispatch(arrayOf<Any?>(pair), 99159049, -99159047,
                        System.identityHashCode(pair)) as Int?
                    os1[1] = intValue
                    os1[2] = integer1
                    dispatch(os1, 771939452, -771939430, intValue)
                    throw NullPointerException()
                }
                val os1 = arrayOfNulls<Any>(3)
                os1[0] = activity
                // The first pair value is cast to a non-null Int, so a null there throws instead
                // of being skipped. The second value may be null.
                val intValue = (PairHolder.dispatch(arrayOf<Any?>(pair), 1087654983, -1087654980,
                    System.identityHashCode(pair)) as Int).toInt()
                val integer1 = PairHolder.dispatch(arrayOf<Any?>(pair), 99159049, -99159047,
                    System.identityHashCode(pair)) as Int?
                os1[1] = intValue
                os1[2] = integer1
                dispatch(os1, 771939452, -771939430, intValue)
                val i7 = flowCounterShadow
                val i8 = (i7 xor 0x7c) + ((i7 and 0x7c) shl 1) - 1
                flowCounter = i8 % 128
                val i9 = i8 % 2
            }
            // The value is a string resource id. getString throws if the id does not resolve, and
            // any earlier fields have already been applied by then.
            val integer1 = Animations.ViewState.TextState.dispatch(arrayOf<Any?>(textState), 1729594725, -1729594723,
                System.identityHashCode(textState)) as Int?
            if (integer1 != null) {
                val i3 = flowCounter + 25
                flowCounterShadow = i3 % 128
                val i4 = i3 % 2
                val intValue = integer1.toInt()
                (dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                    System.identityHashCode(activity)) as AppCompatTextView)
                    .announceForAccessibility(activity.getString(intValue) as CharSequence)
                val i5 = flowCounter
                val i6 = i5 and 0x37
                val i7 = i6 - (-(-((i5 xor 0x37) or i6))).inv() - 1
                flowCounterShadow = i7 % 128
                val i8 = i7 % 2
            }
            // Text colour and background colour are separate fields. Either may be set without the
            // other.
            val integer2 = Animations.ViewState.TextState.dispatch(arrayOf<Any?>(textState), 2146391742, -2146391742,
                System.identityHashCode(textState)) as Int?
            if (integer2 != null) {
                val i3 = flowCounterShadow
                val i4 = (i3 xor 0x11) - ((i3 and 0x11) shl 1).inv() - 1
                flowCounter = i4 % 128
                if (i4 % 2 != 0) {
                    val intValue = integer2.toInt()
                    (dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                        System.identityHashCode(activity)) as AppCompatTextView).setTextColor(intValue)
                    val i5 = 4 / 0
                } else {
                    val intValue = integer2.toInt()
                    (dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                        System.identityHashCode(activity)) as AppCompatTextView).setTextColor(intValue)
                }
            }
            val integer3 = Animations.ViewState.TextState.dispatch(arrayOf<Any?>(textState), -1249573519, 1249573523,
                System.identityHashCode(textState)) as Int?
            if (integer3 != null) {
                val i3 = flowCounter
                val i4 = (i3 and 0x46) + (i3 or 0x46)
                val i5 = i4.inv() + (i4 shl 1)
                flowCounterShadow = i5 % 128
                val i6 = i5 % 2
                val intValue = integer3.toInt()
                (dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                    System.identityHashCode(activity)) as AppCompatTextView).setBackgroundColor(intValue)
                val i7 = flowCounter
                val i8 = ((i7 or 0xc) shl 1) - (i7 xor 0xc)
                val i9 = i8.inv() + (i8 shl 1)
                flowCounterShadow = i9 % 128
                val i10 = i9 % 2
            }
            // The timing Long is sent to the prompt channel rather than to the view. It is handled
            // last, after all visual properties have been applied.
            val l = Animations.ViewState.TextState.dispatch(arrayOf<Any?>(textState), 167454781, -167454780,
                System.identityHashCode(textState)) as Long?
            if (l != null) {
                val i3 = flowCounterShadow
                val i4 = (i3 and 0x6b) + (i3 or 0x6b)
                flowCounter = i4 % 128
                val i5 = i4 % 2
                val os1 = arrayOfNulls<Any>(2)
                val longValue = l.toLong()
                // The channel belongs to this activity instance, so each activity has its own
                // prompt event stream.
                val channel = activity.promptChannel
                os1[0] = channel
                os1[1] = longValue
                EventChannel.dispatch(os1, -894926561, 894926562, System.identityHashCode(channel))
                val i6 = flowCounterShadow
                val i7 = (i6 or 3) shl 1
                val i8 = -((i6.inv() and 3) or (i6 and 3.inv()))
                val i9 = ((i7 or i8) shl 1) - (i8 xor i7)
                flowCounter = i9 % 128
                val i10 = i9 % 2
            }
            val i3 = flowCounter
            // The counter is advanced once more on every path, including the one where all fields
            // are null.
            val i4 = (i3 xor 0x11) + ((i3 and 0x11) shl 1)
            flowCounterShadow = i4 % 128
            val i5 = i4 % 2
            // The result is always null. The caller uses this function only for its side effects
            // on the view and the channel.
            return null
        }
    }

    /**
     * The channel forwards each PromptMessage to handleByte together with this activity. It is
     * created with the instance, so it exists before any text state is applied.
     */
    private val promptChannel = EventChannel<PromptMessage> { message -> handleByte(this, message) }
}
