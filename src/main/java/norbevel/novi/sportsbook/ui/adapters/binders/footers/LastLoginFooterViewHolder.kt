/*
 * Shows the last-login footer line: a localized label, two spaces and the preformatted login time,
 * coloured with a resource id from the view model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.footers

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLastLoginFooterBinding
import norbevel.novi.sportsbook.models.footers.LastLoginFooterViewModel
import norbevel.novi.sportsbook.utils.extensions.setTextColorResource

class LastLoginFooterViewHolder(private val binding: HolderLastLoginFooterBinding) :
    BaseItemViewHolder<LastLoginFooterViewModel>(binding.root) {

    override fun bind(data: LastLoginFooterViewModel) {
        with(binding) {
            // For example, a label "Last login:" and a value "12:30" produce "Last login:  12:30".
            lastLoginText.text = context.getString(R.string.last_login_text) + "  " +
                    data.lastLoginFormatted
            lastLoginText.setTextColorResource(data.textColor)
        }
    }
}
