/*
 * Renders a live badminton event header from a LiveEventBadmintonHeaderModel. Each bind call
 * writes the model into the inflated binding: the top league bar, tooltip, competitor names and
 * badges, current points, serve indicator, phase caption and a per-set score list. That list keeps
 * one adapter, created on the first bind, and each later bind submits the new scores to it.
 * Collapse ratios from the host go to three lazily built CollapsingToolbarView wrappers.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderBadmintonBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.LiveEventBadmintonHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventTennisScoreBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load

class VelbetecEventLiveHeaderBadminton : BaseEventHeader,
    BaseEventHeaderBindConformer<LiveEventBadmintonHeaderModel> {

    /**
     * binding is a val with no initializer, so every constructor must inflate the layout, attach
     * it to this view and assign it.
     */
    constructor(context: Context) : super(context) {
        binding =
            ViewEventLiveHeaderBadmintonBinding.inflate(LayoutInflater.from(context), this, true)

    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding =
            ViewEventLiveHeaderBadmintonBinding.inflate(LayoutInflater.from(context), this, true)

    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        binding =
            ViewEventLiveHeaderBadmintonBinding.inflate(LayoutInflater.from(context), this, true)

    }

    /**
     * Stays null until the first bindScoreAdapter call, which creates it once and attaches it to
     * the recycler.
     */
    private var scoreAdapter: AdapterBinder? = null
    val binding: ViewEventLiveHeaderBadmintonBinding

    /**
     * Lazy because property initializers run before a constructor body assigns binding. The
     * wrapper is built on first use, normally the first onCollapse.
     */
    private val leagueTitleCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.viewEventLiveHeaderTop.root)
    }

    private val scoreInfoCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.scoreDetailsRecyclerView)
    }

    private val tooltipLayoutCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.tooltipLayout.root)
    }

    override fun bind(
        model: LiveEventBadmintonHeaderModel?,
        onClick: (Unit) -> Unit,
        notificationPermissionConformer: PermissionsDelegateConformer?,
        openStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit)?
    ) {
        // A null model returns early and leaves the previous content on screen.
        if (model == null) return

        this.binding.apply {

            tooltipLayout.bind(model)

            // Passes the badminton-specific empty-header string along with the click callback.
            viewEventLiveHeaderTop.bind(
                model,
                notificationPermissionConformer,
                R.string.empty_header_badminton,
                onClick
            )

            setCompetitorsNames(model)

            bindScoreAdapter(model)

            setCurrentScore(model)
            setServeVisibility(model)
            timeGame.text = model.phaseCaption

            imageBadgeHome.load(model.homeBadgeUrl)
            imageBadgeAway.load(model.awayBadgeUrl)

            imageBadgeHome.visibility = model.badgeVisibility
            imageBadgeAway.visibility = model.badgeVisibility
        }
    }

    private fun ViewEventLiveHeaderBadmintonBinding.setServeVisibility(model: LiveEventBadmintonHeaderModel) {
        // Maps the nullable flag to three states: true shows only the home ball, false shows only
        // the away ball, and null hides both.
        when (model.homeServes) {
            true -> {
                homeBadmintonBallOccupancy.visibility = View.VISIBLE
                awayBadmintonBallOccupancy.visibility = View.GONE
            }
            false -> {
                homeBadmintonBallOccupancy.visibility = View.GONE
                awayBadmintonBallOccupancy.visibility = View.VISIBLE
            }
            null -> {
                homeBadmintonBallOccupancy.visibility = View.GONE
                awayBadmintonBallOccupancy.visibility = View.GONE
            }
        }
    }

    private fun bindScoreAdapter(model: LiveEventBadmintonHeaderModel) {
        // Reusing one adapter keeps the recycler attached to the same instance across binds; only
        // the list changes.
        if (scoreAdapter == null) {
            scoreAdapter = getAdapterBinder(LiveEventTennisScoreBinder())
            binding.scoreDetailsRecyclerView.adapter = scoreAdapter
        }

        // toList hands the adapter a new list instance on each bind. If scores is null, null is
        // submitted.
        scoreAdapter?.submitList(model.scores?.toList())
    }

    private fun ViewEventLiveHeaderBadmintonBinding.setCurrentScore(model: LiveEventBadmintonHeaderModel) {
        // A missing competitor counts as "0". For example, home points "15" with no away
        // competitor formats the string with "15" and "0".
        txtScoreGame.text =
            context.getString(
                R.string.live_event_score,
                model.competitorHome?.points ?: "0",
                model.competitorAway?.points ?: "0"
            )
    }

    /**
     * The same ratio goes to all three wrappers, so they collapse together.
     */
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    /**
     * Only the top bar shows the notification state, so this delegates straight to it.
     */
    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }

    private fun ViewEventLiveHeaderBadmintonBinding.setCompetitorsNames(model: LiveEventBadmintonHeaderModel) {
        // If homeAwayNames is null, both name views get null text.
        txtCompetitorHomeBadminton.text = model.homeAwayNames?.getHome()
        txtCompetitorAwayBadminton.text = model.homeAwayNames?.getAway()
    }

}
