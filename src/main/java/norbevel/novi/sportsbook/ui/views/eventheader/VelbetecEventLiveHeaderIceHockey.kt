/*
 * Builds the live ice hockey event header: each constructor inflates the layout into this view,
 * and bind fills the top bar, tooltip, competitor names, current score, game time, score list and
 * team badges from one model. The score list adapter is made on the first bind and reused after
 * that, so later binds only submit a new list. onCollapse passes one collapse ratio to three
 * collapsing helpers that wrap the top bar, score list and tooltip.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderIceHockeyBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.LiveEventIceHockeyHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventIceHockeyScoreBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load

class VelbetecEventLiveHeaderIceHockey : BaseEventHeader,
    BaseEventHeaderBindConformer<LiveEventIceHockeyHeaderModel> {

    constructor(context: Context) : super(context) {
        binding = ViewEventLiveHeaderIceHockeyBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewEventLiveHeaderIceHockeyBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewEventLiveHeaderIceHockeyBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * This has no initializer, so every constructor must assign it. Passing true as the last
     * inflate argument attaches the inflated layout as a child of this view.
     */
    private val binding: ViewEventLiveHeaderIceHockeyBinding

    /**
     * Being lazy, this reads binding only on first use, which is after a constructor body has set
     * it. An eager initializer would run before any secondary constructor body.
     */
    private val leagueTitleCollapsing by lazy {
        CollapsingToolbarView(v = binding.viewEventLiveHeaderTop.root)
    }
    private val scoreInfoCollapsing by lazy {
        CollapsingToolbarView(v = binding.scoreDetailsRecyclerView)
    }
    /**
     * Stays null until the first bind.
     */
    private var scoreAdapter: AdapterBinder? = null
    private val tooltipLayoutCollapsing by lazy {
        CollapsingToolbarView(v = binding.tooltipLayout.root)
    }

    override fun bind(
        model: LiveEventIceHockeyHeaderModel?,
        onClick: (Unit) -> Unit,
        notificationPermissionConformer: PermissionsDelegateConformer?,
        openStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit)?
    ) {
        // A null model returns early and leaves whatever was shown before.
        model ?: return
        binding.tooltipLayout.bind(model)
        binding.viewEventLiveHeaderTop.bind(model, notificationPermissionConformer, R.string.empty_header_ice_hockey, onClick)
        setCompetitorsNames(model)
        setCurrentScore(model)
        binding.timeGame.bind(model)
        bindScoreAdapter(model)
        binding.imageBadgeHome.load(model.homeBadgeUrl)
        binding.imageBadgeAway.load(model.awayBadgeUrl)
        binding.imageBadgeHome.visibility = model.badgeVisibility
        binding.imageBadgeAway.visibility = model.badgeVisibility
    }

    private fun bindScoreAdapter(model: LiveEventIceHockeyHeaderModel) {
        // Only the first bind creates and attaches the adapter, so the RecyclerView keeps the same
        // adapter across updates.
        if (scoreAdapter == null) {
            scoreAdapter = getAdapterBinder(LiveEventIceHockeyScoreBinder())
            binding.scoreDetailsRecyclerView.adapter = scoreAdapter
        }
        scoreAdapter?.submitList(model.scores)
    }

    private fun setCurrentScore(model: LiveEventIceHockeyHeaderModel) {
        // A missing competitor falls back to "0". For example, a null home competitor with away
        // points 2 formats with "0" and 2.
        binding.txtScoreGame.text = context.getString(R.string.live_event_score,
            model.competitorHome?.points ?: "0",
            model.competitorAway?.points ?: "0")
    }

    /**
     * The same ratio goes to all three helpers, so they collapse in step.
     */
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }

    private fun setCompetitorsNames(model: LiveEventIceHockeyHeaderModel) {
        // A null homeAwayNames sets both name fields to null text.
        binding.txtCompetitorHomeIceHockey.text = model.homeAwayNames?.getHome()
        binding.txtCompetitorAwayIceHockey.text = model.homeAwayNames?.getAway()
    }
}
