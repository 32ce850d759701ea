/*
 * Supplies a recycler list with the settings row: createViewHolder inflates the layout straight
 * from itemType, with no view binding class, and wraps it in a ProductMenuSettingsViewHolder that
 * carries goToSettings. bindViewHolder forwards the model to that holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.product_menu.ProductMenuSettings

class ProductMenuSettingsBinder(private val goToSettings: () -> Unit) :
    BaseItemViewBinder<ProductMenuSettings, ProductMenuSettingsViewHolder>(
        ProductMenuSettings::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // itemType is the layout id that getItemType returns, so changing that id changes what is
        // inflated here.
        val view: View = LayoutInflater.from(parent.context).inflate(itemType, parent, false)
        return ProductMenuSettingsViewHolder(view, goToSettings)
    }

    override fun bindViewHolder(
        model: ProductMenuSettings,
        viewHolder: ProductMenuSettingsViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: ProductMenuSettings,
        newItem: ProductMenuSettings
    ): Boolean =
        oldItem.javaClass == newItem.javaClass

    /**
     * Always true, so a paired settings row is never rebound by the diff.
     */
    override fun areContentsTheSame(
        oldItem: ProductMenuSettings,
        newItem: ProductMenuSettings
    ): Boolean = true
    override fun getItemType(): Int = R.layout.holder_product_menu_settings_item
}
