/*
 * Plugs the product menu's title sections into the binder-based adapter. It claims
 * ProductMenuTitle items and inflates a ProductTitleViewHolder for each one. It also hands the
 * actionProduct callback to that holder, which passes it on to the option rows it nests. Binding
 * only forwards the model to the holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderProductMenuTitleItemBinding
import norbevel.novi.sportsbook.models.enums.ProductMenuDestinations
import norbevel.novi.sportsbook.models.product_menu.ProductMenuTitle

class ProductMenuTitleBinder(
    private val actionProduct: (Triple<ProductMenuDestinations, String?, Int?>) -> Unit
) : BaseItemViewBinder<ProductMenuTitle, ProductTitleViewHolder>(ProductMenuTitle::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ProductTitleViewHolder(
            binding = HolderProductMenuTitleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            actionProduct = actionProduct
        )
    }

    /**
     * The layout resource id also serves as the view type, so it has to differ from the ids
     * returned by other binders.
     */
    override fun getItemType(): Int = R.layout.holder_product_menu_title_item

    override fun bindViewHolder(model: ProductMenuTitle, viewHolder: ProductTitleViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Comparing classes makes any two titles count as the same item. Because areContentsTheSame
     * always returns false, each submitted list rebinds every matched title row with its new data.
     */
    override fun areItemsTheSame(oldItem: ProductMenuTitle, newItem: ProductMenuTitle): Boolean {
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: ProductMenuTitle, newItem: ProductMenuTitle): Boolean {
        return false
    }
}
