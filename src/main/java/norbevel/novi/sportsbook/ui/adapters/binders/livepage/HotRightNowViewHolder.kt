/*
 * Binds the "hot right now" section: a horizontal carousel of live games that pages one card at a
 * time, plus a row of sport icons that filter it. Both adapters and the carousel layout manager
 * are created on the first bind and reused, and every later bind only submits new lists and
 * restyles the header. Game taps go to gameAction, which is passed to each game binder. Icon taps
 * reset the carousel to its first page before calling hotRightNowFilterAction. Side padding and an
 * item decorator are applied once the carousel holds more than one game.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotRightNowBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowWrapper
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView
import norbevel.novi.sportsbook.utils.HotRightNowItemDecorator
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class HotRightNowViewHolder(
    val binding: HolderHotRightNowBinding,
    private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
    private val hotRightNowFilterAction: (String) -> Unit
) : BaseItemViewHolder<LiveHotRightNowWrapper>(binding.root) {

    private var adapterBinder: AdapterBinder? = null
    private var hotRightNowIconsAdapterBinder: AdapterBinder? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Non-null because it is assigned in init, before any bind.
     */
    private var snapHelper: PagerSnapHelper

    init {
        // Stops the carousel from dispatching nested scroll events to its scrolling parent.
        binding.hotRightNowRecycler.isNestedScrollingEnabled = false

        // Snaps to one card per fling; each time a fling target is computed, a layout is requested
        // before the normal paging logic runs.
        snapHelper = object : PagerSnapHelper() {
            override fun findTargetSnapPosition(
                layoutManager: RecyclerView.LayoutManager?,
                velocityX: Int,
                velocityY: Int
            ): Int {
                binding.hotRightNowRecycler.requestLayout()
                return super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            }
        }
        // Attached once here. A second snap helper on the same recycler would be rejected, because
        // a fling listener is already set.
        snapHelper.attachToRecyclerView(binding.hotRightNowRecycler)
    }

    override fun bind(data: LiveHotRightNowWrapper) {
        // One adapter holds three game binders, and each of them gets the same gameAction.
        if (adapterBinder == null) {
            adapterBinder =
                getAdapterBinder(
                    HotRightNowModelBinder(gameAction),
                    HotLiveGameExtraScoreBinder(gameAction),
                    HotLiveGameTennisBinder(gameAction)
                )
        }

        if (hotRightNowIconsAdapterBinder == null) {
            hotRightNowIconsAdapterBinder =
                getAdapterBinder(HotRightNowIconsBinder { sportName ->
                    with(binding) {
                        // The filtered list starts at its first card because the carousel is
                        // scrolled back to position 0 before the filter is requested.
                        hotRightNowRecycler.smoothScrollToPosition(0)
                        hotRightNowRecycler.requestLayout()
                        hotRightNowFilterAction(sportName)
                    }
                })
        }

        if (binding.hotRightNowRecycler.layoutManager == null) {
            binding.hotRightNowRecycler.apply {
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                layoutManager?.isMeasurementCacheEnabled = false
                layoutManager = layoutManager

            }
        }

        with(itemView) {
            if (binding.hotRightNowRecycler.adapter == null) {
                binding.hotRightNowRecycler.adapter = adapterBinder
            }

            // The icons list gets its adapter and layout manager together on the first bind;
            // stackFromEnd anchors the icons to the end of the row when they do not fill it.
            if (binding.hotRightNowIconsRecycler.adapter == null) {
                binding.hotRightNowIconsRecycler.adapter = hotRightNowIconsAdapterBinder
                val linearLayoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                linearLayoutManager.stackFromEnd = true
                binding.hotRightNowIconsRecycler.layoutManager = linearLayoutManager
            }
        }

        adapterBinder?.submitList(data.hotRightNow)

        hotRightNowIconsAdapterBinder?.submitList(data.iconsList)

        // Runs after the list is submitted, so the item count seen at this point decides the
        // layout. The non-null assertion relies on the adapter being created at the top of bind.
        setRecyclerChildrenLayout(binding.hotRightNowRecycler, adapterBinder!!)

        with(binding) {
            // backgroundColor is a color resource here and is used for both the title bar and the
            // carousel.
            topMatchLayout.setBackgroundColor(ContextCompat.getColor(context, data.backgroundColor))
            hotRightNowRecycler.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    data.backgroundColor
                )
            )
            topMachTxt.text = context.getText(data.titleText)
            topMachTxt.setTextColor(ContextCompat.getColor(context, data.titleTextColor))
            topMatchIndicator.setImageResource(data.icon)

            hotRightNowIconsRecycler.visibility = data.sowSportsIcons
        }
    }

    /**
     * With more than one item, the carousel gets side padding and one HotRightNowItemDecorator.
     * With one item or none, the padding and decoration are left as they were.
     */
    private fun setRecyclerChildrenLayout(
        recycler: NoviRecyclerView,
        adapter: AdapterBinder,
    ) {
        // The padding dimension is truncated to whole pixels, while the negative space stays a
        // float for the decorator.
        val mPaddingSide = context.applicationContext.resources.getDimension(R.dimen.top_games_rv_padding).toInt()
        val mNegativeSpace = context.applicationContext.resources.getDimension(R.dimen.space_minimum)

        if (adapter.itemCount > 1) {
            recycler.setPadding(
                mPaddingSide, 0,
                mPaddingSide, 0
            )
            // Any earlier decorator of this type is removed first, so repeated binds keep a single
            // one.
            for (i in recycler.itemDecorationCount - 1 downTo 0) {
                if (recycler.getItemDecorationAt(i) is HotRightNowItemDecorator) recycler.removeItemDecorationAt(i)
            }
            recycler.addItemDecoration(HotRightNowItemDecorator(mPaddingSide, mNegativeSpace))
            // Lets cards draw into the padding so that neighbouring pages show at the sides.
            recycler.clipToPadding = false
        }
    }
}
