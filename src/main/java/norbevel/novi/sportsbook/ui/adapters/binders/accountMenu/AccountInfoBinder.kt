/*
 * Creates and binds account info rows for a RecyclerView. It inflates the account row layout,
 * hands it with the icon callback to AccountInfoViewHolder, and delegates binding to that holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.accountMenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.DialogAccountRowBinding
import norbevel.novi.sportsbook.models.account_menu.AccountInfoModel

class AccountInfoBinder(private val iconAction: (Unit) -> Unit) :
    BaseItemViewBinder<AccountInfoModel, AccountInfoViewHolder>(AccountInfoModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DialogAccountRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        return AccountInfoViewHolder(binding, iconAction)
    }

    override fun bindViewHolder(model: AccountInfoModel, viewHolder: AccountInfoViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: AccountInfoModel, newItem: AccountInfoModel): Boolean {
        // Every pair of AccountInfoModel items is reported as the same item, so only the content
        // check decides whether a row rebinds.
        return true
    }

    override fun areContentsTheSame(
        oldItem: AccountInfoModel,
        newItem: AccountInfoModel
    ): Boolean {
        // Only value is compared, so a change in title, icon or tint alone does not rebind the
        // row.
        return oldItem.value == newItem.value
    }

    override fun getItemType() = R.layout.dialog_account_row
}
