/*
 * Binds a ChipsCarouseBinderModel row that holds a horizontal carousel of chips. createViewHolder
 * inflates the carousel layout without attaching it and passes the stage click callback down to
 * ChipsCarouselViewHolder, which builds the inner chip adapter from it. bindViewHolder only
 * forwards the model.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.SpecialCompetitionStagesChipsCarouselHolderBinding
import norbevel.novi.sportsbook.models.special_competition.ChipsCarouseBinderModel
import norbevel.novi.sportsbook.utils.delegates.special_competition.CompetitionStage

class ChipsCarouselBinder(
    private val onChipClicked: (sysname: CompetitionStage) -> Unit
) :
    BaseItemViewBinder<ChipsCarouseBinderModel, ChipsCarouselViewHolder>(ChipsCarouseBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChipsCarouselViewHolder(
            SpecialCompetitionStagesChipsCarouselHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onChipClicked,
        )
    }

    override fun bindViewHolder(
        model: ChipsCarouseBinderModel,
        viewHolder: ChipsCarouselViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: ChipsCarouseBinderModel,
        newItem: ChipsCarouseBinderModel
    ): Boolean {
        // Identity is the runtime class alone, so a new carousel model of the same class is
        // treated as the same row, and equals in areContentsTheSame decides whether its content
        // changed.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: ChipsCarouseBinderModel,
        newItem: ChipsCarouseBinderModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The carousel layout's resource id doubles as this binder's item type.
        return R.layout.special_competition_stages_chips_carousel_holder
    }
}
