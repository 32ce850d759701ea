/*
 * Connects AccountUserNameAmountModel items to the account header row. It uses the
 * dilaog_account_balance layout as the item type and builds an AccountMenuViewHolder with the
 * switch, log-out and refresh callbacks. Binding is delegated to that holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.accountMenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.DilaogAccountBalanceBinding
import norbevel.novi.sportsbook.models.account_menu.AccountUserNameAmountModel

class AccountUserNameAmountBinder(
    private val switchCallBack: (Boolean) -> Unit,
    private val logOutCallback: (Unit) -> Unit,
    private val refreshCallback: (Unit) -> Unit
) : BaseItemViewBinder<AccountUserNameAmountModel, AccountMenuViewHolder>(
    AccountUserNameAmountModel::class.java
) {
    override fun getItemType(): Int = R.layout.dilaog_account_balance

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The callbacks are fixed at creation, so every holder this binder makes shares the same
        // three callbacks, and bind cannot swap them.
        return AccountMenuViewHolder(
            DilaogAccountBalanceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), switchCallBack, logOutCallback,refreshCallback
        )
    }

    override fun bindViewHolder(
        model: AccountUserNameAmountModel,
        viewHolder: AccountMenuViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(
        oldItem: AccountUserNameAmountModel,
        newItem: AccountUserNameAmountModel
    ): Boolean {

        // Contents match only when the two models are equal under the model's equals.
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: AccountUserNameAmountModel,
        newItem: AccountUserNameAmountModel
    ): Boolean {
        // Any two header models count as the same item, so only the equality check in
        // areContentsTheSame tells them apart.
        return true

    }
}
