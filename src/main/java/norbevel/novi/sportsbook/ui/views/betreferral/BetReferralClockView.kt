/*
 * LinearLayout that shows a countdown from a stored time left. setCountDownTime records the
 * remaining milliseconds, and start runs a one-second CountDownTimer that updates the seconds text
 * and the ring's fraction on each tick. The stored time is updated as the timer ticks, so calling
 * start again continues from where the previous timer stopped. Detaching cancels the timer.
 */
package norbevel.novi.sportsbook.ui.views.betreferral

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import norbevel.novi.sportsbook.databinding.ViewBetReferralClockBinding
import java.util.concurrent.TimeUnit

/**
 * Countdown of a referred bet: the seconds left in the middle of a ring that empties as the time
 * the trader has runs out, with a message under it.
 */
class BetReferralClockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBetReferralClockBinding.inflate(LayoutInflater.from(context), this, true)
    private var timeLeftMillis = 0L
    private var timer: CountDownTimer? = null

    /**
     * The time left, in milliseconds.
     */
    fun setCountDownTime(timeInMillis: Long) {
        // Negative times become 0, so such a countdown shows 0 with an empty ring.
        timeLeftMillis = timeInMillis.coerceAtLeast(0L)
    }

    fun setMessage(message: String) {
        binding.betReferralClockMsg.text = message
    }

    /**
     * Starts counting down the time left; [expectedTime] is the whole time (milliseconds) that the
     * ring stands for.
     */
    fun start(expectedTime: Long) {
        // Cancels any earlier timer so two timers never update the view at once.
        timer?.cancel()
        // Shows the starting value at once, before the first tick arrives.
        showTime(timeLeftMillis, expectedTime)
        timer = object : CountDownTimer(timeLeftMillis, TICK_MILLIS) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeftMillis = millisUntilFinished
                showTime(millisUntilFinished, expectedTime)
            }

            override fun onFinish() {
                timeLeftMillis = 0L
                showTime(0L, expectedTime)
            }
        }.start()
    }

    private fun showTime(millisLeft: Long, expectedTime: Long) {
        // Adding 999 rounds up to whole seconds: 1500 ms shows 2, 1000 ms shows 1, and only 0
        // shows 0.
        binding.betReferralClockCountTxt.text = TimeUnit.MILLISECONDS.toSeconds(millisLeft + 999).toString()
        // The ring shows the fraction of time left: 15000 of 30000 ms gives 0.5. A whole time of 0
        // or less gives 0 rather than dividing by zero.
        binding.betReferralClockCircle.progress =
            if (expectedTime > 0) millisLeft.toFloat() / expectedTime else 0f
    }

    override fun onDetachedFromWindow() {
        // Stops the timer so it no longer updates a detached view.
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TICK_MILLIS = 1000L
    }
}
