/*
 * Plugs the survey button row into the binder-based list. It declares the row's layout as its item
 * type and inflates that layout into an AccountSurveyButtonViewHolder that carries the click
 * callback. It then hands each model to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.accountMenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.AccountSurveyButtonViewHolderBinding
import norbevel.novi.sportsbook.models.account_menu.AccountSurveyButtonBinderModel

class AccountSurveyButtonBinder(
    private val actionCallBack: () -> Unit
) : BaseItemViewBinder<AccountSurveyButtonBinderModel, AccountSurveyButtonViewHolder>(
    AccountSurveyButtonBinderModel::class.java
) {
    /**
     * The layout resource id is used as the item type, and the same layout is inflated in
     * createViewHolder.
     */
    override fun getItemType(): Int = R.layout.account_survey_button_view_holder

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating with the parent but without attaching gives the row its layout params, while
        // RecyclerView itself adds the view.
        return AccountSurveyButtonViewHolder(
            AccountSurveyButtonViewHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            actionCallBack
        )
    }

    override fun bindViewHolder(
        model: AccountSurveyButtonBinderModel,
        viewHolder: AccountSurveyButtonViewHolder
    ) {
        // All field handling lives in the holder's bind; this method only delegates.
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(
        oldItem: AccountSurveyButtonBinderModel,
        newItem: AccountSurveyButtonBinderModel
    ): Boolean {
        // Returns true for any pair, whatever the two models hold.
        return true
    }

    override fun areItemsTheSame(
        oldItem: AccountSurveyButtonBinderModel,
        newItem: AccountSurveyButtonBinderModel
    ): Boolean {
        // Any two survey-button models count as the same item.
        return true
    }
}
