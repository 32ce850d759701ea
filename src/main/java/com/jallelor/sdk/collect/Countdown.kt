/*
 * Runs a two-second timer with one-second ticks for a frame state, posts a token animation in the
 * final second, and announces completion on the owner's shared flow when it ends.
 */
package com.jallelor.sdk.collect

import android.os.CountDownTimer
import com.jallelor.sdk.events.Animations
import com.jallelor.sdk.events.FlowEvents
import kotlinx.coroutines.launch

class Countdown internal constructor(private val owner: FrameState) : CountDownTimer(2000, 1_000) {
    override fun onFinish() = startCountdown()

    override fun onTick(millisUntilFinished: Long) = onTickInternal(millisUntilFinished)

    /**
     * A tick reporting 2000 ms left posts nothing, while one reporting 1000 ms or less posts
     * DoToken.
     */
    private fun onTickInternal(remaining: Long) {
        if (remaining <= 1_000) owner.post(Animations.ColorFlashBase.DoToken)
    }

    // Stops the running timer, resets the state and signals that the countdown has completed.
    private fun startCountdown() {
        owner.currentTimer?.cancel()
        owner.resetState()
        // emit suspends, so it runs in a coroutine launched on the owner, because onFinish cannot
        // suspend.
        owner.launch { owner.sharedFlow
            .emit(FlowEvents.CollectionEvent.COUNTDOWN_COMPLETE) }
    }
}
