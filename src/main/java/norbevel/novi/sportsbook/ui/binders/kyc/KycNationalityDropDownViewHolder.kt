/*
 * Binds a spinner of nationality pairs and reports user choices. bind rebuilds the adapter,
 * restores the model's selected position without firing the listener, and then installs a
 * listener. That listener compares each report against the position last bound or chosen and
 * forwards only real changes.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import android.view.View
import android.widget.AdapterView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.SpinnerHeadlineBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.KycNationalityDropDownBinderModel

/**
 * The nationality drop-down: its caption, the nationalities by name, the selected one, and whether
 * the user may change it (a prefilled nationality is locked). Picking another nationality hands
 * its value to onNationalitySelected.
 */
class KycNationalityDropDownViewHolder(
    private val binding: SpinnerHeadlineBinding,
    private val onNationalitySelected: (String) -> Unit
) : BaseItemViewHolder<KycNationalityDropDownBinderModel>(binding.root) {

    override fun bind(data: KycNationalityDropDownBinderModel) = with(binding) {
        spinnerLabel.text = data.itemLabel
        // A null list becomes empty. The adapter then has no entries, and no selection is restored
        // or reported.
        val nationalities = data.availableNationalities.orEmpty()
        // The listener is cleared first. This stops the adapter swap and setSelection from calling
        // the listener left by the previous bind, which still holds that bind's list.
        spinnerInternal.onItemSelectedListener = null
        spinnerInternal.adapter = NationalitySpinnerAdapter(
            context,
            android.R.layout.simple_spinner_item,
            android.R.id.text1,
            data.isEnabled,
            nationalities
        )
        // isEnabled is nullable, and null leaves the spinner disabled. The adapter receives the
        // raw value.
        spinnerInternal.isEnabled = data.isEnabled == true
        // The selection is restored only when the index is in range. With 5 nationalities,
        // selectedValue 3 selects position 3, while 7 or null leaves the spinner's default.
        data.selectedValue?.takeIf { it in nationalities.indices }?.let { spinnerInternal.setSelection(it, false) }
        // This holds the position that the listener ignores. With an empty list it is
        // AdapterView.INVALID_POSITION (-1), and no real position equals that value.
        var boundPosition = spinnerInternal.selectedItemPosition
        spinnerInternal.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner also reports the selection it was bound with; only a new choice is
                // handed on.
                if (position != boundPosition) {
                    boundPosition = position
                    // getOrNull skips a position outside the list. Otherwise the second element of
                    // the chosen pair is passed to the callback.
                    nationalities.getOrNull(position)?.let { onNationalitySelected(it.second) }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }
}
