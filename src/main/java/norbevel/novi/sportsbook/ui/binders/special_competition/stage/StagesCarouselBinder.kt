/*
 * Plugs the stages carousel into the adapter-binder setup: it inflates the carousel layout, passes
 * each model to StagesCarouselViewHolder, and tells the differ how to compare items. The callbacks
 * and hintConformer given here are handed unchanged to every holder it creates.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition.stage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.app_hint.conformer.HintConformer
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.SpecialCompetitionStagesCarouselHolderBinding
import norbevel.novi.sportsbook.models.special_competition.stage.StageBinderModel
import norbevel.novi.sportsbook.models.special_competition.stage.StagesCarouselBinderModel

class StagesCarouselBinder(private val onTeamClicked: (id: Int) -> Unit,
                           private val onEventClick: (StageBinderModel) -> Unit,
                           private val onShowMoreLessClick: (Boolean) -> Unit,
                           private val onStatisticsToggle: () -> Unit,
                           private val onFormMatchesClicked: (personId: Int) -> Unit,
                           val hintConformer: HintConformer
) : BaseItemViewBinder<StagesCarouselBinderModel, StagesCarouselViewHolder>(StagesCarouselBinderModel::class.java) {

    /**
     * The view is inflated with attachToRoot false because the RecyclerView attaches it itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SpecialCompetitionStagesCarouselHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StagesCarouselViewHolder(binding, onTeamClicked, onEventClick, onShowMoreLessClick, onStatisticsToggle, onFormMatchesClicked, hintConformer)
    }

    override fun bindViewHolder(model: StagesCarouselBinderModel, viewHolder: StagesCarouselViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Any two carousel models count as the same item, because only their runtime classes are
     * compared, so a changed carousel is updated in place rather than removed and inserted.
     */
    override fun areItemsTheSame(oldItem: StagesCarouselBinderModel, newItem: StagesCarouselBinderModel) =
            oldItem.javaClass == newItem.javaClass

    /**
     * Relies on the model's equals; a false result leads the adapter to call bindViewHolder again
     * with the new model.
     */
    override fun areContentsTheSame(oldItem: StagesCarouselBinderModel, newItem: StagesCarouselBinderModel) =
            oldItem == newItem

    /**
     * The layout resource id is used as the view type number.
     */
    override fun getItemType(): Int = R.layout.special_competition_stages_carousel_holder
}
