/*
 * Makes the whole settings row a tap target that calls goToSettings; bind ignores the model's
 * contents and only sets the listener on itemView.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.models.product_menu.ProductMenuSettings
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class ProductMenuSettingsViewHolder(
     view: View,
     val goToSettings: () -> Unit,
) : BaseItemViewHolder<ProductMenuSettings>(view) {
    override fun bind(data: ProductMenuSettings) {
        itemView.setSafeOnClickListener { goToSettings() }
    }
}
