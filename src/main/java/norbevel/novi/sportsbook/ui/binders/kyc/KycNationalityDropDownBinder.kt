/*
 * Supplies the nationality drop-down row. createViewHolder inflates spinner_headline and gives
 * each KycNationalityDropDownViewHolder the onNationalitySelected callback passed to this binder.
 * bindViewHolder then forwards the model to the holder. Every old and new model counts as the same
 * row.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.SpinnerHeadlineBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.KycNationalityDropDownBinderModel

class KycNationalityDropDownBinder(
    private val onNationalitySelected: (String) -> Unit
) : BaseItemViewBinder<KycNationalityDropDownBinderModel, KycNationalityDropDownViewHolder>(KycNationalityDropDownBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SpinnerHeadlineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The same callback goes to every holder this binder creates, so a selection made in any
        // recycled row reaches the one handler.
        return KycNationalityDropDownViewHolder(binding, onNationalitySelected)
    }

    override fun bindViewHolder(model: KycNationalityDropDownBinderModel, viewHolder: KycNationalityDropDownViewHolder) =
        viewHolder.bind(model)

    /**
     * With a single drop-down on screen, any new model is rebound into the existing spinner
     * instead of replacing the row.
     */
    override fun areItemsTheSame(oldItem: KycNationalityDropDownBinderModel, newItem: KycNationalityDropDownBinderModel) = true

    override fun areContentsTheSame(oldItem: KycNationalityDropDownBinderModel, newItem: KycNationalityDropDownBinderModel) =
        oldItem == newItem

    override fun getItemType() = R.layout.spinner_headline
}
