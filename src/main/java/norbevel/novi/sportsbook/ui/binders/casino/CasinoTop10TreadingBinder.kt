/*
 * Binds Top10TreadingGameModel items to CasinoGameModelTop10TrendingViewHolder rows. It inflates
 * the trending layout, gives each holder the onGameClick callback, and rebinds the holder for each
 * model. The layout resource id is the item type.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoTopTrendingHolderBinding
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.Top10TreadingGameModel

class CasinoTop10TreadingBinder(private val onGameClick: (GameDemoBottomSheetModel) -> Unit) : BaseItemViewBinder<Top10TreadingGameModel, CasinoGameModelTop10TrendingViewHolder>(Top10TreadingGameModel::class.java){
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = CasinoTopTrendingHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CasinoGameModelTop10TrendingViewHolder(itemView, onGameClick)
    }

    override fun bindViewHolder(
        model: Top10TreadingGameModel,
        viewHolder: CasinoGameModelTop10TrendingViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Both parameters are typed Top10TreadingGameModel, so this returns true for every pair unless
     * their runtime classes differ. For example, two plain instances count as the same item
     * whatever their data.
     */
    override fun areItemsTheSame(
        oldItem: Top10TreadingGameModel,
        newItem: Top10TreadingGameModel
    ): Boolean {
        return oldItem.javaClass == newItem.javaClass
    }

    /**
     * Because identity almost always matches, changes are found only by this equals comparison.
     */
    override fun areContentsTheSame(
        oldItem: Top10TreadingGameModel,
        newItem: Top10TreadingGameModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int = R.layout.casino_top_trending_holder
}
