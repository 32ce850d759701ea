/*
 * Holds one survey button row. Margins are applied once when the holder is created. Each bind sets
 * the label from the model's string resource and routes card clicks to the callback.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.accountMenu

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.AccountSurveyButtonViewHolderBinding
import norbevel.novi.sportsbook.models.account_menu.AccountSurveyButtonBinderModel
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class AccountSurveyButtonViewHolder(
    private val binding: AccountSurveyButtonViewHolderBinding,
    private val actionCallBack: () -> Unit
) : BaseItemViewHolder<AccountSurveyButtonBinderModel>(binding.root) {
    init {
        // Runs in init, so the margins are applied once per created holder, not again on each
        // bind.
        binding.root.setMargins(8f, 4f, 8f)
    }

    override fun bind(data: AccountSurveyButtonBinderModel) {
        // buttonText is a string resource id that is resolved through the holder's context.
        binding.buttonText.text = context.getString(data.buttonText)
        binding.cardView.setSafeOnClickListener { actionCallBack() }
    }
}
