/*
 * Connects HorseInfoForecastModel items to the binder-based adapter. createViewHolder inflates the
 * forecast bet layout and hands both click callbacks to a new HorseInfoForecastModelViewHolder,
 * and bindViewHolder passes each model to that holder's bind. The diff callbacks treat equal
 * models as the same item and judge content by infoModel alone. The layout id doubles as the item
 * type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseEventBetForecastBinding
import norbevel.novi.sportsbook.models.HorseInfoForecastModel
import norbevel.novi.sportsbook.models.HorseInfoModel

class HorseEventForecastBetInfoBinder(
    private val onInfoClick: (HorseInfoModel) -> Unit,
    private val positionClicked: (Pair<HorseInfoForecastModel, String>) -> Unit
) :
    BaseItemViewBinder<HorseInfoForecastModel, HorseInfoForecastModelViewHolder>(
        HorseInfoForecastModel::class.java
    ) {

    /**
     * attachToRoot is false because the RecyclerView adds the item view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = HorseInfoForecastModelViewHolder(
        binding = HolderHorseEventBetForecastBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onInfoClick = onInfoClick,
        positionClicked = positionClicked
    )

    override fun bindViewHolder(
        model: HorseInfoForecastModel,
        viewHolder: HorseInfoForecastModelViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Whole-model equality decides identity, so any change to a model makes it count as a
     * different item.
     */
    override fun areItemsTheSame(
        oldItem: HorseInfoForecastModel,
        newItem: HorseInfoForecastModel
    ) = oldItem == newItem

    /**
     * Content is compared through infoModel only.
     */
    override fun areContentsTheSame(
        oldItem: HorseInfoForecastModel,
        newItem: HorseInfoForecastModel
    ) = oldItem.infoModel == newItem.infoModel

    /**
     * Each binder shown here returns its own layout id, which keeps the item types distinct.
     */
    override fun getItemType() = R.layout.holder_horse_event_bet_forecast
}
