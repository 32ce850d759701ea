/*
 * Draws the live header for a tennis or other game match by inflating its layout into itself and
 * filling it from a LiveEventGameHeaderModel. bind passes the model to the tooltip and the top
 * bar, then sets the ball icons, serve markers, per-set score list, status text, point score,
 * names and badges. The score adapter is created on the first bind and reused after that.
 * onCollapse sends one collapse ratio to five wrapped child views so that they move together.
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
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderTennisBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.EventHeaderType
import norbevel.novi.sportsbook.models.LiveEventGameHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventTennisScoreBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load

class VelbetecEventLiveHeaderGame : BaseEventHeader,
    BaseEventHeaderBindConformer<LiveEventGameHeaderModel> {

    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child when the
     * view is constructed, before any bind or collapse call.
     */
    private val binding =
        ViewEventLiveHeaderTennisBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each wrapper is lazy, so it is only built on the first onCollapse, when binding already
     * holds the child views.
     */
    private val leagueTitleCollapsing by lazy {
        CollapsingToolbarView(binding.viewEventLiveHeaderTop.root)
    }
    private val scoreInfoCollapsing by lazy {
        CollapsingToolbarView(binding.scoreDetailsRecyclerView)
    }
    private val tooltipLayoutCollapsing by lazy {
        CollapsingToolbarView(binding.tooltipLayout.root)
    }
    private val imageViewHomeCollapsing by lazy {
        CollapsingToolbarView(binding.imageBadgeHome)
    }
    private val imageViewAwayCollapsing by lazy {
        CollapsingToolbarView(binding.imageBadgeAway)
    }
    /**
     * Stays null until the first bind, which creates it and attaches it to the RecyclerView.
     */
    private var scoreAdapter: AdapterBinder? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun bind(
        model: LiveEventGameHeaderModel?,
        onClick: (Unit) -> Unit,
        notificationPermissionConformer: PermissionsDelegateConformer?,
        openStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit)?,
    ) {
        // A null model returns early, so the view keeps whatever the previous bind showed.
        model ?: return
        binding.tooltipLayout.bind(model)
        // The title resource comes from setTitle, which chooses by sport category.
        binding.viewEventLiveHeaderTop.bind(
            model,
            notificationPermissionConformer,
            setTitle(model.sportCategory),
            onClick,
        )
        setUpBallImageByType(model.sportCategory)
        handleBallOccupancy(model)
        bindScoreAdapter(model)
        setTimeGame(model)
        setGameScore(model)
        setCompetitorsNames(model)

        binding.imageBadgeHome.load(model.homeBadgeUrl)
        binding.imageBadgeAway.load(model.awayBadgeUrl)
        // Both badges always share the model's single visibility value.
        binding.imageBadgeHome.visibility = model.badgeVisibility
        binding.imageBadgeAway.visibility = model.badgeVisibility
    }


    private fun setCompetitorsNames(model: LiveEventGameHeaderModel) {
        binding.txtCompetitorHomeTennis.text = model.homeAwayNames?.getHome()
        binding.txtCompetitorAwayTennis.text = model.homeAwayNames?.getAway()
    }

    private fun setGameScore(model: LiveEventGameHeaderModel) {


        // A missing competitor or missing points value is shown as "0". For example, home "15"
        // with a null away competitor formats the score from "15" and "0".
        binding.txtScoreGame.text = context.getString(
            R.string.live_event_score,
            model.competitorHome?.points ?: "0",
            (model.competitorAway?.points ?: "0"),
        )
    }

    private fun setTimeGame(data: LiveEventGameHeaderModel) {
        // Not in play shows phaseCaption. In play, tennis formats playingSet and getPlayingGame(),
        // and any other category shows currentSet.
        if (!data.isInPlay) {
            binding.timeGame.text = data.phaseCaption
        } else {
            if (data.sportCategory == EventHeaderType.TENNIS) {
                binding.timeGame.text =
                    context.getString(
                        R.string.tennis_live_event_game_score,
                        data.playingSet,
                        data.getPlayingGame()
                    )
            } else {
                binding.timeGame.text = data.currentSet
            }
        }
    }

    private fun setTitle(sportCategory: EventHeaderType): Int {
        // Any category other than TENNIS gets the volley title.
        return if (sportCategory == EventHeaderType.TENNIS) {
            R.string.empty_header_tennis
        } else {
            R.string.empty_header_volley
        }
    }

    private fun bindScoreAdapter(data: LiveEventGameHeaderModel) {
        // The adapter is attached only once, so each later bind only submits the new scores list.
        if (scoreAdapter == null) {
            scoreAdapter = getAdapterBinder(LiveEventTennisScoreBinder())
            binding.scoreDetailsRecyclerView.adapter = scoreAdapter
        }


        scoreAdapter?.submitList(data.scores)

    }

    private fun handleBallOccupancy(data: LiveEventGameHeaderModel?) {
        // A null model, competitor or flag counts as false. INVISIBLE keeps the marker's layout
        // space, so the names do not shift when the serve changes.
        binding.homeTennisBallOccupancy.visibility =
            if (data?.competitorHome?.hasBallOccupation == true) View.VISIBLE else View.INVISIBLE
        binding.awayTennisBallOccupancy.visibility =
            if (data?.competitorAway?.hasBallOccupation == true) View.VISIBLE else View.INVISIBLE
    }


    private fun setUpBallImageByType(sportCategory: EventHeaderType) {
        // One drawable, looked up by the enum constant's name, is set on both serve markers.
        val icon =
            ContextCompat.getDrawable(context, SharedSportBookRepository.getBallIcon(sportCategory.name))
        binding.homeTennisBallOccupancy.setImageDrawable(icon)
        binding.awayTennisBallOccupancy.setImageDrawable(icon)
    }

    override fun onCollapse(ratio: Float) {
        // Every wrapper receives the same ratio in the same call.
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
        imageViewHomeCollapsing.bindCollapsing(ratio)
        imageViewAwayCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        // Only the top bar shows the notification state.
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }
}
