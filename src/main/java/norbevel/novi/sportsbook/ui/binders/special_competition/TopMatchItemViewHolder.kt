/*
 * Binds one enriched pre-live match to a card view. The wrapper supplies sizing, padding, the
 * header image URL and the title, and its preLiveCompetitionModel supplies teams, flags, live
 * status, stream flag, market tags and odds. Odds are shown in one of two ways: a nested
 * RecyclerView fed by an adapter created once at construction, or a static odds view. The static
 * odds view's attach and detach calls follow the holder's own.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.special_competition.EnrichedPreLiveMatchModelItemWrapper
import norbevel.novi.sportsbook.databinding.HolderSpecialTopGameBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.models.wrappers.PreLiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.adapters.binders.PreLiveOddViewModelBinder
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.getTooltipView
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWidth
import norbevel.novi.sportsbook.utils.extensions.toggleView
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

/**
 * onItemViewClick receives the inner match item, not the wrapper, when the card root is tapped.
 */
class TopMatchItemViewHolder(
    private val binding: HolderSpecialTopGameBinding,
    private val onItemViewClick: (PreLiveMatchModelItem) -> Unit
) : BaseItemViewHolder<EnrichedPreLiveMatchModelItemWrapper>(binding.root){

    /**
     * Odds adapter, created in init and then reused by every later bind of this holder.
     */
    private var adapterBinder : AdapterBinder?=null

    init {
        adapterBinder = adapterBinder ?: getAdapterBinder(PreLiveOddViewModelBinder())
        if (binding.oddsRecycler.layoutManager == null) {
            binding.oddsRecycler.apply {
                val lm = LinearLayoutManager(itemView.context)
                layoutManager = lm
                lm.isMeasurementCacheEnabled = false
                layoutManager = lm
            }
        }
    }

    /**
     * Each view state is set on both branches because the holder is recycled; leaving one out
     * would keep values from a previously bound match.
     */
    override fun bind(data: EnrichedPreLiveMatchModelItemWrapper) {
        val item = data.preLiveCompetitionModel
        // A null width leaves the root's previous width in place; otherwise a width of 150, for
        // example, becomes 150f and goes through dpToPx before it is applied.
        data.width?.toFloat()?.let {
            binding.root.setWidth(it.dpToPx())
        }
        // The wrapper's margin values are applied as padding on the root, and each null side
        // becomes 0 px.
        binding.root.setPadding(
            data.marginStart?.dpToPx() ?: 0,
            data.marginTop?.dpToPx() ?: 0,
            data.marginEnd?.dpToPx() ?: 0,
            data.marginBottom?.dpToPx() ?: 0
        )
        binding.txtGameHome.text = item.teamHome
        binding.txtGameAway.text = item.teamAway
        binding.txtGameHome.visibility = item.teamHomeVisibility
        binding.txtGameAway.visibility = item.teamAwayVisibility
        binding.txtGameStatus.text = item.time
        binding.headerImage.load(
            data.getImageUrl(),
            R.drawable.ic_place_holder_transparent,
            R.drawable.ic_place_holder_transparent
        )
        // isLive is nullable, so null is handled like false and shows the scheduled time instead
        // of the live indicators.
        if (true == item.isLive){
            binding.txtGameStatus.visibility = View.GONE
            binding.clLive.visibility = View.VISIBLE
            binding.liveImg.visibility = View.VISIBLE
            binding.textViewGoLive.visibility = View.VISIBLE
        }else{
            binding.txtGameStatus.visibility = View.VISIBLE
            binding.clLive.visibility = View.GONE
            binding.liveImg.visibility = View.GONE
            binding.textViewGoLive.visibility = View.GONE
        }
        binding.imgGameStream.visibility =
            if (item.liveGameModel?.hasStream == true) View.VISIBLE else View.GONE
        // The listener captures this bind's item, so a recycled card reports the match it
        // currently shows.
        binding.root.setSafeOnClickListener {
            onItemViewClick.invoke(item)
        }
        binding.flagHome.load(item.teamHomeImage , R.drawable.ic_special_competition_team_place_holder ,R.drawable.ic_special_competition_team_empty_view_place_holder)
        // Flags are loaded even for a null or empty URL, but in that case the view is toggled off.
        binding.flagHome.toggleView(!item.teamHomeImage.isNullOrEmpty())
        binding.flagAway.load(item.teamAwayImage , R.drawable.ic_special_competition_team_place_holder, R.drawable.ic_special_competition_team_empty_view_place_holder)
        binding.flagAway.toggleView(!item.teamAwayImage.isNullOrEmpty())
        binding.titleHeader.text = data.getEventHeader()

        // The callback sets the extra elements and the header's end margin (20f or 0f) in both
        // cases, so a recycled card without a tag drops the spacing from an earlier tag.
        MatchMarketHelper.setMarketTag(
            item.marketTags,
            binding.gameRibbon
        ) { hasMarketTag ->
            if (hasMarketTag) {
                binding.extraElements.toggleView(true)
                binding.headerLayout.setMargins(null, null, 20f, null)
            } else {
                binding.extraElements.toggleView(false)
                binding.headerLayout.setMargins(null, null, 0f, null)
            }
        }

        // The third element of marketTags is used as a string resource id for the tooltip; when it
        // is null, tapping the ribbon shows nothing.
        clickOnRibbon(data.preLiveCompetitionModel.marketTags?.third)

        val betData = item.preLiveBetItemModel
        // When shouldRecyclerHandle is set, every bet item goes to the recycler; otherwise only
        // the first is drawn statically, and an empty or null list passes a null model and
        // caption.
        if (data.preLiveCompetitionModel.shouldRecyclerHandle) {
            handleBetItemWithRecycler(betData)
        } else {
            binding.staticOddsView.visibility = View.VISIBLE
            binding.oddsRecycler.visibility = View.GONE
            binding.staticOddsView.transformBets(betData?.firstOrNull()?.betItemModel,betData?.firstOrNull()?.noMarketCaption)
        }
    }

    /**
     * The adapter is attached on first use only, and each call hands it the latest list.
     */
    private fun handleBetItemWithRecycler(data: List<PreLiveBetItemWrapperModel>?) {
        binding.staticOddsView.visibility = View.GONE
        binding.oddsRecycler.visibility = View.VISIBLE
        if (binding.oddsRecycler.adapter ==  null) binding.oddsRecycler.adapter = adapterBinder
        adapterBinder?.submitList(data)
    }

    private fun clickOnRibbon(hintText: Int?) {
        binding.gameRibbon.setSafeOnClickListener {
            openTooltip(hintText)
        }
    }

    /**
     * Shows a non-animated tooltip above the ribbon, with no arrow and with a transparent overlay;
     * R.id.tooltip_txt_dummy names the text view inside the inflated content.
     */
    private fun openTooltip(hintText: Int?) {
        if (hintText == null) return

        SimpleTooltip.Builder(itemView.context)
            .anchorView(binding.gameRibbon)
            .gravity(Gravity.TOP)
            .animated(false)
            .margin(1f)
            .showArrow(false)
            .transparentOverlay(true)
            .contentView(
                itemView.context.getTooltipView(
                    itemView.context.resources.getString(hintText)
                ), R.id.tooltip_txt_dummy
            )
            .focusable(true)
            .build()
            .show()
    }

    /**
     * Forwarded unconditionally, so the static odds view follows attachment even while the
     * recycler path is in use.
     */
    override fun onAttach() {
        super.onAttach()
        binding.staticOddsView.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
        binding.staticOddsView.onDetach()
    }
}
