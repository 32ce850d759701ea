/*
 * Binds the product menu's social row. Each of five buttons gets a click handler through
 * setSafeOnClickListener, and each handler calls the goToSocial callback given by the creator with
 * its own fixed ProductSocial value. The holder itself opens nothing.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderProductMenuSocialItemBinding
import norbevel.novi.sportsbook.models.enums.ProductSocial
import norbevel.novi.sportsbook.models.product_menu.ProductMenuSocial
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class ProductMenuSocialViewHolder(
    private val binding: HolderProductMenuSocialItemBinding,
    private val goToSocial: (type: ProductSocial) -> Unit
) : BaseItemViewHolder<ProductMenuSocial>(binding.root) {
    /**
     * Nothing from data is read. Every bind wires the same five handlers, so the row looks and
     * acts the same for any ProductMenuSocial item.
     */
    override fun bind(data: ProductMenuSocial) {
        binding.apply {
            productMenuSocialFacebook.setSafeOnClickListener {
                goToSocial(ProductSocial.Facebook)
            }
            productMenuSocialTwitter.setSafeOnClickListener {
                goToSocial(ProductSocial.Twitter)
            }
            productMenuSocialBlog.setSafeOnClickListener {
                goToSocial(ProductSocial.Blog)
            }
            productMenuSocialInstagram.setSafeOnClickListener {
                goToSocial(ProductSocial.Instagram)
            }
            productMenuSocialLinkedin.setSafeOnClickListener {
                goToSocial(ProductSocial.LinkedIn)
            }
        }
    }
}
