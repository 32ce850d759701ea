/*
 * Shows a game's time text. For live games whose time template contains "{time}", it re-renders
 * the elapsed clock on every tick of the shared games timer. bind stores the game and keeps the
 * template in the view's tag, then picks between fixed text, a single frozen render and a running
 * timer. updateText reads that tag and the game's liveModel on each tick. Callers should call stop
 * or onRecycle when the view is reused, though bind also cancels any previous subscription first.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import norbevel.novi.shared_module.utils.TimerManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.models.Game
import norbevel.novi.sportsbook.utils.extensions.colorizeStoppageTime
import norbevel.novi.sportsbook.utils.extensions.weakSelf

import java.lang.ref.WeakReference

import rx.Subscription

class GameTimeTextView : AppCompatTextView {

    /**
     * At most one subscription to the games timer is kept, and it is replaced only once
     * unsubscribed.
     */
    private var timeDisposable: Subscription? = null
    private var game: Game? = null
    private var latestTimeStamp = 0L

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bind(game: Game) {
        stop()
        this.game = game
        val weakSelf = weakSelf()
        // The raw template stays in the tag, because the displayed text is overwritten with
        // substituted values.
        tag = game.time
        if (game.isLive && game.time != null) {
            val time = game.time!!
            if (time.isEmpty()) {
                background = weakSelf.get()?.context?.let { ContextCompat.getDrawable(it, R.drawable.shape_game_time_bg_transparent) }
            } else {
                background = weakSelf.get()?.context?.let { ContextCompat.getDrawable(it, R.drawable.shape_game_time_bg) }
            }
            // A live game whose liveModel reports that play is not running gets one render and no
            // timer, so its clock stays frozen.
            if (game.liveModel != null && !game.liveModel!!.gameIsLive) {
                updateText(weakSelf, game)
            } else {
                if (time.contains("{time}")) {
                    startGame(weakSelf)
                } else {
                    text = game.time
                }
            }
        } else {
            text = game.time
        }
    }

    /**
     * Returns early, leaving the current text, when there is no game or liveModel, when
     * elapsedDate is below 1, or when the tag holds no String.
     */
    private fun updateText(weakSelf: WeakReference<GameTimeTextView>, game: Game?) {
        if (game == null) return
        val liveModel = game.liveModel ?: return
        if (liveModel.elapsedDate < 1) return
        val time = tag as? String ?: return
        if (!time.contains("{time}")) {
            weakSelf.get()?.text = liveModel.getElapsedAsString()
            return
        }
        // Example: with template "{time}'" and an elapsed string of "45", the text becomes "45'".
        liveModel.updateElapsedTime()
        val newText = time.replace("{time}", liveModel.getElapsedAsString().orEmpty())
        // When stoppage time is present, the colorizeStoppageTime extension receives the text
        // instead of it being set directly.
        if (!liveModel.stoppageTime.isNullOrEmpty()) {
            weakSelf.get()?.context?.let {
                weakSelf.get()?.colorizeStoppageTime(newText, liveModel.stoppageTime ?: "")
            }
        } else {
            weakSelf.get()?.text = newText
        }
        // Writes the liveModel back so the game keeps the refreshed elapsed time.
        game.liveModel = liveModel
    }

    /**
     * Renders once straight away so the text is correct before the first timer tick arrives.
     */
    private fun startGame(weakSelf: WeakReference<GameTimeTextView>) {
        updateText(weakSelf, game)
        if (game?.isLive == false) timeDisposable?.unsubscribe()
        if (timeDisposable == null || timeDisposable!!.isUnsubscribed) {
            // Each tick reaches the view only through the weak reference. Errors on the stream are
            // reported to ErrorTracker rather than thrown.
            timeDisposable = TimerManager.timerGames.subscribe({
                weakSelf.get()?.let { it.updateText(weakSelf, it.game) }
            }) { e: Throwable? ->
                ErrorTracker.show("GameTimeTextView", exception = Exception(e))
            }
        }
    }

    fun stop() = timeDisposable?.unsubscribe()

    /**
     * Stops the timer and records the time at which the view was recycled.
     */
    fun onRecycle() {
        stop()
        latestTimeStamp = System.currentTimeMillis()
    }
}
