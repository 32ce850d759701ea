/*
 * A header view for a live table tennis event inflates its own layout, and bind copies one model
 * into the subviews: top bar, tooltip, player names, per-set scores, current points, serve marker,
 * phase caption and badges. A score adapter is created on the first bind and reused after that.
 * onCollapse passes a single ratio to three collapsing wrappers. Those wrappers are created
 * lazily, so the inflated binding already exists when they are built.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderTableTennisBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.LiveEventTableTennisHeaderModel
import norbevel.novi.sportsbook.models.away
import norbevel.novi.sportsbook.models.home
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventTennisScoreBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load

class VelbetecEventLiveHeaderTableTennis @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseEventHeader(context, attrs, defStyleAttr), BaseEventHeaderBindConformer<LiveEventTableTennisHeaderModel> {

    /**
     * Inflating with attachToParent set to true makes the layout's views children of this header,
     * so no separate addView call is needed.
     */
    private val binding: ViewEventLiveHeaderTableTennisBinding =
        ViewEventLiveHeaderTableTennisBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Built on first access, which happens in onCollapse.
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


    /**
     * Null until the first non-null bind, and then kept, so later binds reuse the RecyclerView's
     * existing adapter.
     */
    private var scoreAdapter: AdapterBinder? = null

    override fun bind(
            model: LiveEventTableTennisHeaderModel?,
            onClick: (Unit) -> Unit,
            notificationPermissionConformer: PermissionsDelegateConformer?,
            openStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit)?,
    ) {

        // A null model returns early and leaves whatever was bound before on screen.
        if (model == null) return

        binding.tooltipLayout.bind(model)

        binding.viewEventLiveHeaderTop.bind(
                model,
                notificationPermissionConformer,
                R.string.empty_header_table_tennis,
                onClick
        )

        setCompetitorsNames(model)
        bindScoreAdapter(model)
        setCurrentScore(model)
        setServeVisibility(model)
        binding.timeGame.text = model.phaseCaption
        binding.imageBadgeHome.load(model.homeBadgeUrl)
        binding.imageBadgeAway.load(model.awayBadgeUrl)
        // One model field controls the visibility of both badges, so they are always shown or
        // hidden together.
        binding.imageBadgeHome.visibility = model.badgeVisibility
        binding.imageBadgeAway.visibility = model.badgeVisibility

    }

    private fun setServeVisibility(model: LiveEventTableTennisHeaderModel){
        // homeServes is a nullable Boolean: true shows only the home ball, false shows only the
        // away ball, and null hides both.
        when(model.homeServes){
                true->{
                    binding.homeTennisBallOccupancy.visibility = View.VISIBLE
                    binding.awayTennisBallOccupancy.visibility = View.GONE
                }
                false->{
                binding.homeTennisBallOccupancy.visibility = View.GONE
                binding.awayTennisBallOccupancy.visibility = View.VISIBLE
                }
                null-> {
                    binding.homeTennisBallOccupancy.visibility = View.GONE
                    binding.awayTennisBallOccupancy.visibility = View.GONE

                }
        }
    }

    private fun bindScoreAdapter(editedModel: LiveEventTableTennisHeaderModel) {

        // The adapter is created and attached only once; each later call just submits a new list.
        if (scoreAdapter == null) {
            scoreAdapter = getAdapterBinder(LiveEventTennisScoreBinder())
            binding.scoreDetailsRecyclerView.adapter = scoreAdapter
        }

        // When scores is null, null is submitted; otherwise a list built by toList is passed.
        scoreAdapter?.submitList(editedModel.scores?.toList())
    }

    private fun setCurrentScore(editedModel: LiveEventTableTennisHeaderModel) {
        // A missing competitor or missing points falls back to "0". For example, home points 5
        // with no away competitor fills the format with "5" and "0".
        binding.txtScoreGame.text =
                context.getString(
                        R.string.live_event_score,
                        editedModel.competitorHome?.points ?: "0",
                        editedModel.competitorAway?.points ?: "0"
                )
    }

    /**
     * All three wrappers get the same ratio, so they collapse in step.
     */
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }

    private fun setCompetitorsNames(editedModel: LiveEventTableTennisHeaderModel) {
        // When homeAwayNames is null, both name fields are set to null and cleared.
        binding.txtCompetitorHomeTableTennis.text = editedModel.homeAwayNames?.home
        binding.txtCompetitorAwayTableTennis.text = editedModel.homeAwayNames?.away
    }


}
