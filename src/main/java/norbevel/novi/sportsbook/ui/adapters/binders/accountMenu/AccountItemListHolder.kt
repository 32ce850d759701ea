/*
 * Binds one account-menu section row. It shows the section title and sets the indicator and
 * warning-icon visibility straight from the model. It tints the card and passes the row's
 * destination to the callback when the container is clicked.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.accountMenu

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.AccountSectionListViewHolderBinding
import norbevel.novi.sportsbook.models.account_menu.AccountSectionListViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class AccountItemListHolder(
    private val binding: AccountSectionListViewHolderBinding,
    val actionCallBack: (UserMenuViewModel.MenuFragmentTypes) -> Unit
) :
    BaseItemViewHolder<AccountSectionListViewModel>(binding.root) {
    override fun bind(data: AccountSectionListViewModel) {
        // A null sectionTitle falls back to R.string.empty, so getString always receives a
        // resource id.
        binding.title.text = context.getString(data.sectionTitle ?: R.string.empty)
        binding.container.setSafeOnClickListener {
            // A null destination makes the click do nothing. The listener is still set, which
            // replaces whatever a previous bind attached.
            data.destination?.let(actionCallBack)
        }
        // indicatorVisibility goes directly to View visibility, so it must hold a View visibility
        // constant.
        binding.userMenuItemMsg.visibility = data.indicatorVisibility
        // backgroundColor is used as a color resource id and resolved against the holder's
        // context.
        binding.cardView.setCardBackgroundColor(ContextCompat.getColorStateList(context, data.backgroundColor))
        binding.icWarning.visibility = data.showWarningIcon
    }
}
