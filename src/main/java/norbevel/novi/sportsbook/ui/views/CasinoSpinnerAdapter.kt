/*
 * Binds each SortingOptions entry to a reused or freshly inflated row that shows its title and a
 * selection mark.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import norbevel.novi.sportsbook.databinding.ViewSpinnerCasinoSortingBinding
import norbevel.novi.sportsbook.models.casino.models.SortingOptions

/**
 * Rows of the casino sorting pop-up: each option's title, with the selected option's mark shown.
 */
class CasinoSpinnerAdapter(
    context: Context,
    private val options: List<SortingOptions>
) : ArrayAdapter<SortingOptions>(context, 0, options) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound instead of inflated; the layout id 0 passed to ArrayAdapter is
        // not used here, because this method inflates the row itself.
        val binding = convertView?.let { ViewSpinnerCasinoSortingBinding.bind(it) }
            ?: ViewSpinnerCasinoSortingBinding.inflate(LayoutInflater.from(context), parent, false)
        val option = options[position]
        binding.textSorting.text = option.title
        // INVISIBLE rather than GONE keeps the mark's space, so titles line up whether or not the
        // option is selected.
        binding.cardView.visibility = if (option.isSelected) View.VISIBLE else View.INVISIBLE
        return binding.root
    }
}
