/*
 * Binds a row that shows the model's textInfo in the textTitle view and, only when title is
 * non-null, the title in the textInfo view.
 */
package norbevel.novi.sportsbook.ui.binders.homeScreen

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderTextfieldBinderBinding
import norbevel.novi.sportsbook.models.account_menu.CountryRegistrationTextModel

class TextFieldBinderViewHolder(
    private val binding: HolderTextfieldBinderBinding
) : BaseItemViewHolder<CountryRegistrationTextModel>(binding.root) {
    override fun bind(data: CountryRegistrationTextModel) {
        binding.textTitle.text = data.textInfo
        data.title?.let {
            // A title X is shown as " ( X )".
            binding.textInfo.text = " ( ${data.title} )"
        }
    }
}
