/*
 * Adapter binder for the horse-race day-tabs row. It inflates the row layout and builds
 * HorseRacesDaysRowViewHolder with the click callback. Binding is passed straight to the holder,
 * and the layout resource id serves as the item type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseRacesDaysRowBinding

class HorseRacesDaysRowBinder(private val onDayTabClick: (Int) -> Unit) : BaseItemViewBinder<HorseRaceDaysModel, HorseRacesDaysRowViewHolder>(HorseRaceDaysModel::class.java) {
    override fun areContentsTheSame(oldItem: HorseRaceDaysModel, newItem: HorseRaceDaysModel) = oldItem == newItem
    /**
     * Both checks use data-class equality on tabsList. Any change to a tab's title or selection
     * therefore counts as a different item, not as a changed one.
     */
    override fun areItemsTheSame(oldItem: HorseRaceDaysModel, newItem: HorseRaceDaysModel) = oldItem == newItem

    override fun bindViewHolder(model: HorseRaceDaysModel, viewHolder: HorseRacesDaysRowViewHolder) = viewHolder.bind(model)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
        val binder = HolderHorseRacesDaysRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return HorseRacesDaysRowViewHolder(binder, onDayTabClick)
    }

    override fun getItemType(): Int = R.layout.holder_horse_races_days_row
}
