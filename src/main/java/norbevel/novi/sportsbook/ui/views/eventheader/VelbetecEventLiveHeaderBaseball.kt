/*
 * Renders the live header for a baseball event. bind takes a LiveBaseballHeaderModel and fills in
 * the tooltip, top bar, competitor names, total score, per-inning score list, phase caption and
 * team badges. The inning list uses one adapter, created on the first bind and reused after that;
 * later binds only submit a new list to it. onCollapse passes a scroll ratio to three lazily built
 * collapsing wrappers, and setHasActiveNotifications forwards its flag to the top bar.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater


import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderBaseballBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.LiveBaseballHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventTennisScoreBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load

class VelbetecEventLiveHeaderBaseball : BaseEventHeader,
    BaseEventHeaderBindConformer<LiveBaseballHeaderModel> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Inflated with attachToRoot set to true while any constructor runs, so the child views
     * already belong to this view before bind or onCollapse touches them.
     */
    internal val binding: ViewEventLiveHeaderBaseballBinding =
        ViewEventLiveHeaderBaseballBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until the first bind. bindScoreAdapter creates it only once, so later binds reuse
     * the same adapter on the RecyclerView.
     */
    private var scoreAdapter: AdapterBinder? = null

    /**
     * Each wrapper is built on the first onCollapse call, not during construction.
     */
    private val leagueTitleCollapsing by lazy { CollapsingToolbarView(binding.viewEventLiveHeaderTop.root) }
    private val scoreInfoCollapsing by lazy { CollapsingToolbarView(binding.scoreDetailsRecyclerView) }
    private val tooltipLayoutCollapsing by lazy { CollapsingToolbarView(binding.tooltipLayout.root) }


    override fun bind(
        model: LiveBaseballHeaderModel?,
        onClick: (Unit) -> Unit,
        notificationPermissionConformer: PermissionsDelegateConformer?,
        openStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit)?
    ) {
        // A null model returns early and leaves every view showing its earlier content.
        model ?: return

        with(binding)
        {
            tooltipLayout.bind(model)
            viewEventLiveHeaderTop.bind(
                model = model,
                notificationPermissionConformer = notificationPermissionConformer,
                emptyTitle = R.string.empty_header_baseball,
                onClick = onClick
            )
            setCompetitorsNames(model)
            setCurrentScore(model)

            bindScoreAdapter(model)

            this.timeGame.text = model.phaseCaption
            imageBadgeHome.load(model.homeBadgeUrl)
            imageBadgeAway.load(model.awayBadgeUrl)

            imageBadgeHome.visibility = model.badgeVisibility
            imageBadgeAway.visibility = model.badgeVisibility
        }

    }

    private fun bindScoreAdapter(model: LiveBaseballHeaderModel) {
        if (scoreAdapter == null) {
            scoreAdapter = getAdapterBinder(LiveEventTennisScoreBinder())
            binding.scoreDetailsRecyclerView.adapter = scoreAdapter
        }
        // toList hands the adapter a separate list, so later changes to the model's collection do
        // not alter what was submitted.
        scoreAdapter?.submitList(model.inningScores?.toList())
    }

    private fun setCurrentScore(model: LiveBaseballHeaderModel) {
        with(binding)
        {
            // A missing side falls back to "0". For example, a home score of "3" with no away
            // value formats as "3" and "0".
            txtScoreGame.text = context.getString(
                R.string.live_event_score,
                model.homeAwayLiveScores?.getHome() ?: "0",
                model.homeAwayLiveScores?.getAway() ?: "0"
            )
        }
    }

    private fun setCompetitorsNames(model: LiveBaseballHeaderModel) {
        with(binding)
        {
            // Missing names are shown as empty text instead of null.
            txtCompetitorHomeBaseball.setText(model.homeAwayNames?.getHome().orEmpty())
            txtCompetitorAwayBaseball.setText(model.homeAwayNames?.getAway().orEmpty())
        }
    }

    /**
     * The same ratio goes to all three wrappers. The list is rebuilt on every call.
     */
    override fun onCollapse(ratio: Float) =
        arrayListOf(
            leagueTitleCollapsing,
            scoreInfoCollapsing,
            tooltipLayoutCollapsing,
        ).forEach {
            it.bindCollapsing(ratio)
        }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }

}
