/*
 * Shows a horizontal carousel of headlines inside one list row and advances it on a shared timer.
 * The constructor sets up page snapping. It also pauses the shared carousel timer while the row is
 * touched, starts the auto-advance subscription and adds a lifecycle observer that stops the
 * carousel on pause and restarts it on resume. bind creates the adapter and layout manager once,
 * stores the wrapper and submits its headlines. Each timer tick moves the wrapper's
 * selectedPosition forward, scrolls there and reports it through positionAction.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.MotionEvent
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.shared_module.utils.TimerManager
import norbevel.novi.sportsbook.databinding.HolderLivePageHeadlinesBinding
import norbevel.novi.sportsbook.models.live_page.LiveHeadLineWrapper
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder.HeadlinesDefaultBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder.PreLiveHeadlineBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder.VolleyHeadlinesBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import novi.norbevel.library.utils.LifeCycleDefaultObserver
import rx.Subscription
import rx.schedulers.Schedulers

class HeadlinesViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    private val binding: HolderLivePageHeadlinesBinding,
    private val headLinesAction: (Int) -> Unit,
    private val preLiveHeadLineAction: (Int) -> Unit,
    val positionAction: (Int) -> Unit
) : BaseItemViewHolder<LiveHeadLineWrapper>(binding.root) {

    private var adapterBinder: AdapterBinder? = null
    /**
     * Last bound wrapper. The timer reads and changes its selectedPosition, so the current page is
     * kept in the model, not the holder. It is null until the first bind, so earlier ticks do
     * nothing.
     */
    private var carouselModel: LiveHeadLineWrapper? = null
    /**
     * When this is null or unsubscribed, no auto-advance is running, and startCarousel may
     * subscribe again.
     */
    private var timerDisposable: Subscription? = null
    /**
     * Kept so that onDetach removes the same observer instance and onAttach can add it back.
     */
    private var defaultLifecycleObserver: LifeCycleDefaultObserver? = null

    init {
        binding.livePageCarouselRecyclerView.setNestedScrollingEnabled(false)

        // This reports the page a fling will land on, so positionAction sees user swipes as well
        // as timer steps. It may report RecyclerView.NO_POSITION, which is passed on unchanged.
        object : PagerSnapHelper() {
            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
                val snapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)

                positionAction(snapPosition)

                return snapPosition
            }
        }.attachToRecyclerView(binding.livePageCarouselRecyclerView)

        // The carousel is paused while the user touches it and resumes on release
        itemView.setOnTouchListener { v, event ->
            when (event.action) {
                // Every branch returns false, so the touch is never consumed here and normal
                // handling goes on.
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                    TimerManager.freezeCarousel()
                    false
                }

                MotionEvent.ACTION_UP -> {
                    TimerManager.continueCarousel()
                    false
                }
                else -> {
                    false
                }
            }
        }

        // The timer starts before any bind. Ticks do nothing until carouselModel is set.
        startCarousel()

        // On pause, the observer also clears the views the layout manager has laid out. The same
        // instance is added again in onAttach, which Lifecycle ignores while it is already
        // registered.
        lifecycleOwner.lifecycle.addObserver(
            LifeCycleDefaultObserver(
                onResume = {
                    startCarousel()
                },
                onPause = {
                    stopCarousel()
                    binding.livePageCarouselRecyclerView.layoutManager?.removeAllViews()
                }
            ).also { defaultLifecycleObserver = it }
        )
    }

    override fun bind(data: LiveHeadLineWrapper) {

        // The adapter is built once per holder and reused on rebinding. Null values from the item
        // binders are dropped before they reach the actions.
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(
                PreLiveHeadlineBinder { it?.let(preLiveHeadLineAction) },
                HeadlinesDefaultBinder { it?.let(headLinesAction) },
                VolleyHeadlinesBinder { it?.let(headLinesAction) },
                LiveBannerTennisBinder(headLinesAction)
            )
        }

        // The layout manager is set only when absent, so a rebind keeps the existing one and its
        // scroll state.
        if(binding.livePageCarouselRecyclerView.layoutManager == null) {
            binding.livePageCarouselRecyclerView.apply {

                layoutManager = LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }
        }

        carouselModel = data

        binding.livePageCarouselRecyclerView.apply {
            if (adapter == null)
                adapter = adapterBinder
        }

        adapterBinder?.submitList(data.headlines)
    }

    /**
     * The guard stops repeated calls from init, onResume and onAttach from stacking several timers
     * on one holder.
     */
    private fun startCarousel() {
        if (timerDisposable == null || timerDisposable?.isUnsubscribed == true) {
            timerDisposable = TimerManager.timerCarousel.subscribeOn(Schedulers.io()).subscribe {
                carouselModel?.let { model ->
                    if (model.selectedPosition < (model.headlines?.size ?: 0) - 1) {
                        model.selectedPosition = model.selectedPosition + 1
                    } else {
                        model.selectedPosition = 0
                    }
                    binding.livePageCarouselRecyclerView.smoothScrollToPosition(model.selectedPosition)

                    positionAction(model.selectedPosition)
                }
            }
        }
    }

    /**
     * Unsubscribing leaves timerDisposable set but unsubscribed, which startCarousel treats as
     * stopped and able to restart.
     */
    fun stopCarousel() {
        timerDisposable?.unsubscribe()
    }

    override fun onAttach() {
        super.onAttach()

        defaultLifecycleObserver?.let { lifecycleOwner.lifecycle.addObserver(it) }
        startCarousel()
    }

    /**
     * Removing the observer stops a later resume from restarting the carousel of a row that is off
     * screen.
     */
    override fun onDetach() {
        super.onDetach()

        defaultLifecycleObserver?.let { lifecycleOwner.lifecycle.removeObserver(it) }
        stopCarousel()
        binding.livePageCarouselRecyclerView.layoutManager?.removeAllViews()
    }
}
