/*
 * Supplies a recycler list with the social row: createViewHolder inflates the social item binding
 * and builds a ProductMenuSocialViewHolder with the goToSocial callback, and bindViewHolder
 * forwards each ProductMenuSocial to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderProductMenuSocialItemBinding
import norbevel.novi.sportsbook.models.enums.ProductSocial
import norbevel.novi.sportsbook.models.product_menu.ProductMenuSocial

/**
 * goToSocial takes a ProductSocial; this binder only stores it and passes it to each holder it
 * creates.
 */
class ProductMenuSocialBinder(private val goToSocial: (ProductSocial) -> Unit) :
    BaseItemViewBinder<ProductMenuSocial, ProductMenuSocialViewHolder>(ProductMenuSocial::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderProductMenuSocialItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductMenuSocialViewHolder(binding, goToSocial)
    }

    override fun bindViewHolder(model: ProductMenuSocial, viewHolder: ProductMenuSocialViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Compares only classes, so any old and new social item are paired as one.
     */
    override fun areItemsTheSame(
        oldItem: ProductMenuSocial,
        newItem: ProductMenuSocial
    ): Boolean =
        oldItem.javaClass == newItem.javaClass


    /**
     * Always true, so once paired, the social row is not rebound when the list is diffed.
     */
    override fun areContentsTheSame(
        oldItem: ProductMenuSocial,
        newItem: ProductMenuSocial
    ): Boolean = true

    override fun getItemType(): Int = R.layout.holder_product_menu_social_item

}
