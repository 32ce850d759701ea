/*
 * Adapter binder for casino category layout rows that also keeps each row's inner horizontal
 * scroll position across recycling. It passes the paging and click callbacks given to its
 * constructor unchanged to every LayoutCategoryViewHolder it creates. When a holder is recycled,
 * its inner layout manager state is stored by adapter position. The next bind at that position
 * restores that state once and then drops it.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoCategoryLayoutHolderBinding
import norbevel.novi.sportsbook.models.CasinoCategoryDataModel
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.LayoutModel
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

class LayoutCategoriesBinder(
    private val lastPageAction: ((Unit) -> Boolean)? = null,
    private val loadingAction: ((Unit) -> Boolean)? = null,
    private val loadNext: ((LayoutModel) -> Unit)? = null,
    private val onAllClick: (CasinoCategoryDataModel) -> Unit,
    private val onGameClick: (GameDemoBottomSheetModel) -> Unit,
    private val onOfferClick: ((BannerActionsValues) -> Unit)? = null
) :
    BaseItemViewBinder<LayoutModel, LayoutCategoryViewHolder>(LayoutModel::class.java) {
    override fun getItemType(): Int = R.layout.casino_category_layout_holder

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            CasinoCategoryLayoutHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The optional callbacks stay null when not supplied; loadNext reaches the holder under
        // the name itemMoveListener, as its third argument.
        val lastPageAction = lastPageAction
        val loadingAction = loadingAction
        val itemMoveListener = loadNext
        val onAllClick = onAllClick
        val onGameClick = onGameClick
        val onOfferClick = onOfferClick
        return LayoutCategoryViewHolder(
            binding, lastPageAction, loadingAction, itemMoveListener, onAllClick, onGameClick, onOfferClick
        )
    }

    override fun bindViewHolder(model: LayoutModel, viewHolder: LayoutCategoryViewHolder) {
        viewHolder.bind(model)
        // Restore runs after bind, and then the entry is removed so a state is applied only once.
        // For example, a row at position 4 that is scrolled and recycled saves scrollStates[4];
        // the next bind at 4 restores it and deletes it.
        scrollStates[viewHolder.bindingAdapterPosition]?.let { scrollState ->
            viewHolder.binding.recyclerGames.layoutManager?.onRestoreInstanceState(scrollState)
            scrollStates.remove(viewHolder.bindingAdapterPosition)
        }
    }

    /**
     * Rows are matched by syname; two models with the same syname but other differing fields count
     * as one item whose contents changed.
     */
    override fun areItemsTheSame(oldItem: LayoutModel, newItem: LayoutModel): Boolean =
        oldItem.syname == newItem.syname

    override fun areContentsTheSame(oldItem: LayoutModel, newItem: LayoutModel): Boolean =
        oldItem == newItem

    override fun onViewRecycled(viewHolder: LayoutCategoryViewHolder) {
        super.onViewRecycled(viewHolder)
        scrollStates[viewHolder.bindingAdapterPosition] =
            viewHolder.binding.recyclerGames.layoutManager?.onSaveInstanceState()
    }

    private val scrollStates = mutableMapOf<Int, Parcelable?>()

}
