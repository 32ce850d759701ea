/*
 * Binds one game row in the history list. It fills in the board number and team names, sets the
 * row spacing and backgrounds, then styles three odd slots. Each slot goes through showOddState,
 * which maps its HistoryGameOddViewState to visibility, text color and background. Every state
 * sets the visibility of both the button and the image. This matters because recycled rows must
 * not keep the look of a slot from an earlier bind.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.novileagueX

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNovileagueXHistoryGameBinding
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryGameOddViewState
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXGameUIModel
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setTextColorResource

internal class HistoryNovileagueXGameViewHolder(
        private val binding: HolderNovileagueXHistoryGameBinding
) : BaseItemViewHolder<HistoryNovileagueXGameUIModel>(binding.root) {

    override fun bind(data: HistoryNovileagueXGameUIModel) {
        binding.run {
            boardNumber.text = data.boardNumber
            teamNameHome.text = data.teamHome
            teamNameAway.text = data.teamAway

            // Only the first row gets a top margin of 0; every other row gets 2. isFirst is
            // nullable, and null counts as not first. For example, isFirst = null gives a top
            // margin of 2f.
            itemView.setMargins(16f, if(data.isFirst == true) 0f else 2f, 16f, 0f)

            gameNumber.setBackgroundResource(data.gameNumberBg)
            mainGameView.setBackgroundResource(data.mainGameBg)

            // The three entries of oddsState map in order to the first, draw and double odd views.
            showOddState(data.oddsState.first, firstOddView.mainOddView, firstOddView.oddBtnText, firstOddView.oddImg)
            showOddState(data.oddsState.second, drawOddView.mainOddView, drawOddView.oddBtnText, drawOddView.oddImg)
            showOddState(data.oddsState.third, doubleOddView.mainOddView, doubleOddView.oddBtnText, doubleOddView.oddImg)
        }
    }

    private fun showOddState(state: HistoryGameOddViewState, mainView: RelativeLayout, btn: Button, image: ImageView) {
       when(state) {
            HistoryGameOddViewState.WON -> {
                btn.visibility = View.VISIBLE
                btn.setTextColorResource(R.color.white)

                mainView.setBackgroundResource(R.drawable.shape_history_won_rounded)
                image.visibility = View.GONE
            }

            HistoryGameOddViewState.LOST -> {
                btn.visibility = View.VISIBLE
                btn.setTextColorResource(R.color.white)

                mainView.setBackgroundResource(R.drawable.shape_history_lost_rounded)
                image.visibility = View.GONE
            }

            HistoryGameOddViewState.NORMAL -> {
                btn.visibility = View.VISIBLE
                btn.setTextColorResource(R.color.colorGreyOpaque)

                mainView.setBackgroundResource(R.drawable.shape_white_rounded)
                image.visibility = View.GONE
            }

            // LOCKED hides the button and shows a grey lock icon. The button's text color is left
            // as it was because the button is hidden. Any later bind with a visible state sets the
            // color again.
            HistoryGameOddViewState.LOCKED -> {
                mainView.setBackgroundResource(R.drawable.shape_white_rounded)
                btn.visibility = View.GONE
                image.visibility = View.VISIBLE
                image.setBackgroundResource(R.drawable.ic_lock_outline_grey)

            }
        }
    }

}
