/*
 * Live football event header that shows a collapsible timeline of match events. bind uses the
 * model's timeline: bindTimeLine either hides the timeline or fills it through bindTimeLineData
 * and wires the open and close buttons. The open button and the events container swap visibility,
 * and onReset hides both. The recycler's adapter is created on the first fill and reused, so later
 * binds only submit a new event list.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderScoreboardBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.LiveEventFootballHeaderModel
import norbevel.novi.sportsbook.models.TimeLine
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventTimeLineCloseBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventTimeLineHalfBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventTimeLineItemBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class EventLiveHeaderScoreboard : BaseEventHeader, BaseEventHeaderBindConformer<LiveEventFootballHeaderModel>,
    LifecycleObserver {


    private val binding =
        ViewEventLiveHeaderScoreboardBinding.inflate(LayoutInflater.from(context), this, true)


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Registers as an observer only when the context is a LifecycleOwner; other contexts leave it
     * unregistered.
     */
    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }


    override fun bind(model: LiveEventFootballHeaderModel?, onClick: (Unit) -> Unit, notificationPermissionConformer: PermissionsDelegateConformer?, openStats: ((dataNeedItForSpecialUiBottomSheet: DataNeedItForSpecialUiBottomSheet) -> Unit)?) {
        // A null model leaves the current header untouched.
        model ?: return
        bindTimeLine(model.timeLine)
    }

    override fun onCollapse(ratio: Float) {

    }

    override fun onReset() {
        super.onReset()
        binding.timeLineButtonOpen.visibility = View.GONE
        binding.constraintRecyclerEvents.visibility = View.GONE
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {

    }

    @SuppressLint("SetTextI18n")
    private fun bindTimeLine(data: TimeLine?) {
        // Only an explicit false hides the timeline; null data or a null flag still goes on to
        // fill it.
        if (data?.shouldShowTimeLine == false) {
            binding.timeLineButtonOpen.visibility = View.GONE
            binding.constraintRecyclerEvents.visibility = View.GONE
            return
        }

        bindTimeLineData(data)

        // Listeners are set again on every bind, replacing the previous ones, and each toggle
        // leaves exactly one of the open button and the container visible.
        binding.timeLineButtonOpen.setOnClickListener {
            binding.timeLineButtonOpen.visibility = View.GONE
            binding.constraintRecyclerEvents.visibility = View.VISIBLE
        }

        binding.timeLineButtonClose.setOnClickListener {
            binding.timeLineButtonOpen.visibility = View.VISIBLE
            binding.constraintRecyclerEvents.visibility = View.GONE
        }
    }


    private fun bindTimeLineData(data: TimeLine?) {
        binding.minuteTimeLineButton.text = data?.selectedEvent?.minute
        // extraText is a resource id resolved through the context; a title "Goal" with no extra
        // text gives "Goal " with a trailing space.
        val text =
            data?.selectedEvent?.extraText?.let { context.getText(it) }
                ?: ""
        // With no selected event this shows only the extra text.
        binding.nameTimeLineButton.text = "${data?.selectedEvent?.title ?: ""} $text"
        // Without a selected event the image keeps whatever was set before.
        data?.selectedEvent?.let { binding.imgTimeLineButton.setImageResource(it.image) }

        // Built only once per view, so the same three binders serve every later bind.
        if (binding.recyclerTimeLine.adapter == null)
            binding.recyclerTimeLine.adapter = getAdapterBinder(
                LiveEventTimeLineHalfBinder(),
                LiveEventTimeLineItemBinder(),
                LiveEventTimeLineCloseBinder {
                    // This closing action hides the container, like the close button, so
                    // reopening through the button shows the recycler again.
                    binding.timeLineButtonOpen.visibility = View.VISIBLE
                    binding.constraintRecyclerEvents.visibility = View.GONE
                }
            )

        (binding.recyclerTimeLine.adapter as? AdapterBinder)?.submitList(data?.events)
    }
}
