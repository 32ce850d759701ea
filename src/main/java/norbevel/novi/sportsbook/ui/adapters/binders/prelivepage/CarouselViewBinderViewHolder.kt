/*
 * Shows a horizontal carousel of headline items that snaps one page at a time and moves forward by
 * itself on each tick of TimerManager.timerCarousel. The position chosen by the timer or by a user
 * snap goes to headlineAction, and the timer also writes it into the bound model's
 * selectedPosition, so the model carries the selection between ticks. Touching the holder freezes
 * and resumes the shared carousel timer. The timer subscription is started from init, onAttach and
 * the lifecycle observer, and ended from onDetach and the observer, so any start must be safe to
 * repeat.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.MotionEvent

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.shared_module.utils.TimerManager
import norbevel.novi.sportsbook.databinding.HolderCarouselBinding
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.models.local.prelive.CarouselHeadlineModel
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveBannerTennisBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder.HeadlinesDefaultBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder.PreLiveHeadlineBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder.VolleyHeadlinesBinder
import norbevel.novi.sportsbook.utils.delegates.DeepLinkManagerConformerImpl
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

import novi.norbevel.library.utils.LifeCycleDefaultObserver

import rx.Subscription
import rx.schedulers.Schedulers

class CarouselViewBinderViewHolder(private val lifecycleOwner: LifecycleOwner,val binding : HolderCarouselBinding, val headlineAction: (position: Int) -> Unit, private val popularAction:(filterItemModelPopular : FilterItemModelPopular) -> Unit,private val GA4Analytics: GA4Analytics,private val deepLinksManager: DeepLinkManagerConformerImpl,private val preLiveHeadLineAction: (selectedPosition: Int) -> Unit,private val headLinesAction: (selectedPosition: Int) -> Unit) : BaseItemViewHolder<CarouselHeadlineModel>(binding.root) {

    /**
     * Created on the first bind and kept, so later binds reuse one adapter.
     */
    private var adapterBinder: AdapterBinder? = null
    /**
     * The latest bound model, read and changed by each timer tick.
     */
    private var carouselModel: CarouselHeadlineModel? = null
    /**
     * Null or unsubscribed means no tick is running and startCarousel may subscribe.
     */
    private var timerDisposable: Subscription? = null
    private var defaultLifecycleObserver: LifeCycleDefaultObserver? = null


    init {
        // Keeps the carousel from passing its scroll to the enclosing list.
        binding.carousel.isNestedScrollingEnabled = false

        object : PagerSnapHelper() {
            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
                // The super result may be RecyclerView.NO_POSITION, for example with no items, and
                // it is passed to headlineAction unchanged.
                val snaperPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                headlineAction(snaperPosition)
                return snaperPosition
            }
        }.attachToRecyclerView(binding.carousel)

        // Pause the auto-scroll while the user is touching the carousel
        itemView.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    TimerManager.freezeCarousel()
                }

                MotionEvent.ACTION_UP -> {
                    TimerManager.continueCarousel()
                }
            }
            // Returning false leaves the event unconsumed, so the carousel can still scroll and
            // snap.
            return@setOnTouchListener false
        }

        // The first callback starts the ticks and the second stops them.
        defaultLifecycleObserver = LifeCycleDefaultObserver(
            {
                startCarousel()
            }, {
                stopCarousel()
            }
        )

        // The observer is removed from the lifecycle owner on detach and added again on attach.
        lifecycleOwner.lifecycle.addObserver(defaultLifecycleObserver!!)
        startCarousel()
    }

    override fun bind(data: CarouselHeadlineModel) {
        if(adapterBinder == null)
            // Each child binder calls its action only when the value it gets is non-null.
            adapterBinder = getAdapterBinder(HeadlinePreLiveViewBinder(),HeadLinePromotionBinder(popularAction,GA4Analytics,deepLinksManager), PreLiveHeadlineBinder { it?.let(preLiveHeadLineAction) }, HeadlinesDefaultBinder { it?.let(headLinesAction) },VolleyHeadlinesBinder { it?.let(headLinesAction) },LiveBannerTennisBinder(headLinesAction))
        carouselModel = data
        if(binding.carousel.adapter ==null)
            // Set only once, so rebinding swaps the list without replacing the adapter.
            binding.carousel.adapter = adapterBinder as RecyclerView.Adapter<*>

        // The new list is handed to the existing adapter through submitList.
        adapterBinder?.submitList(data.listOfHeadLineBets)

    }

     // Advances the selected headline on every timer tick, wrapping back to the start
     fun startCarousel() {
        // Stops a second subscription when start is called again while a tick is already running.
        if(timerDisposable == null || timerDisposable!!.isUnsubscribed) {
            timerDisposable = TimerManager.timerCarousel.subscribeOn(Schedulers.io()).subscribe {
                // With three headlines, position 0 becomes 1, then 2, and at 2 the check 2 < 2
                // fails and it wraps to 0.
                carouselModel?.let { model ->
                    if ((model.selectedPosition ?: -1) < (model.listOfHeadLineBets?.size ?: 0) - 1) {

                        model.selectedPosition = model.selectedPosition?.plus(1)
                    } else model.selectedPosition = 0
                    model.selectedPosition?.let { position ->
                        binding.carousel.smoothScrollToPosition(position)
                        model.selectedPosition?.also {
                            headlineAction(it)
                        }
                    }
                }
            }
        }


    }

     fun stopCarousel() {
        // Leaves the subscription marked unsubscribed, so the next startCarousel subscribes again.
        timerDisposable?.unsubscribe()
    }

    override fun onAttach() {
        super.onAttach()
        // This pairs with the removal in onDetach, so the holder gets lifecycle callbacks only
        // while attached.
        defaultLifecycleObserver?.let { lifecycleOwner.lifecycle.addObserver(it) }
        startCarousel()
    }
    override fun onDetach() {
        super.onDetach()
        defaultLifecycleObserver?.let { lifecycleOwner.lifecycle.removeObserver(it) }
        stopCarousel()
    }

}
