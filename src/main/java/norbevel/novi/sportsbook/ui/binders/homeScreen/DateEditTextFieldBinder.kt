/*
 * Connects DateEditTextBinderModel rows to the binder adapter. Each DateEditTextViewHolder it
 * creates receives the validationAction callback, which takes a Triple of a string, a boolean and
 * a string. bindViewHolder forwards the model to that holder.
 */
package norbevel.novi.sportsbook.ui.binders.homeScreen

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderDateEditTextBinding
import norbevel.novi.sportsbook.models.account_menu.DateEditTextBinderModel

class DateEditTextFieldBinder(private val validationAction: (Triple<String, Boolean, String>) -> Unit) :
    BaseItemViewBinder<DateEditTextBinderModel, DateEditTextViewHolder>(DateEditTextBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        DateEditTextViewHolder(
            HolderDateEditTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), validationAction = validationAction
        )

    override fun bindViewHolder(model: DateEditTextBinderModel, viewHolder: DateEditTextViewHolder) =
        viewHolder.bind(model)

    /**
     * Two items match whenever they have the same runtime class, so two plain
     * DateEditTextBinderModel instances always count as the same item. Whether the row is rebound
     * is then decided by equality in areContentsTheSame.
     */
    override fun areItemsTheSame(
        oldItem: DateEditTextBinderModel,
        newItem: DateEditTextBinderModel
    ): Boolean = oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(
        oldItem: DateEditTextBinderModel,
        newItem: DateEditTextBinderModel
    ): Boolean = oldItem == newItem

    override fun getItemType(): Int = R.layout.holder_date_edit_text


}
