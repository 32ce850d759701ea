/*
 * Tells the shared adapter how to handle LiveHeadLineTennisViewModel items: it inflates and binds
 * a TennisLiveBannerViewHolder, supplies the diff checks, and uses the banner layout id as the
 * view type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveBannerTennisBinding
import norbevel.novi.sportsbook.models.live_page.LiveHeadLineTennisViewModel

class LiveBannerTennisBinder(

    private val gameAction: (Int) -> (Unit)

) : BaseItemViewBinder<LiveHeadLineTennisViewModel, TennisLiveBannerViewHolder>(LiveHeadLineTennisViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        // The wrapper lambda drops null ids, so gameAction only ever receives a non-null Int.
        return TennisLiveBannerViewHolder(

            HolderLiveBannerTennisBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { it?.let(gameAction) }

            )

    }

    override fun bindViewHolder(model: LiveHeadLineTennisViewModel, viewHolder: TennisLiveBannerViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: LiveHeadLineTennisViewModel,
        newItem: LiveHeadLineTennisViewModel
    ): Boolean {
       // Any two items of the same runtime class count as the same item, so a changed banner is
       // treated as a content update.
       return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: LiveHeadLineTennisViewModel,
        newItem: LiveHeadLineTennisViewModel
    ): Boolean {

        // Relies on the model's equals to decide whether the holder must be bound again.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The layout resource id also serves as this binder's unique view type.
        return R.layout.holder_live_banner_tennis
    }
}
