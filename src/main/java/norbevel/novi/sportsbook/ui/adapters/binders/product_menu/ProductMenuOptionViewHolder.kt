/*
 * Binds one option row: the title comes from a string resource, the content description from
 * symantics and the end drawable from an optional image resource, and a tap sends the option's
 * triple to actionProduct.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderProductMenuOptionItemBinding
import norbevel.novi.sportsbook.models.enums.ProductMenuDestinations
import norbevel.novi.sportsbook.models.product_menu.ProductMenuOption
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class ProductMenuOptionViewHolder(
    private val binding: HolderProductMenuOptionItemBinding,
    val actionProduct: (Triple<ProductMenuDestinations, String?, Int?>) -> Unit,
) : BaseItemViewHolder<ProductMenuOption>(binding.root) {
    override fun bind(data: ProductMenuOption) = with(binding) {
        optionTextView.text = context.getString(data.title)
        optionTextView.contentDescription = data.symantics

        // The listener is set again on every bind, so a recycled row reports the option it now
        // shows.
        root.setSafeOnClickListener { actionProduct(data.triple) }
        optionTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // A null img leaves the row with no drawable, so no icon stays behind from an option bound
        // earlier.
        optionTextView.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
                data.img?.let { ContextCompat.getDrawable(context, it) },
            null
        )
    }
}
