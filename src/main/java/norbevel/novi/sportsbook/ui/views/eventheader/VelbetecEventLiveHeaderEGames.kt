/*
 * Shows a live e-games event header: each constructor inflates the layout into this view, and bind
 * then fills team names, score, phase caption, badges and the top bar from an EGamesHeaderModel.
 * onCollapse passes the collapse ratio to two lazily built CollapsingToolbarView wrappers, one
 * around the top bar and one around the tooltip layout. Notification state reaches only the top
 * bar.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderEgamesBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.EGamesHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.load

class VelbetecEventLiveHeaderEGames : BaseEventHeader, BaseEventHeaderBindConformer<EGamesHeaderModel> {

    private val binding: ViewEventLiveHeaderEgamesBinding
    /**
     * Built on first use in onCollapse; binding is always assigned in the constructor, so the
     * wrapped view already exists by then.
     */
    private val leagueTitleCollapsing by lazy { CollapsingToolbarView(binding.viewEventLiveHeaderTop.root) }
    private val tooltipLayoutCollapsing by lazy { CollapsingToolbarView(binding.tooltipLayout.root) }

    /**
     * attachToRoot is true, so the inflated layout becomes this view's child and needs no addView.
     */
    constructor(context: Context) : super(context) {
        binding = ViewEventLiveHeaderEgamesBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewEventLiveHeaderEgamesBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        binding = ViewEventLiveHeaderEgamesBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun bind(
        model: EGamesHeaderModel?,
        onClick: (Unit) -> Unit,
        notificationPermissionConformer: PermissionsDelegateConformer?,
        openStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit)?
    ) {
        // A null model returns early and leaves whatever an earlier bind showed.
        model ?: return

        with(binding) {
            tooltipLayout.bind(model)
            setCompetitorsName(model)
            setCurrentScore(model)
            setCurrentGame(model)
            // The top bar gets the shared click callback and R.string.empty_header.
            viewEventLiveHeaderTop.bind(
                model,
                notificationPermissionConformer,
                R.string.empty_header,
                onClick
            )

            imageBadgeHome.load(model.homeBadgeUrl)
            imageBadgeAway.load(model.awayBadgeUrl)
            // Both badges always share one visibility, so neither can show without the other.
            imageBadgeHome.visibility = model.badgeVisibility
            imageBadgeAway.visibility = model.badgeVisibility
        }
    }

    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }

    private fun setCompetitorsName(model: EGamesHeaderModel?) {
        // If the model or its names are null, the text becomes null and the field is cleared.
        binding.txtTeamHome.text = model?.homeAwayNames?.let { it.getHome() }
        binding.txtTeamAway.text = model?.homeAwayNames?.let { it.getAway() }
    }

    // A score of "-1" is shown as "0".
    private fun setCurrentScore(model: EGamesHeaderModel?) {
        val homeScore = model?.homeAwayLiveScores?.let { it.getHome() }
        // Example: home "2" and away "-1" give the format arguments "2" and "0".
        binding.txtScoreGame.text = context.getString(
            R.string.live_event_score,
            if (homeScore == "-1") "0" else model?.homeAwayLiveScores?.let { it.getHome() },
            model?.homeAwayLiveScores?.let { it.getAway() }?.let {
                // This check runs only when the away score is non-null; a null away score goes to
                // the format unchanged.
                if (it == "-1") "0" else model.homeAwayLiveScores?.let { it.getAway() }
            }
        )
    }

    private fun setCurrentGame(model: EGamesHeaderModel) {
        // The phase caption is shown as given, with no formatting.
        binding.timeGame.text = model.phaseCaption
    }
}
