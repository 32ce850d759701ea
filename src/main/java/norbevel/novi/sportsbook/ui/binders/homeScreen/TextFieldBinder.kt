/*
 * Supplies CountryRegistrationTextModel rows to the adapter. createViewHolder inflates
 * holder_textfield_binder into a TextFieldBinderViewHolder, and bindViewHolder hands the model
 * over. Rows are identified by title and refreshed when the model's equals() reports a change.
 */
package norbevel.novi.sportsbook.ui.binders.homeScreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderTextfieldBinderBinding
import norbevel.novi.sportsbook.models.account_menu.CountryRegistrationTextModel

class TextFieldBinder : BaseItemViewBinder<CountryRegistrationTextModel, TextFieldBinderViewHolder>(CountryRegistrationTextModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderTextfieldBinderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextFieldBinderViewHolder(binding)
    }

    override fun bindViewHolder(model: CountryRegistrationTextModel, viewHolder: TextFieldBinderViewHolder) = viewHolder.bind(model)

    /**
     * Two models with the same title are one row. Two distinct rows sharing a title would be
     * matched to each other during a list update.
     */
    override fun areItemsTheSame(oldItem: CountryRegistrationTextModel, newItem: CountryRegistrationTextModel) = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: CountryRegistrationTextModel, newItem: CountryRegistrationTextModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_textfield_binder
}
