/*
 * Binds the save-limit button row. The label comes from the view model's string resource, and the
 * enabled flag follows the submit state. A tap is forwarded to the callback given at construction.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.limits

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.SaveLimitButtonBinding
import norbevel.novi.sportsbook.models.limits.SubmitButtonState
import norbevel.novi.sportsbook.ui.viewmodels.limits.SaveLimitViewModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class SaveLimitItemViewHolder(val binding: SaveLimitButtonBinding, private val submitTappedCallBack: (Unit) -> Unit) : BaseItemViewHolder<SaveLimitViewModel>(binding.root) {
    override fun bind(data: SaveLimitViewModel) {
        binding.saveLimitBtn.btnText = context.getString(data.viewTitle)
        // Any state other than Enabled leaves the button disabled.
        binding.saveLimitBtn.isEnabled = data.submitButtonState == SubmitButtonState.Enabled
        binding.saveLimitBtn.setSafeOnClickListener {
            // The callback carries no data; the caller only learns that submit was tapped.
            submitTappedCallBack(Unit)
        }
    }
}
