/*
 * Runs an auto-advancing headline carousel: a horizontal paged list of headlines above a one-row
 * grid of pointer bars that marks the current headline. The wrapper model's selectedPosition is
 * the shared state. Binding resets it to 0, while swipes (through the snap helper) and ticks of
 * TimerManager.timerCarousel move it. Each move reports the position through
 * pointerActionHeadLines, rebuilds the pointer list and resets the list paddings. The timer
 * subscription is opened on attach or resume and dropped on detach or pause.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.util.Log
import android.view.MotionEvent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.shared_module.utils.TimerManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderCarouselWrapperBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoHeadLinesPointerModel
import norbevel.novi.sportsbook.models.casino.models.CasinoHeadLinesWrapperModel
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView
import norbevel.novi.sportsbook.utils.HotRightNowItemDecorator
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

import rx.Subscription
import rx.schedulers.Schedulers

class CasinoHeadLinesWrapperViewHolder(
    val binding: HolderCarouselWrapperBinding,
    private val pointerActionHeadLines: (Int) -> Unit,
    private val casinoActionsConformer: (BannerActionsValues) -> Unit
) : BaseItemViewHolder<CasinoHeadLinesWrapperModel>(binding.root) {

    /**
     * Kept so the snap helper, the timer and updatePointer can read and change the selected
     * position outside bind.
     */
    private var model: CasinoHeadLinesWrapperModel? = null
    /**
     * Cached at bind for updatePointer, which builds one pointer entry per headline.
     */
    private var headLinesSize: Int = 0
    private var adapterBinder: AdapterBinder? = null
    private var adapterBinderPointer: AdapterBinder? = null

    /**
     * Stays non-null but unsubscribed after stopCarousel, which is what lets startCarousel open a
     * new subscription.
     */
    private var timerDisposable: Subscription? = null

    init {
        binding.recyclerHeadlines.isNestedScrollingEnabled = false
        object : PagerSnapHelper() {
            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
                // Runs on a fling. A RecyclerView.NO_POSITION result builds a pointer list with no
                // entry selected.
                val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                pointerActionHeadLines.invoke(position)
                updatePointer().invoke(position)
                model?.let { updateRecyclerPaddings(it) }
                return super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            }
        }.attachToRecyclerView(binding.recyclerHeadlines)

        binding.recyclerHeadlines.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> TimerManager.continueCarousel()
                MotionEvent.ACTION_MOVE -> TimerManager.continueCarousel()
            }
            // Returning false leaves the event unconsumed, so the list still scrolls and snaps.
            return@setOnTouchListener false
        }
    }

    override fun bind(data: CasinoHeadLinesWrapperModel) {
        model = data
        // Each bind starts the carousel back at the first headline.
        data.selectedPosition = 0
        headLinesSize = data.casinoHeadLines?.size ?: 0

        // The adapters are created once per holder and reused across later binds.
        if (adapterBinder == null) adapterBinder = getAdapterBinder(CasinoHeadLinesBinder(casinoActionsConformer))
        if (adapterBinderPointer == null) adapterBinderPointer = getAdapterBinder(CasinoHeadLinesPointerBinder())

        if (binding.recyclerHeadlines.layoutManager == null) {
            binding.recyclerHeadlines.apply {
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                layoutManager = layoutManager
            }
        }

        if (binding.recyclerHeadlinesPointer.layoutManager == null) {
            binding.recyclerHeadlinesPointer.apply {
                // With a null or empty list no layout manager is set. The span count equals the
                // headline count so all pointers share one row, and it stays fixed from the first
                // bind that had headlines.
                if (model?.casinoHeadLines != null
                    && model?.casinoHeadLines?.isEmpty() == false
                ) {
                    val spanCount = model?.casinoHeadLines?.size!!
                    val gridLayoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
                    layoutManager = gridLayoutManager
                }
            }
        }

        itemView.let {
            if (binding.recyclerHeadlines.adapter == null) {
                binding.recyclerHeadlines.adapter = adapterBinder
            }

            adapterBinder?.submitList(data.casinoHeadLines)
            binding.recyclerHeadlines.smoothScrollToPosition(data.selectedPosition ?: 0)

            if (binding.recyclerHeadlinesPointer.adapter == null) {
                binding.recyclerHeadlinesPointer.apply {
                    adapter = adapterBinderPointer
                    // Pointer entries are submitted here only when the adapter is first attached;
                    // later changes come from the snap helper and the timer.
                    data.selectedPosition?.let(updatePointer())
                }
            }

            updateRecyclerPaddings(data)
        }

    }


    fun updateRecyclerPaddings(data: CasinoHeadLinesWrapperModel) {
        val padding = context.applicationContext.resources.getDimension(R.dimen.top_games_rv_padding).toInt()
        // End padding drops to 0 when the selected headline is marked last. For example, with
        // three headlines, position 2 and isLastItem set, the paddings are (p, 0, 0, 0).
        val paddingEnd = if (data.casinoHeadLines?.getOrNull(data.selectedPosition ?: 0)?.isLastItem == true) 0 else padding
        binding.recyclerHeadlines.setPadding(padding, 0, paddingEnd, 0)
    }

    /**
     * Returns a callback that marks the given position as selected. For three headlines and
     * position 1, it submits pointers (false, true, false) and stores 1 as selectedPosition.
     */
    private fun updatePointer(): (Int) -> Unit = { headLinePosition ->
        val list = List(headLinesSize) { CasinoHeadLinesPointerModel(it == headLinePosition) }
        model?.selectedPosition = headLinePosition
        Log.d("HEADLINES_POINTER", headLinePosition.toString())
        adapterBinderPointer?.submitList(list)
    }

    @Suppress("unused")
    private fun setRecyclerChildrenLayout(recycler: NoviRecyclerView, adapter: AdapterBinder) {
        val padding = context.applicationContext.resources.getDimension(R.dimen.top_games_rv_padding).toInt()
        val space = context.applicationContext.resources.getDimension(R.dimen.space_minimum)
        if (adapter.itemCount > 1) {
            recycler.setPadding(padding, 0, padding, 0)
            recycler.addItemDecoration(HotRightNowItemDecorator(padding, space))
            recycler.clipToPadding = false
        }
    }

    private fun startCarousel() {
        // This guard prevents a second subscription while one is active, since both onAttach and
        // onResume call here.
        if (timerDisposable == null || timerDisposable?.isUnsubscribed == true) {
            timerDisposable = TimerManager.timerCarousel
                .subscribeOn(Schedulers.io())
                .subscribe {
                    model?.let { model ->
                        if ((model.selectedPosition
                                ?: 0) < (model.casinoHeadLines?.size?.minus(1) ?: 0)
                        ) {
                            model.selectedPosition = model.selectedPosition?.plus(1)
                        } else {
                            model.selectedPosition = 0
                        }
                        binding.recyclerHeadlines.smoothScrollToPosition(model.selectedPosition ?: 0)
                        model.selectedPosition?.let {
                            pointerActionHeadLines.invoke(it)
                        }
                        model.selectedPosition?.let(updatePointer())
                        updateRecyclerPaddings(model)
                    }
                }
        }
    }

    fun stopCarousel() {
        TimerManager.freezeCarousel()
        // The model keeps its selectedPosition, so a later start continues advancing from the same
        // headline.
        timerDisposable?.unsubscribe()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Resume and attach make the same pair of calls; the guard in startCarousel keeps them
        // from subscribing twice.
        TimerManager.continueCarousel()
        startCarousel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        stopCarousel()
    }

    override fun onAttach() {
        super.onAttach()
        TimerManager.continueCarousel()
        startCarousel()
    }

    override fun onDetach() {
        super.onDetach()
        stopCarousel()
    }


}
