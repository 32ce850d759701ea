/*
 * Supplies a recycler list with product menu option rows: createViewHolder inflates the option
 * layout and builds a ProductMenuOptionViewHolder around it with the actionProduct callback, and
 * bindViewHolder forwards each ProductMenuOption to that holder. Rows pair by class, and their
 * content is compared by equality, so an edited option is redrawn.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderProductMenuOptionItemBinding
import norbevel.novi.sportsbook.models.enums.ProductMenuDestinations
import norbevel.novi.sportsbook.models.product_menu.ProductMenuOption

/**
 * actionProduct receives the tapped option's triple; this binder only hands it on to each holder
 * it creates.
 */
class ProductMenuOptionBinder(
    private val actionProduct: (Triple<ProductMenuDestinations, String?, Int?>) -> Unit
) : BaseItemViewBinder<ProductMenuOption, ProductMenuOptionViewHolder>(
    ProductMenuOption::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderProductMenuOptionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductMenuOptionViewHolder(binding, actionProduct)
    }

    override fun bindViewHolder(model: ProductMenuOption, viewHolder: ProductMenuOptionViewHolder) {
        viewHolder.bind(model)
    }



    /**
     * Any two options count as the same item, since only classes are compared; differences between
     * them are left to areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: ProductMenuOption, newItem: ProductMenuOption): Boolean =
        oldItem.javaClass == newItem.javaClass

    /**
     * Compares the options by equality, so a changed title, image or destination in a matched
     * option triggers a rebind from the diff.
     */
    override fun areContentsTheSame(
        oldItem: ProductMenuOption,
        newItem: ProductMenuOption
    ): Boolean = oldItem == newItem

    override fun getItemType(): Int  = R.layout.holder_product_menu_option_item

}
