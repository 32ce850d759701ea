/*
 * Renders a frequency picker row with daily, weekly and monthly radio buttons and reports the
 * chosen frequency through a callback. The binder inflates the layout and creates holders. The
 * holder's bind fills the title and button labels from string resource ids in the model, applies a
 * monthly default when the model has no frequency, then attaches click listeners. Each selection,
 * whether the default or a tap, checks a button, invokes the callback and rewrites the info text
 * from the model's choice string.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.limits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderRegistrationGroupRadioBinding
import norbevel.novi.sportsbook.ui.viewmodels.limits.RegistrationRadioViewModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import novi.norbevel.library.account.models.limits.LimitFrequency

class RegistrationRadioBinder(
    private val  frequencySelectedCallback: (LimitFrequency) -> Unit
) : BaseItemViewBinder<RegistrationRadioViewModel, RegistrationRadioBinder.RegistrationRadioItemHolder>(
    RegistrationRadioViewModel::class.java
)
{
    override fun getItemType(): Int = R.layout.holder_registration_group_radio

    override fun bindViewHolder(
        model: RegistrationRadioViewModel,
        viewHolder: RegistrationRadioItemHolder
    ) = viewHolder.bind(model)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderRegistrationGroupRadioBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RegistrationRadioItemHolder(binding,frequencySelectedCallback)
    }

    override fun areItemsTheSame(
        oldItem: RegistrationRadioViewModel,
        newItem: RegistrationRadioViewModel
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * Always false, so matched rows are never reported as having the same contents.
     */
    override fun areContentsTheSame(
        oldItem: RegistrationRadioViewModel,
        newItem: RegistrationRadioViewModel
    ): Boolean {
        return false
    }

    class RegistrationRadioItemHolder(val binding: HolderRegistrationGroupRadioBinding,private val frequencySelectedCallback: (LimitFrequency) -> Unit) :
        BaseItemViewHolder<RegistrationRadioViewModel>(
            binding.root
        ) {
        /**
         * Labels are set first, then the default may fire the callback and set the info text, then
         * listeners are attached. The model fields used here are string resource ids, not text.
         */
        override fun bind(data: RegistrationRadioViewModel) {
            with(binding){
                depositLimitTextView.text = itemView.context.getString(data.title)
                dailyLimitDepositRadioBtn.text = itemView.context.getString(data.dailyLimit)
                weeklyLimitDepositRadioBtn.text = itemView.context.getString(data.weeklyLimit)
                monthlyLimitDepositRadioBtn.text = itemView.context.getString(data.monthlyLimit)
            }
            // Runs on every bind, so a model with a null frequency triggers a Monthly callback
            // each time the row is bound.
            initRadioFrequency(data.frequency, data)
            handleRadio(data)
        }

        private fun handleRadio(data: RegistrationRadioViewModel) {
            with(binding)
            {
               setRadios(monthlyLimitDepositRadioBtn,data)
               setRadios(weeklyLimitDepositRadioBtn,data)
               setRadios(dailyLimitDepositRadioBtn,data)

            }
        }

        private fun setRadios(view: View, data: RegistrationRadioViewModel) {
            // The lambda's view is the clicked button, and its id picks the branch, so a view with
            // any other id does nothing.
            view.setSafeOnClickListener { view ->
                when (view.id) {
                    R.id.dailyLimitDepositRadioBtn -> {
                        // Each branch checks its own button, sends the matching frequency, then
                        // shows the choice text built from that frequency's label. For example, a
                        // daily tap sends LimitFrequency.Daily, and the label comes from
                        // data.dailyChoice.
                        binding.dailyLimitDepositRadioBtn.isChecked = true
                        frequencySelectedCallback.invoke(LimitFrequency.Daily)
                        setLimitChoiceInfo(data.limitChoice,data.dailyChoice)
                    }
                    R.id.weeklyLimitDepositRadioBtn -> {
                        binding.weeklyLimitDepositRadioBtn.isChecked = true
                        frequencySelectedCallback.invoke(LimitFrequency.Weekly)
                        setLimitChoiceInfo(data.limitChoice,data.weeklyChoice)
                    }
                    R.id.monthlyLimitDepositRadioBtn -> {
                        binding.monthlyLimitDepositRadioBtn.isChecked = true
                        frequencySelectedCallback.invoke(LimitFrequency.Monthly)
                        setLimitChoiceInfo(data.limitChoice,data.monthlyChoice)
                    }
                }
            }
        }

        private fun initRadioFrequency(frequency: LimitFrequency?, data: RegistrationRadioViewModel) {
            // Only a null frequency is handled. A non-null one sends no callback and leaves the
            // buttons' checked state as it was.
            if (frequency == null){
                binding.monthlyLimitDepositRadioBtn.isChecked = true
                setLimitChoiceInfo(data.limitChoice,data.monthlyChoice)
                frequencySelectedCallback.invoke(LimitFrequency.Monthly)
            }
        }

        /**
         * Both arguments are string resource ids. The frequency label is resolved first and passed
         * as the single format argument of the choice string.
         */
        private fun setLimitChoiceInfo(choice: Int, frequencySelectedString: Int) {
            binding.limitChoiceInfo.text = context.getString(
                choice,
                context.getString(frequencySelectedString)
            )
        }

    }
}
