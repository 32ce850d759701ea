/*
 * Renders the live basketball event header: bind takes a LiveEventBasketHeaderModel and pushes
 * team names, score, badges, ball possession, bonus markers, foul lists and period scores into the
 * inflated view binding. The foul adapters and the period-score adapter are created on first bind
 * and reused afterwards, so later binds only submit new lists. The game clock in timeGame is
 * stopped before each rebind, and again when the hosting lifecycle pauses or is destroyed, but
 * only if the view's context is a LifecycleOwner. onCollapse passes the collapse ratio to lazily
 * built CollapsingToolbarView wrappers around the top bar, period scores, badges and tooltip.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderBasketBinding
import norbevel.novi.sportsbook.models.BasketballFoulsModel
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.LiveEventBasketHeaderModel
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.BasketballFoulsBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventTennisScoreBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.toggleView
import novi.norbevel.library.sportsbook.external.models.BallPosition

class VelbetecEventLiveHeaderBasket : BaseEventHeader,
    BaseEventHeaderBindConformer<LiveEventBasketHeaderModel>, LifecycleObserver {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The adapters are kept in fields, not only on the recyclers, so the same instance survives
     * between binds; each is built on the first matching setHomeFouls or setAwayFouls call.
     */
    private var homeFoulsAdapter: AdapterBinder? = null
    private var awayFoulsAdapter: AdapterBinder? = null

    /**
     * Inflated with attachToRoot true during construction, so every child view exists before any
     * bind, collapse or lifecycle callback touches it.
     */
    internal val binding: ViewEventLiveHeaderBasketBinding =
        ViewEventLiveHeaderBasketBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(
        model: LiveEventBasketHeaderModel?,
        onClick: (Unit) -> Unit,
        notificationPermissionConformer: PermissionsDelegateConformer?,
        openStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit)?
    ) {
        // A null model returns before any view is touched, so the header keeps whatever the
        // previous bind showed.
        model ?: return

        binding.tooltipLayout.bind(model)
        binding.viewEventLiveHeaderTop.bind(
            model,
            notificationPermissionConformer,
            R.string.empty_header_basket,
            onClick
        )

        binding.txtTeamHome.text = model.homeAwayNames?.first
        binding.txtTeamAway.text = model.homeAwayNames?.second

        // stop the running countdown before binding the new event
        binding.timeGame.stop()
        binding.timeGame.bind(model)

        binding.txtScoreGame.text =
            context.getString(
                R.string.live_event_score,
                model.homeAwayLiveScores?.first,
                model.homeAwayLiveScores?.second
            )

        bindScoreAdapter(model)

        binding.imageBadgeHome.load(model.homeBadgeUrl)
        binding.imageBadgeAway.load(model.awayBadgeUrl)
        // Both badges share the one visibility value from the model, so they are shown or hidden
        // together.
        binding.imageBadgeHome.visibility = model.badgeVisibility
        binding.imageBadgeAway.visibility = model.badgeVisibility

        handleBallPossession(model)

        // The flags are nullable; only an explicit true shows a bonus marker, and null hides it
        // just as false does.
        binding.homeFoulsBonus.toggleView((model.homeIsBonus == true))
        binding.awayFoulsBonus.toggleView(model.awayIsBonus == true)

        setHomeFouls(model.homeFoulsList)
        setAwayFouls(model.awayFoulsList)

        binding.homeFoulsRecycler.toggleView(model.isFoulListsEnabled)
        binding.awayFoulsRecycler.toggleView(model.isFoulListsEnabled)
    }

    private fun setHomeFouls(data: List<BasketballFoulsModel>?) {
        if (homeFoulsAdapter == null) {
            homeFoulsAdapter = getAdapterBinder(
                BasketballFoulsBinder()
            )
        }
        // The field and the recycler's adapter are checked separately: if the recycler has no
        // adapter, the stored one is attached again instead of a new one being built.
        if (binding.homeFoulsRecycler.adapter == null)
            binding.homeFoulsRecycler.adapter = homeFoulsAdapter

        homeFoulsAdapter?.submitList(data)
    }

    private fun setAwayFouls(data: List<BasketballFoulsModel>?) {
        if (awayFoulsAdapter == null) {
            awayFoulsAdapter = getAdapterBinder(
                BasketballFoulsBinder()
            )
        }
        if (binding.awayFoulsRecycler.adapter == null)
            binding.awayFoulsRecycler.adapter = awayFoulsAdapter

        awayFoulsAdapter?.submitList(data)
    }

    private fun handleBallPossession(data: LiveEventBasketHeaderModel?) {
        // Each indicator matches one side only, so any other value, including a null model or null
        // possession, hides both.
        binding.homeBallPossession.visibility =
            if (data?.ballPossession == BallPosition.HOME) View.VISIBLE else View.GONE
        binding.awayBallPossession.visibility =
            if (data?.ballPossession == BallPosition.AWAY) View.VISIBLE else View.GONE
    }

    private fun bindScoreAdapter(data: LiveEventBasketHeaderModel) {
        if (binding.scoreDetailsInfoRecyclerView.adapter == null) {
            binding.scoreDetailsInfoRecyclerView.adapter =
                getAdapterBinder(LiveEventTennisScoreBinder())
        }

        (binding.scoreDetailsInfoRecyclerView.adapter as? AdapterBinder)?.submitList(data.quartersInfo)
    }

    /**
     * The same ratio goes to all five wrappers, and the first call here is what constructs them
     * through lazy.
     */
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
        imageViewHomeCollapsing.bindCollapsing(ratio)
        imageViewAwayCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    /**
     * Deferred until the first onCollapse, when the top bar root view exists.
     */
    private val leagueTitleCollapsing by lazy {
        CollapsingToolbarView(binding.viewEventLiveHeaderTop.root)
    }

    private val scoreInfoCollapsing by lazy {
        CollapsingToolbarView(binding.scoreDetailsInfoRecyclerView)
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

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        // Notification state is held by the top bar view; this header only forwards the flag.
        with(binding.viewEventLiveHeaderTop) {
            setHasActiveNotifications(hasActiveNotifications)
        }
    }

    /**
     * Stops the clock while the host is paused; nothing in this class starts it again except a
     * later bind call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        binding.timeGame.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        binding.timeGame.stop()
    }

    /**
     * Registers for the pause and destroy callbacks above; when the context is not a
     * LifecycleOwner nothing is registered, and the clock is stopped only at the start of bind.
     */
    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }
}
