/*
 * Binds one casino category row: a header with icon, caption, game count and an optional "all"
 * link, a horizontal staggered grid of games, and two optional promo blocks (a theme banner and a
 * provider-of-the-week card). The holder is reused across binds, so the grid's adapter, layout
 * manager and pagination scroll listener are created on the first bind and only updated after
 * that. Each bind stores the model in dataLayoutModel, submits its games to the shared adapter and
 * rewrites every header and promo view. The pagination listener checks lastPageAction and
 * loadingAction before calling loadNext with the most recently bound model.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoCategoryLayoutHolderBinding
import norbevel.novi.sportsbook.models.AllClickType
import norbevel.novi.sportsbook.models.CasinoCategoryDataModel
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.LayoutModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView
import norbevel.novi.sportsbook.utils.listeners.StaggeredPaginationScrollListener

import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

/**
 * lastPageAction and loadingAction take Unit and answer the pagination questions; when loadNext is
 * null no pagination listener is ever attached.
 */
class LayoutCategoryViewHolder(
    val binding: CasinoCategoryLayoutHolderBinding,
    internal val lastPageAction: ((Unit) -> Boolean)?,
    internal val loadingAction: ((Unit) -> Boolean)?,
    internal val loadNext: ((LayoutModel) -> Unit)?,
    internal val onAllClick: (CasinoCategoryDataModel) -> Unit,
    internal val onGameClick: (GameDemoBottomSheetModel) -> Unit,
    private val onOfferClick: ((BannerActionsValues) -> Unit)?
) : BaseItemViewHolder<LayoutModel>(binding.root) {
    /**
     * Built on the first bind and kept for the holder's life, so later binds only submit new lists
     * to it.
     */
    private var adapterBinder: AdapterBinder? = null
    private var paginationScrollListener: StaggeredPaginationScrollListener? = null

    /**
     * Read by the pagination listener when it needs more items; replaced on each bind so a
     * recycled holder asks for the next page of the category it now shows.
     */
    internal var dataLayoutModel: LayoutModel? = null

    override fun bind(data: LayoutModel) {
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(
                CasinoGameBinder(onGameClick),
                GameModelThemeBinder(onGameClick),
                GameModelTrendingBinder(onGameClick),
                GameModelHotRightNowBinder(onGameClick),
                CasinoLoadingGameBinder(),
                CasinoTop10TreadingBinder(onGameClick),
                BingoGamesBinder(onGameClick),
                BingoOffersBinder(onOfferClick)
            )
        }

        dataLayoutModel = data

        binding.recyclerGames.apply {
            // A new manager is built on every bind, but it is only installed the first time; later
            // binds update the installed manager's row count. A null rowCount gives one row.
            val manager = StaggeredGridLayoutManager(data.rowCount ?: 1, StaggeredGridLayoutManager.HORIZONTAL)
            if (layoutManager == null) {
                layoutManager = manager
            } else {
                (layoutManager as? StaggeredGridLayoutManager)?.spanCount = data.rowCount ?: 1
            }

            // Created at most once per holder; it wraps the manager built during that bind, which
            // is the one installed above when the grid had no manager yet.
            if (paginationScrollListener == null && this@LayoutCategoryViewHolder.loadNext != null) {
                paginationScrollListener = object : StaggeredPaginationScrollListener(manager) {
                    override fun isLastPage(): Boolean {
                        // A missing callback counts as neither last page nor loading, so it never
                        // blocks loadMoreItems.
                        return lastPageAction?.invoke(Unit) ?: false
                    }

                    override fun isLoading(): Boolean {
                        return loadingAction?.invoke(Unit) ?: false
                    }

                    override fun loadMoreItems() {
                        dataLayoutModel?.let {
                            this@LayoutCategoryViewHolder.loadNext.invoke(it)
                        }
                    }
                }
                addOnScrollListener(paginationScrollListener!!)
            }

            // The adapter is attached only on the first bind; change animations are turned off so
            // resubmitted lists don't animate every changed row.
            if (null == adapter) {
                adapter = adapterBinder
                disableChangeAnimation()
            }
        }

        // Runs on every bind, so the shared adapter always shows this model's games.
        adapterBinder?.submitList(data.games)

        // A remote image wins; otherwise the local resource is used, and with neither set the row
        // falls back to ic_empty_button.
        if (data.getImageUrl() != null) {
            binding.imgLayout.loadSvg(data.getImageUrl())
        } else {
            binding.imgLayout.setBackgroundResource(data.image ?: R.drawable.ic_empty_button)
        }
        // Server caption first, then the local string resource, then the empty string resource.
        binding.categoryTextView.text = data.caption ?: context.getText(data.captionLocal ?: R.string.empty)
        binding.textNumberOfGames.text = data.gamesSize
        binding.categoryTextNext.text = context.getText(data.captionAll ?: R.string.empty)
        binding.nextLayout.visibility = if (data.hasNext) View.VISIBLE else View.GONE
        // The listener is set even when nextLayout is hidden, so it always points at the current
        // model.
        binding.nextLayout.setSafeOnClickListener {
            // The header link marks the logs model with ALL_BUTTON_CLICK before handing it on.
            onAllClick.invoke(data.casinoCategoryLogsDataModel.setAllClickType(AllClickType.ALL_BUTTON_CLICK))
        }
        handleTheme(data)
        handleProviderOfTheWeekLayout(data)
    }

    private fun handleTheme(data: LayoutModel) {

        // Without theme data the block is hidden and none of its images are loaded.
        if (data.themeLayout == null) {
            binding.themeLayout.visibility = View.GONE
            return
        }
        binding.themeLayout.visibility = View.VISIBLE
        // Missing theme images are passed as an empty string rather than skipped.
        binding.imageBackground.loadSvg(data.themeLayout?.imageLayoutBg ?: "")
        binding.imageBackgroundSecond.loadSvg(data.themeLayout?.imageLayoutMain ?: "")
        binding.icon.loadSvg(data.themeLayout?.imageLayoutIcon ?: "")
        binding.themeGameName.text = data.themeLayout?.themeLayoutCaption
        binding.themeLayout.setSafeOnClickListener {
            // Unlike the header link, this passes the logs model without setting an all-click
            // type.
            onAllClick.invoke(data.casinoCategoryLogsDataModel)
        }
    }

    private fun handleProviderOfTheWeekLayout(data: LayoutModel) {
        // Hidden and left untouched when the model has no provider-of-the-week data.
        if (null == data.providerOfTheWeekLayout) {
            binding.providerOfTheWeekLayout.root.toggleView(false)
            return
        }

        binding.providerOfTheWeekLayout.run {
            imageBackground.loadSvg(data.providerOfTheWeekLayout.bgImage)
            providerLogo.loadSvg(data.providerOfTheWeekLayout.providerLogo.orEmpty())
            gameBgImage.loadSvg(data.providerOfTheWeekLayout.gameImage)
            gameTitle.text = data.providerOfTheWeekLayout.caption
            favouriteLayout.toggleView(data.providerOfTheWeekLayout.isInFavourites)
            exclusiveLayoutView.exclusiveLayout.toggleView(data.providerOfTheWeekLayout.exclusiveContainerVisibility())
            exclusiveLayoutView.exclusiveTextTag.toggleView(data.providerOfTheWeekLayout.exclusiveTextTagVisibility())
            // Shown only after all of its fields and badges are filled in.
            root.toggleView(true)

            // Tapping the game area opens the game demo sheet, while a tap elsewhere on the card
            // goes to the category's "all" action.
            innerContainerGame.setSafeOnClickListener {
                onGameClick.invoke(data.providerOfTheWeekLayout.getGameDemoBottomSheetData())
            }

            root.setSafeOnClickListener {
                onAllClick.invoke(data.casinoCategoryLogsDataModel)
            }
        }

    }
}
