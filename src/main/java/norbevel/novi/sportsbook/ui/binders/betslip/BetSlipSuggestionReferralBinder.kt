/*
 * Turns each BetSlipSuggestionReferralModel in a binder-driven list into a row. createViewHolder
 * inflates the referral suggestion layout and hands one approve/reject callback to every holder.
 * bindViewHolder passes the model to the holder's bind. The two diff methods decide whether a row
 * is reused or redrawn, and getItemType uses the layout resource id as the view type.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipReferralSuggestionHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipSuggestionReferralModel

class BetSlipSuggestionReferralBinder(private val suggestionOption: (approve: Boolean) -> Unit) :
    BaseItemViewBinder<BetSlipSuggestionReferralModel, BetSlipSuggestionReferralViewHolder>(
        BetSlipSuggestionReferralModel::class.java
    ) {
    /**
     * The layout is inflated against the parent for its layout params but not attached, because
     * RecyclerView attaches the row itself.
     */
    open override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BetSlipSuggestionReferralViewHolder(
            binding = BetslipReferralSuggestionHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            suggestionOption = suggestionOption
        )
    }

    open override fun bindViewHolder(
        model: BetSlipSuggestionReferralModel,
        viewHolder: BetSlipSuggestionReferralViewHolder
    ) {
        viewHolder.bind(model)
    }

    open override fun areItemsTheSame(
        oldItem: BetSlipSuggestionReferralModel,
        newItem: BetSlipSuggestionReferralModel
    ): Boolean {
        // Only runtime classes are compared, so any two models of this type count as the same
        // item; whether the row is redrawn then rests on areContentsTheSame.
        return oldItem::class.java.kotlin == newItem::class.java.kotlin
    }

    open override fun areContentsTheSame(
        oldItem: BetSlipSuggestionReferralModel,
        newItem: BetSlipSuggestionReferralModel
    ): Boolean {
        // This uses the model's equals, so redraws depend on how that class defines equality.
        return oldItem == newItem
    }

    override fun getItemType(): Int = R.layout.betslip_referral_suggestion_holder
}
