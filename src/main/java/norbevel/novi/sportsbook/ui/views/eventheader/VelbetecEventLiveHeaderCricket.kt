/*
 * Fills a live cricket event header from a LiveCricketHeaderModel. Each constructor inflates the
 * layout into this view, and bind then sets competitor names, score, phase caption, badges and the
 * ball indicator. The header's top sub-view is bound with the same model and click callback, and
 * it also handles collapsing and notification state. A null model passed to bind leaves whatever
 * was shown before.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderCricketBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.LiveCricketHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class VelbetecEventLiveHeaderCricket : BaseEventHeader,
    BaseEventHeaderBindConformer<LiveCricketHeaderModel> {

    /**
     * Assigned in each of the three constructors, attached to this view, so every helper below can
     * use it without a null check.
     */
    private val binding: ViewEventLiveHeaderCricketBinding

    constructor(context: Context) : super(context) {
        binding = ViewEventLiveHeaderCricketBinding.inflate(
            LayoutInflater.from(getContext()),
            this, true
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewEventLiveHeaderCricketBinding.inflate(
            LayoutInflater.from(getContext()),
            this, true
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = ViewEventLiveHeaderCricketBinding.inflate(
            LayoutInflater.from(getContext()),
            this, true
        )
    }

    override fun bind(
        model: LiveCricketHeaderModel?,
        onClick: (Unit) -> Unit,
        notificationPermissionConformer: PermissionsDelegateConformer?,
        openStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit)?
    ) {
        // Returns before touching any view, so a null model keeps the previous content rather than
        // clearing it.
        if (model == null) return
        binding.apply {
            // set competitors names
            setCompetitorsName(model)
            //set current score/sets score
            setCurrentScore(model)
            //set Time
            timeGame.text = model.phaseCaption
            //set Header Top
            viewEventLiveHeaderTop.bind(
                model,
                notificationPermissionConformer,
                R.string.empty_header,
                onClick
            )
            // set badges
            imageBadgeHome.load(model.homeBadgeUrl)
            imageBadgeAway.load(model.awayBadgeUrl)
            // One visibility value from the model drives both badges, so they are always shown or
            // hidden together.
            imageBadgeHome.visibility = model.badgeVisibility
            imageBadgeAway.visibility = model.badgeVisibility
            // set serve home or serve away
            setServeVisibility(model)

            // A tap anywhere on the header root calls onClick with Unit, which is the same
            // callback given to the top sub-view.
            root.setSafeOnClickListener { onClick(Unit) }
        }
    }

    private fun setServeVisibility(model: LiveCricketHeaderModel) {
        // homeServes has three states. If it is true, only the home ball is visible. If it is
        // false, only the away ball is visible. If it is null, both are hidden.
        model.homeServes?.let {
            if (it) {
                binding.apply {
                    homeCricketBallOccupancy.visibility = VISIBLE
                    awayCricketBallOccupancy.visibility = GONE
                }
            } else {
                binding.apply {
                    awayCricketBallOccupancy.visibility = VISIBLE
                    homeCricketBallOccupancy.visibility = GONE
                }
            }
        } ?: run {
            binding.apply {
                homeCricketBallOccupancy.visibility = GONE
                awayCricketBallOccupancy.visibility = GONE
            }
        }
    }

    /**
     * Lazy, so it is created on the first onCollapse call, after binding exists, and then reused
     * for every later ratio.
     */
    private val leagueTitleCollapsing by lazy {
        CollapsingToolbarView(binding.viewEventLiveHeaderTop.root)
    }

    /**
     * Passes the ratio through unchanged. The collapse effect applies only to the top sub-view's
     * root.
     */
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }

    private fun setCompetitorsName(model: LiveCricketHeaderModel?) {
        // Both names come from the same homeAwayNames pair. If the model or the pair is null, both
        // texts become null.
        binding.txtCompetitorHomeCricket.text = model?.homeAwayNames?.getHome()

        binding.txtCompetitorAwayCricket.text = model?.homeAwayNames?.getAway()

    }

    private fun setCurrentScore(model: LiveCricketHeaderModel?) {
        // Formats the score string with the pair's first value as the home score and its second as
        // the away score, in that argument order.
        binding.txtScoreGame.text =
            context.getString(R.string.live_event_score,
                model?.homeAwayLiveScores?.first,
                model?.homeAwayLiveScores?.second)

    }
}
