/*
 * Supplies the KYC step header row. createViewHolder inflates kyc_step_start_holder into a
 * KycStepViewHolder, and bindViewHolder passes the model to that holder. Matched rows are rebound
 * whenever the model's equals() reports a change.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.KycStepStartHolderBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.KycStepBinderModel

class KycStepBinder : BaseItemViewBinder<KycStepBinderModel, KycStepViewHolder>(KycStepBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated with the parent for layout params but left detached, because the
        // RecyclerView attaches it.
        val binding = KycStepStartHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KycStepViewHolder(binding)
    }

    override fun bindViewHolder(model: KycStepBinderModel, viewHolder: KycStepViewHolder) = viewHolder.bind(model)

    // The screen shows one step header; a new step rebinds it.
    override fun areItemsTheSame(oldItem: KycStepBinderModel, newItem: KycStepBinderModel) = true

    /**
     * The row is rebound only if some field of the step model differs.
     */
    override fun areContentsTheSame(oldItem: KycStepBinderModel, newItem: KycStepBinderModel) = oldItem == newItem

    override fun getItemType() = R.layout.kyc_step_start_holder
}
