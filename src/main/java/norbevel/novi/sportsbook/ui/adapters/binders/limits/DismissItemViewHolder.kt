/*
 * Binds a dismiss row by wiring its close icon to the dismiss callback; the model's data is not
 * read.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.limits

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.DismissLimitsBinding
import norbevel.novi.sportsbook.ui.viewmodels.limits.DismissViewModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class DismissItemViewHolder(
    val binding: DismissLimitsBinding,
    private val dismissCallBack: (isDismissed: Boolean) -> Unit
) : BaseItemViewHolder<DismissViewModel>(binding.root) {
    override fun bind(data: DismissViewModel) {
        binding?.run{
            // Each tap invokes the callback with true; no false value is ever sent from here.
            closeIcon?.setSafeOnClickListener {
                dismissCallBack.invoke(true)
            }
        }
    }
}
