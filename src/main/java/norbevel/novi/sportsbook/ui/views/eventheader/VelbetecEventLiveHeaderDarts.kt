/*
 * Shows a live darts event header by inflating its layout into itself and filling it from a
 * LiveEventDartsHeaderModel in bind. The tooltip and top bar get their own binds, then names,
 * legs, current score, thrower marker, phase caption and badges are set. onCollapse sends one
 * ratio to three lazily built CollapsingToolbarView wrappers around the top bar, the score details
 * and the tooltip. setHasActiveNotifications passes straight through to the top bar.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderDartsBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.LiveEventDartsHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.load

class VelbetecEventLiveHeaderDarts : BaseEventHeader, BaseEventHeaderBindConformer<LiveEventDartsHeaderModel> {

    /**
     * Inflating with attachToRoot true adds the layout as this view's children during
     * construction, so all three constructors end up with the same children.
     */
    private val binding =
        ViewEventLiveHeaderDartsBinding.inflate(LayoutInflater.from(context), this, true)

    constructor (context: Context) : super(context)

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor (
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun bind(
        model: LiveEventDartsHeaderModel?,
        onClick: (Unit) -> Unit,
        notificationPermissionConformer: PermissionsDelegateConformer?,
        openStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit)?
    ) {
        // A null model returns before any view is touched, so the header keeps whatever the last
        // bind showed.
        model ?: return
        binding.tooltipLayout.bind(
            model = model
        )
        // The top bar gets a darts-specific empty title resource, the click callback and the
        // permission conformer; openStats is not passed anywhere here.
        binding.viewEventLiveHeaderTop.bind(
            model = model,
            notificationPermissionConformer = notificationPermissionConformer,
            emptyTitle = R.string.empty_header_darts,
            onClick = onClick
        )
        setCompetitorsNames(model)
        setScoreDetails(model)
        setCurrentScore(model)
        setServeVisibility(model)

        binding.timeGame.text = model.phaseCaption

        binding.imageBadgeHome.load(model.homeBadgeUrl)
        binding.imageBadgeAway.load(model.awayBadgeUrl)
        // One visibility value applies to both badges, so they show or hide together.
        binding.imageBadgeHome.visibility = model.badgeVisibility
        binding.imageBadgeAway.visibility = model.badgeVisibility
    }

    // Shows the dart icon next to the competitor who is throwing; hidden for both when unknown.
    private fun setServeVisibility(model: LiveEventDartsHeaderModel?) {
        // Only the home competitor's flag is read: true marks home, false marks away, and null
        // hides both.
        val hasBall: Boolean? = model?.competitorHome?.hasBallOccupation
        // The icon is chosen by sport category name and set on both sides before visibility is
        // decided, so whichever side appears already has it.
        val ball = ContextCompat.getDrawable(
            context,
            SharedSportBookRepository.getBallIcon(model?.sportCategory?.name)
        )
        binding.awayDartOccupancy.setImageDrawable(ball)
        binding.homeDartOccupancy.setImageDrawable(ball)
        when {
            hasBall == true -> {
                binding.homeDartOccupancy.isVisible = true
                binding.awayDartOccupancy.isVisible = false
            }
            hasBall == false -> {
                binding.homeDartOccupancy.isVisible = false
                binding.awayDartOccupancy.isVisible = true
            }

            hasBall == null -> {
                binding.homeDartOccupancy.isVisible = false
                binding.awayDartOccupancy.isVisible = false
            }
        }
    }

    private fun setScoreDetails(model: LiveEventDartsHeaderModel?) {
        // The setScore values fill the two legs fields, and a null anywhere in the chain leaves
        // that text empty.
        binding.txtLegsPlayer1.text = model?.competitorHome?.setScore
        binding.txtLegsPlayer2.text = model?.competitorAway?.setScore
    }

    private fun setCurrentScore(model: LiveEventDartsHeaderModel?) {
        // Missing points fall back to "0", so no home points and away points "40" formats
        // live_event_score with "0" and "40".
        binding.txtScoreGame.text = context.getString(
            R.string.live_event_score,
            model?.competitorHome?.points ?: "0",
            model?.competitorAway?.points ?: "0"
        )
    }
    
    /**
     * The lazy delegate delays building the wrapper until the first onCollapse, after binding has
     * been inflated.
     */
    private val leagueTitleCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.viewEventLiveHeaderTop.root)
    }
    
    private val scoreInfoCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.scoreDetailsView)
    }
    
    private val tooltipLayoutCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.tooltipLayout.root)
    }
    
    /**
     * All three sections get the same ratio, so they collapse in step.
     */
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }
    
    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }
    
    private fun setCompetitorsNames(model: LiveEventDartsHeaderModel?) {
        // A null homeAwayNames leaves both name fields empty.
        binding.txtCompetitorHomeDarts.text = model?.homeAwayNames?.getHome()
        binding.txtCompetitorAwayDarts.text = model?.homeAwayNames?.getAway()
    }

}
