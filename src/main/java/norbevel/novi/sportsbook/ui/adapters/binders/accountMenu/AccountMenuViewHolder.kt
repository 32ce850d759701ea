/*
 * Shows the account header with the user name, a balance-visibility switch, a log-out button and a
 * nested list of account info rows. The nested adapter is built once in the constructor, and each
 * bind only submits the model's info list to it. Switch, log-out and refresh actions all go to the
 * callbacks passed into the constructor.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.accountMenu

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.DilaogAccountBalanceBinding
import norbevel.novi.sportsbook.models.account_menu.AccountUserNameAmountModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class AccountMenuViewHolder(
    private val binding: DilaogAccountBalanceBinding,
    private val switchCallBack: (Boolean) -> Unit,
    private val logOutCallback: (Unit) -> Unit,
    private val refreshCallback: (Unit) -> Unit
) : BaseItemViewHolder<AccountUserNameAmountModel>(binding.root) {

    /**
     * Assigned by initAdapter from init, so it is set before bind can run.
     */
    private var adapter: AdapterBinder? = null

    init {
        initAdapter()
    }

    override fun bind(data: AccountUserNameAmountModel) {
        binding.userName.text = data.username ?: ""
        // A null isValuesHided shows the switch as unchecked.
        binding.userAccountImgBalanceVisibility.isChecked = data.isValuesHided ?: false
        binding.userAccountImgBalanceVisibility.setOnCheckedChangeListener { _, isOn ->
            switchCallBack(isOn)
        }

        binding.userAccountLogOut.setOnClickListener { logOutCallback(Unit) }
        adapter?.submitList(data.infoList)
    }

    private fun initAdapter() {

        // The refresh callback is handed to AccountInfoBinder, so refresh actions come from the
        // nested info rows.
        adapter = getAdapterBinder(AccountInfoBinder(refreshCallback))
        binding.accountRecycler.adapter = adapter
        binding.accountRecycler.disableChangeAnimation()
    }

}
