/*
 * Renders the live header for a water polo event: bind copies a LiveEventWaterPoloHeaderModel into
 * an inflated layout, filling team names, score, the period table, badges, the ball possession
 * marker and the penalty caption. onCollapse forwards the toolbar collapse ratio to five lazily
 * built CollapsingToolbarView wrappers. The layout is inflated and attached while the view is
 * constructed, so both paths can run any time afterwards. bind may be called repeatedly and reuses
 * the score adapter.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.PenaltyStatusInfo
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderBasketBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.LiveEventWaterPoloHeaderModel
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventTennisScoreBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.toggleView
import novi.norbevel.library.sportsbook.external.models.BallPosition

class VelbetecEventLiveHeaderWaterPolo @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseEventHeader(context, attributeSet, defStyleAttr), BaseEventHeaderBindConformer<LiveEventWaterPoloHeaderModel> {

    /**
     * Inflated straight into this view; when the context is a LifecycleOwner this header is
     * registered as its lifecycle observer, otherwise no observer is added.
     */
    private val binding =
        ViewEventLiveHeaderBasketBinding.inflate(LayoutInflater.from(context), this, true)
            .apply {
                (context as? LifecycleOwner)?.lifecycle?.addObserver(this@VelbetecEventLiveHeaderWaterPolo)
            }

   	/**
   	 * Each wrapper is created on the first onCollapse, after binding exists, and is reused for
   	 * every later ratio.
   	 */
   	private val leagueTitleCollapsing by lazy { CollapsingToolbarView(binding.viewEventLiveHeaderTop.root) }
    private val scoreInfoCollapsing by lazy { CollapsingToolbarView(binding.scoreDetailsInfoRecyclerView) }
    private val imageViewHomeCollapsing by lazy { CollapsingToolbarView(binding.imageBadgeHome) }
    private val imageViewAwayCollapsing by lazy { CollapsingToolbarView(binding.imageBadgeAway) }
    private val tooltipLayoutCollapsing by lazy { CollapsingToolbarView(binding.tooltipLayout.root) }

    override fun bind(
        model: LiveEventWaterPoloHeaderModel?,
        onClick: (Unit) -> Unit,
        notificationPermissionConformer: PermissionsDelegateConformer?,
        openStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit)?
    ) {
        // A null model leaves the previous content on screen untouched.
        if (model == null) return
        binding.apply {
        	tooltipLayout.bind(model)
        	viewEventLiveHeaderTop.bind(
                model,
                notificationPermissionConformer,
                R.string.empty_header,
                onClick,
            )
            txtTeamHome.text = model.homeAwayNames?.first
            txtTeamAway.text = model.homeAwayNames?.second
            timeGame.bind(model)
            // Both scores go into one formatted string; if the pair is missing, null is passed for
            // each argument.
            txtScoreGame.text =
                context.getString(R.string.live_event_score, model.homeAwayLiveScores?.first, model.homeAwayLiveScores?.second)
            bindScoreAdapter(model)
            imageBadgeHome.load(model.homeBadgeUrl)
            imageBadgeAway.load(model.awayBadgeUrl)
            imageBadgeHome.visibility = model.badgeVisibility
            imageBadgeAway.visibility = model.badgeVisibility
            handleBallPossession(model)
            handlePenaltiesLayout(model.penaltiesStatus)
        }
    }

    /**
     * Shows at most one marker: HOME shows the home icon, AWAY shows the away icon, and any other
     * value or a null model hides both.
     */
    private fun handleBallPossession(data: LiveEventWaterPoloHeaderModel?) {
        binding.homeBallPossession.isVisible = data?.ballPossession == BallPosition.HOME
        binding.awayBallPossession.isVisible = data?.ballPossession == BallPosition.AWAY
    }

    private fun handlePenaltiesLayout(penaltiesStatusData: PenaltyStatusInfo?) {
        binding.penaltiesInfoText.apply {
            // The caption is visible only when the flag is exactly true; null data or a null flag
            // hides it.
            toggleView(penaltiesStatusData?.isCurrentlyInPenalties == true)
            // The caption is built from penaltyInfoTextRes, or from R.string.empty when that is
            // null; with null data the text is cleared to null.
            text = penaltiesStatusData?.formatPenaltyPhaseCaption(
                context.getString(penaltiesStatusData.penaltyInfoTextRes ?: R.string.empty)
            )
        }
    }

    private fun bindScoreAdapter(data: LiveEventWaterPoloHeaderModel) {
        // The adapter is created on the first bind only, so later binds push new quarter rows into
        // the same adapter instead of replacing it.
        if (binding.scoreDetailsInfoRecyclerView.adapter == null) {
            binding.scoreDetailsInfoRecyclerView.adapter = getAdapterBinder(LiveEventTennisScoreBinder())
        }
        (binding.scoreDetailsInfoRecyclerView.adapter as? AdapterBinder)?.submitList(data.quartersInfo)
    }

    /**
     * The same ratio is applied to the league row, the score table, both badges and the tooltip,
     * in that order.
     */
    override fun onCollapse(ratio: Float) {
    	leagueTitleCollapsing.bindCollapsing(ratio)
    	scoreInfoCollapsing.bindCollapsing(ratio)
    	imageViewHomeCollapsing.bindCollapsing(ratio)
    	imageViewAwayCollapsing.bindCollapsing(ratio)
    	tooltipLayoutCollapsing.bindCollapsing(ratio)
    }
    
    /**
     * Notification state is handed to the top row view, which is the part of this header that
     * shows it.
     */
    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }
}
