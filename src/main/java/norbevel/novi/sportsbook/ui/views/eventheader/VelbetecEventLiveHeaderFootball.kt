/*
 * Renders the live header for a football event from a LiveEventFootballHeaderModel, covering team
 * names, score, cards, corners, expected goals, badges, the half and full time score line, and
 * penalties. bind is the only entry point: it hands parts of the model to nested bindings and
 * helper extensions, and wires badge taps to the openStats callback. onCollapse sends one collapse
 * ratio to a set of CollapsingToolbarView wrappers, each created on first use for one collapsible
 * child. When the context is a LifecycleOwner, the view watches that lifecycle so the game timer
 * stops on pause and destroy.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.app_hint.conformer.HintConformer
import norbevel.novi.app_hint.conformer.ToolTipsSysname
import norbevel.novi.app_hint.tooltip.HintToolTipData
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveDetailsInfoBinding
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderFootballBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.LiveEventFootballHeaderModel
import norbevel.novi.sportsbook.models.PenaltyInfo
import norbevel.novi.sportsbook.models.away
import norbevel.novi.sportsbook.models.corners
import norbevel.novi.sportsbook.models.home
import norbevel.novi.sportsbook.models.redCards
import norbevel.novi.sportsbook.models.redCardsVisibility
import norbevel.novi.sportsbook.models.yellowCards
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventFootballPenaltiesBinder
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

class VelbetecEventLiveHeaderFootball @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseEventHeader(
    context,
    attrs,
    defStyleAttr,
),
    BaseEventHeaderBindConformer<LiveEventFootballHeaderModel>,
    LifecycleObserver {
    /**
     * Passing true for attachToParent adds the inflated layout as a child of this view, so the
     * binding's views are live as soon as construction ends.
     */
    private val binding: ViewEventLiveHeaderFootballBinding = ViewEventLiveHeaderFootballBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The getter reads through binding on every access, so it always returns the home side's
     * included details layout.
     */
    private val homeDetailsBinding: ViewEventLiveDetailsInfoBinding
        get() = with(binding) {
            homeDetailsInfo
        }

    private val awayDetailsBinding: ViewEventLiveDetailsInfoBinding
        get() = with(binding) {
            awayDetailsInfo
        }

    /**
     * Each wrapper is created lazily, on its first access, which is the first onCollapse call;
     * until then no wrapper exists.
     */
    private val leagueTitleCollapsing by lazy {
        CollapsingToolbarView(binding.viewEventLiveHeaderTop.root)
    }

    private val halfTimeScoreCollapsing by lazy {
        CollapsingToolbarView(binding.textHalfTimeScoreContainer)
    }

    private val homeDetailsCollapsing by lazy {
        CollapsingToolbarView(binding.homeDetailsInfoContainer)
    }

    private val awayDetailsCollapsing by lazy {
        CollapsingToolbarView(binding.awayDetailsInfoContainer)
    }

    private val imageViewHomeCollapsing by lazy {
        CollapsingToolbarView(binding.imageBadgeHome)
    }

    private val imageViewAwayCollapsing by lazy {
        CollapsingToolbarView(binding.imageBadgeAway)
    }

    private val tooltipLayoutCollapsing by lazy {
        CollapsingToolbarView(binding.tooltipLayout.root)
    }
    private val imageSpecialStatsHomeCollapsing by lazy {
        CollapsingToolbarView(binding.imageSpecialStatsHome)
    }
    private val imageSpecialStatsAwayCollapsing by lazy {
        CollapsingToolbarView(binding.imageSpecialStatsAway)
    }

    /**
     * The safe cast means a context that is not a LifecycleOwner adds no observer, and the timer
     * then is not stopped by onPause or onDestroy.
     */
    init {
        // Stop the game timer together with the hosting lifecycle
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun bind(
        model: LiveEventFootballHeaderModel?,
        onClick : (Unit) -> Unit,
        notificationPermissionConformer: PermissionsDelegateConformer?,
        openStats:((DataNeedItForSpecialUiBottomSheet)->Unit)?
    ) {
        // A null model returns early and leaves whatever the previous bind displayed.
        model ?: return
        with(model) {
            homeDetailsBinding.bind(homeAwayCardsAndCorners?.home)
            awayDetailsBinding.bind(homeAwayCardsAndCorners?.away)
            homeDetailsBinding.expectedGoalsBind(expectedGoalsTitleHardCoded, expectedHomeGoals, expectedGoalsVisibility )
            awayDetailsBinding.expectedGoalsBind(expectedGoalsTitleHardCoded, expectedAwayGoals, expectedGoalsVisibility )
            binding.tooltipLayout.bind(model)
            // The plain cast throws ClassCastException if the model does not also implement
            // IGameTimeTextViewModel.
            binding.timeGame.bind(model as IGameTimeTextViewModel)
            with(binding) {
                with(viewEventLiveHeaderTop){
                    bind(
                        model = model,
                        notificationPermissionConformer = notificationPermissionConformer,
                        emptyTitle = R.string.empty_header,
                        onClick
                    )
                    // These margins are reapplied on every bind, after the top view has bound its
                    // own content.
                    notificationsImageContainer.setMargins(
                        top = 4f,
                        end = 14f,
                        bottom = 4f,
                        start = 0f
                    )
                }
                txtGameHome.text = homeAwayNames?.home
                txtGameAway.text = homeAwayNames?.away
                txtScoreGame.text = context.getString(
                    R.string.live_event_score,
                    homeAwayLiveScores?.first,
                    homeAwayLiveScores?.second
                )
                // A side with no card data falls back to false, which hides that red card view.
                redCardsHome.toggleView(homeAwayCardsAndCorners?.home?.redCardsVisibility ?: false)
                redCardsAway.toggleView(homeAwayCardsAndCorners?.away?.redCardsVisibility ?: false)
                redCardsHome.text = homeAwayCardsAndCorners?.home?.redCards
                redCardsAway.text = homeAwayCardsAndCorners?.away?.redCards

                with(model) {
                    imageBadgeHome.load(homeBadgeUrl)
                    imageBadgeAway.load(awayBadgeUrl)
                    binding.imageBadgeHome.visibility = badgeVisibility
                    binding.imageBadgeAway.visibility = badgeVisibility
                    binding.imageSpecialStatsAway.visibility = specialStatsAwayIconVisibility
                    binding.imageSpecialStatsHome.visibility = specialStatsHomeIconVisibility
                    // The listener captures this bind's model, and each bind replaces it. It opens
                    // stats only while the home clickable flag is true, and gives
                    // R.id.preLiveEventFragment as the positional last argument.
                    binding.imageBadgeHome.setSafeOnClickListener {
                        if(specialStatsHomeIconIsClickable){
                            openStats?.invoke(DataNeedItForSpecialUiBottomSheet(
                                teamId = homeTeamId,
                                competitionHistoryBetContextId = this.competitionHistoryBetContextId,
                                badgeUrl = homeBadgeUrl,
                                teamCaption = homeAwayNames?.home,
                                R.id.preLiveEventFragment
                            ))
                        }
                    }
                    binding.imageBadgeAway.setSafeOnClickListener {
                            if(specialStatsAwayIconIsClickable){
                            openStats?.invoke(DataNeedItForSpecialUiBottomSheet(
                                teamId = awayTeamId,
                                competitionHistoryBetContextId = this.competitionHistoryBetContextId,
                                badgeUrl = awayBadgeUrl,
                                teamCaption = homeAwayNames?.away,
                                R.id.preLiveEventFragment
                                ))
                            }
                    }
                }

                // A missing score part becomes Pair(null, ""), so its label is skipped below. For
                // example, a half time pair (label, "1:0") and a full time pair (label, "2:1")
                // produce "<half label> 1:0/<full label> 2:1". Full time alone produces "/<full
                // label> 2:1", and neither produces an empty string.
                val (halfTime, score) = extraInfoScore?.halfTimeScore ?: Pair(null,"")
                val (fullTime, scoreFulTime) = extraInfoScore?.fullTimeScore ?: Pair(null,"")

                var concat = ""
                halfTime?.let { text ->
                    concat += "${context.getString(text)} $score"
                }

                fullTime?.let { fullTimeText ->
                    concat += "/${context.getString(fullTimeText)} $scoreFulTime"
                }

                textHalfTimeScore.text = concat
                textHalfTimeScore.visibility = extraInfoScoreVisibility
                // The penalties list is hidden whenever the model has no penalty info, but
                // bindScoreAdapter still runs so the adapter gets the list, which may be null.
                recyclerPenalties.isVisible = penalty != null
                bindScoreAdapter(penalty)

                // The tooltip request is repeated on every bind in which the home stats flag is
                // set.
                if(model.specialStatsHomeIconIsClickable){
                    showHint(hintConformer)
                }
            }
        }
    }

    /**
     * Builds one tooltip entry with a title string and an empty body, anchors it below
     * imageSpecialStatsHome, and runs the returned action under the Live sysname.
     */
    private fun showHint(hintConformer: HintConformer){
        hintConformer.createTooltip(
            context,
            binding.imageSpecialStatsHome,
            listOf(
                HintToolTipData(
                    context.getString(R.string.toolTipLivePreLIveTitle),
                    context.getString(R.string.empty),
                    null,
                    null
                )
            ),
            gravity = Gravity.BOTTOM
        )
            .invoke(ToolTipsSysname.Live)
    }

    /**
     * The Triple holds one side's card and corner values, read through the yellowCards and corners
     * extension properties. Its red card value is handled directly in bind, and a null Triple
     * clears both texts.
     */
    private fun ViewEventLiveDetailsInfoBinding.bind(model: Triple<String, String, String>?) {
        with(this) {
            yellowCards.text = model?.yellowCards
            corners.text = model?.corners
        }
    }

    /**
     * Sets the title from a string resource and the value text, then shows or hides the whole
     * expected goals row according to visibility.
     */
    private fun ViewEventLiveDetailsInfoBinding.expectedGoalsBind(
        xGoalTitle: Int,
        xGoal: String?,
        visibility: Boolean
    ){
        this.xGoals.text = context.getString(xGoalTitle)
        this.xGoalsValue.text = xGoal
        this.xGoalsLayout.toggleView(visibility)
    }


    /**
     * The adapter is created on the first call and reused afterwards, so later binds only submit a
     * new list instead of replacing the adapter.
     */
    private fun bindScoreAdapter(data: PenaltyInfo?) {
        with(binding) {
            if (recyclerPenalties.adapter == null) {
                recyclerPenalties.adapter = getAdapterBinder(LiveEventFootballPenaltiesBinder())
            }

            (recyclerPenalties.adapter as? AdapterBinder)?.submitList(data?.penalties)
        }
    }

    /**
     * Stops the game timer when the hosting lifecycle pauses. Nothing in this class restarts it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        binding.timeGame.stop()
    }

    /**
     * Stops the timer again on destroy, so it is stopped even if the pause event did not stop it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        binding.timeGame.stop()
    }

    /**
     * Every collapsible child gets the same ratio, so they all move together. The first call also
     * creates each lazy wrapper.
     */
    override fun onCollapse(ratio: Float) {
        halfTimeScoreCollapsing.bindCollapsing(ratio)
        homeDetailsCollapsing.bindCollapsing(ratio)
        awayDetailsCollapsing.bindCollapsing(ratio)
        leagueTitleCollapsing.bindCollapsing(ratio)
        imageViewHomeCollapsing.bindCollapsing(ratio)
        imageViewAwayCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
        imageSpecialStatsHomeCollapsing.bindCollapsing(ratio)
        imageSpecialStatsAwayCollapsing.bindCollapsing(ratio)
    }

    /**
     * The notification indicator lives in the top header view, so the flag is passed straight to
     * it.
     */
    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }
}
