/*
 * The tick runnable reposts itself every second on the main looper; bind and attach restart it
 * through start, while onRecycle and detaching cancel it. BingoGameModel owns the countdown, and
 * the view only asks it to advance, restart a round and format the text.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import norbevel.novi.sportsbook.models.casino.models.BingoGameModel

/**
 * The text tag of a casino / bingo game card (exclusive label, players); bound to a bingo room it
 * counts down the time to the room's next game (mm:ss), second by second, starting a new round
 * when it reaches zero. The countdown stops while the card is off screen and picks up the time
 * that passed meanwhile when it comes back.
 */
class CasinoBingoTextTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val tickHandler = Handler(Looper.getMainLooper())
    private var bingoGame: BingoGameModel? = null
    /**
     * Stays 0 until the first onRecycle, and start passes it to the model on every restart.
     */
    private var closedTimeStamp = 0L

    private val tick = object : Runnable {
        override fun run() {
            // With no game bound the runnable returns without reposting, so the loop ends.
            val game = bingoGame ?: return
            // Once the interval reaches 0 or below, reEnableInterval runs before the text is set.
            if (game.updateLocalInterval() <= 0) game.reEnableInterval()
            text = game.displayCurrentInterval()
            tickHandler.postDelayed(this, ONE_SECOND)
        }
    }

    fun toggleView(show: Boolean) {
        visibility = if (show) VISIBLE else GONE
    }

    fun bind(game: BingoGameModel) {
        bingoGame = game
        start()
    }

    /**
     * Restarts the countdown of the bound room, counting the time since the card was recycled.
     */
    fun attach() {
        if (bingoGame != null) start()
    }

    /**
     * Stops the countdown and notes when, so attach can catch up.
     */
    fun onRecycle() {
        tickHandler.removeCallbacks(tick)
        closedTimeStamp = System.currentTimeMillis()
    }

    private fun start() {
        val game = bingoGame ?: return
        // Clearing pending ticks first keeps one loop running, even if bind and attach both call
        // start.
        tickHandler.removeCallbacks(tick)
        game.getStartTimeSecondsOfGame(closedTimeStamp)
        text = game.displayCurrentInterval()
        tickHandler.postDelayed(tick, ONE_SECOND)
    }

    override fun onDetachedFromWindow() {
        // Only onRecycle records a timestamp; detaching stops ticks without updating
        // closedTimeStamp.
        tickHandler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val ONE_SECOND = 1000L
    }
}
