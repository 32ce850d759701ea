package com.jallelor.sdk.ui

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope

open class SessionActivity : AppCompatActivity(), CoroutineScope {

    companion object {
        // Two counters that are stepped on every call; their parity decides a few branches below.
        private var operateEndFlag = 0
        private var operateSelfFlag = 0

        /**
         * Arguments are positional: the activity, the target TextView, the text to show and an
         * optional announcement. The casts throw ClassCastException if the caller passes other
         * types.
         */
        private fun setTextAndAnnounce(args: Array<Any?>): Any? {
            val activity = args[0] as SessionActivity
            val textView = args[1] as TextView
            val text = args[2] as String?
            val announcement = args[3] as String?
            val nextInt = 2 % 2
            val start = operateEndFlag
            val startMix = start xor 0x75
            val firstStep = (((start and 0x75) or startMix) shl 1) - startMix
            // Each step keeps the counters in 0..127 with % 128. For example, start 0 gives 0 and
            // 0x75, so firstStep is 0 shl 1 minus 0x75, which is -117, and -117 % 128 is -117. A
            // negative result is therefore possible and is kept as-is.
            operateSelfFlag = firstStep % 128
            firstStep % 2
            // Null and empty text both skip to the clearing path at the end, so the view is never
            // left showing stale text.
            val sequence = text as CharSequence?
            if (sequence != null) {
                val secondStep = (start xor 0x5f) + ((start and 0x5f) shl 1)
                operateSelfFlag = secondStep % 128
                secondStep % 2
                if (sequence.length != 0) {
                    var base = operateSelfFlag
                    val thirdStep = base + 7
                    operateEndFlag = thirdStep % 128
                    thirdStep % 2
                    val hasAnnouncement: Int
                    // Only a non-null announcement sets the flag. An empty announcement still sets
                    // it here and is filtered out later, before announcing.
                    if (announcement != null) {
                        val low = base and 0x2b
                        val high = (base or 0x2b) and low.inv()
                        val carry = low shl 1
                        val step = ((high or carry) shl 1) - (high xor carry)
                        operateEndFlag = step % 128
                        step % 2
                        hasAnnouncement = 1
                    } else {
                        base += 100
                        val step = base.inv() + (base shl 1)
                        operateEndFlag = step % 128
                        if (step % 2 != 0) {
                            5 % 4
                        }
                        hasAnnouncement = 0
                    }
                    // This view is looked up again on every use, and the same key pair is passed
                    // each time. It is cast to AppCompatTextView, so a different result type
                    // throws.
                    val appCompatTextView = dispatch(
                        arrayOf<Any?>(
                            activity
                        ),
                        2118492713,
                        -2118492699,
                        System.identityHashCode(activity)
                    ) as AppCompatTextView
                    val importance: Int
                    // With no announcement the view gets importance 2
                    // (IMPORTANT_FOR_ACCESSIBILITY_NO) so it is not read out. With one it gets 1
                    // (YES), so the announcement below is spoken.
                    if ((hasAnnouncement xor 1) != 0) {
                        val current = operateSelfFlag
                        val low = current and 0x1b
                        val left = ((current xor 0x1b) or low) shl 1
                        val right = -((current or 0x1b) and low.inv())
                        val step = (left xor right) + ((right and left) shl 1)
                        operateEndFlag = step % 128
                        step % 2
                        importance = 2
                    } else {
                        val current = operateEndFlag
                        val step = (current and 0x77) + (current or 0x77)
                        val reduced = step % 128
                        operateSelfFlag = reduced
                        step % 2
                        val low = reduced and 0x3d
                        val high = (reduced or 0x3d) and low.inv()
                        val carry = -(-(low shl 1))
                        val nextStep = (high xor carry) + ((high and carry) shl 1)
                        operateEndFlag = nextStep % 128
                        nextStep % 2
                        importance = 1
                    }
                    // Importance is set before the text so that the text change is not read out
                    // while the view is still marked important from an earlier call.
                    appCompatTextView.importantForAccessibility = importance
                    textView.text = sequence
                    // This branch runs only when an announcement was given, so the visible text is
                    // always set before anything is announced.
                    if ((hasAnnouncement xor 1) != 1) {
                        val step = operateSelfFlag + 13
                        operateEndFlag = step % 128
                        if (step % 2 != 0) {
                            throw NullPointerException()
                        }
                        val announcementText = announcement as CharSequence?
                        val nextStep: Int
                        // An empty announcement takes the else branch and nothing is spoken. Only
                        // the counter is stepped.
                        if (announcementText != null && announcementText.length != 0) {
                            val current = operateEndFlag
                            val left = ((current xor 0x67) or (current and 0x67)) shl 1
                            val right = -((current.inv() and 0x67) or (current and 0x67.inv()))
                            val sum = (left and right) + (right or left)
                            val reduced = sum % 128
                            operateSelfFlag = reduced
                            sum % 2
                            val parityStep = (reduced xor 0x21) + ((reduced and 0x21) shl 1)
                            operateEndFlag = parityStep % 128
                            if (parityStep % 2 != 0) {
                                dispatch(arrayOf<Any?>(
                                    activity
                                ), -1373917156, 1373917208, System.identityHashCode(activity))
                                (dispatch(
                                    arrayOf<Any?>(
                                        activity
                                    ),
                                    2118492713,
                                    -2118492699,
                                    System.identityHashCode(activity)
                                ) as AppCompatTextView)
                                    .announceForAccessibility(announcement)
                                throw NullPointerException()
                            }
                            // The first dispatch is called only for its effect, and its result is
                            // discarded before the text view is fetched to announce.
                            dispatch(arrayOf<Any?>(
                                activity
                            ), -1373917156, 1373917208, System.identityHashCode(activity))
                            (dispatch(
                                arrayOf<Any?>(
                                    activity
                                ),
                                2118492713,
                                -2118492699,
                                System.identityHashCode(activity)
                            ) as AppCompatTextView)
                                .announceForAccessibility(announcement)
                            nextStep = operateEndFlag + 103
                        } else {
                            nextStep = operateEndFlag + 119
                        }
                        operateSelfFlag = nextStep % 128
                        nextStep % 2
                    }
                    // Visibility 0 is View.VISIBLE. It is set after the text so the view never
                    // appears with old content.
                    textView.visibility = 0
                    val current = operateEndFlag
                    val low = current and 0x63
                    val mixed = -(-((current xor 0x63) or low))
                    val step = (low xor mixed) + ((mixed and low) shl 1)
                    operateSelfFlag = step % 128
                    step % 2
                    return null
                }
            }
            // The clearing path resets both text and contentDescription, so screen readers do not
            // keep describing the removed text.
            val current = operateEndFlag
            val low = current and 0x3f
            val step = low + ((current xor 0x3f) or low)
            val reduced = step % 128
            operateSelfFlag = reduced
            step % 2
            val parityStep = (reduced and 0x7c) + (reduced or 0x7c) - 1
            operateEndFlag = parityStep % 128
            if (parityStep % 2 != 0) {
                textView.text = ""
                textView.contentDescription = ""
                textView.visibility = 2
            } else {
                textView.text = ""
                textView.contentDescription = ""
                // 4 is View.INVISIBLE, which hides the view but keeps its layout space.
                textView.visibility = 4
            }
            val last = operateEndFlag
            val combined = last or 0x6d
            val lastStep = (combined shl 1) - ((last and 0x6d).inv() and combined)
            operateSelfFlag = lastStep % 128
            if (lastStep % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * Arguments are the activity and the new state text, which may be null. The text view
         * comes from the same dispatch key pair on each access.
         */
        private fun setTextIfChanged(args: Array<Any?>): Any? {
            val activity = args[0] as SessionActivity
            val llState = args[1] as String?
            val nextInt = 2 % 2
            val start = operateEndFlag
            val left = (start or 0x59) shl 1
            val right = -(start xor 0x59)
            val firstStep = (left xor right) + ((right and left) shl 1)
            operateSelfFlag = firstStep % 128
            firstStep % 2
            (dispatch(
                arrayOf<Any?>(activity),
                -2017387755,
                2017387820,
                System.identityHashCode(activity)
            ) as AppCompatTextView)
                .apply { visibility = 0 }
            // Comparing with the current text means an unchanged state is never announced twice. A
            // null state is compared as null against a string, so it always counts as changed.
            if (llState != (dispatch(
                    arrayOf<Any?>(activity),
                    -2017387755,
                    2017387820,
                    System.identityHashCode(activity)
                ) as AppCompatTextView)
                    .text.toString()
            ) {
                val current = operateSelfFlag
                val step = (current xor 0x5a) + ((current and 0x5a) shl 1) - 1
                operateEndFlag = step % 128
                step % 2
                (dispatch(
                    arrayOf<Any?>(activity),
                    -2017387755,
                    2017387820,
                    System.identityHashCode(activity)
                ) as AppCompatTextView)
                    .announceForAccessibility(llState)
                val nextStep = operateEndFlag + 123
                operateSelfFlag = nextStep % 128
                nextStep % 2
            }
            val it = dispatch(
                arrayOf<Any?>(activity),
                -2017387755,
                2017387820,
                System.identityHashCode(activity)
            ) as AppCompatTextView
            // The text is assigned whether or not it changed, which keeps the view in step even
            // when nothing was announced.
            it.text = llState
            val lastStep = operateSelfFlag + 87
            operateEndFlag = lastStep % 128
            if (lastStep % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
