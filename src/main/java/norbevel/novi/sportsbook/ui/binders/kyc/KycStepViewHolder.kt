/*
 * Shows the step and info texts, hiding each one the model leaves null.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.KycStepStartHolderBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.KycStepBinderModel

/**
 * The step title and its explanation; a text the model leaves null is hidden.
 */
class KycStepViewHolder(private val binding: KycStepStartHolderBinding) :
    BaseItemViewHolder<KycStepBinderModel>(binding.root) {

    override fun bind(data: KycStepBinderModel) = with(binding) {
        data.stepText?.let { stepTextView.setText(it) }
        // Visibility is set in both directions because holders are reused. A null text hides the
        // view but leaves the previous text in it.
        stepTextView.visibility = if (data.stepText == null) View.GONE else View.VISIBLE
        data.infoText?.let { infoTextView.setText(it) }
        infoTextView.visibility = if (data.infoText == null) View.GONE else View.VISIBLE
    }
}
