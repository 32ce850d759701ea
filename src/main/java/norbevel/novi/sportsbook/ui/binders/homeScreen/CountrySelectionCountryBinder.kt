/*
 * Adapts CountryRegisteredVerificationListModel rows to the shared binder-based RecyclerView
 * adapter. createViewHolder inflates the row layout and gives each holder the country-change
 * callback. bindViewHolder forwards the model to that holder, and the two diff methods decide when
 * a row is rebound. The callback is stored once per binder, so every row this binder creates
 * reports selections to the same receiver.
 */
package norbevel.novi.sportsbook.ui.binders.homeScreen

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderCountrySelectionCountryBinderBinding
import norbevel.novi.sportsbook.models.account_menu.CountryRegisteredVerificationListModel

class CountrySelectionCountryBinder(
    private val countrySelectionChange: (String) -> Unit
) : BaseItemViewBinder<CountryRegisteredVerificationListModel, CountrySelectionCountryBinderViewHolder>(
    CountryRegisteredVerificationListModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CountrySelectionCountryBinderViewHolder(
            HolderCountrySelectionCountryBinderBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), countrySelectionChange
        )


    override fun bindViewHolder(
        model: CountryRegisteredVerificationListModel,
        viewHolder: CountrySelectionCountryBinderViewHolder
    ) = viewHolder.bind(data = model)

    /**
     * Returns true for any pair, so item identity never separates two rows and only
     * areContentsTheSame decides whether a row changes.
     */
    override fun areItemsTheSame(
        oldItem: CountryRegisteredVerificationListModel,
        newItem: CountryRegisteredVerificationListModel
    ): Boolean = true

    /**
     * The whole row model is compared, so a changed caption, sysname or selection flag triggers
     * a rebind.
     */
    override fun areContentsTheSame(
        oldItem: CountryRegisteredVerificationListModel,
        newItem: CountryRegisteredVerificationListModel
    ): Boolean = oldItem == newItem

    /**
     * The row's layout resource id is also the value returned as the item type.
     */
    override fun getItemType(): Int = R.layout.holder_country_selection_country_binder

}
