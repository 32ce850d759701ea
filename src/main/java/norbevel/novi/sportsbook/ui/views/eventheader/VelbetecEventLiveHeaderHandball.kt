/*
 * Fills a handball live header from its model and shrinks parts of it as the page toolbar
 * collapses. Construction inflates the layout into this view and, when the context is a
 * LifecycleOwner, registers the header as an observer of that lifecycle. bind copies model fields
 * into the views and hands the top bar, tooltip and game time their own binds. onCollapse feeds
 * one collapse ratio to five wrapped views, and the notification flag is passed straight to the
 * top bar.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderHandballBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.LiveEventHandballHeaderModel
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.load

/**
 * Live header for a handball event: names, score, game time and the half-time score.
 */
class VelbetecEventLiveHeaderHandball @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseEventHeader(context, attributeSet, defStyleAttr), BaseEventHeaderBindConformer<LiveEventHandballHeaderModel> {

    /**
     * Attached to this view as it is inflated; a context that is not a LifecycleOwner skips the
     * observer registration without any error.
     */
    private val binding =
        ViewEventLiveHeaderHandballBinding.inflate(LayoutInflater.from(context), this, true)
            .apply {
                (context as? LifecycleOwner)?.lifecycle?.addObserver(this@VelbetecEventLiveHeaderHandball)
            }

    /**
     * Lazy, so each wrapper is created on the first onCollapse call rather than at construction.
     */
    private val leagueTitleCollapsing by lazy { CollapsingToolbarView(binding.viewEventLiveHeaderTop.root) }
    private val halfTimeScoreCollapsing by lazy { CollapsingToolbarView(binding.textHalfTimeScoreContainer) }
    private val imageViewHomeCollapsing by lazy { CollapsingToolbarView(binding.imageBadgeHome) }
    private val imageViewAwayCollapsing by lazy { CollapsingToolbarView(binding.imageBadgeAway) }
    private val tooltipLayoutCollapsing by lazy { CollapsingToolbarView(binding.tooltipLayout.root) }

    override fun bind(
        model: LiveEventHandballHeaderModel?,
        onClick: (Unit) -> Unit,
        notificationPermissionConformer: PermissionsDelegateConformer?,
        openStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit)?
    ) {
        // A null model leaves whatever the previous bind showed.
        if (model == null) return
        binding.apply {
            tooltipLayout.bind(model)
            viewEventLiveHeaderTop.bind(
                model,
                notificationPermissionConformer,
                R.string.empty_header,
                onClick,
            )
            // A null name pair sets both names to null, which shows empty text.
            txtGameHome.text = model.homeAwayNames?.first
            txtGameAway.text = model.homeAwayNames?.second
            timeGame.bind(model)
            txtScoreGame.text =
                context.getString(R.string.live_event_score, model.homeAwayLiveScores?.first, model.homeAwayLiveScores?.second)
            textHalfTimeScore.text = model.halfTimeScore
            // The model supplies a View visibility constant, so whether the half-time block is
            // hidden is decided there.
            textHalfTimeScoreContainer.visibility = model.halfTimeScoreVisibility
            imageBadgeHome.load(model.homeBadgeUrl)
            imageBadgeAway.load(model.awayBadgeUrl)
        }
    }

    /**
     * The team names, score and game time are not wrapped, so they stay in full at any ratio.
     */
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        halfTimeScoreCollapsing.bindCollapsing(ratio)
        imageViewHomeCollapsing.bindCollapsing(ratio)
        imageViewAwayCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }
}
