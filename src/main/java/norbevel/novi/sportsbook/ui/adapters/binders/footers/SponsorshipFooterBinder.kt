/*
 * Creates the sponsors footer row: holder_sponsors_footer's binding is wrapped in
 * SponsorshipFooterViewHolder, and each SponsorshipsFooterViewModel reaches that holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.footers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSponsorsFooterBinding
import norbevel.novi.sportsbook.models.footers.SponsorshipsFooterViewModel

/**
 * A list has one sponsors footer; new sponsors rebind it.
 */
class SponsorshipFooterBinder : BaseItemViewBinder<SponsorshipsFooterViewModel, SponsorshipFooterViewHolder>(SponsorshipsFooterViewModel::class.java) {

    /**
     * The binding is inflated against the parent for its layout params but left unattached,
     * because the list adds the row view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderSponsorsFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SponsorshipFooterViewHolder(binding)
    }

    override fun bindViewHolder(model: SponsorshipsFooterViewModel, viewHolder: SponsorshipFooterViewHolder) = viewHolder.bind(model)

    override fun areItemsTheSame(oldItem: SponsorshipsFooterViewModel, newItem: SponsorshipsFooterViewModel) = true

    /**
     * With identity always true, SponsorshipsFooterViewModel's equals is the only test, and two
     * models that are equal by it leave the drawn sponsors untouched.
     */
    override fun areContentsTheSame(oldItem: SponsorshipsFooterViewModel, newItem: SponsorshipsFooterViewModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_sponsors_footer
}
