/*
 * Connects user menu models to the shared binder list: it inflates the menu row layout, gives each
 * holder the binder's click action, and supplies the diff checks and the view type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.userMenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserMenuItemBinding
import norbevel.novi.sportsbook.models.user_menu.UserMenuItemModel

class UserMenuBinder(val action: (UserMenuItemModel) -> Unit) :
    BaseItemViewBinder<UserMenuItemModel, UserItemModelItemViewHolder>(UserMenuItemModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUserMenuItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return UserItemModelItemViewHolder(binding = binding, action = action)
    }

    override fun bindViewHolder(
        model: UserMenuItemModel,
        viewHolder: UserItemModelItemViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: UserMenuItemModel,
        newItem: UserMenuItemModel
    ): Boolean {
        // Any two UserMenuItemModel instances count as the same item here, so a change only shows
        // up through areContentsTheSame.
        return oldItem::class == newItem::class
    }

    override fun areContentsTheSame(
        oldItem: UserMenuItemModel,
        newItem: UserMenuItemModel
    ): Boolean {
        // Uses the model's equals, so what counts as a content change is decided there.
        return oldItem == newItem
    }

    /**
     * The layout resource id serves as the view type, which keeps this binder's rows apart from
     * binders that use other layouts.
     */
    override fun getItemType(): Int = R.layout.holder_user_menu_item
}
