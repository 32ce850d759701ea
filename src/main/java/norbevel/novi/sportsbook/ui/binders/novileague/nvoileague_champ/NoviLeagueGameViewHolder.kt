/*
 * Draws one game row from a NoviLeagueGameModel and reports taps on its odds. bind sets the state
 * indicators from initialViewState and shows each of the three odd buttons as either text or an
 * image, depending on that button's state. It also fills the caption, team names and date, and
 * attaches click listeners that go through callActionToSelect. That helper passes the game id and
 * the tapped button's result name to the action callback from the binder.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import android.view.View

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.data_factories.InitialViewState
import norbevel.novi.sportsbook.databinding.NovileagueGameHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueGameModel
import norbevel.novi.sportsbook.utils.extensions.load

class NoviLeagueGameViewHolder(
    val binding: NovileagueGameHolderBinding,
    private val action: (Pair<Int, String>) -> Unit
) :
    BaseItemViewHolder<NoviLeagueGameModel>(binding.root) {
    override fun bind(data: NoviLeagueGameModel) {

        binding.gameNumberTxt.setText(data.position)
        // DEFAULT shows only the number, ANSWERED only the answered mark and LOADING only the
        // progress bar; any other state hides all three.
        binding.gameNumberTxt.visibility =
            if (data.initialViewState == InitialViewState.DEFAULT) View.VISIBLE else View.GONE
        binding.gameAnswered.visibility =
            if (data.initialViewState == InitialViewState.ANSWERED) View.VISIBLE else View.GONE
        binding.betSlipProgress.visibility =
            if (data.initialViewState == InitialViewState.LOADING) View.VISIBLE else View.GONE
        // The text shows only when the button state is present and isValid is true. The matching
        // image below takes the opposite visibility, so a null state shows the image.
        binding.firstOddBtnText.visibility =
            if (data.buttonStateFirst?.isValid == true) View.VISIBLE else View.GONE
        binding.drawOddBtnText.visibility =
            if (data.buttonStateSecond?.isValid == true) View.VISIBLE else View.GONE
        binding.doubleOddBtnText.visibility =
            if (data.buttonStateThird?.isValid == true) View.VISIBLE else View.GONE
        binding.firstOddOddImg.visibility =
            if (data.buttonStateFirst?.isValid == true) View.GONE else View.VISIBLE
        binding.drawOddImg.visibility =
            if (data.buttonStateSecond?.isValid == true) View.GONE else View.VISIBLE
        binding.doubleOddImg.visibility =
            if (data.buttonStateThird?.isValid == true) View.GONE else View.VISIBLE
        binding.flag.load(data.getImageUrl())
        binding.countryGame.setText(data.caption)
        binding.teamNameHome.setText(data.teamFirst)
        binding.teamNameAway.setText(data.teamSecond)
        binding.dateGame.setText(data.date)
        // A missing state gives resource 0, which clears the background.
        binding.firstOdd.setBackgroundResource(data.buttonStateFirst?.background ?: 0)
        binding.drawOdd.setBackgroundResource(data.buttonStateSecond?.background ?: 0)
        binding.doubleOdd.setBackgroundResource(data.buttonStateThird?.background ?: 0)
        // The text colour is set only when the button state is present.
        data.buttonStateFirst?.textColor?.let {
            // When textColor is null, this row is not reset here, so a recycled view keeps the
            // colour from its last bind.
            binding.firstOddBtnText.setTextColor(ContextCompat.getColor(context, it))
        }
        data.buttonStateSecond?.textColor?.let {
            binding.drawOddBtnText.setTextColor(ContextCompat.getColor(context, it))
        }
        data.buttonStateThird?.textColor?.let {
            binding.doubleOddBtnText.setTextColor(ContextCompat.getColor(context, it))
        }
        binding.firstOddBtnText.setText(data.buttonStateFirst?.resultName)
        binding.drawOddBtnText.setText(data.buttonStateSecond?.resultName)
        binding.doubleOddBtnText.setText(data.buttonStateThird?.resultName)
        binding.doubleOdd.setOnClickListener {
            // A missing button state sends an empty name, so the tap still reaches
            // callActionToSelect.
            callActionToSelect(data, data.buttonStateThird?.resultName ?: "")
        }

        binding.firstOdd.setOnClickListener {
            callActionToSelect(data, data.buttonStateFirst?.resultName ?: "")
        }

        binding.drawOdd.setOnClickListener {
            callActionToSelect(data, data.buttonStateSecond?.resultName ?: "")
        }
    }

    private fun callActionToSelect(data: NoviLeagueGameModel, name: String) {
        // Only a question whose isValid is false blocks the call; a null question lets it through.
        // A null id is sent as 0, so a tap on a game with no id gives Pair(0, name).
        if (data.question?.isValid != false)
            action.invoke(Pair(data.id ?: 0, name))
    }
}
