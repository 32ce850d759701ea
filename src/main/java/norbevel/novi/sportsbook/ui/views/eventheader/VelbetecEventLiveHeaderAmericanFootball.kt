/*
 * Shows a live American football event header: team names, badges, current score, game time, which
 * side has the ball, and a list of score details. bind fills these sub-views in turn from one
 * model. The score list adapter is created on the first bind and reused afterwards, so later binds
 * only submit a new list. Three lazily built CollapsingToolbarView wrappers cover the league title
 * area, the score details list and the tooltip, and onCollapse drives all three. Notification
 * state goes to the top sub-view.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderAmericanFootballBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.LiveEventAmericanFootballHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventAmericanFootballScoreBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load

class VelbetecEventLiveHeaderAmericanFootball :
    BaseEventHeader,
    BaseEventHeaderBindConformer<LiveEventAmericanFootballHeaderModel> {

    private val binding =
        ViewEventLiveHeaderAmericanFootballBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until the first bind. It is then kept, so the RecyclerView holds one adapter across
     * rebinds.
     */
    private var scoreAdapter: AdapterBinder? = null

    /**
     * Each wrapper is created on first use in onCollapse, wrapping a view taken from the inflated
     * binding.
     */
    private val leagueTitleCollapsing by lazy { CollapsingToolbarView(binding.viewEventLiveHeaderTop.root) }
    private val scoreInfoCollapsing by lazy { CollapsingToolbarView(binding.scoreDetailsRecyclerView) }
    private val tooltipLayoutCollapsing by lazy { CollapsingToolbarView(binding.tooltipLayout.root) }

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr)

    override fun bind(
        model: LiveEventAmericanFootballHeaderModel?,
        onClick: (Unit) -> Unit,
        notificationPermissionConformer: PermissionsDelegateConformer?,
        openStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit)?
    ) {
        // A null model returns early and leaves the current content unchanged.
        model ?: return
        with(binding) {
            tooltipLayout.bind(model)
            viewEventLiveHeaderTop.bind(
                model,
                notificationPermissionConformer,
                R.string.empty_header_american_football,
                onClick
            )
            handleBallOccupancy(model)
            setCompetitorsNames(model)
            setCurrentScore(model)
            timeGame.bind(model)
            bindScoreAdapter(model)
            imageBadgeHome.load(model.homeBadgeUrl)
            imageBadgeAway.load(model.awayBadgeUrl)
            // Both badges read the same visibility value from the model, so they are shown or
            // hidden together.
            imageBadgeHome.visibility = model.badgeVisibility
            imageBadgeAway.visibility = model.badgeVisibility
        }
    }

    private fun handleBallOccupancy(data: LiveEventAmericanFootballHeaderModel?) {
        // Only a true flag shows the marker. A null model, a null competitor or a false flag all
        // give INVISIBLE, which keeps the marker's space so the row does not shift.
        binding.homeAmericanFootballBallOccupancy.visibility =
            if (data?.competitorHome?.hasBallOccupation == true) VISIBLE else INVISIBLE
        binding.awayAmericanFootballBallOccupancy.visibility =
            if (data?.competitorAway?.hasBallOccupation == true) VISIBLE else INVISIBLE
    }

    private fun bindScoreAdapter(model: LiveEventAmericanFootballHeaderModel) {
        // The adapter is built and attached only once. After that, each bind only submits the new
        // scores list.
        if (scoreAdapter == null) {
            scoreAdapter = getAdapterBinder(LiveEventAmericanFootballScoreBinder())
            binding.scoreDetailsRecyclerView.adapter = scoreAdapter
        }
        scoreAdapter?.submitList(model.scores)
    }

    private fun setCurrentScore(model: LiveEventAmericanFootballHeaderModel) {
        // Missing points fall back to "0". For example, with home points "14" and no away
        // competitor, the score string is formatted from 14 and 0.
        val hometeam = model.competitorHome?.points ?: "0"
        val awayteam = model.competitorAway?.points ?: "0"
        binding.txtScoreGame.text = context.getString(R.string.live_event_score, hometeam, awayteam)
    }

    override fun onCollapse(ratio: Float) {
        // The same ratio is passed to all three wrappers, so they collapse in step.
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }

    private fun setCompetitorsNames(model: LiveEventAmericanFootballHeaderModel) {
        // A null names pair leaves both competitor texts null, which shows as empty.
        binding.txtCompetitorHomeAmericanFootball.text = model.homeAwayNames?.getHome()
        binding.txtCompetitorAwayAmericanFootball.text = model.homeAwayNames?.getAway()
    }
}
