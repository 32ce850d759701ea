/*
 * Draws one country row and reports taps on it. bind picks the radio icon and card colour from the
 * model's isSelected flag and shows the caption. It then wires a click that passes the row's
 * sysname to the callback supplied by CountrySelectionCountryBinder.
 */
package norbevel.novi.sportsbook.ui.binders.homeScreen

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderCountrySelectionCountryBinderBinding
import norbevel.novi.sportsbook.models.account_menu.CountryRegisteredVerificationListModel
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class CountrySelectionCountryBinderViewHolder(
    private val binding: HolderCountrySelectionCountryBinderBinding,
    private val countrySelectionChange: (String) -> Unit
) : BaseItemViewHolder<CountryRegisteredVerificationListModel>(binding.root) {
    override fun bind(data: CountryRegisteredVerificationListModel) {
        // isSelected is nullable, and null is treated like false, so such a row gets the
        // unselected icon and grey card colour.
        binding.icon.background =
            ContextCompat.getDrawable(
                context,
                if (data.isSelected == true)
                    R.drawable.ic_radio_box_selected
                else
                    R.drawable.ic_radio_button_unselected
            )

        binding.countryText.setText(data.caption)

        binding.root.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                if (data.isSelected == true) R.color.petrol_light else R.color.grey_light_slight_trans
            )
        )

        // The bottom margin is set again on every bind, so recycled rows keep the same spacing.
        binding.root.setMargins(bottom = 8f)

        binding.root.setSafeOnClickListener {
            // The click uses the model from this bind call, and a row whose sysname is null
            // ignores taps.
            data.sysname?.let { countrySelectionChange.invoke(it) }
        }
    }
}
