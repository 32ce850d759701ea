/*
 * Binds one pre-live match row: team names, start time or live badge, stream and keroId icons,
 * tennis court surface, market ribbon with its tooltip, league flag and odds. The constructor
 * prepares the odds recycler's layout manager and a PreLiveOddViewModelBinder-based AdapterBinder
 * once per holder, so bind can run again on recycled views. For each item, bind either feeds the
 * whole list of bet wrappers to that adapter or renders only the first wrapper in the static odds
 * view. onAttach and onDetach pass the holder's lifecycle on to the static odds view after the
 * base class handling.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGameLightRedsignBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.models.wrappers.PreLiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.adapters.binders.PreLiveOddViewModelBinder
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.getTooltipView
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

class PreLiveMatchViewHolder(
    private val binding: HolderGameLightRedsignBinding,
    private val onItemViewClick: (PreLiveMatchModelItem) -> Unit
) : BaseItemViewHolder<PreLiveMatchModelItem>(
    binding.root
) {
    /**
     * Odds adapter created in init; it is attached to oddsRecycler only the first time the
     * recycler path runs.
     */
    private var adapterBinder: AdapterBinder? = null

    init {
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(PreLiveOddViewModelBinder())
        }
        // A layout manager is installed only when the recycler has none, with measurement caching
        // turned off on it.
        if (binding.gameLightRedesign.oddsRecycler.layoutManager == null) {
            binding.gameLightRedesign.oddsRecycler.apply {
                this.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
                layoutManager?.isMeasurementCacheEnabled = false
                layoutManager = layoutManager
            }
        }
    }

    override fun bind(data: PreLiveMatchModelItem) {
        binding.gameLightRedesign.apply {
            txtGameHome.text = data.teamHome
            txtGameAway.text = data.teamAway
            txtGameHome.visibility = data.teamHomeVisibility
            txtGameAway.visibility = data.teamAwayVisibility
            txtGameStatus.text = data.time
            // isLive is a nullable Boolean, so only true shows the live badge group and hides the
            // time text, while false or null shows the time. Both branches set every view, so a
            // recycled row never keeps the previous match's state.
            if (data.isLive != false && data.isLive != null) {
                txtGameStatus.visibility = View.GONE
                clLive.visibility = View.VISIBLE
                liveImg.visibility = View.VISIBLE
                textViewGoLive.visibility = View.VISIBLE
            } else {
                txtGameStatus.visibility = View.VISIBLE
                clLive.visibility = View.GONE
                liveImg.visibility = View.GONE
                textViewGoLive.visibility = View.GONE
            }
            // The last match of a league gets a 16f bottom margin, and every other row gets 1f.
            binding.gameLightCnt.setMargins(bottom = if (data.isLastGameOfLeague) 16f else 1f)
            imgGameStream.visibility =
                if (data.liveGameModel?.hasStream == true) View.VISIBLE
                else View.GONE
            imgKeroGames.visibility =
                if (data.liveGameModel?.keroId != null) View.VISIBLE
                else View.GONE
            // The surface icon is shown only when a drawable id is present, and setImageResource
            // runs only in that case.
            binding.gameLightRedesign.tennisCourtSurface.apply {
                toggleView(data.courtSurfaceForTennis != null)
                data.courtSurfaceForTennis?.let {
                    setImageResource(it)
                }
            }
            val marketTags = data.marketTags
            MatchMarketHelper.setMarketTag(marketTags, binding.gameLightRedesign.gameRibbon)

            binding.root.setSafeOnClickListener {
                onItemViewClick.invoke(data)
            }
            // The third element of marketTags is used as a string resource id for the tooltip; if
            // the triple or that element is null, tapping the ribbon does nothing.
            clickOnRibbon(marketTags?.third)
            // handleLeagueFlag only builds a lambda, which is invoked here right away with this
            // item.
            handleLeagueFlag().invoke(data)
            val preLiveBetItemModel = data.preLiveBetItemModel
            // The recycler path shows the whole wrapper list. The static path passes only the
            // first wrapper's betItemModel and noMarketCaption, and both are null when the list is
            // null or empty.
            if (data.shouldRecyclerHandle) {
                handleBetItemWithRecycler(preLiveBetItemModel)
            } else {
                staticOddsView.visibility = View.VISIBLE
                oddsRecycler.visibility = View.GONE

                staticOddsView.transformBets(
                    preLiveBetItemModel?.firstOrNull()?.betItemModel,
                    preLiveBetItemModel?.firstOrNull()?.noMarketCaption)
            }
        }
    }

    /**
     * Swaps visibility to the recycler, sets the adapter only on first use, then submits the list,
     * which may be null.
     */
    private fun handleBetItemWithRecycler(data: List<PreLiveBetItemWrapperModel>?) {
        binding.gameLightRedesign.staticOddsView.visibility = View.GONE
        binding.gameLightRedesign.oddsRecycler.visibility = View.VISIBLE
        if (binding.gameLightRedesign.oddsRecycler.adapter == null) {
            binding.gameLightRedesign.oddsRecycler.adapter = adapterBinder
        }
        adapterBinder?.submitList(data)
    }

    private fun clickOnRibbon(hintText: Int?) {
        binding.gameLightRedesign.gameRibbon.setSafeOnClickListener {
            openTooltip(hintText)
        }
    }

    /**
     * There are three cases. With an icon, the container is shown, the flag loads from
     * imageFlagUrl with ic_no_flag as both fallback drawables, and the league text is set. Without
     * an icon but with a league name, only the text is set. With neither, the container is hidden.
     */
    private fun handleLeagueFlag(): (PreLiveMatchModelItem?) -> Unit = {
        if (it?.icon != null) {
            binding.gameLightRedesign.leagueFlag.visibility = View.VISIBLE
            it.imageFlagUrl?.let { flagUrl ->
                binding.gameLightRedesign.flag.load(
                    flagUrl,
                    R.drawable.ic_no_flag,
                    R.drawable.ic_no_flag
                )

            }
            binding.gameLightRedesign.league.text = it.league
        } else {
            if (it?.league == null) {
                binding.gameLightRedesign.leagueFlag.visibility = View.GONE
            } else {
                binding.gameLightRedesign.leagueFlag.visibility = View.VISIBLE
                binding.gameLightRedesign.league.text = it.league
            }

        }
    }

    /**
     * Hides the ribbon when marketTags is null; otherwise it shows the ribbon and sets its market
     * type image from the tags.
     */
    private fun showZeroOdds(data: PreLiveMatchModelItem) {
        if (data.marketTags == null) binding.gameLightRedesign.gameRibbon.visibility = View.GONE
        else {
            binding.gameLightRedesign.gameRibbon.visibility = View.VISIBLE
            binding.gameLightRedesign.gameRibbon.setMarketTypeImage(data.marketTags ?: return)
        }
    }

    /**
     * A new non-animated, arrowless tooltip is built on every tap. It sits above the ribbon with a
     * transparent overlay, and its content view holds the resolved string in the view with id
     * tooltip_txt_dummy.
     */
    private fun openTooltip(hintText: Int?) {
        if(hintText == null) return
        val tooltip = SimpleTooltip.Builder(itemView.context)
            .anchorView(binding.gameLightRedesign.gameRibbon)
            .gravity(Gravity.TOP)
            .animated(false)
            .margin(1f)
            .showArrow(false)
            .transparentOverlay(true)
            .contentView(
                itemView.context.getTooltipView(itemView.context.resources.getString(hintText)),
                R.id.tooltip_txt_dummy
            )
            .focusable(true)
            .build()
        tooltip.show()
    }

    override fun onAttach() {
        super.onAttach()
        binding.gameLightRedesign.staticOddsView.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
        binding.gameLightRedesign.staticOddsView.onDetach()
    }
}
