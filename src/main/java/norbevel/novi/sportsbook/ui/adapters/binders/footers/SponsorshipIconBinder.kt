/*
 * Makes one sponsor icon row per SponsorshipsFooterIconViewModel by inflating
 * holder_sponsors_icon_footer's binding into SponsorshipIconViewHolder, which draws the model in
 * bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.footers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSponsorsIconFooterBinding
import norbevel.novi.sportsbook.models.footers.SponsorshipsFooterIconViewModel

class SponsorshipIconBinder : BaseItemViewBinder<SponsorshipsFooterIconViewModel, SponsorshipIconViewHolder>(SponsorshipsFooterIconViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderSponsorsIconFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SponsorshipIconViewHolder(binding)
    }

    override fun bindViewHolder(model: SponsorshipsFooterIconViewModel, viewHolder: SponsorshipIconViewHolder) = viewHolder.bind(model)

    /**
     * Icons are keyed by sysName: a new model with the same sysName is the same row and is rebound
     * only if equals differs, while a new sysName replaces the row.
     */
    override fun areItemsTheSame(oldItem: SponsorshipsFooterIconViewModel, newItem: SponsorshipsFooterIconViewModel) = oldItem.sysName == newItem.sysName

    override fun areContentsTheSame(oldItem: SponsorshipsFooterIconViewModel, newItem: SponsorshipsFooterIconViewModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_sponsors_icon_footer
}
