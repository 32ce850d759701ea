/*
 * Supplies a recycler list with the row of three product tiles: createViewHolder inflates the
 * row's binding and hands it, with the actionProduct callback, to a
 * ProductMenuHorizontalSectionViewHolder, and bindViewHolder passes each
 * ProductMenuHorizontalSection to that holder's bind. The diff callbacks treat any two sections as
 * the same item with unchanged content.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderProductMenuHorizontalItemBinding
import norbevel.novi.sportsbook.models.enums.ProductCasino
import norbevel.novi.sportsbook.models.product_menu.ProductMenuHorizontalSection

class ProductMenuHorizontalSectionBinder(private val actionProduct: (ProductCasino) -> Unit) :
    BaseItemViewBinder<ProductMenuHorizontalSection, ProductMenuHorizontalSectionViewHolder>(
        ProductMenuHorizontalSection::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderProductMenuHorizontalItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProductMenuHorizontalSectionViewHolder(binding, actionProduct)
    }

    override fun bindViewHolder(
        model: ProductMenuHorizontalSection, viewHolder: ProductMenuHorizontalSectionViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Any old and new section are paired as one item, because only their runtime classes are
     * compared.
     */
    override fun areItemsTheSame(
        oldItem: ProductMenuHorizontalSection, newItem: ProductMenuHorizontalSection
    ): Boolean =
        oldItem.javaClass == newItem.javaClass

    /**
     * Always true, so a paired section is not rebound by the diff, even when its images or titles
     * differ.
     */
    override fun areContentsTheSame(
        oldItem: ProductMenuHorizontalSection, newItem: ProductMenuHorizontalSection
    ): Boolean = true

    /**
     * The layout resource id also serves as this binder's view type.
     */
    override fun getItemType(): Int = R.layout.holder_product_menu_horizontal_item

}
