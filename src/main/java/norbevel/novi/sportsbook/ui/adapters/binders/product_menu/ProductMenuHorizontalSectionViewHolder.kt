/*
 * Shows three product tiles from one section and turns a tap on any of them into a ProductCasino
 * choice. bind fills each tile with an image and a title and passes this holder, a
 * View.OnClickListener, to each tile. onClick then maps the tapped view's id back to its product
 * and calls actionProduct with it.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderProductMenuHorizontalItemBinding
import norbevel.novi.sportsbook.models.enums.ProductCasino
import norbevel.novi.sportsbook.models.product_menu.ProductMenuHorizontalSection

class ProductMenuHorizontalSectionViewHolder(
    private val binding: HolderProductMenuHorizontalItemBinding,
    val actionProduct: (ProductCasino) -> Unit,
) : BaseItemViewHolder<ProductMenuHorizontalSection>(binding.root), View.OnClickListener {

    override fun bind(data: ProductMenuHorizontalSection) {

        binding.productMenuCasino.bind(
            data.firstProductMenu.img,
            data.firstProductMenu.title,
            this
        )

        binding.productMenuLiveCasino.bind(
            data.secondProductMenuHorizontal.img,
            data.secondProductMenuHorizontal.title,
            this
        )

        binding.productMenuVirtuals.bind(
            data.thirdProductMenuHorizontal.img,
            data.thirdProductMenuHorizontal.title,
            this
        )
    }

    /**
     * The first tile maps to Casino, the second to LiveCasino and the third to Virtuals; a null
     * view, or an id that matches none of the three, calls nothing.
     */
    override fun onClick(view: View?) = with(binding) {
        when (view?.id) {
            productMenuCasino.id -> actionProduct(ProductCasino.Casino)
            productMenuLiveCasino.id -> actionProduct(ProductCasino.LiveCasino)
            productMenuVirtuals.id -> actionProduct(ProductCasino.Virtuals)
        }
    }
}
