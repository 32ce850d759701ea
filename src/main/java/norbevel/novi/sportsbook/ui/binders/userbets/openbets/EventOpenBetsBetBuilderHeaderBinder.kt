/*
 * Supplies the list adapter with bet-builder header rows. It is keyed to
 * EventBetBuilderBinderModel, inflates a holder without attaching it to the parent, and hands each
 * model to the holder's bind. For diffing it compares ids for identity and uses full equality for
 * content.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventBetBuilderUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel

class EventOpenBetsBetBuilderHeaderBinder(
	private val expandTapped: (EventBetBuilderBinderModel) -> Unit
) : BaseItemViewBinder<EventBetBuilderBinderModel, EventOpenBetsBetBuilderHeaderViewHolder>(
	EventBetBuilderBinderModel::class.java
) {
	/**
	 * The same expandTapped callback is passed on to every holder this binder creates.
	 */
	override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
		EventOpenBetsBetBuilderHeaderViewHolder(
			HolderEventBetBuilderUserBetsBinding.inflate(
				LayoutInflater.from(
					parent.context
				), parent, false
			), expandTapped
		)

	override fun bindViewHolder(
		model: EventBetBuilderBinderModel,
		viewHolder: EventOpenBetsBetBuilderHeaderViewHolder
	) {
		viewHolder.bind(model)
	}

	/**
	 * Rows with equal ids are treated as the same item, and their contents are then compared with
	 * equals.
	 */
	override fun areItemsTheSame(
		oldItem: EventBetBuilderBinderModel,
		newItem: EventBetBuilderBinderModel
	): Boolean = oldItem.id == newItem.id

	override fun areContentsTheSame(
		oldItem: EventBetBuilderBinderModel,
		newItem: EventBetBuilderBinderModel
	): Boolean = oldItem == newItem

	override fun getItemType(): Int = R.layout.holder_event_bet_builder_user_bets
}
