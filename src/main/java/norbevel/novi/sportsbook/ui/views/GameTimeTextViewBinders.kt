/*
 * Displays a game's clock or its start date, taking data from an IGameTimeTextViewModel. bind
 * stores the model and picks a background when the game is live, then takes one of five paths: a
 * ticking clock, interrupted, paused, plain live text, or a coloured date label when the game is
 * not live. A ticking clock subscribes once to TimerManager.timerGames, and each tick calls
 * updateText. updateText reads the template kept in tag, advances the elapsed time and passes the
 * result to handleStoppageTime. Timer callbacks hold the view only through a WeakReference, and
 * stop or onRecycle must be called to end the subscription.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.shared_module.utils.TimerManager
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.utils.extensions.colorizeStoppageTime
import norbevel.novi.sportsbook.utils.extensions.spanWithColor
import norbevel.novi.sportsbook.utils.extensions.weakSelf

import java.lang.ref.WeakReference

import rx.Subscription

class GameTimeTextViewBinders : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * The one running timer subscription; startGame makes a new one only when this is null or
     * already unsubscribed, so repeated binds don't stack timers.
     */
    private var timeDisposable: Subscription? = null
    /**
     * Kept so attach can rebind with the last values, and read on every timer tick.
     */
    private var game: IGameTimeTextViewModel? = null
    private var bgHandle: Boolean? = null
    /**
     * Set by applyColorDate and used only for the non-live date label; when null the label uses
     * colorBgLightOpaque.
     */
    private var color: Int? = null

    @Suppress("unused")
    private var latestTimeStamp: Long = 0

    @Suppress("unused")
    fun attach() {
        bind(game, bgHandle)
    }

    /**
     * Sets the size, then puts back Open Sans regular as the typeface.
     */
    fun changeTextSize(size: Float) {
        super.setTextSize(size)
        addFont()
    }

    fun applyColorDate(colorDate: Int) {
        color = colorDate
    }

    private fun addFont() {
        typeface = ResourcesCompat.getFont(context, R.font.open_sans_regular)
    }

    /**
     * A null bgHandle acts like true; only an explicit false skips the background change.
     */
    fun bind(game: IGameTimeTextViewModel?, bgHandle: Boolean? = null) {
        val weakSelf = this.weakSelf()
        this.game = game
        this.bgHandle = bgHandle

        // The raw time template is kept in tag because updateText reads it on each tick, so a
        // rebind also swaps the template the timer uses.
        tag = game?.time

        // A null isLive counts as not live.
        if (game?.isLive == true) {
            val time = game.time
            if (time != null) {
                if (bgHandle != false)
                    handleBackground(time, weakSelf)
                // HANDLE TIME
                if (game.isInPlay == true &&
                    game.isInPlayPaused == false &&
                    game.isInterrupted == false &&
                    time.contains("{time}")
                ) {
                    // Ticks only when in play, not paused and not interrupted, where each flag
                    // must be explicitly true or false (null fails), and when the template holds a
                    // {time} placeholder.
                    startGame(weakSelf)
                } else if (game.isInterrupted == true) {
                    timeDisposable?.unsubscribe()
                    // Stops the timer and renders once.
                    updateText(weakSelf, game)
                } else if (game.isInPlayPaused == true) {
                    timeDisposable?.unsubscribe()
                    // Substitutes the stored elapsed time without calling updateElapsedTime, so
                    // the shown clock stays frozen.
                    val replaced = game.time?.replace("{time}", game.elapsedAsString)
                    text = replaced
                } else {
                    timeDisposable?.unsubscribe()
                    // Any other live state shows the template verbatim.
                    text = time
                }
            } else {
                text = game.time
            }
        } else {
            // Not live: the timer is stopped and the date or time text is shown instead.
            timeDisposable?.unsubscribe()
            var timeString: CharSequence?
            timeString = if (game?.time != null) game.time else {
                // A null dateTime gives a null resource id, and that falls back to R.string.empty.
                val (dateTimeRes, date) = game?.dateTime ?: Pair(null, null)
                val spannableString: CharSequence? =
                    game?.eventInfo?.let { eventInfo ->
                        val dateTime = context.getString(dateTimeRes ?: R.string.empty)
                        val fullDateString = "$dateTime $date"
                        // With no eventInfo the result is null and the text becomes empty.
                        eventInfo.spanWithColor(
                            fullDateString,
                            color ?: ContextCompat.getColor(
                                context,
                                R.color.colorBgLightOpaque
                            )
                        )
                    }

                spannableString
            }
            text = timeString ?: ""
        }
    }

    /**
     * An elapsedDate below 1 shows phaseCaption. Otherwise the tag template goes through
     * handleTime. Nothing changes if game is null or tag isn't a String.
     */
    private fun updateText(
        weakSelf: WeakReference<GameTimeTextViewBinders>,
        game: IGameTimeTextViewModel?
    ) {
        game?.let {
            if (it.elapsedDate < 1) {
                text = game.phaseCaption
                return
            } else {
                (tag as? String)?.let { time -> handleTime(game, weakSelf)(time) }
                    ?: return
            }
        }
    }

    /**
     * Renders at once, so the text is right before the first tick arrives.
     */
    private fun startGame(weakSelf: WeakReference<GameTimeTextViewBinders>) {
        updateText(weakSelf, game)
        if (game?.isLive == false) timeDisposable?.unsubscribe()
        if (timeDisposable == null || timeDisposable?.isUnsubscribed == true) {
            timeDisposable?.unsubscribe()
            // Each tick reads the view's current game, not the one captured at subscribe time.
            // Errors go to ErrorTracker.
            timeDisposable = TimerManager.timerGames.subscribe(
                { weakSelf.get()?.let { it.updateText(weakSelf, it.game) } },
                { ErrorTracker.show("GameTimeTextView", exception = Exception(it)) }
            )
        }
    }

    fun stop() = timeDisposable?.unsubscribe()

    /**
     * Ends the timer and records the recycle time.
     */
    fun onRecycle() {
        stop()
        latestTimeStamp = System.currentTimeMillis()
    }

    /**
     * With a placeholder, calls updateElapsedTime on the model before substituting, so each call
     * moves the clock forward. Without one, the text becomes the elapsed string alone.
     */
    private fun handleTime(
        data: IGameTimeTextViewModel,
        weakSelf: WeakReference<GameTimeTextViewBinders>
    ): (String) -> Unit = { value: String ->
        if (value.contains("{time}")) {
            data.updateElapsedTime()
            val currentTimeText = value.replace("{time}", data.elapsedAsString)
            handleStoppageTime(data, weakSelf)(currentTimeText)
        } else weakSelf.get()?.text = data.elapsedAsString
    }

    /**
     * A null or empty stoppageTime gives plain text. Otherwise colorizeStoppageTime gets the text,
     * the stoppage string and the colour, but only while the view is still reachable.
     */
    internal fun handleStoppageTime(
        data: IGameTimeTextViewModel,
        weakSelf: WeakReference<GameTimeTextViewBinders>
    ): (String) -> Unit = { value: String ->
        if (data.stoppageTime.isNullOrEmpty()) weakSelf.get()
            ?.apply { text = value }
        else if (weakSelf.get()?.context != null) {
            weakSelf.get()?.colorizeStoppageTime(
                value,
                data.stoppageTime ?: "",
                data.stoppageMatchColor
            )
        }
    }

    /**
     * An empty time string gets the transparent shape, any other the game-time shape. If the weak
     * reference is cleared, the background is set to null.
     */
    private fun handleBackground(
        value: String,
        weakSelf: WeakReference<GameTimeTextViewBinders>
    ) {
        if (value.isEmpty()) {
            background = weakSelf.get()?.context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.shape_game_time_bg_transparent
                )
            }
        } else background = weakSelf.get()?.context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.shape_game_time_bg
            )
        }
    }
}
