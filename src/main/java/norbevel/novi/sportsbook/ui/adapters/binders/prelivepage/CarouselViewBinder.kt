package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderCarouselBinding
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.models.local.prelive.CarouselHeadlineModel
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.utils.delegates.DeepLinkManagerConformerImpl

/**
 * Binds a CarouselHeadlineModel row as a single carousel holder; every callback is forwarded
 * unchanged into each holder so the inner headline binders share them.
 */
class CarouselViewBinder(
    private val lifecycleOwner: LifecycleOwner,
    private val headlineAction:(newSelectedPosition: Int) -> Unit,
    private val popularAction:(filterItemModelPopular : FilterItemModelPopular) -> Unit,
    private val GA4Analytics: GA4Analytics,
    private val deepLinksManager: DeepLinkManagerConformerImpl,
    private val preLiveHeadLineAction: (selectedPosition: Int) -> Unit,
    private val headLinesAction: (selectedPosition: Int) -> Unit) : BaseItemViewBinder<CarouselHeadlineModel, CarouselViewBinderViewHolder>(CarouselHeadlineModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The binding is inflated with attachToRoot false because RecyclerView attaches the holder
        // view itself; adding it here would make it attach twice.
        return CarouselViewBinderViewHolder(lifecycleOwner, HolderCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false),headlineAction, popularAction, GA4Analytics, deepLinksManager,preLiveHeadLineAction,headLinesAction)
    }

    override fun bindViewHolder(model: CarouselHeadlineModel, viewHolder: CarouselViewBinderViewHolder) {
        viewHolder.bind(model)
    }
    /**
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return True if the item contents are the same, false otherwise.
     */
    override fun areContentsTheSame(
        oldItem: CarouselHeadlineModel,
        newItem: CarouselHeadlineModel
    ): Boolean {
        // Relies on the model's equals, so any change to the headline list or selected position
        // counts as a content change and rebinds the holder.
        return oldItem == newItem
    }

    /**
     * Called by the DiffUtil to decide whether two objects represent the same Item. It can be
     * presumed that two items are already of the same ViewType.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return True if the two items represent the same object or false if they are different.
     */
    override fun areItemsTheSame(
        oldItem: CarouselHeadlineModel,
        newItem: CarouselHeadlineModel
    ): Boolean {
        // Any two carousel models are treated as the same item, so a new carousel model rebinds
        // the existing holder in place instead of replacing it.
        return true
    }

    /**
     * The ViewType that this Binder handles.
     * @return The ViewType that this Binder handles.
     */
    @SuppressLint("ResourceType")
    override fun getItemType(): Int {
        // The layout id doubles as the view type, which keeps it distinct from binders that return
        // other layouts.
        return R.layout.holder_carousel
    }

}
