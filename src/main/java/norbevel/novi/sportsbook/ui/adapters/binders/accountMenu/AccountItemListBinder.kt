/*
 * Creates and binds the account section list rows. Each row inflates the section layout and is
 * wrapped in AccountItemListHolder with a callback that receives a
 * UserMenuViewModel.MenuFragmentTypes value. Binding is delegated to that holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.accountMenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.AccountSectionListViewHolderBinding
import norbevel.novi.sportsbook.models.account_menu.AccountSectionListViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

class AccountItemListBinder(
    private val actionCallBack : (UserMenuViewModel.MenuFragmentTypes) -> Unit
) : BaseItemViewBinder<AccountSectionListViewModel, AccountItemListHolder>(AccountSectionListViewModel::class.java) {



    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = AccountSectionListViewHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        return AccountItemListHolder(binding,actionCallBack)
    }

    override fun bindViewHolder(
        model: AccountSectionListViewModel,
        viewHolder: AccountItemListHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(
        oldItem: AccountSectionListViewModel,
        newItem: AccountSectionListViewModel
    ): Boolean {
       // Contents always compare equal, so the diff never asks for a matched row to be rebound
       // with new section data.
       return true
    }

    override fun areItemsTheSame(
        oldItem: AccountSectionListViewModel,
        newItem: AccountSectionListViewModel
    ): Boolean {
        // Any old and new pair counts as the same item. Together with the content check, this
        // means list diffs report no change between such rows.
        return true
    }

    override fun getItemType() = R.layout.account_section_list_view_holder
}
