/*
 * Connects HorseInfoTricastModel items to the binder-based adapter in the same way as the forecast
 * binder. A new holder gets the inflated tricast bet layout plus the info and position callbacks,
 * and binding is passed straight to the holder. Items match when the whole models are equal, and
 * their contents match when infoModel is equal. The tricast layout id is the item type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseEventBetTricastBinding
import norbevel.novi.sportsbook.models.HorseInfoModel
import norbevel.novi.sportsbook.models.HorseInfoTricastModel

class HorseEventTricastBetInfoBinder(
    private val onInfoClick: (HorseInfoModel) -> Unit,
    private val positionClicked: (Pair<HorseInfoTricastModel, String>) -> Unit
) :
    BaseItemViewBinder<HorseInfoTricastModel, HorseInfoTricastModelViewHolder>(
        HorseInfoTricastModel::class.java
    ) {

    /**
     * The view is inflated without attaching it, because the RecyclerView attaches item views
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = HorseInfoTricastModelViewHolder(
        binding = HolderHorseEventBetTricastBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onInfoClick = onInfoClick,
        positionClicked = positionClicked
    )

    override fun bindViewHolder(
        model: HorseInfoTricastModel,
        viewHolder: HorseInfoTricastModelViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Identity is full model equality, so an edited model is treated as a new item.
     */
    override fun areItemsTheSame(
        oldItem: HorseInfoTricastModel,
        newItem: HorseInfoTricastModel
    ) = oldItem == newItem

    /**
     * Only infoModel is compared when checking whether a row must be redrawn.
     */
    override fun areContentsTheSame(
        oldItem: HorseInfoTricastModel,
        newItem: HorseInfoTricastModel
    ) = oldItem.infoModel == newItem.infoModel

    override fun getItemType() = R.layout.holder_horse_event_bet_tricast
}
