/*
 * Binds one user menu entry to a row: a row click passes the model to the supplied action, and the
 * inner menu item gets the icon, title and badge flag, with defaults where they are null.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.userMenu

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserMenuItemBinding
import norbevel.novi.sportsbook.models.user_menu.UserMenuItemModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class UserItemModelItemViewHolder(
    private val binding: HolderUserMenuItemBinding,
    private val action: (UserMenuItemModel) -> Unit
) :
    BaseItemViewHolder<UserMenuItemModel>(binding.root) {


    override fun bind(data: UserMenuItemModel) {

        binding.root.setSafeOnClickListener {
            action(data)
        }
        binding.menuItem.run {
            // A null title makes bind return early, so the menu item keeps its earlier content
            // even though the click listener already targets this model.
            bind(
                data.icon ?: R.drawable.ic_android_black_24dp,
                data.title ?: return,
                data.isBadgeIsVisible ?: false
            )
        }
    }

}
