/*
 * Renders the live header for a snooker event. bind takes a LiveSnookerHeaderModel and writes it
 * into the inflated layout: it hands the top strip to the nested top view, fills in names and the
 * overall score, feeds per-frame scores to a list adapter, and sets the ball marker and badges.
 * The adapter is the only state kept between binds; it is created on the first bind and reused
 * after that. The two collapsing helpers are built on the first onCollapse call, and from then on
 * every collapse ratio goes to both.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderSnookerBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.LiveSnookerHeaderModel
import norbevel.novi.sportsbook.models.away
import norbevel.novi.sportsbook.models.home
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventTennisScoreBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load

class VelbetecEventLiveHeaderSnooker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseEventHeader(context, attrs, defStyleAttr),
    BaseEventHeaderBindConformer<LiveSnookerHeaderModel> {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this header as
     * soon as it is constructed.
     */
    private val binding: ViewEventLiveHeaderSnookerBinding = ViewEventLiveHeaderSnookerBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until the first bind, then kept so later binds reuse the same adapter instead of
     * building a new one.
     */
    private var scoreAdapter: AdapterBinder? = null
    /**
     * Both collapsing helpers are lazy: they are created on the first onCollapse call, one around
     * the top strip's root and one around the frame score list.
     */
    private val leagueTitleCollapsing : CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.viewEventLiveHeaderTop.root)
    }
    private val scoreInfoCollapsing : CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.scoreDetailsRecyclerView)
    }

    override fun bind(
        model: LiveSnookerHeaderModel?,
        onClick: (Unit) -> Unit,
        notificationPermissionConformer: PermissionsDelegateConformer?,
        openStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit)?
    ) {
        // A null model returns early, so whatever the previous bind showed stays on screen.
        model ?: return
        // The top view gets the snooker-specific empty-header string along with the click and
        // permission handlers; openStats is not used by this header.
        binding.viewEventLiveHeaderTop.bind(model, notificationPermissionConformer, R.string.empty_header_snooker, onClick)

        setCompetitorsNames(model)

        setCurrentScore(model)

        bindScoreAdapter(model)

        setServeVisibility(model)

        setUpBallImageByType(model.sportCategory.name)

        binding.timeGame.text = model.phaseCaption

        binding.imageBadgeHome.load(model.homeBadgeUrl)
        binding.imageBadgeAway.load(model.awayBadgeUrl)

        binding.imageBadgeHome.visibility = model.badgeVisibility
        binding.imageBadgeAway.visibility = model.badgeVisibility
    }

    private fun bindScoreAdapter(model: LiveSnookerHeaderModel){
        if (scoreAdapter == null)
            scoreAdapter = getAdapterBinder(LiveEventTennisScoreBinder())
        binding.scoreDetailsRecyclerView.adapter = scoreAdapter
        // toList hands the adapter a new list, so later changes to the model's list do not alter
        // what was submitted; a null frameScores submits null.
        scoreAdapter?.submitList(model.frameScores?.toList())
    }

    /**
     * Each side falls back to "0" on its own, e.g. with no live scores the template is filled with
     * "0" and "0", and with only a home score the away side still shows "0".
     */
    private fun setCurrentScore(model: LiveSnookerHeaderModel){
        binding.txtScoreGame.text = context.getString(
            R.string.live_event_score,
            model.homeAwayLiveScores?.home ?: "0",
            model.homeAwayLiveScores?.away ?: "0"
        )
    }

    /**
     * Missing names become empty strings, so a rebind without names clears the names shown before.
     */
    private fun setCompetitorsNames(model: LiveSnookerHeaderModel){
        binding.txtCompetitorHomeSnooker.text = model.homeAwayNames?.home ?: ""
        binding.txtCompetitorAwaySnooker.text = model.homeAwayNames?.away ?: ""
    }

    /**
     * The ball marker appears only beside the side that has the turn: true marks home, false marks
     * away, and null hides both.
     */
    private fun setServeVisibility(model: LiveSnookerHeaderModel) {
        when (model.homeServes) {
            true -> {
                binding.homeSnookerBallOccupancy.visibility = View.VISIBLE
                binding.awaySnookerBallOccupancy.visibility = View.GONE
            }
            false -> {
                binding.homeSnookerBallOccupancy.visibility = View.GONE
                binding.awaySnookerBallOccupancy.visibility = View.VISIBLE
            }
            null -> {
                binding.homeSnookerBallOccupancy.visibility = View.GONE
                binding.awaySnookerBallOccupancy.visibility = View.GONE
            }
        }
    }

    /**
     * Looks up one drawable resource for the sport category and sets that same Drawable instance
     * on both markers; which marker is visible is decided separately in setServeVisibility.
     */
    private fun setUpBallImageByType(sportCategory: String) {
        val ballIcon = ContextCompat.getDrawable(
            context,
            SharedSportBookRepository.getBallIcon(sportCategory)
        )
            binding.homeSnookerBallOccupancy.setImageDrawable(
                ballIcon
            )

            binding.awaySnookerBallOccupancy.setImageDrawable(
                ballIcon
            )
    }

    /**
     * Both helpers get the same ratio, so the top strip and the frame list collapse in step.
     */
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
    }

    /**
     * Forwarded directly to the top strip view, which displays the notification state.
     */
    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }

}
