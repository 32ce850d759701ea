/*
 * Shows the header for a live rugby event. The layout is inflated into this view when it is
 * created. bind copies a LiveEventRugbyHeaderModel into the tooltip, top bar, team names, score,
 * game time, half-time score and team badges. onCollapse passes the collapse ratio to two lazily
 * created CollapsingToolbarView wrappers, one around the top bar and one around the tooltip.
 * Notification state goes straight to the top bar.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderRugbyBinding
import norbevel.novi.sportsbook.models.LiveEventRugbyHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.load

class VelbetecEventLiveHeaderRugby : BaseEventHeader,
    BaseEventHeaderBindConformer<LiveEventRugbyHeaderModel> {

    /**
     * Inflated with attachToParent set to true, so the layout is added as a child of this view
     * while the view is being constructed.
     */
    internal val binding: ViewEventLiveHeaderRugbyBinding =
        ViewEventLiveHeaderRugbyBinding.inflate(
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

    override fun bind(
        model: LiveEventRugbyHeaderModel?,
        onClick: GenericClick,
        notificationPermissionConformer: PermissionsDelegateConformer?,
        openStats: OpenSpecialStats?
    ) {
        // A null model returns without touching any view, so the previous content stays on screen.
        model?.let {
            binding.tooltipLayout.bind(it)

            binding.viewEventLiveHeaderTop.bind(
                model = it,
                notificationPermissionConformer = notificationPermissionConformer,
                emptyTitle = R.string.empty_header_rugby,
                onClick = onClick
            )

            setCompetitorsName(it)
            setCurrentScore(it)
            binding.timeGame.bind(it)

            // The half-time text is set even when halfTimeScoreVisibility hides it.
            binding.textHalfTimeScore.text =
                context.getString(R.string.live_event_half_time, it.halfTimeScore)
            binding.textHalfTimeScore.visibility = it.halfTimeScoreVisibility

            binding.imageBadgeHome.load(it.homeBadgeUrl)
            binding.imageBadgeAway.load(it.awayBadgeUrl)
            binding.imageBadgeHome.visibility = it.badgeVisibility
            binding.imageBadgeAway.visibility = it.badgeVisibility
        }
    }

    /**
     * Created on the first onCollapse call, wrapping the root of the top bar.
     */
    private val leagueTitleCollapsing by lazy {
        CollapsingToolbarView(binding.viewEventLiveHeaderTop.root)
    }

    private val tooltipLayoutCollapsing by lazy {
        CollapsingToolbarView(binding.tooltipLayout.root)
    }

    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }

    private fun setCompetitorsName(model: LiveEventRugbyHeaderModel?) {
        binding.txtGameHome.text = model?.homeAwayNames?.getHome()
        binding.txtGameAway.text = model?.homeAwayNames?.getAway()
    }

    /**
     * Fills live_event_score with the home value and then the away value; if the model or its
     * score pair is null, null is passed as the format arguments.
     */
    private fun setCurrentScore(model: LiveEventRugbyHeaderModel?) {
        binding.txtScoreGame.text =
            context.getString(
                R.string.live_event_score,
                model?.homeAwayLiveScores?.first,
                model?.homeAwayLiveScores?.second
            )
    }
}
