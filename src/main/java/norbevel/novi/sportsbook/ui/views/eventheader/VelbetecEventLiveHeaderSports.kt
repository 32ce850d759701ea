/*
 * Renders the live header for general sports. bind copies team names and live scores from a
 * LiveEventSportsHeaderModel into the layout, passes the model to the top strip and to the game
 * time view, and shows the drop-down arrow. If the host context is a LifecycleOwner, the header
 * observes that lifecycle and calls stop on the time view on pause and on destroy; if not, no
 * lifecycle event reaches it. Collapse ratios and notification updates are ignored by this header.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderSportsBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.LiveEventSportsHeaderModel
import norbevel.novi.sportsbook.models.away
import norbevel.novi.sportsbook.models.home
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer

class VelbetecEventLiveHeaderSports @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseEventHeader(context, attrs, defStyleAttr),
        View.OnClickListener,
        BaseEventHeaderBindConformer<LiveEventSportsHeaderModel>,
        LifecycleObserver {

    private val binding: ViewEventLiveHeaderSportsBinding = ViewEventLiveHeaderSportsBinding
            .inflate(LayoutInflater.from(context), this)

    /**
     * Registers only when the context itself is a LifecycleOwner; any other context fails the safe
     * cast, and the pause and destroy handlers then never run.
     */
    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun bind(
            model: LiveEventSportsHeaderModel?,
            onClick: (Unit) -> Unit,
            notificationPermissionConformer: PermissionsDelegateConformer?,
            openStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit)?
    ) {
        // A null model returns early and leaves the previous content in place.
        model ?: return
        binding.viewEventLiveHeaderTop.bind(model, notificationPermissionConformer, R.string.empty_header, onClick)
        // A null name or score is passed as null text, which a TextView displays as empty.
        binding.txtTeamHome.text = model.homeAwayNames?.home
        binding.txtTeamAway.text = model.homeAwayNames?.away
        binding.timeGame.bind(model)
        binding.txtHomeScoreGame.text = model.homeAwayLiveScores?.first
        binding.txtAwayScoreGame.text = model.homeAwayLiveScores?.second

        // Made visible on every bind; nothing in this class hides it again.
        binding.imgEventDropDown.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    /**
     * Reached only through the observer registered in init, like the destroy handler below, which
     * makes the same stop call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause(){
        binding.timeGame.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy(){
        binding.timeGame.stop()
    }

    override fun onCollapse(ratio: Float) {
        //nothing
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {}

}
