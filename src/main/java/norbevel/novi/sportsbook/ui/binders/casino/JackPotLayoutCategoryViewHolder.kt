/*
 * Draws one jackpot category row: a fixed title, the category total, the number of jackpots, and a
 * horizontal nested list of JackPotModel cards. The nested adapter and layout manager are created
 * lazily on the first bind and then kept. Rebinding the holder to another category therefore only
 * submits the new jackpot list to the same adapter.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.JackpotCategoryHolderBinding
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.JackPotCategoryModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class JackPotLayoutCategoryViewHolder(
    val binding: JackpotCategoryHolderBinding,
    private val onGameClick: (GameDemoBottomSheetModel) -> Unit
) : BaseItemViewHolder<JackPotCategoryModel>(binding.root) {
    override fun bind(data: JackPotCategoryModel) {

        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(JackPotModelBinder(onGameClick))
        }

        // Set only once; a horizontal LinearLayoutManager makes the jackpot cards scroll sideways.
        if (binding.recyclerJackPots.layoutManager == null) {
            binding.recyclerJackPots.layoutManager =
                LinearLayoutManager(binding.recyclerJackPots.context, RecyclerView.HORIZONTAL, false)
        }
        if (binding.recyclerJackPots.adapter == null) {
            binding.recyclerJackPots.adapter = adapterBinder
        }
        adapterBinder?.submitList(data.jackPotModels)
        binding.categoryTextView.text = context.getString(R.string.jack_pots_title)
        binding.totalSumValueTxt.text = data.totalValue
        // The count comes from the list, not from the model: three jackpot models show "3", and an
        // empty list shows "0".
        binding.textNumberOfGames.text = data.jackPotModels.size.toString()
    }

    private var adapterBinder: AdapterBinder? = null

}
