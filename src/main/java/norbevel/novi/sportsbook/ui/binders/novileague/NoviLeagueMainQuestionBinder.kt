/*
 * Connects the question list item to an ActiveQuestionViewHolder and forwards its score picks,
 * prediction taps and bet-slip taps to the four callbacks given by the screen. The holder reports
 * ids that may be null, and the wrappers built here drop those events, so the first, second and
 * bet-slip callbacks only receive non-null ids. Binding is left to the holder.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLayoutQuestionEuroItemBinding
import norbevel.novi.sportsbook.models.novileague.QuestionModelMultipleLocal

class NoviLeagueMainQuestionBinder(
		private val selectionFirstScore: ((Pair<Int, String>) -> Unit),
		private val selectionSecondScore: ((Pair<Int, String>) -> Unit),
		private val placePredictionAction: ((Int) -> Unit),
		private val placeToBetSlip: ((Pair<Int, Int>) -> Unit)
) : BaseItemViewBinder<QuestionModelMultipleLocal, ActiveQuestionViewHolder>(QuestionModelMultipleLocal::class.java) {

	override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		val binding = HolderLayoutQuestionEuroItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

		// A question without an id (or bet context) has nothing to predict on, so its choices are not
		// passed on.
		return ActiveQuestionViewHolder(binding, { (id, score) -> id?.let { selectionFirstScore(it to score) } },
			{ (id, score) -> id?.let { selectionSecondScore(it to score) } }, placePredictionAction,
			{ (betContextId, id) -> if (betContextId != null && id != null) placeToBetSlip(betContextId to id) })
	}

	override fun areContentsTheSame(oldItem: QuestionModelMultipleLocal, newItem: QuestionModelMultipleLocal): Boolean {
		// Returning false marks every matched item as changed, so it is rebound on each list
		// update.
		return false
	}

	override fun areItemsTheSame(oldItem: QuestionModelMultipleLocal, newItem: QuestionModelMultipleLocal): Boolean {
		// Any two questions count as the same item.
		return true
	}

	override fun bindViewHolder(model: QuestionModelMultipleLocal, viewHolder: ActiveQuestionViewHolder) {
		viewHolder.bind(model)
	}

	override fun getItemType(): Int {
		return R.layout.holder_layout_question_euro_item
	}
}
