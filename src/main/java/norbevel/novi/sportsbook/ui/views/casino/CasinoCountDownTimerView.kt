/*
 * Shows a casino tournament countdown in day, hour, minute and second slots, refreshed on each
 * tick of the shared TimerManager.timerGames stream. bind passes the item to startGame, which
 * subscribes and on every tick asks the item for its time parts and writes them into the binding.
 * stop, also run when the view leaves the window, ends the subscription, and bind must be called
 * again to resume.
 */
package norbevel.novi.sportsbook.ui.views.casino

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.shared_module.utils.TimerManager
import norbevel.novi.sportsbook.databinding.CasinoTournamentCountdownViewBinding
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.models.casino.models.CasinoTournamentItem
import java.lang.ref.WeakReference
import rx.Subscription

class CasinoCountDownTimerView : ConstraintLayout {

    private var timeDisposable: Subscription? = null

    var binding: CasinoTournamentCountdownViewBinding? =
        CasinoTournamentCountdownViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun startGame(
        weekSelfBinding: WeakReference<CasinoTournamentCountdownViewBinding>,
        data: CasinoTournamentItem
    ) {
        // Runs only when no timer is held or the held one is unsubscribed, so a bind during an
        // active timer keeps ticking with the item from the first call.
        if (timeDisposable == null || timeDisposable?.isUnsubscribed == true) {
            timeDisposable?.unsubscribe()
            timeDisposable = TimerManager.timerGames.subscribe({
                // The binding is reached only through the weak reference; once it has been cleared
                // the tick returns without touching any view.
                val binder = weekSelfBinding.get() ?: return@subscribe
                val getTime = data.updateTime()
                // A null updateTime result becomes empty strings, which hides every slot; for
                // example days "" with hours "3" hides the days slot and shows the hours slot.
                val (getDays, getHours) = getTime?.first ?: Pair("", "")
                val (getMin, getSec) = getTime?.second ?: Pair("", "")
                binder.timerLayoutDays.visibility =
                    if (getDays?.isEmpty() == true) View.GONE else View.VISIBLE
                binder.valueDays.text = getDays
                binder.timerLayoutHours.visibility =
                    if (getHours?.isEmpty() == true) View.GONE else View.VISIBLE
                binder.valueHours.text = getHours
                binder.timerLayoutMin.visibility =
                    if (getMin?.isEmpty() == true) View.GONE else View.VISIBLE
                binder.valueMin.text = getMin
                binder.timerLayoutSec.visibility =
                    if (getSec?.isNotEmpty() != false) View.VISIBLE else View.GONE
                binder.valueSec.text = getSec
            }, {
                ErrorTracker.show(
                    "GameTimeTextView",
                    exception = Exception(it),
                )
            })
        }
    }


    fun bind(
        data: CasinoTournamentItem,
    ) {
        startGame(
            weekSelfBinding = WeakReference(binding),
            data = data,
        )
    }

    fun stop(): Unit? = timeDisposable?.unsubscribe()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }


}
