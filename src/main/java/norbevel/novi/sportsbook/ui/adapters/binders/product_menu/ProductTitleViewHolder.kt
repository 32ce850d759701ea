/*
 * Shows one product menu section: a title taken from a string resource, and a vertical nested list
 * of options. The options are drawn by an AdapterBinder built around ProductMenuOptionBinder,
 * which receives actionProduct. The holder creates this adapter on its first bind and keeps it
 * afterwards.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderProductMenuTitleItemBinding
import norbevel.novi.sportsbook.models.enums.ProductMenuDestinations
import norbevel.novi.sportsbook.models.product_menu.ProductMenuTitle
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class ProductTitleViewHolder(
    private val binding: HolderProductMenuTitleItemBinding,
    private val actionProduct: (Triple<ProductMenuDestinations, String?, Int?>) -> Unit
) : BaseItemViewHolder<ProductMenuTitle>(binding.root) {
    /**
     * Kept for the holder's whole life, so a recycled holder reuses one adapter and only swaps its
     * list.
     */
    private var adapterBinder: AdapterBinder? = null
    override fun bind(data: ProductMenuTitle) {
        binding.productMenuPromotionSection.text = context.getString(data.title)

        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(
                ProductMenuOptionBinder(actionProduct)
            )
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // A new LinearLayoutManager is set on every bind. The adapter is attached only when
            // the list has none, so rebinding keeps the existing adapter.
            if (binding.recyclerView.adapter == null) adapter = adapterBinder
        }

        // A null productMenuList is submitted as an empty list, which clears any options left from
        // the previous bind.
        adapterBinder?.submitList(data.productMenuList ?: listOf())
    }
}
